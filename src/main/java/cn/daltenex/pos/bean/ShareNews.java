/*
 * Holds a shared news item and maps its origin code to a channel label.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class ShareNews {

    public String id;
    public String title;
    public String add_time;
    public String thumb;
    public String origin;
    public String sum;

    /**
     * 1 gives 微信 and 2 gives 朋友圈; any other code gives an empty string. The emptiness check comes
     * first because switching on null throws.
     */
    public String getShareText() {
        if (TextUtils.isEmpty(origin)) {
            return "";
        }
        switch (origin) {
            case "1":
                return "微信";
            case "2":
                return "朋友圈";
            default:
                return "";
        }
    }
}
