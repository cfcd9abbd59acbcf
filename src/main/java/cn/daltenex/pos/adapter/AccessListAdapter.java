package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.AccessListBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Binds one visitor row: head image, nickname and last access time.
 */
public class AccessListAdapter extends a_2<AccessListBean> {
    @Override
    public void l(ViewHolder holder, AccessListBean bean) {
        holder.setHeadImage(R.id.iv_head,p(bean.image));
        holder.setText(R.id.tv_name,p(bean.nickname));
        holder.setText(R.id.tv_access_time,"最近访问："+p(bean.late_time));
        // With c.size() at 5, the divider hides only at layout position 6.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() - 1) != c.size());
    }

    public AccessListAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
