/*
 * Holds a shared article's header: link, thumbnail, title, counts and an open flag.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class ShareInfoHeader {

    public String is_open;
    public String url;
    public String thumb;
    public String title;
    public String article_id;
    public String share_num;
    public String access_num;
    public String man_num;

    /**
     * True only for the exact string 1; null, 0 or anything else gives false.
     */
    public boolean isOpen() {
        return TextUtils.equals("1", is_open);
    }
}
