package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;

import java.util.List;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;
import holder.ViewHolder;

/**
 * Plain text rows.
 */
public class StringAdapter extends a_2<String> {
    public StringAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }


    @Override
    public void l(ViewHolder holder, String message) {
        holder.setText(R.id.tv_item, p(message));
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it show after the next notify.
     */
    public void setItems(List<String> items) {
        this.c = items;
        notifyDataSetChanged();
    }
}
