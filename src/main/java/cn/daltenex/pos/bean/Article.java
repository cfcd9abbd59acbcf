/*
 * Article data whose uptype code selects the share text: "2" and "3" share one title format, "4"
 * uses another, and "1", unknown, null or empty codes fall back to the plain title, brief_info and
 * share type 101.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.UserManager;

import java.util.List;

public class Article {
    public String id, title, colorTitle, brief_info, thumb, url, create_time;
    public String uptype, vode, video_time, tip, browse_num, share_num, audo;
    public String all_num;
    public List<NewsCategory> label;

    public String getDesc() {
        // Types "2", "3" and "4" show no description; any other value, including null, shows
        // brief_info.
        if (!TextUtils.isEmpty(uptype)) {
            switch (uptype) {
                case "4":
                case "3":
                case "2":
                    return "";
                case "1":
                default:
                    return brief_info;
            }
        }
        return brief_info;
    }

    public String getTitle() {
        // The user's realName is looked up on every call, even when the plain title is returned;
        // it fills the first format argument and title fills the second.
        String userName = UserManager.getInstance().getUser().realName;
        if (!TextUtils.isEmpty(uptype)) {
            switch (uptype) {
                case "2":
                case "3":
                    return App.getInstance().getString(R.string.share_video, userName, title);
                case "4":
                    return App.getInstance().getString(R.string.share_magazine, userName, title);
                case "1":
                default:
                    return title;
            }
        }
        return title;
    }

    public int getShareType() {
        if (!TextUtils.isEmpty(uptype)) {
            switch (uptype) {
                case "2":
                case "3":
                    return 109;
                case "4":
                    return 108;
                case "1":
                default:
                    return 101;
            }
        }
        return 101;
    }

}
