/*
 * Customer list row holding server flags as strings. Helper methods turn the flags, the source
 * code and the unionid/jf_id pair into booleans and into button or label text for display.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class CustomerBean {
    public String id;
    public String rank;
    public String image;
    public String nickname;
    public String recent_add_time;
    public String length;
    public String souce;
    public String sex;
    public String status;
    public String followLog;
    public String lastFollow;
    public String is_sole;
    public String name;
    public String phone;
    public String cus_status;
    public String today;
    public int is_gray;
    public String visit;


    public String unionid;//unionid 不为空时，说明是微信测-》客户关系
    public String jf_id;//jf_id不为空时，说明是客户系系统-》客户关系

    /**
     * Returns "查看客户" whenever jf_id is non-empty and "关联客户" otherwise; unionid plays no part here.
     */
    public String getBindText() {
        String ret = "关联客户";
        //只有在jf_id有值的时候才显示查看客户
        if (TextUtils.isEmpty(jf_id)) {
            ret = "关联客户";
        } else {
            ret = "查看客户";
        }
        return ret;
    }

    /**
     * Null or any value other than "0" or "1" gives "未知" rather than an empty string.
     */
    public String getGender() {
        String ret = "未知";
        if (TextUtils.equals("0", this.sex)) {
            //男
            ret = "男";
        } else if (TextUtils.equals("1", this.sex)) {
            ret = "女";
        }


        return ret;
    }

    public boolean isFromWX() {
        return !TextUtils.isEmpty(unionid);
    }

    public boolean isFromJF() {
        return !TextUtils.isEmpty(jf_id);
    }

    /**
     * Needs both ids; a row that has only unionid counts as from WeChat but not bound.
     */
    public boolean isBind() {
        return !TextUtils.isEmpty(jf_id) && !TextUtils.isEmpty(unionid);
    }


    /**
     * Picks the text from unionid alone: non-empty gives "分享获客名片", empty gives "关联微信好友".
     */
    public String getBtnText() {
        String ret = "";
        if (isFromWX()) {
            //从微信来的
            ret = "分享获客名片";
        } else {
            ret = "关联微信好友";
        }
        return ret;
    }


    /**
     * is_gray is an int, so if it is never set it stays 0, which reads as not gray.
     */
    public boolean isGray() {
        return is_gray == 1;
    }

    public boolean isSole() {
        return TextUtils.equals(is_sole, "1");
    }

    public boolean isStar() {
        return TextUtils.equals("1", status);
    }

    public boolean isNew() {
        return TextUtils.equals(today, "1");
    }


    public String souce_name;//信息来源
    public String add_time;

    /**
     * Uses the same code table as Contact.getSourceText except for code "4", which maps to "扫码关注"
     * here; null, empty or unmapped codes give "".
     */
    public String getSourceValue() {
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
                ret = "扫码关注";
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

    public String getSoleText() {
        if (TextUtils.equals(is_sole, "1")) {
            return "专属";
        } else {
            return "";
        }
    }
}
