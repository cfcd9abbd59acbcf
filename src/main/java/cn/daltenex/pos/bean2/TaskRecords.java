/*
 * Holds one task query row entirely as strings, so numeric-looking fields such as isDeleted and
 * reward are never parsed here.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

/**
 * 任务查询
 **/
public class TaskRecords {

    public String id;
    public String taskId;
    public String taskName;
    public String taskType;
    public String createDept;
    public String updateTime;
    public String createUser;
    public String updateUser;
    public String isDeleted;
    public String createTime;
    public String userId;
    public String customerId;
    public String customerName;
    public String articleTitle;
    public String articleId;
    public String reward;
    public String finishDesc;
    public String finishTime;
    public String userName;

    public boolean showReward(){
        // Only the exact value "-1" hides the reward; null, empty or "0" still count as shown.
        return !TextUtils.equals("-1", this.reward);
    }
}
