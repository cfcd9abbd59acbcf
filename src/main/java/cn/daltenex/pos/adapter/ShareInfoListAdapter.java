/*
 * Uses the same row layout as the share-visitor list, but for ShareInfoList beans: avatar,
 * access_sum count, nickname, raw sex value, and max_time with sum_time in the date line.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareInfoList;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ShareInfoListAdapter extends BaseRecyclerAdapter<ShareInfoList> {
    @Override
    public void convert(ViewHolder holder, ShareInfoList bean) {
        holder.setHeadImageUrl(R.id.iv_head,nonNullText(bean.image));
        holder.setText(R.id.tv_times,nonNullText(mContext.getString(R.string.access_times,nonNullText(bean.access_sum))));
        holder.setText(R.id.tv_name,nonNullText(bean.nickname));
        holder.setText(R.id.tv_sex,nonNullText(bean.sex));
        // date_and_time takes max_time as its first format argument and sum_time as its second.
        holder.setText(R.id.tv_time,nonNullText(mContext.getResources().getString(R.string.date_and_time,nonNullText(bean.max_time),nonNullText(bean.sum_time))));
        // Offset by 2: with mDatas.size() at 4, the divider hides only at layout position 5 (5 − 2 = 4
        // − 1).
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() -2) != mDatas.size() - 1);
    }

    public ShareInfoListAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
