/*
 * Binds reservation orders into rows with the investor, status, product, creation time and amount.
 * A cancel button shows when enableCancelFlag is set, and a tip shows when showTip() is true.
 * Tapping the tip opens the order list route through ARouter with currentIndex 1. Tapping cancel
 * passes the order to the optional listener from setListener.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ReservationOrderList;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ReservationOrderListAdapter extends BaseRecyclerAdapter<ReservationOrderList> {

    private ResultCallback<ReservationOrderList> listener;

    public ReservationOrderListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final ReservationOrderList item) {
        holder.setText(R.id.tv_name, nonNullText(item.investor));
        holder.setText(R.id.tv_status, nonNullText(item.statusName));
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_date, nonNullText(item.createTimeStr));
        // The amount is followed by a fixed unit suffix.
        holder.setText(R.id.tv_amount, nonNullText(item.investorAmount) + "万元");
        // Cancel is offered only for orders whose enableCancelFlag is true.
        holder.setVisible(R.id.tv_cancel, item.enableCancelFlag);
        holder.setVisible(R.id.tv_tip, item.showTip());
        TextView tvTip = (TextView) holder.getView(R.id.tv_tip);
        // The tip joins the item's notText with a fixed prompt; the colour and 1.1 size calls come
        // after the appended prompt.
        SpannableHelper.of(nonNullText(item.notText))
                .append("查看待完善订单列表>>")
                .foregroundColor(ContextCompat.getColor(mContext, R.color.color_333))
                .relativeSize(1.1f)
                .into(tvTip);
        // A static method reference is enough here because the target route does not depend on the
        // item.
        holder.setOnClickListener(R.id.tv_tip,
                ReservationOrderListAdapter::openOrderList);
        holder.setOnClickListener(R.id.tv_cancel,
                v -> onCancelClick(item, v));
    }

    /**
     * The path string must match the route registered for the target activity; currentIndex 1 is
     * passed to it as an int extra.
     */
    private static void openOrderList(View v) {
        ARouter.getInstance()
                .build("/activity2/OrderList2Activity")
                .withInt("currentIndex", 1)
                .navigation();
    }

    public void setListener(ResultCallback<ReservationOrderList> listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the cancel tap does nothing.
     */
    private void onCancelClick(ReservationOrderList item, View v) {
        if (listener != null) {
            listener.onResult(item);
        }
    }
}
