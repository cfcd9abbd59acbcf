/*
 * Describes one item on a signing page: display text, a use flag, and the sign type, links and
 * status codes noted on its fields.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class SignItem {

    public String icon;
    public String title;
    public String desc;
    public String signText;
    public String warningMsg;
    public boolean useFlag;
    // 1:扫码，2:用印，3:手写
    public String signUrlType;
    // 二维码地址
    public String signUrl;
    // 手写模板链接
    public String tplUrl;
    // 0默认 1待签署 2已签署 3已撤销
    public String status;

    /**
     * True only when signUrlType is 3; types 1, 2 or null give false.
     */
    public boolean isHandWrite() {
        return TextUtils.equals(signUrlType, "3");
    }


}
