package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ActApplyListBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Numbers each applicant by adapter position minus one.
 */
public class ActApplyAdapter extends a_2<ActApplyListBean> {
    @Override
    public void l(ViewHolder holder, ActApplyListBean bean) {
        int index = holder.getAdapterPosition()-1;
        // Pads single digits: index 3 shows "03", index 12 shows "12".
        holder.setText(R.id.tv_no,""+(index < 10?"0":"")+index);
        holder.setText(R.id.tv_name,p(bean.name));
        holder.setText(R.id.tv_date,p(bean.add_time));
    }

    public ActApplyAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
