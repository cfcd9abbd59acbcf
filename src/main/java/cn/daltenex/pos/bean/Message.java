/*
 * Notification message with checks on its type code and share status.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

// 消息通知

public class Message {

    // 消息编号
    public String id;
    // 标题
    public String title;
    // 内容
    public String content;
    // 日期
    public String createDate;
    // 下次开户时间
    public String conYear;
    // 消息类型
    public String msgType;
    // 信息类别
    public String msgTypeValue;
    // 图标
    public String icon;
    // 未读数
    public int notReadCount;
    // 分享状态
    public String shareStatus;
    // 产品类型(1是机构信息推送)
    public String proType;
    // 顾问
    public String gladId;

    public boolean isPhpMsg() {
        // Four msgType codes, "100", "101", "102" and "401", mark the message as this kind; any
        // other value or null returns false.
        return TextUtils.equals(msgType,"100")||TextUtils.equals(msgType,"101")||TextUtils.equals(msgType,"102")||TextUtils.equals(msgType,"401");
    }

    public boolean shared(){
        // Only "1" counts as shared; null or any other value does not.
        return TextUtils.equals(shareStatus,"1");
    }
}
