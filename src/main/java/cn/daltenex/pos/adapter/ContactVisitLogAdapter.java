/*
 * Renders a visit log grouped by date. The date label appears only on the first row of each date,
 * and a connecting line joins a row to the next one when both share a date.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactVisitLog;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ContactVisitLogAdapter extends BaseRecyclerAdapter<ContactVisitLog> {
    @Override
    public void convert(ViewHolder holder, ContactVisitLog bean) {
        holder.setText(R.id.tv_date,nonNullText(bean.date));
        holder.setText(R.id.tv_time,nonNullText(bean.times));
        // The access label and the duration share the bean's single visibility flag.
        holder.setVisible(R.id.tv_access,bean.isVisiable());
        holder.setVisible(R.id.tv_duration,bean.isVisiable());
        holder.setText(R.id.tv_duration,nonNullText(bean.browse_time));
        holder.setHeadImageUrl(R.id.iv_head,nonNullText(bean.headimg));
        holder.setText(R.id.tv_name,nonNullText(bean.name));
        holder.setText(R.id.tv_title,nonNullText(bean.title));
        // Subtracting 2 maps the adapter position to the index in mDatas used for the neighbour
        // lookups below.
        int position =holder.getAdapterPosition()-2;
        // Example with dates A, A, B: index 0 shows A and a line, index 1 hides its date and its
        // line, and index 2 shows B with no line because it is last.
        if(position == 0){
            holder.setVisible(R.id.tv_date,true);
            if(mDatas.size()>1){
                holder.setVisible(R.id.v_line,TextUtils.equals(mDatas.get(position+1).date,bean.date));
            }else{
                holder.setVisible(R.id.v_line,false);
            }
        }else{
            holder.setVisible(R.id.tv_date,!TextUtils.equals(mDatas.get(position-1).date,bean.date));
            if(position < mDatas.size() -1){
                holder.setVisible(R.id.v_line,TextUtils.equals(mDatas.get(position+1).date,bean.date));
            }else{
                holder.setVisible(R.id.v_line,false);
            }

        }

    }

    public ContactVisitLogAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
