/*
 * Binds order rows showing code, product, investor, date and amount, plus two HTML status rows and
 * either a detail label or a sign button. Sign and transfer taps go to two separate optional
 * callbacks. Adapter-wide values, not the order, control the transfer button (showTransfer) and
 * the investor line (investorType). Setters change nothing already drawn until rows are bound
 * again.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.OrderInfo;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

/**
 * 订单的adapter
 */
public class OrderAdapter extends BaseRecyclerAdapter<OrderInfo> {
    private ResultCallback<OrderInfo> onSignListener;
    private ResultCallback<OrderInfo> onTransListener;
    /**
     * false by default, so the transfer button stays hidden until setShowTransfer(true).
     */
    private boolean showTransfer;
    /**
     * Only 1 shows the investor line; any other value hides it, although the text is still set.
     */
    private final int investorType;


    public OrderAdapter(Context context, int itemLayoutId, int investorType) {
        super(context, itemLayoutId);
        this.investorType = investorType;
    }


    private void onSignClick(OrderInfo info, View v) {
        if (onSignListener != null) {
            onSignListener.onResult(info);
        }
    }


    private void onTransClick(OrderInfo info, View v) {
        if (onTransListener != null) {
            onTransListener.onResult(info);
        }
    }

    @Override
    public void convert(ViewHolder holder, OrderInfo info) {
        // The detail label shows when the order is signed or needs no signing; only needSign true
        // with signed false shows the sign button.
        boolean showDetail = info.signed() || !info.needSign();
        holder.setVisible(R.id.tv_detail, showDetail);
        holder.setVisible(R.id.tv_sign, !showDetail);
        holder.setOnClickListener(R.id.tv_sign, v -> {
            onSignClick(info, v);
        });
        holder.setOnClickListener(R.id.tv_trans, v -> {
            onTransClick(info, v);
        });
        holder.setText(R.id.tv_identifier, "权证编码：" + nonNullText(info.identifier));
        holder.setText(R.id.tv_pro_name, "产品名称：" + nonNullText(info.productName));
        holder.setVisible(R.id.tv_investor, investorType == 1);
        holder.setText(R.id.tv_investor, "投资人：" + nonNullText(info.conInvestor));
        holder.setText(R.id.tv_date, "生效日期：" + nonNullText(info.signDate));
        // UserManager picks one of two templates, fills it with the amount, and the result is
        // parsed as HTML.
        String amountStrTemp = UserManager.getInstance().getLocalizedString(R.string.invest_amount_zx365, R.string.invest_amount, nonNullText(info.conInvAmount));
        TextView tvAmount = holder.getView(R.id.tv_amount);
        tvAmount.setText(Html.fromHtml(amountStrTemp));

        TextView tvAudStatus = holder.getView(R.id.tv_aud_status);
        TextView tvOrderStatus = holder.getView(R.id.tv_order_status);
        // Row index 0 feeds the audit status view and index 1 feeds the order status view.
        tvAudStatus.setText(Html.fromHtml(info.getRowText(0)));
        tvOrderStatus.setText(Html.fromHtml(info.getRowText(1)));
        holder.setVisible(R.id.iv_additional, info.showAdditional());
        holder.setVisible(R.id.tv_trans, showTransfer);
    }

    public void setOnSignListener(ResultCallback<OrderInfo> onSignListener) {
        this.onSignListener = onSignListener;
    }


    public void setOnTransListener(ResultCallback<OrderInfo> onTransListener) {
        this.onTransListener = onTransListener;
    }


    public void setShowTransfer(boolean showTransfer) {
        this.showTransfer = showTransfer;
    }

}
