/*
 * Shows each question's title in a list row, parsing it as HTML through Html.fromHtml and treating
 * a null title as empty.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.QAItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class QAAdapter extends BaseRecyclerAdapter<QAItem> {
    public QAAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(viewholder.ViewHolder holder, QAItem model) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(Html.fromHtml(nonNullText(model.title)));
    }
}
