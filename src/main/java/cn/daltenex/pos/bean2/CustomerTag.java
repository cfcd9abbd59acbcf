/*
 * Holds one customer tag. Its checked state is kept as the string "1" or "0" in ischeck, not as a
 * boolean.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class CustomerTag  {
    public String customerId;
    public String id;
    public String markName;
    public String markType;
    public String remark;
    public String userId;
    public String markTypeName;
    public String ischeck;

    public CustomerTag() {}

    /**
     * Tags made here have no id, so isTempTag reports true until an id is set. They start checked
     * with markType "0".
     */
    public CustomerTag(String markName) {
        this.markName = markName;
        markType = "0";
        setCheck(true);
    }


    public boolean isChecked(){
        return TextUtils.equals("1",ischeck);
    }

    public void setCheck(boolean checked) {
        this.ischeck = checked ? "1" : "0";
    }

    public void toggle() {
        // Null or any value other than "1" flips to "1".
        ischeck = TextUtils.equals("1",ischeck) ? "0" : "1";
    }

    public boolean isTempTag(){
        return TextUtils.isEmpty(id);
    }
}
