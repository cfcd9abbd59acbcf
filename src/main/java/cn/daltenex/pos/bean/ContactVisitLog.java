/*
 * One visit-log entry whose visitor, timing and origin fields are all strings.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class ContactVisitLog {
    public String share_id;//访问id
    public String name;
    public String headimg;
    public String browse_time;//时间
    public String add_time;//访问时间（年，月，日）
    public String times;//查看次数
    public String date;//访问时间
    public String title;
    public String status;//是否显示title字段
    public String origin_type;//1专属名片；2商品分享
    public String unionid;
    public String format_time;

    /**
     * True only for status "1"; null or any other value gives false.
     */
    public boolean isVisiable() {
        return TextUtils.equals(status, "1");
    }


}
