/*
 * Binds PerformanceItem records into rows with investor, amount, product and sign date. A
 * two-digit row number and a divider show only in editable mode, and a status icon shows only for
 * confirmed items outside that mode.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.PerformanceItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class PerformanceItemAdapter extends BaseRecyclerAdapter<PerformanceItem> {

    private boolean editable;

    public PerformanceItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PerformanceItem item) {
        // Adapter position 4 gives 3, shown as "03"; position 11 gives 10, shown as "10".
        int adapterPosition = holder.getAdapterPosition() - 1;
        holder.setText(R.id.tv_no, adapterPosition < 10 ? "0" + adapterPosition : String.valueOf(adapterPosition));
        holder.setVisible(R.id.tv_no, editable);
        holder.setVisible(R.id.v_line, editable);
        holder.setText(R.id.tv_name, nonNullText(item.investor));
        holder.setText(R.id.tv_amount, nonNullText(item.invAmount) + "万元");
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_sign_date, nonNullText(item.signDate));
        boolean visible = false;
        if(!editable && item.isConfirm()){
            visible = true;
        }
        holder.setVisible(R.id.iv_status, visible);
    }

    /**
     * Does not notify; rows change only when the caller refreshes the list.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
