/*
 * Lists forwarded articles with thumbnail, title, time and visit count. Delete taps are reported
 * to a ProgressListener together with the row's current adapter position. The listener can be set
 * through the public field or through setOnDeleteListener.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ForwardArticle;
import cn.daltenex.pos.common.inter.ProgressListener;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class ForwardArticleAdapter extends BaseRecyclerAdapter<ForwardArticle> {
    public ProgressListener<ForwardArticle> deleteListener;

    public ForwardArticleAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }


    /**
     * The position is read at tap time rather than bind time, so it reflects moves and removals
     * since binding; it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
     */
    private void onDeleteClick(ForwardArticle article, ViewHolder holder, View v) {
        if (deleteListener != null) {
            deleteListener.onProgress(article, holder.getAdapterPosition());
        }
    }

    @Override
    public void convert(ViewHolder holder, ForwardArticle article) {
        // The same default image is passed for both placeholder arguments.
        holder.setImageUrlWithPlaceholder(R.id.iv_thumb, nonNullText(article.image), R.mipmap.icon_default_pfc, R.mipmap.icon_default_pfc);
        holder.setText(R.id.tv_title, nonNullText(article.title));
        holder.setText(R.id.tv_date, nonNullText(article.time));
        holder.setText(R.id.tv_read_share, nonNullText(article.num) + "人已访问");

        holder.setOnClickListener(R.id.iv_del, v -> {
            onDeleteClick(article, holder, v);
        });
    }

    public void setOnDeleteListener(ProgressListener<ForwardArticle> deleteListener) {
        this.deleteListener = deleteListener;
    }
}
