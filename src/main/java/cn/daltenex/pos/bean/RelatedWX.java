/*
 * Holds one linked item's image, state, title, link and count, and decides whether its button
 * shows.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class RelatedWX {

    public String image;
    public String state;
    public String title;
    public String url;
    public String count;

    /**
     * True only when title is non-empty and contains 金币, so a null or empty title gives false.
     */
    public boolean showButton() {
        return !TextUtils.isEmpty(title) && title.contains("金币");
    }
}
