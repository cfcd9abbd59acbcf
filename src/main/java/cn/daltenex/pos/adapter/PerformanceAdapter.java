/*
 * Binds Performance records into rows showing product name, date, investor name and payment
 * amount. The investor name and amount are prefixed with fixed Chinese labels, and the amount gets
 * a fixed unit suffix.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Performance;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class PerformanceAdapter extends BaseRecyclerAdapter<Performance> {

    public PerformanceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Performance item) {
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_date, nonNullText(item.createDate));
        holder.setText(R.id.tv_customer_name, "投资人：" + nonNullText(item.investName));
        holder.setText(R.id.tv_amount, "打款金额：" + nonNullText(item.amount) + "万元");
    }
}
