/*
 * A BaseBean subclass holding an article id, title and image string.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class ArticleId extends BaseBean {
    public String article_id, title, image;
}
