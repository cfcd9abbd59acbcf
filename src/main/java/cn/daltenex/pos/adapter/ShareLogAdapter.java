package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareLogBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Binds a share log row: title, share date, type and visit stats.
 */
public class ShareLogAdapter extends a_2<ShareLogBean> {
    @Override
    public void l(ViewHolder holder, ShareLogBean bean) {
        holder.setText(R.id.tv_title,p(bean.title));
        holder.setText(R.id.tv_date,""+ p(bean.add_time)+"分享　");
        holder.setText(R.id.tv_share_content,p(bean.type_name));
        // The separators are full-width spaces, matching the date label above.
        holder.setText(R.id.tv_counts_times,"访问人数："+p(bean.num)+"　时长："+p(bean.time));
        // With c.size() at 5, the divider hides only at layout position 6.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() - 1) != c.size());
    }

    public ShareLogAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
