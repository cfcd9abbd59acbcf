/*
 * A contact list row as parsed strings; helper methods turn the "1"-coded flags and the numeric
 * source code into booleans and a display label.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class Contact {
    public String id;
    public String image;
    public String nickname;
    public String length;
    public String status;//是否是星标客户
    public String today;//是否今日新增
    public String recent_add_time;//近期新增
    public String souce_name;//信息来源
    public String souce;
    public String add_type;
    public String is_in;
    public String visit;

    /**
     * Client-side selection state only; it is not part of the data the other fields carry.
     */
    public boolean checked;//辅助字段，记录当前是否选中

    public boolean isStar() {
        return TextUtils.equals(status, "1");
    }

    public boolean isNew() {
        return TextUtils.equals(today, "1");
    }

    public boolean isIn() {
        return TextUtils.equals(is_in, "1");
    }

    public String cusCount;


    /**
     * Returns "" for a null, empty or unmapped source. Codes "6", "7" and "8" share one label, so
     * "7" gives "好友裂变".
     */
    public String getSourceText() {
        String ret = "";
        if (TextUtils.isEmpty(souce)) {
            return ret;
        }
        switch (souce) {
            case "1":
                ret = "客户管理";
                break;
            case "2":
                ret = "微信网页";
                break;
            case "5":
                ret = "小程序";
                break;
            case "3":
                ret = "手动添加";
                break;
            case "4":
                ret = "名片扫码";
                break;
            case "11":
                ret = "活动营销";
                break;

            case "6":
            case "7":
            case "8":
                ret = "好友裂变";
                break;
        }
        return ret;
    }
}
