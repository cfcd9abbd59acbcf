/*
 * Renders task categories, each as a header with a total count and a fold toggle, plus a container
 * that is refilled on every bind. The container holds one inflated row per task, or a single
 * placeholder when the category has none. Fold state lives on each TaskCate, so a category stays
 * folded across rebinds, and toggling changes the views directly without notifying the adapter.
 * Tapping the more area opens the task list screen at the category's index, and tapping a task
 * opens a screen chosen by its taskType, falling back to a web page.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.TaskCate;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.library.bubbleview.BubbleLinearLayout;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 任务分类列表
 */

public class TaskCateAdapter extends BaseRecyclerAdapter<TaskCate> {
    public TaskCateAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, TaskCate item) {
        // Category index is the adapter position minus 2, so position 2 opens the task list at
        // index 0.
        final int position = holder.getAdapterPosition() - 2;
        holder.setText(R.id.tv_title, nonNullText(item.title));
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        tvNum.setText(Html.fromHtml(mContext.getString(R.string.total_task_number, nonNullText(item.count))));
        RelativeLayout title = (RelativeLayout) holder.getView(R.id.rl_title);
        title.setBackground(item.getTitleBg());
        RelativeLayout more = (RelativeLayout) holder.getView(R.id.rl_more);
        more.setOnClickListener(v -> openMyTasks(position, v));
        LinearLayout container = (LinearLayout) holder.getView(R.id.ll_container);
        // Rows from an earlier bind are removed; otherwise recycled holders would keep stacking
        // task views.
        container.removeAllViews();
        TextViewUtils.setVisible(more, !item.isFold);
        TextViewUtils.setVisible(container, !item.isFold);
        // Index 2 is the right-side drawable of the count text; its level is 1 while folded and 0
        // while open.
        tvNum.getCompoundDrawables()[2].setLevel(item.isFold ? 1 : 0);
        title.setBackground(item.isFold ? item.getFoldedTitleBg() : item.getTitleBg());
        tvNum.getCompoundDrawables()[2].setLevel(item.isFold ? 1 : 0);
        // The listener captures this bind's views, so a toggle updates exactly the views currently
        // showing this item.
        tvNum.setOnClickListener(v -> toggleFold(item, more, container, tvNum, title, v));
        if (!CollectionUtils.isEmpty(item.items)) {
            //遍历分类下的任务
            for (final TaskCate.ItemsBean bean : item.items) {
                // Each task row is inflated without a parent and then added at full width with a
                // fixed 60dp height.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_index_task, null);
                final int height = DensityUtils.dp2px(60);
                container.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                TextView tvTitle = ButterKnife.findById(itemView, R.id.tv_title);
                ImageView ivCoin = ButterKnife.findById(itemView, R.id.iv_coin);
                BubbleLinearLayout bubbleReward = ButterKnife.findById(itemView, R.id.bubbleReward);
                TextView tvAward = ButterKnife.findById(itemView, R.id.tv_award);
                TextView tvContent = ButterKnife.findById(itemView, R.id.tv_desc);
                TextView tvUnReadCount = ButterKnife.findById(itemView, R.id.tv_unread_count);
                TextViewUtils.setTextString(tvTitle, nonNullText(bean.taskName));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_over_due);
                // setCompoundDrawables draws with the bounds the drawable already has, so the
                // overdue icon is given its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(bean.isOverDue() ? drawable : null, null, null, null);
                TextViewUtils.setVisible(ivCoin, bean.showReward());
                TextViewUtils.setVisible(bubbleReward, bean.showReward());
                // The award text is built only when a reward is shown, as "+" followed by the
                // range and then the type name.
                if (bean.showReward()) {
                    TextViewUtils.setTextString(tvAward, "+" + nonNullText(bean.rewardRange) + nonNullText(bean.rewardTypeName));
                }
                TextViewUtils.setTextString(tvContent, nonNullText(bean.appShowMsg));
                TextViewUtils.setTextString(tvUnReadCount, nonNullText(bean.finishedCount));
                itemView.setOnClickListener(v -> openTaskItem(bean, v));
            }
        } else {
            //分类下没有任务
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_index_no_task, null);
            // The placeholder for an empty or null task list gets a fixed 180dp height.
            final int height = DensityUtils.dp2px(180);
            container.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    /**
     * Flips the stored fold flag and applies the same visibility, drawable level and background
     * choices as the bind does, so a later rebind shows the same state.
     */
    private static void toggleFold(TaskCate item, RelativeLayout more, LinearLayout container, TextView tvNum, RelativeLayout title, View v) {
        item.isFold = !item.isFold;
        TextViewUtils.setVisible(more, !item.isFold);
        TextViewUtils.setVisible(container, !item.isFold);
        tvNum.getCompoundDrawables()[2].setLevel(item.isFold ? 1 : 0);
        title.setBackground(item.isFold ? item.getFoldedTitleBg() : item.getTitleBg());
    }

    /**
     * The index captured at bind time is passed on as mCurrentIndex.
     */
    private static void openMyTasks(int position, View v) {
        ARouter.getInstance().build("/activity2/MyTask2Activity")
                .withInt("mCurrentIndex", position)
                .navigation();
    }

    private void openTaskItem(TaskCate.ItemsBean bean, View view) {
        // An empty or null taskType does nothing. Four specific codes open dedicated screens with
        // the task id; two of them share one screen, which also receives typeFlag as its title.
        // Any other code opens taskIndexUrl in a web view.
        if (!TextUtils.isEmpty(nonNullText(bean.taskType))) {
            //按任务类型打开对应页面，其他类型打开网页
            switch (nonNullText(bean.taskType)) {
                case "1522811535577636864":
                    ARouter.getInstance().build("/activity2/TaskTK2Activity")
                            .withString("id", bean.id)
                            .navigation();
                    break;
                case "1522811535577636875":
                    ARouter.getInstance().build("/activity2/TaskShare2Activity")
                            .withString("id", bean.id)
                            .navigation();
                    break;
                case "1561948999463620610":
                case "1564163719839006721":
                    ARouter.getInstance().build("/activity2/TaskContent2ShareActivity")
                            .withString("id", bean.id)
                            .withString("title", bean.typeFlag)
                            .navigation();
                    break;
                default:
                    PosCommonHelper.getInstance().openWebViewWithOptions("", nonNullText(bean.taskIndexUrl), -1, true, true);
                    break;
            }
        }
    }
}
