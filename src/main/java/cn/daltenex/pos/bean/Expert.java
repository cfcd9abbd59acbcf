package cn.daltenex.pos.bean;

/**
 * Description: 专家信息
 */
public class Expert {

    // 头像
    public String image;
    // 名字
    public String name;
    // title
    public String title;
}
