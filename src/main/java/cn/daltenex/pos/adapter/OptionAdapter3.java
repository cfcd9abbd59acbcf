/*
 * Presents Option items as a single-choice list, storing each option's checked state in its temp
 * field as "1" or "0". A click clears every other option and toggles the clicked one.
 * getSelectedOption returns that clicked option only while it is still "1".
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Option;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

public class OptionAdapter3 extends BaseRecyclerAdapter<Option> {

    /**
     * Set only by clicks, so options passed in already marked "1" are not reported until one is
     * clicked.
     */
    private Option selected;

    public OptionAdapter3(Context context, int layoutId, List<Option> options) {
        super(context, layoutId, options);
    }

    @Override
    public void convert(ViewHolder holder, Option item) {
        holder.setText(R.id.tv_name, nonNullText(item.getValue()));
        holder.setChecked(R.id.cb_id_type, TextUtils.equals(item.getTemp(), "1"));
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(Option item, View view) {
        selected = item;

        for (Option option : mDatas) {
            if (item != option) {
                option.setTemp("0");
            }
        }

        // Clicking the checked option again sets it to "0", so getSelectedOption then returns
        // null.
        item.setTemp(TextUtils.equals("1", item.getTemp()) ? "0" : "1");
        notifyDataSetChanged();
    }

    public Option getSelectedOption() {
        if (selected != null && TextUtils.equals(selected.getTemp(), "1")) {
            return selected;
        }

        return null;
    }
}
