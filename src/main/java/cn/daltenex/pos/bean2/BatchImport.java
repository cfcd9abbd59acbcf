/*
 * Holds batch import counts; allSuccess is true only when fail is exactly "0".
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class BatchImport {
    public String success;
    public String fail;

    public boolean allSuccess(){
        return TextUtils.equals(fail,"0");
    }
}
