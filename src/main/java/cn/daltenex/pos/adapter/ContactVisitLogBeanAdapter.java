package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactVisitLogBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Visit timeline grouped by day; the first data row sits at adapter position 2.
 */
public class ContactVisitLogBeanAdapter extends a_2<ContactVisitLogBean> {
    @Override
    public void l(ViewHolder holder, ContactVisitLogBean bean) {
        holder.setText(R.id.tv_date,p(bean.day));
        holder.setText(R.id.tv_time,p(bean.hour));
        holder.setText(R.id.tv_duration,p(bean.time));
        holder.setHeadImage(R.id.iv_head,p(bean.image));
        holder.setText(R.id.tv_name,p(bean.nickname));
        holder.setText(R.id.tv_title,p(bean.name));
        View viewDot = holder.getView(R.id.view_dot);
        TextView tvDuration =(TextView) holder.getView(R.id.tv_duration);
        View viewLine =  holder.getView(R.id.v_line);
        int position =holder.getAdapterPosition()-2;
        // The first row always shows its day header.
        if(position == 0){
            holder.setVisible(R.id.tv_date,true);
            if(c.size()>1){
                ContactVisitLogBean nextBean = c.get(position+1);
            }
        }else{
            ContactVisitLogBean lastBean = c.get(position-1);
            // A row repeats the previous day, so its header is hidden; a new day shows it.
            boolean isTheSameWithLast = TextUtils.equals(lastBean.day,bean.day);
            holder.setVisible(R.id.tv_date,!isTheSameWithLast);
            if(position < c.size() -1){
                ContactVisitLogBean  nextBean = c.get(position+1);
            }

        }
    }

    public ContactVisitLogBeanAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
