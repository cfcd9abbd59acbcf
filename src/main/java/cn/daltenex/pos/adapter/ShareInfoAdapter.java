/*
 * Binds share visitors to rows with avatar, access count, nickname, the bean's sex text and a
 * combined date-and-duration line.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareInfo;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ShareInfoAdapter extends BaseRecyclerAdapter<ShareInfo> {
    @Override
    public void convert(ViewHolder holder, ShareInfo bean) {
        holder.setHeadImageUrl(R.id.iv_head,nonNullText(bean.headimg));
        // access_times and date_and_time are format strings filled with bean values, and each
        // argument is passed through nonNullText first.
        holder.setText(R.id.tv_times,nonNullText(mContext.getString(R.string.access_times,nonNullText(bean.uidcount))));
        holder.setText(R.id.tv_name,nonNullText(bean.nickname));
        holder.setText(R.id.tv_sex,nonNullText(bean.getSexText()));
        holder.setText(R.id.tv_time,nonNullText(mContext.getResources().getString(R.string.date_and_time,nonNullText(bean.add_time),nonNullText(bean.timecount))));
        // Offset by 2: with mDatas.size() at 4, the divider hides only at layout position 5.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() -2) != mDatas.size() - 1);

    }

    public ShareInfoAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
