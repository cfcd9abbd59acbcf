package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Article;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

public class ArticleTitleAdapter extends BaseRecyclerAdapter<Article> {

    public ArticleTitleAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Article item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // Titles are parsed as HTML, so markup in them renders as styled text.
        tvTitle.setText(Html.fromHtml(nonNullText(item.title)));
    }

    /**
     * Keeps the caller's list itself as mDatas, so later changes the caller makes to that list show
     * up after the next notify.
     */
    public void setArticles(List<Article> articles){
        mDatas = articles;
        notifyDataSetChanged();
    }
}
