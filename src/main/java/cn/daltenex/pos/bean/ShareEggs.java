/*
 * Holds share-page fields and a list of Url entries, each pairing a link with a color string. It
 * exposes them as a color per index and as a flat list of links, and treats a null list the same
 * as an empty one.
 */
package cn.daltenex.pos.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareEggs {

    public String topCom;
    public String name;
    public String sys_name;
    public String photo;
    public String wx_qr_url;
    public List<Url> back_url;

    /**
     * With entries, index must lie in 0..size-1. With a null or empty list every index gives
     * #ED752F.
     */
    public int getTextColor(int index) {
        if (!CollectionUtils.isEmpty(back_url)) {
            return back_url.get(index).getColor();
        }
        return Color.parseColor("#ED752F");
    }

    /**
     * Returns a new list each time: empty for a null or empty back_url, otherwise the links in
     * list order.
     */
    public List<String> getUrls() {
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(back_url)) {
            for (Url value : back_url) {
                list.add(value.url);
            }
        }
        return list;
    }

    static class Url {

        public String url;
        public String color;

        /**
         * A null or empty color falls back to #ED752F; any other value goes straight to
         * Color.parseColor.
         */
        public int getColor() {
            return Color.parseColor(TextUtils.isEmpty(color) ? "#ED752F" : color);
        }
    }
}
