/*
 * Lists order transfer and termination applications. Each row shows the product, status, original
 * investor and order number, then the original order amount and the applied amount, both with a 万元
 * suffix.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.OrderListAT;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 内容: 订单转让/解约适配器
 */
public class OrderListAtAdapter extends BaseRecyclerAdapter<OrderListAT> {
    public OrderListAtAdapter(Context context, int layoutResId, int num) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final OrderListAT item) {
        // The order type tag is visible only for transfer orders.
        holder.setVisible(R.id.tv_order_type, item.isTransOrder());
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_order_status, nonNullText(item.applyStatusName));
        holder.setText(R.id.tv_customer_name, "客户姓名：" + nonNullText(item.oriInvestor));
        holder.setText(R.id.tv_order_no, "订单编码：" + nonNullText(item.oriOrderNo));
        holder.setText(R.id.tv_amount, nonNullText(item.oldOrderAmount)+"万元");
        // The amount label depends on isAssignOrder: transfer amount when true, termination amount
        // otherwise.
        holder.setText(R.id.tv_assign_amount_label, item.isAssignOrder() ? "转让金额：" : "解约金额：");
        holder.setText(R.id.tv_assign_amount, nonNullText(item.amount)+"万元");

    }

}
