package cn.daltenex.pos.bean;

/**
 * Description: 转发的文章
 */
public class ForwardArticle {

    // 分享编号
    public String share_id;
    // 文章编号
    public String article_id;
    // 标题
    public String title;
    // 图片
    public String image;
    // 查看次数
    public String num;
    // 分享时间
    public String add_time;
    // 时间
    public String time;
}
