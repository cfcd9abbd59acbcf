package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareInfoList;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Binds one viewer of a share: head, visit count, sex and time spent.
 */
public class ShareInfoListAdapter extends a_2<ShareInfoList> {
    @Override
    public void l(ViewHolder holder, ShareInfoList bean) {
        holder.setHeadImage(R.id.iv_head,p(bean.image));
        holder.setText(R.id.tv_times,p(a.getString(R.string.access_times,p(bean.access_sum))));
        holder.setText(R.id.tv_name,p(bean.nickname));
        holder.setText(R.id.tv_sex,p(bean.sex));
        holder.setText(R.id.tv_time,p(a.getResources().getString(R.string.date_and_time,p(bean.max_time),p(bean.sum_time))));
        // Offset by 2: with c.size() at 4, the divider hides only at layout position 5 (5 − 2 = 4
        // − 1).
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() -2) != c.size() - 1);
    }

    public ShareInfoListAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
