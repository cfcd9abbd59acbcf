/*
 * Binds share-log entries with title, share time, type name, and one line combining visitor count
 * and duration.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareLogBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ShareLogAdapter extends BaseRecyclerAdapter<ShareLogBean> {
    @Override
    public void convert(ViewHolder holder, ShareLogBean bean) {
        holder.setText(R.id.tv_title,nonNullText(bean.title));
        // The share time is followed by a fixed suffix that ends with a full-width space.
        holder.setText(R.id.tv_date,""+ nonNullText(bean.add_time)+"分享　");
        holder.setText(R.id.tv_share_content,nonNullText(bean.type_name));
        // Visitor count and duration are joined by a full-width space into a single line.
        holder.setText(R.id.tv_counts_times,"访问人数："+nonNullText(bean.num)+"　时长："+nonNullText(bean.time));
        // With mDatas.size() at 5, the divider hides only at layout position 6.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() - 1) != mDatas.size());
    }

    public ShareLogAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
