/*
 * Binds ContactVisitLogBean rows with day, hour, duration, avatar, nickname and title, and shows
 * the day label only when a row starts a new day.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactVisitLogBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ContactVisitLogBeanAdapter extends BaseRecyclerAdapter<ContactVisitLogBean> {
    @Override
    public void convert(ViewHolder holder, ContactVisitLogBean bean) {
        holder.setText(R.id.tv_date,nonNullText(bean.day));
        holder.setText(R.id.tv_time,nonNullText(bean.hour));
        holder.setText(R.id.tv_duration,nonNullText(bean.time));
        holder.setHeadImageUrl(R.id.iv_head,nonNullText(bean.image));
        holder.setText(R.id.tv_name,nonNullText(bean.nickname));
        holder.setText(R.id.tv_title,nonNullText(bean.name));
        View viewDot = holder.getView(R.id.view_dot);
        TextView tvDuration =(TextView) holder.getView(R.id.tv_duration);
        View viewLine =  holder.getView(R.id.v_line);
        // The adapter position less 2 is the index into mDatas used to find the previous row.
        int position =holder.getAdapterPosition()-2;
        // The first row always shows its day. Later rows hide it when the previous bean has the
        // same day, so days X, X, Y label rows 0 and 2.
        if(position == 0){
            holder.setVisible(R.id.tv_date,true);
            if(mDatas.size()>1){
                ContactVisitLogBean nextBean = mDatas.get(position+1);
            }
        }else{
            ContactVisitLogBean lastBean = mDatas.get(position-1);
            boolean isTheSameWithLast = TextUtils.equals(lastBean.day,bean.day);
            holder.setVisible(R.id.tv_date,!isTheSameWithLast);
            if(position < mDatas.size() -1){
                ContactVisitLogBean  nextBean = mDatas.get(position+1);
            }

        }
    }

    public ContactVisitLogBeanAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
