/*
 * Binds each AccessListBean to a row showing avatar, nickname and last-access time, each read
 * through nonNullText. The divider is hidden by comparing the row's layout position with the list
 * size.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.AccessListBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class AccessListAdapter extends BaseRecyclerAdapter<AccessListBean> {
    @Override
    public void convert(ViewHolder holder, AccessListBean bean) {
        holder.setHeadImageUrl(R.id.iv_head,nonNullText(bean.image));
        holder.setText(R.id.tv_name,nonNullText(bean.nickname));
        // The access time follows a fixed label, so an empty time still leaves the label on
        // screen.
        holder.setText(R.id.tv_access_time,"最近访问："+nonNullText(bean.late_time));
        // With mDatas.size() at 5, the divider hides only at layout position 6.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() - 1) != mDatas.size());
    }

    public AccessListAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
