/*
 * Renders a vertical menu of order buttons from a list supplied at construction, one row per
 * button showing its text.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.OrderButton;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

public class OrderButtonAdapter extends BaseRecyclerAdapter<OrderButton> {

    public OrderButtonAdapter(Context context, int layoutResId, List<OrderButton> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final OrderButton info) {
        // The divider is hidden for adapter position 0 only, so separators appear between rows but
        // not above the first one.
        holder.setVisible(R.id.h_line, holder.getAdapterPosition() != 0);
        holder.setText(R.id.tv_item, nonNullText(info.btnText));
    }
}
