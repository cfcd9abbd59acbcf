package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.OrderList;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import h1.b_2;

/**
 * 代客下单 - 订单
 */
public class OrderSummaryAdapter extends a_2<OrderList> {
    /**
     * One flag for all rows, default true. setShowDetail affects only rows bound afterwards, so
     * callers must refresh the list themselves.
     */
    private boolean showDetail = true;

    public OrderSummaryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void l(final b_2 holder, final OrderList item) {
        holder.D(R.id.tv_pro_name_value, p(item.productName));
        holder.D(R.id.tv_date_value, p(item.validDate));
        holder.D(R.id.tv_amount_value, p(item.investorAmountStr));
        holder.D(R.id.tv_order_status, p(item.orderStatusName));
        holder.H(R.id.tv_detail, showDetail);
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
}
