/*
 * Shows each Article's colorTitle in the title view, parsed as HTML so inline markup renders as
 * styled text instead of raw tags.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Article;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ArticleAdapter extends BaseRecyclerAdapter<Article> {
    @Override
    public void convert(ViewHolder holder, Article bean) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(Html.fromHtml(nonNullText(bean.colorTitle)));
    }

    public ArticleAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
