package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareInfo;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Binds one viewer row; sex comes from getSexText().
 */
public class ShareInfoAdapter extends a_2<ShareInfo> {
    @Override
    public void l(ViewHolder holder, ShareInfo bean) {
        holder.setHeadImage(R.id.iv_head,p(bean.headimg));
        holder.setText(R.id.tv_times,p(a.getString(R.string.access_times,p(bean.uidcount))));
        holder.setText(R.id.tv_name,p(bean.nickname));
        holder.setText(R.id.tv_sex,p(bean.getSexText()));
        holder.setText(R.id.tv_time,p(a.getResources().getString(R.string.date_and_time,p(bean.add_time),p(bean.timecount))));
        // Offset by 2: with c.size() at 4, the divider hides only at layout position 5.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() -2) != c.size() - 1);

    }

    public ShareInfoAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
