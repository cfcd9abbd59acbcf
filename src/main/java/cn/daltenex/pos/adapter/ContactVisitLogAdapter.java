package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactVisitLog;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Timeline of visits grouped by date; the first data row sits at adapter position 2.
 */
public class ContactVisitLogAdapter extends a_2<ContactVisitLog> {
    @Override
    public void l(ViewHolder holder, ContactVisitLog bean) {
        holder.setText(R.id.tv_date,p(bean.date));
        holder.setText(R.id.tv_time,p(bean.times));
        // The access label and the duration are shown or hidden together.
        holder.setVisible(R.id.tv_access,bean.isVisiable());
        holder.setVisible(R.id.tv_duration,bean.isVisiable());
        holder.setText(R.id.tv_duration,p(bean.browse_time));
        holder.setHeadImage(R.id.iv_head,p(bean.headimg));
        holder.setText(R.id.tv_name,p(bean.name));
        holder.setText(R.id.tv_title,p(bean.title));
        // For dates A, A, B the header shows at rows 0 and 2, and the line shows only at row 0.
        int position =holder.getAdapterPosition()-2;
        if(position == 0){
            holder.setVisible(R.id.tv_date,true);
            if(c.size()>1){
                // The line joins this row to the next one only when both share a date.
                holder.setVisible(R.id.v_line,TextUtils.equals(c.get(position+1).date,bean.date));
            }else{
                holder.setVisible(R.id.v_line,false);
            }
        }else{
            // The header is shown only where the date changes from the previous row.
            holder.setVisible(R.id.tv_date,!TextUtils.equals(c.get(position-1).date,bean.date));
            if(position < c.size() -1){
                holder.setVisible(R.id.v_line,TextUtils.equals(c.get(position+1).date,bean.date));
            }else{
                holder.setVisible(R.id.v_line,false);
            }

        }

    }

    public ContactVisitLogAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
