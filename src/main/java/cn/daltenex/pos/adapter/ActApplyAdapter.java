/*
 * Binds apply-list entries to rows with a two-digit sequence number, a name and an add time.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ActApplyListBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ActApplyAdapter extends BaseRecyclerAdapter<ActApplyListBean> {
    @Override
    public void convert(ViewHolder holder, ActApplyListBean bean) {
        // Adapter position minus one gives the row number, and values below 10 get a leading zero,
        // so position 4 shows 03 and position 11 shows 10.
        int index = holder.getAdapterPosition()-1;
        holder.setText(R.id.tv_no,""+(index < 10?"0":"")+index);
        holder.setText(R.id.tv_name,nonNullText(bean.name));
        holder.setText(R.id.tv_date,nonNullText(bean.add_time));
    }

    public ActApplyAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
