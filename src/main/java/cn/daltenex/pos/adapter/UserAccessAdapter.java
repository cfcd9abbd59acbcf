package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.UserAccessBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Binds one access record; the arrow shows only when the bean reports isOpen().
 */
public class UserAccessAdapter extends a_2<UserAccessBean> {
    @Override
    public void l(ViewHolder holder, UserAccessBean bean) {
        holder.setVisible(R.id.iv_arrow,bean.isOpen());
        holder.setHeadImage(R.id.iv_head,p(bean.image));
        holder.setText(R.id.tv_name,p(bean.nickname));
        holder.setText(R.id.tv_title,"访问了 "+p(bean.type_name)+" "+p(bean.title));
        holder.setText(R.id.tv_access_time,""+p(bean.add_time)+"　访问："+p(bean.time));
        // With c.size() at 5, the divider hides only at layout position 6.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() - 1) != c.size());
    }

    public UserAccessAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
