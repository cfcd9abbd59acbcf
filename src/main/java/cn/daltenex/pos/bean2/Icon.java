/*
 * Describes one menu icon with its code, checked and unchecked images, sort order, display flag
 * and show location.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class Icon {

    /**
     * sort : 1
     * isDisplay : 2
     * isDisplayName : 是
     * iphoneType : pos
     * iphoneTypeName : pos
     * showTip 未读
     */

    public String id;
    public String iconCode;

    public String iconName;
    public String iconUrl;
    public String checkedFile;//选中
    public String uncheckFile;
    public String sort;
    public String isDisplay;//1-不显示  2-显示
    public String isDisplayName;
    public String iphoneType;//客户端类型  ios、android、web
    public String iphoneTypeName;
    public String platform;
    public String platformName;
    public String remark;
    public String showLocation;//显示位置 工作台top mine more
    public String showLocationName;

    public boolean showTip;

    public boolean isDisplay(){
        // Only "2" means visible; null or "1" hides the icon.
        return TextUtils.equals("2",isDisplay);
    }

    public String getCode() {
        // Returns the literal "ERROR" for a null or empty code, so callers always get a non-null
        // string to match on.
        return TextUtils.isEmpty(iconCode) ? "ERROR" :iconCode;
    }

    public boolean isTransfer(){
        // Case-sensitive exact match on the code "transfer".
        return TextUtils.equals("transfer",iconCode);
    }

}
