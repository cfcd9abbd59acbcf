/*
 * Holds one task category with its items and builds its title backgrounds. getTitleBg and
 * getFoldedTitleBg both draw a gradient from the category colour to white through ShapeHelper,
 * falling back to white when no colour is set, while getTitleBgResId and getTitleBgResId2 instead
 * cycle through three fixed drawables by position. isFold starts true and has no logic attached
 * here.
 */
package cn.daltenex.pos.bean2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.vinpin.selectorhelper.ShapeHelper;

import java.util.List;

/**
 * 任务分类数据
 **/
public class TaskCate {

    /**
     * title : string 任务分类名称
     * color : string 分类主题色
     * count : 1 未完成任务数
     */

    public String title;
    public String color;
    public String count;

    public List<ItemsBean> items;
    public boolean isFold = true;

    /**
     * Differs from getFoldedTitleBg only in passing 0.0F instead of defaultRadio to the bottom corners.
     */
    public Drawable getTitleBg() {
        float defaultRadio = DensityUtils.dp2px(5.0F);
        return ShapeHelper.getInstance().gradient(0, getColor(), "#FFFFFF")
                .bottomRightRadius(0.0F)
                .bottomLeftRadius(0.0F)
                .topLeftRadius(defaultRadio)
                .topRightRadius(defaultRadio)
                .create();
    }

    /**
     * Same as getTitleBg, except that defaultRadio is passed to all four corners.
     */
    public Drawable getFoldedTitleBg() {
        float defaultRadio = DensityUtils.dp2px(5.0F);
        return ShapeHelper.getInstance().gradient(0, getColor(), "#FFFFFF")
                .bottomRightRadius(defaultRadio)
                .bottomLeftRadius(defaultRadio)
                .topLeftRadius(defaultRadio)
                .topRightRadius(defaultRadio)
                .create();
    }

    private String getColor() {
        // Covers both null and "" so the gradient never gets an empty colour; with this fallback
        // both ends of the gradient are white.
        if (TextUtils.isEmpty(this.color)) {
            return "#FFFFFF";
        }

        return this.color;
    }

    public int getTitleBgResId(int index) {
        // Cycles with period 3: index 0, 3, 6 give bg1, 1 and 4 give bg2, 2 and 5 give bg3. A
        // negative index yields a negative remainder in Java, for example -1 % 3 is -1, which
        // falls to the default bg1.
        switch (index % 3) {
            case 1:
                return R.drawable.shape_index_task_gradient_bg2;
            case 2:
                return R.drawable.shape_index_task_gradient_bg3;
            default:
                return R.drawable.shape_index_task_gradient_bg1;
        }
    }

    public int getTitleBgResId2(int index) {
        // Same three-step cycle as getTitleBgResId, but over the _2 drawables.
        switch (index % 3) {
            case 1:
                return R.drawable.shape_index_task_gradient_bg2_2;
            case 2:
                return R.drawable.shape_index_task_gradient_bg3_2;
            default:
                return R.drawable.shape_index_task_gradient_bg1_2;
        }
    }


    public static class ItemsBean {

        public String id;
        public String taskName;
        public String taskDescription;
        public String taskType;
        public String taskCategoryName;
        public String taskIndexUrl;
        public String reward;
        public String rewardTypeName;
        public String rewardRange;
        public String finishedCount;
        public String typeFlag;
        public String overdueFlag;
        public String appShowMsg;


        /**
         * True for any overdueFlag other than "1", including null.
         */
        public boolean isOverDue() {
            return !TextUtils.equals("1", this.overdueFlag);
        }


        public boolean showReward() {
            // Reward is hidden for null, empty or exactly "0"; other text such as "0.0" or "00"
            // still shows.
            if (TextUtils.isEmpty(this.rewardRange) || TextUtils.equals("0", this.rewardRange)) {
                return false;
            }

            return true;
        }

    }
}
