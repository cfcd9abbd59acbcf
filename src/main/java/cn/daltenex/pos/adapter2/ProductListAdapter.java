/*
 * Binds a product row: name, status and type images loaded from URLs, three fixed-color labels, a
 * signing and payment description, and amount fields. fundMode, set at construction, picks which
 * rows are visible: the fund row and description in fund mode, the two regular rows otherwise.
 * Every text view is filled on every bind whatever the mode, so the mode switch works through
 * visibility alone.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * <ul>
 * 产品列表适配器
 * <li>根据 “基金模式” 切换 UI 显示
 * </li>
 * </ul>
 */
public class ProductListAdapter extends BaseRecyclerAdapter<ProductList> {

    /* 是否产品列表为基金类产品 */
    private final boolean fundMode;

    public ProductListAdapter(boolean fundMode, Context context, int mLayoutId) {
        super(context, mLayoutId);
        this.fundMode = fundMode;
    }

    @Override
    public void convert(ViewHolder holder, ProductList product) {
        holder.setText(R.id.tv_name, nonNullText(product.proInnerName));
        // 设置产品状态和类型图标 (URL)
        holder.setImageUrl(R.id.iv_pro_status, nonNullText(product.salesStatusImage));
        // The type image is always loaded, and showSalesType() alone decides whether it is
        // visible.
        holder.setImageUrl(R.id.iv_pro_type, nonNullText(product.salesTypeImage));

        // 展示产品类型
        holder.setVisible(R.id.iv_pro_type, product.showSalesType());

        // 标签设置
        TextView tvLabel1 = (TextView) holder.getView(R.id.tv_label1);
        TextView tvLabel2 = (TextView) holder.getView(R.id.tv_label2);
        TextView tvLabel3 = (TextView) holder.getView(R.id.tv_label3);

        // 统一设置标签背景色
        UserManager.getInstance().setUniformBackground(tvLabel1, 3, "#FDD89A");
        UserManager.getInstance().setUniformBackground(tvLabel2, 3, "#7D87A2");
        UserManager.getInstance().setUniformBackground(tvLabel3, 3, "#F5905A");

        // 统一设置标签文字色
        TextViewUtils.setTextColorRes(tvLabel1, R.color.col_83470C);
        TextViewUtils.setTextColorRes(tvLabel2, R.color.white);
        TextViewUtils.setTextColorRes(tvLabel3, R.color.white);

        // 填充标签文本
        holder.setText(R.id.tv_label1, nonNullText(product.productTypeName));
        holder.setText(R.id.tv_label2, nonNullText(product.proTypeShowName));
        holder.setText(R.id.tv_label3, nonNullText(product.proSubTitle));

        // 控制标签显隐
        holder.setVisible(R.id.tv_label1, !TextUtils.isEmpty(product.productTypeName));
        holder.setVisible(R.id.tv_label2, !TextUtils.isEmpty(product.proTypeShowName));
        holder.setVisible(R.id.tv_label3, !TextUtils.isEmpty(product.proSubTitle));

        // 拼接支付方式描述
        StringBuilder sb = new StringBuilder();
        // The newline goes in only when both parts exist. For example, only salesLabelName "X"
        // gives "签约方式：X".
        if (!TextUtils.isEmpty(product.salesLabelName)) {
            sb.append("签约方式：");
            sb.append(nonNullText(product.salesLabelName));
        }
        if (!TextUtils.isEmpty(product.payTypeLabel)) {
            sb.append(TextUtils.isEmpty(product.salesLabelName) ? "" : "\n");
            sb.append("支付方式：");
            sb.append(nonNullText(product.payTypeLabel));
        }
        holder.setText(R.id.tv_pay_desc, sb.toString());

        // 根据模式切换显隐
        holder.setVisible(R.id.ll_fund_row1, fundMode);
        // The description is visible only in fund mode, even when it has text.
        holder.setVisible(R.id.tv_pay_desc, fundMode);
        holder.setVisible(R.id.ll_row1, !fundMode);
        holder.setVisible(R.id.ll_row2, !fundMode);

        // 数据填充
        holder.setText(R.id.tv_fund_start_amount, nonNullText(product.minMoney));
        // The term comes in two fields, proTermNameFront1 and proTermNameFront2, which fill the
        // deadline view and the deadline-unit view.
        holder.setText(R.id.tv_pro_deadline, nonNullText(product.proTermNameFront1));
        holder.setText(R.id.tv_pro_deadline_unit, nonNullText(product.proTermNameFront2));
        holder.setText(R.id.tv_start_amount, nonNullText(product.minMoney));
        holder.setText(R.id.tv_rest_amount, nonNullText(product.restAmount));
    }
}
