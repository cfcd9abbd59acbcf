/*
 * Plain holder for one visitor row: id, unionid, image, nickname and sum_time.
 */
package cn.daltenex.pos.bean;

public class TodayAddBean {

    public String id;
    public String unionid;
    public String image;
    public String nickname;
    public String sum_time;
}
