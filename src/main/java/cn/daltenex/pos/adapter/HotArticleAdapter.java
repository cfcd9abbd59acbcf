/*
 * Binds HotArticle items into rows that show only the title, passed through nonNullText, using the
 * shared BaseRecyclerAdapter binding.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.HotArticle;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class HotArticleAdapter extends BaseRecyclerAdapter<HotArticle> {

    public HotArticleAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, HotArticle item) {
        holder.setText(R.id.tv_title, nonNullText(item.title));
    }
}
