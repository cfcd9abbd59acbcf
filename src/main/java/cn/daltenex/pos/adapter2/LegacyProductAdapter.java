/*
 * Binds a product row for the older product list: name, sales type, three colored type labels, a
 * combined signing and payment description, and a start amount in 万. The status background and
 * label colors come from UserManager and switch on its isZxMode() result. fundMode, fixed at
 * construction, decides whether the term, remaining amount and its label are filled as well. In
 * fund mode those views are left untouched on every bind.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.common.UserManager;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * <ul>
 * <li>产品列表适配器（已废弃）</li>
 * <li>根据 fundMode 构造参数切换展示内容</li>
 * </ul>
 */
@Deprecated
public class LegacyProductAdapter extends BaseRecyclerAdapter<ProductList> {

    /* 基金模式标志 */
    private final boolean fundMode;

    public LegacyProductAdapter(boolean fundMode, Context context, int layoutId) {
        super(context, layoutId);
        this.fundMode = fundMode;
    }

    @Override
    public void convert(ViewHolder helper, ProductList item) {
        helper.setText(R.id.tv_name, nonNullText(item.proInnerName));
        helper.setText(R.id.tv_status, nonNullText(item.salesTypeName));
        FrameLayout mIvStatus = (FrameLayout) helper.getView(R.id.iv_status);
        TextView mTvLabel1 = (TextView) helper.getView(R.id.tv_label1);
        TextView mTvLabel2 = (TextView) helper.getView(R.id.tv_label2);
        TextView mTvLabel3 = (TextView) helper.getView(R.id.tv_label3);
        // UserManager chooses which of the two drawables goes on the status frame.
        UserManager.getInstance().setBackgroundDrawable(mIvStatus, R.mipmap.icon_pro_label_zx365, R.mipmap.icon_pro_label);
        TextView tvStartAmount = (TextView) helper.getView(R.id.tv_start_amount);
        UserManager.getInstance().setTextColors(tvStartAmount);
        // In both modes, labels 1 and 2 share one background color and label 3 gets a different
        // one.
        if (UserManager.getInstance().isZxMode()) {
            UserManager.getInstance().setUniformBackground(mTvLabel1, 3, "#FFFE8585");
            UserManager.getInstance().setUniformBackground(mTvLabel2, 3, "#FFFE8585");
            UserManager.getInstance().setUniformBackground(mTvLabel3, 3, "#FFF5905A");
        } else {
            UserManager.getInstance().setUniformBackground(mTvLabel1, 3, "#FFC8AF88");
            UserManager.getInstance().setUniformBackground(mTvLabel2, 3, "#FFC8AF88");
            UserManager.getInstance().setUniformBackground(mTvLabel3, 3, "#FFDF8E61");
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The description has up to two parts, and the newline goes in only when both exist. For
        // example, salesLabelName "A" with payTypeLabel "B" gives "签约方式：A\n支付方式：B", and only "B"
        // gives "支付方式：B".
        if (!TextUtils.isEmpty(item.salesLabelName)) {
            stringBuilder.append("签约方式：");
            stringBuilder.append(nonNullText(item.salesLabelName));
        }
        if (!TextUtils.isEmpty(item.payTypeLabel)) {
            stringBuilder.append(TextUtils.isEmpty(item.salesLabelName) ? "" : "\n");
            stringBuilder.append("支付方式：");
            stringBuilder.append(nonNullText(item.payTypeLabel));
        }
        helper.setText(R.id.tv_pay_desc, stringBuilder.toString());
        // An empty description hides both the text and the v_line divider.
        helper.setVisible(R.id.tv_pay_desc, !TextUtils.isEmpty(stringBuilder));
        helper.setVisible(R.id.v_line, !TextUtils.isEmpty(stringBuilder));
        helper.setText(R.id.tv_label1, nonNullText(item.proTypeShowName));
        helper.setText(R.id.tv_label2, nonNullText(item.productTypeName));
        helper.setText(R.id.tv_label3, nonNullText(item.proSubTitle));
        // Each label is hidden when its field is null or empty, so rows with fewer labels show no
        // blank labels.
        helper.setVisible(R.id.tv_label1, !TextUtils.isEmpty(item.proTypeShowName));
        helper.setVisible(R.id.tv_label2, !TextUtils.isEmpty(item.productTypeName));
        helper.setVisible(R.id.tv_label3, !TextUtils.isEmpty(item.proSubTitle));
        // Both branches append 万 to the start amount; fund mode skips only the term and
        // remaining-amount fields.
        if (fundMode) {
            helper.setText(R.id.tv_start_amount, nonNullText(item.minMoney) + "万");
        } else {
            helper.setText(R.id.tv_pro_deadline, nonNullText(item.proTermName));
            helper.setText(R.id.tv_start_amount, nonNullText(item.minMoney) + "万");
            helper.setText(R.id.tv_rest_amount, nonNullText(item.restAmount));
            // The remaining-amount label and its value share one showRestAmount() result, so they
            // appear together or not at all.
            helper.setVisible(R.id.tv_rest_label, item.showRestAmount());
            helper.setVisible(R.id.tv_rest_amount, item.showRestAmount());
            TextView tvProDeadLine = (TextView) helper.getView(R.id.tv_pro_deadline);
            TextView tvRestAmount = (TextView) helper.getView(R.id.tv_rest_amount);
            UserManager.getInstance().setTextColors(tvProDeadLine, tvRestAmount);
        }
    }
}
