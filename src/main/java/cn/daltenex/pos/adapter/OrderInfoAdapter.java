/*
 * Binds OrderInfo rows with product name, signing date, amount with its unit suffix and status,
 * and shows or hides the detail view on every row.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.OrderInfo;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class OrderInfoAdapter extends BaseRecyclerAdapter<OrderInfo> {
    /**
     * Starts true. setShowDetail calls no notify method, so rows already bound keep their old
     * state until they are bound again.
     */
    private boolean showDetail = true;

    public OrderInfoAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
    @Override
    public void convert(ViewHolder holder, OrderInfo bean) {
        holder.setText(R.id.tv_pro_name_value,nonNullText(bean.productName));
        holder.setText(R.id.tv_date_value,nonNullText(bean.signDate));
        holder.setText(R.id.tv_amount_value,nonNullText(bean.conInvAmount)+"万元");
        holder.setText(R.id.tv_order_status,nonNullText(bean.orderStatus));
        holder.setVisible(R.id.tv_detail,showDetail);
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
}
