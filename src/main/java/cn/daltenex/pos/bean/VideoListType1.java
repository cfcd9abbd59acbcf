/*
 * A list entry that is either a playable video or a category heading. The two-argument constructor
 * builds a bare id and title item. The predicates classify an entry by its fields.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class VideoListType1 {

    public String id;
    public String title;
    public String thumb;//缩略图(如果为空,就是文章分类)
    public String visit;
    public String create_time;
    public String vode;//视频url(如果为空,就是文章分类)
    public String vode_time;
    public String article_cate_id;//=1提问专家跳转到提问

    public VideoListType1() {
    }

    public VideoListType1(String id, String title){
        this.id = id;
        this.title = title;
    }

    /**
     * Counts as a category when either the video url or the thumbnail is null or empty, not only
     * when both are.
     */
    public boolean isCategory(){
        return TextUtils.isEmpty(vode) || TextUtils.isEmpty(thumb);
    }

    /**
     * True only when article_cate_id is exactly "1".
     */
    public boolean isQuestion(){
        return TextUtils.equals("1", article_cate_id);
    }
}
