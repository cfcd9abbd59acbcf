/*
 * Lists shared news items with thumbnail, title, share date and target, and read count. Tapping
 * the delete icon hands the item and its position to the ProgressListener.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareNews;
import cn.daltenex.pos.common.inter.ProgressListener;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ShareNewsAdapter extends BaseRecyclerAdapter<ShareNews> {
    public ProgressListener<ShareNews> listener;
    @Override
    public void convert(ViewHolder holder, ShareNews bean) {
        // The same default icon is passed for both placeholder arguments.
        holder.setImageUrlWithPlaceholder(R.id.iv_thumb,nonNullText(bean.thumb),R.mipmap.icon_default_pfc,R.mipmap.icon_default_pfc);
        holder.setText(R.id.tv_title,nonNullText(bean.title));
        holder.setText(R.id.tv_date,nonNullText(bean.add_time)+"分享至"+bean.getShareText());
        holder.setText(R.id.tv_read_share,"阅读"+nonNullText(bean.sum));
        holder.setOnClickListener(R.id.iv_del,v ->onDeleteClick(bean,holder,v));
    }

    private void onDeleteClick(ShareNews bean, ViewHolder holder, View v) {
        if(listener != null){
            // The position is read when the tap happens, not captured at bind time, so it follows
            // later inserts and removals. Taps do nothing when no listener is set.
            listener.onProgress(bean,holder.getAdapterPosition());
        }
    }

    public ShareNewsAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }

    public void setListener(ProgressListener<ShareNews> listener) {
        this.listener = listener;
    }
}
