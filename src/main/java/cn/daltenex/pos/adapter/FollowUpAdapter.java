/*
 * Binds follow-up records to rows with date, content and a title made of times and category joined
 * by an enumeration comma.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.FollowUp2;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class FollowUpAdapter extends BaseRecyclerAdapter<FollowUp2> {
    @Override
    public void convert(ViewHolder holder, FollowUp2 bean) {
        // Adapter position 2 is the first record, and the line is hidden only there.
        holder.setVisible(R.id.v_line,(holder.getAdapterPosition() - 2) != 0);
        holder.setText(R.id.tv_date,nonNullText(bean.date));
        holder.setText(R.id.tv_content,nonNullText(bean.content));
        holder.setText(R.id.tv_title,nonNullText(bean.times)+"、"+nonNullText(bean.category));

    }

    public FollowUpAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
