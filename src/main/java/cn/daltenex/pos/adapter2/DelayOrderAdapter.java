/*
 * Binds delay-order rows: text fields from an OrderList, plus one action TextView for each entry
 * in buttonDetail, rebuilt on every bind. A tapped action goes through onButtonClick to
 * handleButtonClick, which acts on btnCode. It opens the renewal editor for the order, hands the
 * order to the callback set with setDelayListener, or opens the QR signing screen with the order's
 * qrCode.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 订单延期
 */
public class DelayOrderAdapter extends BaseRecyclerAdapter<OrderList> {
    private final LayoutInflater inflater;
    /**
     * Receives the tapped order for a cancel button. It may stay null, and then cancel taps do
     * nothing.
     */
    private ResultCallback<OrderList> delayListener;

    public DelayOrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * An empty btnCode returns before anything is logged. A code that matches no case is logged
     * and then ignored.
     */
    private void handleButtonClick(OrderList item, OrderButton button) {
        if (TextUtils.isEmpty(button.btnCode)) {
            return;
        }
        LogUtils.logd("btnCode = " + button.btnCode);
        switch (button.btnCode) {
            // Opens the renewal screen on this order's id with isEdit set to true.
            case "reSaveDelayButton":
                //重保
                ARouter.getInstance().build("/activity2/RenewalOrderActivity")
                        .withString("id", item.id)
                        .withBoolean("isEdit", true)
                        .navigation();
                break;
            case "cancelDelayButton":
                //取消
                if (delayListener != null) {
                    delayListener.onResult(item);
                }
                break;
            // The order's qrCode is passed to the signing screen as its url extra.
            case "signDelayButton":
                //签约
                ARouter.getInstance().build("/activity2/QrSignRenewalActivity")
                        .withString("url", item.qrCode)
                        .navigation();
                break;
        }
    }

    @Override
    public void convert(ViewHolder holder, final OrderList item) {
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_order_status, nonNullText(item.auditStatusName));
        holder.setText(R.id.tv_customer_name, "客户姓名：" + nonNullText(item.investor));
        holder.setText(R.id.tv_report_date1, nonNullText(item.orderNo));
        holder.setText(R.id.tv_amount, "投资金额：" + nonNullText(item.amountStr));
        holder.setText(R.id.tv_audit_time, "生效日期：" + nonNullText(item.effectiveDate));
        holder.setVisible(R.id.tv_msg, item.showMsg());
        holder.setText(R.id.tv_msg, nonNullText(item.alertMsg));
        LinearLayout ll_actions = (LinearLayout) holder.getView(R.id.ll_actions);
        // A recycled holder still holds the previous row's buttons, so they are removed first.
        // This also keeps child index j matched to button j in the loop below.
        ll_actions.removeAllViews();
        if (!CollectionUtils.isEmpty(item.buttonDetail)) {
            for (int j = 0; j < item.buttonDetail.size(); j++) {
                final OrderButton button = item.buttonDetail.get(j);
                int layoutId = button.isHighLight() ? R.layout.item_textview_highlight : R.layout.item_textview_normal;
                // Inflating with a parent attaches the new view to the end of ll_actions and
                // returns the parent, so the new TextView is fetched as child j.
                inflater.inflate(layoutId, ll_actions);
                TextView tv = (TextView) ll_actions.getChildAt(j);
                tv.setTag(button);
                tv.setText(nonNullText(button.btnText));
                tv.setOnClickListener(v -> onButtonClick(item, button, v));
            }
        }
        // The whole button area is hidden when the order has no buttons, so no empty bar is shown.
        holder.setVisible(R.id.rl_buttons, !CollectionUtils.isEmpty(item.buttonDetail));
    }

    private void onButtonClick(OrderList item, OrderButton button, View v) {
        handleButtonClick(item, button);
    }

    public void setDelayListener(ResultCallback<OrderList> delayListener) {
        this.delayListener = delayListener;
    }
}
