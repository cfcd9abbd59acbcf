/*
 * Holds the id, num, thumbnail, share brief and title of one article.
 */
package cn.daltenex.pos.bean2;

/**
 * 热文数据实体类
 */
public class HotNews {

    public String id;
    public String num;
    public String thumb;
    public String share_brief;
    public String title;
}
