/*
 * Describes one access record of shared content by a customer: when it happened, its title and
 * type, and the reader's profile.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class UserAccessBean {
    public String share_id;
    public String customer_id;
    public String time;
    public String type;
    public String add_time;
    public String title;
    public String is_open;//1已阅读
    public String type_name;//文章类型名
    public String image;//微信头像
    public String nickname;//昵称

    /**
     * True only when is_open is exactly "1"; null or any other value counts as unread.
     */
    public boolean isOpen(){
        return TextUtils.equals("1", is_open);
    }
}
