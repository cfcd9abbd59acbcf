/*
 * Import counts held as strings; allSuccess is true only when existsNums is exactly "0", so null
 * or "00" gives false.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import java.util.List;

public class BatchImport {
    public String successNums;
    public String repeatNums;
    public String existsNums;
    public List<ContactBean> existsData;

    public boolean allSuccess(){
        return TextUtils.equals(existsNums,"0");
    }
}
