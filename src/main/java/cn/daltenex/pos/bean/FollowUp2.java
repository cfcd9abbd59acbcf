package cn.daltenex.pos.bean;

/**
 * Description: 跟进记录
 */
public class FollowUp2 {

    // 跟進方式(0：上门，1：电话，2：微信)
    public String category;
    // 内容
    public String content;
    // 添加时间
    public String date;
    // id
    public String id;
    // 次数
    public String times;
}
