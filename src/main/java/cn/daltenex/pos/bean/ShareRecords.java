/*
 * Holds one share record and derives display data from origin_type: a label background, a text
 * label and a business-card flag. The two mappings cover different codes. Codes 1 to 7 each get
 * their own shape, while 8 has text but falls back to the shared 99 shape. isForward depends only
 * on is_wx.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import cn.daltenex.pos.R;

public class ShareRecords {

    public String share_id;
    public String unionid;
    public String uidcount;
    public String timecount;
    public String add_time;
    public String is_wx;
    public String thumb;
    public String image;
    public String log_id;

    public String article_id;       // 所属文章id
    public String origin_type;
    public String share_brief;      // 内容摘要
    public String title;

    /**
     * Null or empty origin_type is handled before the switch, since switching on a null String
     * throws NullPointerException. That case, and any code outside 1 to 7 such as 8, gives
     * R.drawable.shape_article_label_99.
     */
    public int getImgResId() {
        if (TextUtils.isEmpty(origin_type)) {
            return R.drawable.shape_article_label_99;
        }
        switch (origin_type) {
            case "1":
                return R.drawable.shape_article_label_1;
            case "2":
                return R.drawable.shape_article_label_2;
            case "3":
                return R.drawable.shape_article_label_3;
            case "4":
                return R.drawable.shape_article_label_4;
            case "5":
                return R.drawable.shape_article_label_5;
            case "6":
                return R.drawable.shape_article_label_6;
            case "7":
                return R.drawable.shape_article_label_7;
            default:
                return R.drawable.shape_article_label_99;
        }
    }

    /**
     * Codes 1 to 8 each map to a label, so 6 gives 海报; null, empty or unknown codes give an empty
     * string.
     */
    public String getOriginType() {
        if (TextUtils.isEmpty(origin_type)) {
            return "";
        }
        switch (origin_type) {
            case "1":
                return "资讯";
            case "2":
                return "名片";
            case "3":
                return "服务";
            case "4":
                return "项目";
            case "5":
                return "微店";
            case "6":
                return "海报";
            case "7":
                return "产品";
            case "8":
                return "活动";
            default:
                return "";
        }
    }

    /**
     * True only for origin_type 2, the code that getOriginType labels 名片.
     */
    public boolean isBizCard() {
        return TextUtils.equals(origin_type, "2");
    }

    /**
     * True only when is_wx is exactly 1; null gives false.
     */
    public boolean isForward() {
        return TextUtils.equals("1", is_wx);
    }
}
