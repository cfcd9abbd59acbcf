/*
 * Shows plain strings, one per row; setItems replaces the list and redraws.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;

import java.util.List;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class StringAdapter extends BaseRecyclerAdapter<String> {
    public StringAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }


    @Override
    public void convert(ViewHolder holder, String message) {
        holder.setText(R.id.tv_item, nonNullText(message));
    }

    public void setItems(List<String> items) {
        // The given list is kept by reference, so later changes by the caller show up on the next
        // redraw.
        this.mDatas = items;
        notifyDataSetChanged();
    }
}
