package cn.daltenex.pos.bean;

/**
 * Description: 非热销产品点赞用户头像
 */
public class LikeBean {

    // 是否点过赞
    public String zan;
    // 用户头像
    public String image;
    // 赞总数
    public String count;
}
