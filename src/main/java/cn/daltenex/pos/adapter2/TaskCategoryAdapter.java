/*
 * Binds a home-screen task category card and builds its task rows by hand. The pending flag, true
 * until setPending() changes it, picks the title, the count text and which list screen a tap on
 * the count opens. Each bind clears the container, then inflates one row per task, or a single
 * 180dp placeholder when there are none. A tap on a task row routes by its typeFlag. setPending()
 * does not redraw, so a change shows only on cards bound afterwards.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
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
import cn.daltenex.pos.common.tools.ToastUtil;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.library.bubbleview.BubbleLinearLayout;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 首页-任务类别
 */
public class TaskCategoryAdapter extends BaseRecyclerAdapter<TaskCate> {
    /**
     * When true, the card shows the category title and an HTML task count, and the count opens
     * MyTaskActivity. When false, it shows fixed labels and opens the completed-task list.
     */
    private boolean pending = true;


    public TaskCategoryAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    /**
     * 我的任务/跳转 待完成/任务清单
     */
    private void openMyTasks(View view) {
        if (pending) {
            ARouter.getInstance().build("/activity2/MyTaskActivity").navigation();
        } else {
            ARouter.getInstance().build("/activity2/MyTaskCompleteListActivity").navigation();
        }

    }

    /**
     * 跳转具体任务
     */
    private void openTaskItem(TaskCate.ItemsBean task, View view) {
        // A null or empty typeFlag makes the tap do nothing. Two known values open native screens
        // with the task id, and any other value opens taskIndexUrl in a web view.
        if (!TextUtils.isEmpty(task.typeFlag)) {
            switch (task.typeFlag) {
                case "内容分享":
                    ARouter.getInstance().build("/activity2/TaskShare2Activity").withString("id", task.id).navigation();
                    break;
                case "拓客":
                    ARouter.getInstance().build("/activity2/TaskTK2Activity").withString("id", task.id).navigation();
                    break;
                default:
                    PosCommonHelper.getInstance().openWebViewWithOptions("", nonNullText(task.taskIndexUrl), -1, true, true);
                    break;
            }
        }
    }

    @Override
    public void convert(ViewHolder holder, TaskCate taskCate) {
        holder.setText(R.id.tv_title, pending ? nonNullText(taskCate.title) : "任务清单");
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        if (pending) {
            // The count is inserted into a string resource and parsed as HTML, so markup in that
            // resource is rendered.
            tv_num.setText(Html.fromHtml(mContext.getString(R.string.total_task_number, nonNullText(taskCate.count))));
        } else {
            holder.setText(R.id.tv_num, "查看完成记录");
        }
        RelativeLayout rl_title = (RelativeLayout) holder.getView(R.id.rl_title);
        boolean show_more = false;
        //查看更多入口暂不显示
        holder.setVisible(R.id.rl_more, show_more);
        //查看更多
        RelativeLayout rl_more = (RelativeLayout) holder.getView(R.id.rl_more);
        rl_more.setOnClickListener(TaskCategoryAdapter::showMore);
        LinearLayout ll_container = (LinearLayout) holder.getView(R.id.ll_container);
        // Clearing first is needed because views are recycled; without it, rows from the card
        // previously bound here would pile up.
        ll_container.removeAllViews();
        //我的任务/跳转 待完成/任务清单
        tv_num.setOnClickListener(this::openMyTasks);
        // When there are no items, one placeholder row 180dp tall is added instead of task rows.
        if (CollectionUtils.isEmpty(taskCate.items)) {
            View taskView = LayoutInflater.from(mContext).inflate(R.layout.item_index_no_task, null, false);
            int height = DensityUtils.dp2px(180.0F);
            ll_container.addView(taskView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            for (TaskCate.ItemsBean task : taskCate.items) {
                // Each task gets its own row. Because it is inflated with a null parent, the 60dp
                // layout params passed to addView set its size.
                View taskView = LayoutInflater.from(mContext).inflate(R.layout.item_index_task, null, false);
                int height = DensityUtils.dp2px(60.0F);
                ll_container.addView(taskView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                // ButterKnife.findById searches inside the newly inflated row, not the whole card,
                // so each row's views stay separate.
                TextView tv_task_item_title = ButterKnife.findById(taskView, R.id.tv_title);
                ImageView iv_coin = ButterKnife.findById(taskView, R.id.iv_coin);
                BubbleLinearLayout bubbleReward = ButterKnife.findById(taskView, R.id.bubbleReward);
                TextView tv_award = ButterKnife.findById(taskView, R.id.tv_award);
                TextView tv_desc = ButterKnife.findById(taskView, R.id.tv_desc);
                TextView tv_unread_count = ButterKnife.findById(taskView, R.id.tv_unread_count);

                TextViewUtils.setTextString(tv_task_item_title, nonNullText(task.taskName));
                TextViewUtils.setVisible(iv_coin, task.showReward());
                TextViewUtils.setVisible(bubbleReward, task.showReward());
                // The reward text is set only when it is shown. For example, rewardRange "5-10"
                // with rewardTypeName "积分" gives "+5-10积分".
                if (task.showReward()) {
                    TextViewUtils.setTextString(tv_award, "+" + nonNullText(task.rewardRange) + nonNullText(task.rewardTypeName));
                }
                TextViewUtils.setTextString(tv_desc, nonNullText(task.appShowMsg));
                TextViewUtils.setTextString(tv_unread_count, nonNullText(task.finishedCount));
                //跳转到具体任务
                taskView.setOnClickListener(v -> openTaskItem(task, v));
            }
        }

    }

    /**
     * Only shows a toast, and it runs only if rl_more is visible.
     */
    private static void showMore(View view) {
        ToastUtil.showShort("查看更多");
    }

    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed into the field.
     */
    public void setPending(Boolean pending) {
        this.pending = pending;
    }
}
