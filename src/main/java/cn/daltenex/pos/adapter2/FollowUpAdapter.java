/*
 * Renders follow-up records as a numbered list of date, content and follow-up mode.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.FollowUp;

import viewholder.ViewHolder;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

/**
 * 跟进纪录
 */

public class FollowUpAdapter extends BaseRecyclerAdapter<FollowUp> {

    public FollowUpAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, FollowUp item) {
        // Adapter position 2 maps to index 0, which hides the divider and is numbered 1; position
        // 4 gives the title "3、" followed by the mode name.
        int position = holder.getAdapterPosition() - 2;
        holder.setVisible(R.id.v_line, position != 0);
        holder.setText(R.id.tv_date, nonNullText(item.followTime));
        holder.setText(R.id.tv_content, nonNullText(item.content));
        holder.setText(R.id.tv_title, (position + 1) + "、" + nonNullText(item.followModeName));
    }
}
