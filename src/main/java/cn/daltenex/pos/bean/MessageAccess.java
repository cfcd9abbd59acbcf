package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class MessageAccess {

    // id
    public String newsId;
    // 名字
    public String name;
    // 昵称
    public String nickname;
    // 公众号
    public String origin; // 2wx
    // 添加时间
    public String add_time;
    // 添加时间
    public String list_time;
    // 头像
    public String image;
    // 状态
    public String status;

    /**
     * True only when origin is "2", the value the field comment marks as wx.
     */
    public boolean isWX(){
        return TextUtils.equals("2",origin);
    }
}
