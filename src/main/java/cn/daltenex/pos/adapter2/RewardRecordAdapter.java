/*
 * Binds finished reward task records: avatar, name, a note on the reward credited, a fixed 完成
 * status and the finish time. Unless plainStyle is set, it also chooses each row's background by
 * its position, so only the last row can get the rounded-bottom shape.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.TaskItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

//奖励任务 适配器
public class RewardRecordAdapter extends BaseRecyclerAdapter<TaskItem> {
    private boolean plainStyle;

    public RewardRecordAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Takes effect on the next bind; when true, convert leaves row backgrounds as they are.
     */
    public void setPlainStyle(boolean value) {
        plainStyle = value;
    }

    @Override
    public void convert(ViewHolder holder, final TaskItem item) {
        int layoutPosition = holder.getLayoutPosition();
        // The data index is layout position minus 2, so the first item is expected at layout
        // position 2. For example, with 3 items, layout position 4 gives index 2 and counts as the
        // last row.
        int i = layoutPosition - 2;
        boolean isLast = i == mDatas.size() - 1;

        if (!plainStyle) {
            View view = holder.getConvertView();
            // When the list holds exactly 10 items, every row gets a plain white background, the
            // last one included; otherwise only the last row gets the rounded-bottom shape.
            if (mDatas.size() == 10) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (isLast) {
                    view.setBackgroundResource(R.drawable.shape_left_right_bottom_corner_bg);
                } else {
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }

        holder.setImageUrl(R.id.iv_head, nonNullText(item.customerAvatar));
        holder.setText(R.id.tv_name, nonNullText(item.customerName));
        holder.setText(R.id.tv_desc, nonNullText(item.reward) + "金币已发放至您的账户");
        holder.setText(R.id.tv_status, "完成");//hardcode
        holder.setText(R.id.tv_date, nonNullText(item.finishTimeDesc));

    }
}
