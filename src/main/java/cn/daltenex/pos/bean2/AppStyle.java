/*
 * Holds app style settings; isJFStyle is true only when isStyle is exactly "2".
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class AppStyle {
    public String platform;
    public String styleName;
    public String isStyle;
    public String iphoneType;

    public boolean isJFStyle() {
        return TextUtils.equals("2", isStyle);
    }

}
