/*
 * Holds a product's fee rates and tells which fee lines to show, each decided by whether a field
 * has a value.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class ProFee {
    public String entrustRate;
    public String extRate;
    public String isSignAdditional;
    public String rate;

    public Boolean showEntrustRate(){
        return !TextUtils.isEmpty(entrustRate);
    }

    public Boolean showFee2(){
        return !TextUtils.isEmpty(extRate);
    }

    /**
     * The equals test already excludes null and the empty string, so the result is true only when
     * isSignAdditional is exactly "2".
     */
    public Boolean showFee3(){
        return !TextUtils.isEmpty(isSignAdditional) && "2".equals(isSignAdditional);
    }

}
