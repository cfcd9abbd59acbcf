package cn.daltenex.pos.bean;

/**
 * Description: 热门文章
 */
public class HotArticle {

    // 文章编号
    public String id;
    // 标题
    public String title;
    // 图片
    public String image;
}
