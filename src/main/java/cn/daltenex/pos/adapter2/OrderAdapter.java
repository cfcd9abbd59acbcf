/*
 * Binds rows of orders placed on a customer's behalf: text fields, an investment amount drawn in
 * colour, and a row of action TextViews rebuilt from entrustButtonDetail on each bind. A tapped
 * action goes through onButtonClick to handleButtonClick, which acts on btnCode. It either hands
 * the order to the entrust or cancel callback registered through setListeners, or opens the
 * payment-reservation or trans-order-review screen.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 代客下单 - 订单
 */
public class OrderAdapter extends BaseRecyclerAdapter<OrderList> {
    private final LayoutInflater inflater;
    /**
     * Both callbacks are optional; a null one turns its button into a no-op. Each receives the
     * OrderList of the tapped row.
     */
    private ResultCallback<OrderList> cancelListener, entrustListener;

    public OrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * This screen and the review screen below get the same three extras under the same keys: the
     * fund id, the product name and the customer id.
     */
    private void openPaymentReservation(OrderList item) {
        ARouter.getInstance().build("/activity2/PaymentReservationActivity")
                .withString("fundId", item.fundId)
                .withString("proName", item.productName)
                .withString("cid", item.customerId)
                .navigation();
    }

    /**
     * 打开交易单审核界面
     */
    private void openTransOrderReview(OrderList item) {
        ARouter.getInstance().build("/activity2/TransOrderReviewActivity")
                .withString("fundId", item.fundId)
                .withString("proName", item.productName)
                .withString("cid", item.customerId)
                .navigation();
    }

    /**
     * An empty btnCode returns before anything is logged. needAuditButton and any unmatched code
     * are logged and do nothing else.
     */
    private void handleButtonClick(OrderList item, OrderButton button) {
        if (TextUtils.isEmpty(button.btnCode)) {
            return;
        }
        LogUtils.logd("btnCode = " + button.btnCode);
        switch (button.btnCode) {
            case "toEntrustButton":
                if (entrustListener != null) {
                    entrustListener.onResult(item);
                }
                break;
            case "reservationButton":
                openPaymentReservation(item);
                break;
            case "cancelReservationButton":
                notifyCancel(item);
                break;
            case "applyReButton":
                openTransOrderReview(item);
                break;
            case "needAuditButton":
                break;
        }
    }

    private void notifyCancel(OrderList item) {
        if (cancelListener != null) {
            cancelListener.onResult(item);
        }
    }

    @Override
    public void convert(final ViewHolder holder, final OrderList item) {
        holder.setVisible(R.id.tv_exchange, item.showExchange());
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_order_status, nonNullText(item.orderStatusName));
        holder.setText(R.id.tv_customer_name, "客户姓名：" + nonNullText(item.investorName));
        holder.setText(R.id.tv_order_no, "订单编码：" + nonNullText(item.orderNo));
        holder.setText(R.id.tv_effective_date, "生效日期：" + nonNullText(item.validDate));
        //投资金额，颜色棕色
        TextView tv_amount = (TextView) holder.getView(R.id.tv_amount);
        SpannableHelper.of("投资金额：").append(nonNullText(item.investorAmountStr))
                .foregroundColor(ContextCompat.getColor(mContext, R.color.col_85490E)).into(tv_amount);
        LinearLayout ll_actions = (LinearLayout) holder.getView(R.id.ll_actions);
        // Clearing first drops the buttons left on a recycled row. Because inflate with a parent
        // attaches each new view at the end, child j then lines up with button j.
        ll_actions.removeAllViews();
        if (!CollectionUtils.isEmpty(item.entrustButtonDetail)) {
            for (int j = 0; j < item.entrustButtonDetail.size(); j++) {
                final OrderButton button = item.entrustButtonDetail.get(j);
                // Each button supplies its own layout resource. That layout's root must be a
                // TextView for the cast below to hold.
                inflater.inflate(button.getButtonResId(), ll_actions);
                TextView tv = (TextView) ll_actions.getChildAt(j);
                tv.setTag(button);
                tv.setText(nonNullText(button.btnText));
                tv.setOnClickListener(v -> onButtonClick(item, button, v));
            }
        }
    }

    /**
     * Replaces both callbacks at once. Passing null for either one clears that callback.
     */
    public void setListeners(ResultCallback<OrderList> cancelListener, ResultCallback<OrderList> entrustListener) {
        this.cancelListener = cancelListener;
        this.entrustListener = entrustListener;
    }

    /**
     * Routing needs only the order and the button; the tapped view is not passed on.
     */
    private void onButtonClick(OrderList item, OrderButton button, View view) {
        handleButtonClick(item, button);
    }
}
