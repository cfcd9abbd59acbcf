/*
 * Lists Option values one per row, using getValue for the text.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Option;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

/**
 * 通用选项适配器4
 */
public class OptionAdapter4 extends BaseRecyclerAdapter<Option> {

    public OptionAdapter4(Context context, int layoutResId, List<Option> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, Option item) {
        // The divider is hidden only on the row at adapter position 0, so lines appear between
        // rows but not above the first row.
        holder.setVisible(R.id.h_line, holder.getAdapterPosition() != 0);
        holder.setText(R.id.tv_item, item.getValue());
    }
}
