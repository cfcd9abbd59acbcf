/*
 * Holds one signing entry as strings plus a selection flag; isHandWrite is true only for
 * signUrlType "3", so a null type gives false.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class SignItem {
    public boolean useFlag;//页面标记是否选中 默认没选中

    /**
     * status : 1 正常 2 以线上完成
     * signUrlType : 1 h5链接 2 云测 3 手写签名
     */

    public String icon;
    public String status;
    public String signText;
    public String signUrlType;
    public String warningMsg;
    public String signUrl;
    public String title;
    public String tplUrl;
    public String desc;

    public boolean isHandWrite() {
        return TextUtils.equals(signUrlType, "3");
    }
}
