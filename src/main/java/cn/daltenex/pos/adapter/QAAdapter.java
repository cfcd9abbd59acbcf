package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.QAItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

public class QAAdapter extends a_2<QAItem> {
    public QAAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void l(h1.b_2 holder, QAItem model) {
        TextView tvTitle = (TextView) holder.d(R.id.tv_title);
        // Titles are parsed as HTML, so any markup in them is rendered rather than shown
        // literally.
        tvTitle.setText(Html.fromHtml(p(model.title)));
    }
}
