/*
 * Binds the tasks of one category into rows that show a title with an optional overdue icon, a
 * reward bubble, a description and a finished count. The last row gets a background with rounded
 * bottom corners.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.TaskCate;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class TaskItemAdapter extends BaseRecyclerAdapter<TaskCate.ItemsBean> {

    public TaskItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TaskCate.ItemsBean item) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        // For tasks that are not overdue, the drawable stays null so that setCompoundDrawables
        // clears an icon left by a recycled row. When an icon is used, its bounds are set because
        // setCompoundDrawables draws with the drawable's own bounds.
        Drawable dOverdue = null;
        if(item.isOverDue()){
            dOverdue = mContext.getResources().getDrawable(R.mipmap.icon_over_due);
            dOverdue.setBounds(0, 0, dOverdue.getMinimumWidth(), dOverdue.getMinimumHeight());
        }
        tvTitle.setCompoundDrawables(dOverdue, null, null, null);
        holder.setText(R.id.tv_title, nonNullText(item.taskName));
        // The coin icon, reward bubble and award text all follow showReward.
        holder.setVisible(R.id.iv_coin, item.showReward());
        holder.setVisible(R.id.bubbleReward, item.showReward());
        // The text is a plus sign, the reward range and the reward type name joined together. When
        // showReward is false, the text is empty.
        holder.setText(R.id.tv_award, nonNullText(item.showReward() ? "+"+nonNullText(item.rewardRange)+nonNullText(item.rewardTypeName) : ""));
        holder.setText(R.id.tv_desc, nonNullText(item.appShowMsg));
        holder.setText(R.id.tv_unread_count, nonNullText(item.finishedCount));
        // Adapter positions here run two ahead of the item index. For example, with mDatas.size() of 5
        // only adapter position 6 counts as the last row.
        boolean lastItem = holder.getAdapterPosition()-2 == mDatas.size()-1;
        // Every other row gets plain white, so a recycled row loses any rounded corners from an
        // earlier bind.
        holder.getConvertView().setBackgroundResource(lastItem ?
                R.drawable.shape_left_right_bottom_corner_bg : R.color.white);
    }

}
