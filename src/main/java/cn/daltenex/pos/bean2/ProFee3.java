/*
 * Holds one rate string; showBigDecimalRate is true when that string is neither null nor empty.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class ProFee3 {
    public String bigDecimalRate;

    public Boolean showBigDecimalRate(){
        return !TextUtils.isEmpty(bigDecimalRate);
    }
}
