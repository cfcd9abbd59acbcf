/*
 * Adapter for a customer list where each row shows only the customer name and mobile number, both
 * passed through nonNullText; it adds no click handling or state beyond the base adapter.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.CustomerList;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class CustomerListAdapter2 extends BaseRecyclerAdapter<CustomerList> {

    public CustomerListAdapter2(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final CustomerList item) {
        holder.setText(R.id.tv_name, nonNullText(item.customerName));
        holder.setText(R.id.tv_mobile, nonNullText(item.mobile));
    }

}
