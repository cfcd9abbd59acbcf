/*
 * Deprecated poster entry whose two checks treat only the string "1" as true; null or any other
 * code, such as active_state "0" for a popup, reads as false.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

// 【更新】 该类标记可删
@Deprecated
public class Poster {

    public String poster_id;
    public String name; // 活动海报分享文案
    public String image;
    public String is_active; // 是否为活动页
    public String active_state; // 点击图片数据处理方式 ：0：跳出悬浮窗（弹窗）；1：接口页面跳转
    public String active_info_url; //活动内容跳转路径

    public boolean isActive() {
        return TextUtils.equals("1", is_active);
    }

    public boolean isShowDetail() {
        return TextUtils.equals("1", active_state);
    }
}
