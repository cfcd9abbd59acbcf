/*
 * Binds fund order rows, filling labeled text fields and building a dynamic row of action buttons
 * from each order's button list. A click is routed by the button's btnCode: the detail, edit and
 * complete codes open screens through ARouter with the order's ids, and the close code is handed
 * to the callback set through setCallback. Empty or unrecognized codes do nothing.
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
 * 订单列表（基金）
 */

public class OrderListAdapter3 extends BaseRecyclerAdapter<OrderList> {
    private final LayoutInflater inflater;
    /**
     * Receives orders whose close button was tapped. It stays null until setCallback is called,
     * and while it is null the close button does nothing.
     */
    private ResultCallback<OrderList> callback;

    public OrderListAdapter3(Context context, int layoutId) {
        super(context, layoutId);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void convert(ViewHolder holder, final OrderList item) {
        holder.setText(R.id.tv_pro_name, nonNullText(item.proInnerName));
        holder.setText(R.id.tv_order_status, nonNullText(item.statusName));
        holder.setText(R.id.tv_customer_name, "客户姓名：" + nonNullText(item.investor));
        holder.setText(R.id.tv_amount, nonNullText(item.investorAmountTitle) + "：" + nonNullText(item.investorAmountStr));
        holder.setText(R.id.tv_report_date, "预约日期：" + nonNullText(item.reportDate));
        holder.setText(R.id.tv_audit_time, nonNullText(item.dateFront1Title) + "：" + nonNullText(item.dateFront1Str));
        // The audit-time line is hidden when its date string is null or empty, even though its
        // title text is still set.
        holder.setVisible(R.id.tv_audit_time, !TextUtils.isEmpty(item.dateFront1Str));
        holder.setVisible(R.id.tv_msg, item.showMsg());
        holder.setText(R.id.tv_msg, nonNullText(item.alertMsg));
        LinearLayout actions = (LinearLayout) holder.getView(R.id.ll_actions);
        // Rows are recycled, so buttons added by an earlier bind must be cleared before new ones
        // are inflated.
        actions.removeAllViews();
        if (!CollectionUtils.isEmpty(item.buttonDetail)) {
            for (int i = 0; i < item.buttonDetail.size(); i++) {
                final OrderButton voucher = item.buttonDetail.get(i);
                int layout = voucher.isHighLight() ? R.layout.item_textview_highlight : R.layout.item_textview_normal;
                // Inflating with a parent attaches the new view to actions. Because the container
                // was emptied first, child index i is the button just added for voucher i.
                inflater.inflate(layout, actions);
                TextView textView = (TextView) actions.getChildAt(i);
                voucher.isHighLight();
                // The button keeps its OrderButton as its tag, and the listener captures both the
                // order and the button.
                textView.setTag(voucher);
                textView.setText(nonNullText(voucher.btnText));
                textView.setOnClickListener(v -> onButtonClicked(item, voucher, v));
            }
        }
        // The whole button area is hidden when the order's button list is empty or null.
        holder.setVisible(R.id.rl_buttons, !CollectionUtils.isEmpty(item.buttonDetail));
    }

    private void onButtonClicked(OrderList item, OrderButton voucher, View v) {
        handleButtonClick(item, voucher);
    }

    private void handleButtonClick(final OrderList item, final OrderButton voucher) {
        // Codes are matched exactly, and every non-empty code is logged, including codes that fall
        // through to default.
        if (!TextUtils.isEmpty(voucher.btnCode)) {
            LogUtils.logd("btnCode = " + voucher.btnCode);
            switch (voucher.btnCode) {
                case "checkOutOrderButton":
                    //订单详情
                    ARouter.getInstance().build("/activity2/FundOrderDetailActivity")
                            .withString("id", item.id)
                            .withString("proType", item.proType)
                            .navigation();
                    break;
                // Edit and complete open the same screen and differ only in isImprove, which is
                // false for edit and true for complete; both mark the order as a fund product.
                case "editOutOrderButton":
                    //编辑
                    ARouter.getInstance().build("/activity2/FundImproveOrdersActivity")
                            .withString("id", item.id)
                            .withString("cid", item.customerId)
                            .withBoolean("isImprove", false)
                            .withBoolean("isFundPro", true)//是基金类
                            .navigation();
                    break;
                case "completeOutOrderButton":
                    //完善
                    ARouter.getInstance().build("/activity2/FundImproveOrdersActivity")
                            .withString("id", item.id)
                            .withString("cid", item.customerId)
                            .withBoolean("isImprove", true)
                            .withBoolean("isFundPro", true)//是基金类
                            .navigation();

                    break;
                case "closeOutButton":
                    //交给回调处理
                    if (callback != null) {
                        callback.onResult(item);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    public void setCallback(ResultCallback<OrderList> callback) {
        this.callback = callback;
    }
}
