/*
 * Binds task completion records into rows showing the description, the finish time and a reward
 * prefixed with a plus sign.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.TaskRecords;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class TaskRecordAdapter extends BaseRecyclerAdapter<TaskRecords> {

    public TaskRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TaskRecords item) {
        holder.setText(R.id.tv_title, nonNullText(item.finishDesc));
        holder.setText(R.id.tv_date, nonNullText(item.finishTime));
        // The award text is set on every row, but showReward decides whether it and the coin icon
        // are visible.
        holder.setText(R.id.tv_award, "+"+nonNullText(item.reward));
        holder.setVisible(R.id.tv_award, item.showReward());
        holder.setVisible(R.id.iv_coin, item.showReward());
    }

}
