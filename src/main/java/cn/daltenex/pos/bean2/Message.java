/*
 * Holds one message with its type, unread count and share and common flags. The helpers sort
 * messages by fixed msgType codes into groups.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class Message {

    /**
     * id : 215
     * content : 消息内容
     * conYear : 0000
     * createDate : 2018-11-26 11:46:39
     * title : 消息标题
     * msgType : 2
     * msgTypeValue : 直播消息
     * shareStatus : 0(1可以)
     * isCommon : 1(常用类型)
     * proType : 1
     * <p>
     * gladId : 视频或直播 跳转id（获取直播或视频详情的id）
     */

    public String id;
    public String gladId;//跳转id
    public String content;
    public String conYear;
    public String createDate;
    public String title;
    public String icon;
    public String msgType;
    public String msgTypeValue;//消息类型名称
    public int notReadCount;//消息未读数
    public String shareStatus;//分享状态
    public String proType;//类型
    public String isCommon;//是否为常用消息 1-是

    public boolean isCommon() {
        // Exact match on "1"; null gives false.
        return TextUtils.equals(isCommon, "1");
    }

    public boolean isTransReviewMsg() {
        // Type "23" is handled apart from the order types 20, 21, 22 and 24 checked below.
        return TextUtils.equals(msgType, "23");
    }


    public boolean shared() {
        return TextUtils.equals("1", shareStatus);
    }

    public boolean isTransOrderMsg() {
        // Any one of four codes qualifies. "23" is left out here and is reported by
        // isTransReviewMsg instead.
        return TextUtils.equals(msgType, "20") || TextUtils.equals(msgType, "21") || TextUtils.equals(msgType, "22") || TextUtils.equals(msgType, "24");
    }

    public boolean isPhpMsg(){
        // Accepts codes 100, 101, 102 and 401 only; values between 103 and 400 do not match.
        return TextUtils.equals(msgType, "100") || TextUtils.equals(msgType, "101") || TextUtils.equals(msgType, "102") || TextUtils.equals(msgType, "401");
    }
}
