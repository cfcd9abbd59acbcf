/*
 * Binds Seller entries into rows that show the seller name with a bottom line.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Seller;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class SellerAdapter extends BaseRecyclerAdapter<Seller> {

    public SellerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Seller item) {
        // The line is hidden only on the row at adapter position 2 and shown on every other row.
        holder.setVisible(R.id.bottom_line, holder.getAdapterPosition() - 2 != 0);
        holder.setText(R.id.tv_item, item.name);
    }
}
