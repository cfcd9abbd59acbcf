/*
 * Public string fields for one entry of a visitor list, with no logic.
 */
package cn.daltenex.pos.bean;

public class AccessListBean {

    public String id;
    public String unionid;
    public String nickname;
    public String image;
    public String late_time;

}
