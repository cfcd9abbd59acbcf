/*
 * Binds a compact order summary row (product, date, amount, status) and shows or hides its detail
 * view by one flag shared by every row.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.OrderList;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 代客下单 - 订单
 */
public class OrderSummaryAdapter extends BaseRecyclerAdapter<OrderList> {
    /**
     * Shared by every row. It defaults to true, so the detail view shows until
     * setShowDetail(false) is called.
     */
    private boolean showDetail = true;

    public OrderSummaryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final OrderList item) {
        holder.setText(R.id.tv_pro_name_value, nonNullText(item.productName));
        holder.setText(R.id.tv_date_value, nonNullText(item.validDate));
        holder.setText(R.id.tv_amount_value, nonNullText(item.investorAmountStr));
        holder.setText(R.id.tv_order_status, nonNullText(item.orderStatusName));
        holder.setVisible(R.id.tv_detail, showDetail);
    }

    /**
     * Only stores the flag. Rows already on screen keep their current state until they are bound
     * again.
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
}
