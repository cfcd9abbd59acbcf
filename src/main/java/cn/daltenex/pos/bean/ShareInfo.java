/*
 * Holds one share visitor's profile and visit data, and turns the sex code into a label.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class ShareInfo {

    public String share_id;
    public String nickname;
    public String headimg;
    public String sex;
    public String timecount;
    public String uidcount;
    public String add_time;
    public String title;
    public String unionid;

    /**
     * 0 gives 男 and 1 gives 女; null or any other value gives an empty string.
     */
    public String getSexText() {
        if (TextUtils.equals("0", sex)) {
            return "男";
        } else if (TextUtils.equals("1", sex)) {
            return "女";
        }
        return "";
    }
}
