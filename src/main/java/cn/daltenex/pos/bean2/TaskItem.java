/*
 * Holds one task progress record as public strings plus a list of avatar strings;
 * TaskDetail.finishedList holds these.
 */
package cn.daltenex.pos.bean2;

import java.util.List;

/**
 * 任务进度
 **/
public class TaskItem {

    public String id;
    public String userId;
    public String taskId;
    public String taskName;
    public String shareId;
    public String articleId;
    public String shareBrief;
    public String finishTime;
    public String reward;
    public String rewardTypeName;
    public String finishDesc;
    public String finishTimeDesc;
    public String finishedAmount;
    public String customerName;
    public String customerAvatar;
    /**
     * Nothing here initialises this list, so it stays null until set.
     */
    public List<String> avatarList;
    /**
     * thumb : 封面图
     * title : 标题
     */

    public String thumb;
    public String title;
    public String taskType;
    /**
     * finishedCount : 任务状态中文提示语
     */

    public String finishedCount;



}
