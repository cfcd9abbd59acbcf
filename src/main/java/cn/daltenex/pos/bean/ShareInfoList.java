/*
 * Plain holder for one visitor row: id, image, nickname, sex, time totals and access count.
 */
package cn.daltenex.pos.bean;

public class ShareInfoList {

    public String customer_id;
    public String image;
    public String nickname;
    public String sex;
    public String sum_time;
    public String max_time;
    public String access_sum;
    public String unionid;
}
