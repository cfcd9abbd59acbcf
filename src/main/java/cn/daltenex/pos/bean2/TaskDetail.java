/*
 * Holds a task's full detail, including finish records as TaskItem entries, articles and buttons,
 * with boolean helpers that turn string flags into display choices. Each helper compares a field
 * with a fixed string or checks it for emptiness, so null fields never throw.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import java.util.List;

/**
 * 任务详情
 **/
public class TaskDetail {

    public String id;
    public String taskName;
    public String taskDescription;
    public String taskType;
    public String taskCategoryName;
    public String reward;
    public String rewardRange;
    public String rewardTypeName;

    public String taskEffectiveTime;
    public String finishTime;
    public String finishImg;
    public List<TaskItem> finishedList;
    public String articleId;
    public String articleTitle;

    public int completeImgCount;
    public String completeStandard;
    public String taskStatus;
    public String typeFlag;
    public String auditRemark;

    public String auditTime;
    public String auditStatus;

    public String rewardTypename;
    public String communityContent;

    public List<OrderButton> buttonList;


    public String posterMaterial;

    /**
     * Boxed Boolean, so it stays null until set, and unboxing it directly while null would throw.
     */
    public Boolean isMoreFlag;//是否展开银


    public String upType;
    public String articleCreateTime;
    public String articleShareId;
    public String articleThumb;
    public String articleShareBrief;

    public String courseUrlImage;
    public String courseUrlTitle;

    public String articleJson;

    public List<ArticleBean> articleList;

    public String auditStatusName;

    public String overdueFlag;//过期标记

    public String enrolUrl;//立即报名 URL
    public String liveUrl;//直播URL
    public String broadcastUrl;//回放URL


    public boolean isOverDue() {
        // Same rule as TaskCate.ItemsBean.isOverDue: anything other than "1", null included, gives
        // true.
        return !TextUtils.equals("1", this.overdueFlag);
    }


    public boolean showAuditStatus() {
        // Audit status is shown for every value except "1", including null.
        return !TextUtils.equals("1", this.auditStatus);
    }

    public boolean editFlag;//是否可编辑以及操作按钮

    public boolean showPoster() {
        return !TextUtils.isEmpty(this.posterMaterial);
    }

    public boolean isContentShare() {
        // Both share checks compare taskType with fixed id strings, so a type matching neither
        // gives false from both.
        return TextUtils.equals("1561948999463620610", this.taskType);
    }

    public boolean isCourseShare() {
        return TextUtils.equals("1564163719839006721", this.taskType);
    }

    public boolean showClose() {
        return TextUtils.equals("4", this.taskStatus);
    }

    public boolean showLive() {
        return !TextUtils.isEmpty(this.liveUrl);
    }


    public static class ArticleBean {

        public String title;
        public String shareBrief;


    }
}
