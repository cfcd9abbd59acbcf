package cn.daltenex.pos.bean;

/**
 * Description: 我的评论
 */
public class MyComment {

    // 评论修改时间
    public String reply_time;
    // 是否有回复
    public int is_reply;
    // 评论创建时间
    public String add_time;
    // 评论内容
    public String content;
    // 评论id
    public String id;
    // 专家姓名
    public String expert_name;
    // 问题内容
    public String quest_content;
    // 回复内容
    public String reply_content;
    // 视频详情
    public VideoListType1 vode;


    /**
     * Only is_reply equal to 1 counts as replied; 0 or any other value does not.
     */
    public boolean isReplied() {
        return is_reply == 1;
    }
}
