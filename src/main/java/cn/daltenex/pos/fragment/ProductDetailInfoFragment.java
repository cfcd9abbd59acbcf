/*
 * Fills the product info tab with label and value rows built from the product detail. Each row is
 * added only when its value is non-empty, in a fixed order: type, size, term, minimum amount,
 * payment method, a fee table, filing agency, financing entity and highlights. The fee table is
 * one group view holding a line per rate entry. Its second rate column is shown only when
 * conPeriod has exactly two entries. After all rows exist, the divider of the last child is
 * hidden.
 */
package cn.daltenex.pos.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ProductDetail;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.CollectionUtils;

/**
 * 产品详情的info Fragment
 */
public class ProductDetailInfoFragment extends BaseFragment {

    /**
     * Set only through newInstance; a fragment built with the empty constructor shows no rows.
     */
    private ProductDetail detail;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    public ProductDetailInfoFragment() {
    }

    public static ProductDetailInfoFragment newInstance(ProductDetail detail) {
        ProductDetailInfoFragment fragment = new ProductDetailInfoFragment();
        fragment.detail = detail;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pro_detail_info_tab;
    }

    @Override
    protected void initView() {
        addDetailRows();
    }

    @Override
    public void refresh() {
    }

    private void addDetailRows() {
        if (detail == null) {
            return;
        }

        final LayoutInflater li = LayoutInflater.from(context);

        // 产品类型
        if (!TextUtils.isEmpty(detail.proTypeName)) {
            addInfoRow(li, "产品类型", detail.proTypeName);
        }
        // 产品规模
        if (!TextUtils.isEmpty(detail.raiseMoney)) {
            addInfoRow(li, "产品规模", detail.raiseMoney);
        }
        // 产品期限
        if (!TextUtils.isEmpty(detail.proTerm)) {
            addInfoRow(li, "产品期限", detail.proTerm);
        }
        // 起投金额
        if (!TextUtils.isEmpty(detail.minMoney)) {
            addInfoRow(li, "起投金额", TextViewUtils.orNotSet(detail.minMoney));
        }
        // 兑付方式
        if (!TextUtils.isEmpty(detail.paymentTypeName)) {
            addInfoRow(li, "兑付方式", TextViewUtils.orNotSet(detail.paymentTypeName));
        }
        // 费率表
        if (!CollectionUtils.isEmpty(detail.rateArray)) {
            // For example, a conPeriod with two entries shows the second rate column in the header
            // and in every line, while a null list or one with one or three entries hides it.
            boolean isMultiPeriod = detail.conPeriod != null && detail.conPeriod.size() == 2;
            // The group is added before its lines are filled, so the table sits after the payment
            // row and before the filing agency row.
            LinearLayout groupView = (LinearLayout) li.inflate(R.layout.item_product_detail_fee, ll_container, false);
            LinearLayout ll_fees = ButterKnife.findById(groupView, R.id.ll_fees);
            View v_split = ButterKnife.findById(groupView, R.id.v_split);
            TextView tv_rate24 = ButterKnife.findById(groupView, R.id.tv_rate24);
            TextViewUtils.setVisible(v_split, isMultiPeriod);
            TextViewUtils.setVisible(tv_rate24, isMultiPeriod);

            ll_container.addView(groupView);

            for (ProductDetail.RateArrayBean item : detail.rateArray) {
                // Lines are inflated against ll_fees and added there, not to ll_container, so they
                // stay inside the table group.
                View child = li.inflate(R.layout.item_product_detail_fee_line, ll_fees, false);
                // 投资金额
                TextView tv_money = ButterKnife.findById(child, R.id.tv_money);
                View v_split2 = ButterKnife.findById(child, R.id.v_split);
                // 费率/利率（12）
                TextView tv_rate12 = ButterKnife.findById(child, R.id.tv_rate12);
                // 费率/利率（24）
                TextView tv_rate24_2 = ButterKnife.findById(child, R.id.tv_rate24);
                TextViewUtils.setVisible(v_split2, isMultiPeriod);
                TextViewUtils.setVisible(tv_rate24_2, isMultiPeriod);

                // Each cell goes through orNotSet, because rate entries are not filtered for empty
                // values the way the single rows are.
                TextViewUtils.setTextString(tv_money, TextViewUtils.orNotSet(item.money));
                TextViewUtils.setTextString(tv_rate12, TextViewUtils.orNotSet(item.rate12));
                TextViewUtils.setTextString(tv_rate24_2, TextViewUtils.orNotSet(item.rate24));

                ll_fees.addView(child);
            }
        }

        // 备案机构
        if (!TextUtils.isEmpty(detail.recordDept)) {
            addInfoRow(li, "备案机构", detail.recordDept);
        }
        // 融资主体
        if (!TextUtils.isEmpty(detail.fianceSubject)) {
            addInfoRow(li, "融资主体", detail.fianceSubject);
        }
        // 产品亮点
        if (!TextUtils.isEmpty(detail.proHighlight)) {
            addInfoRow(li, "产品亮点", detail.proHighlight);
        }

        // 隐藏最后一项的分隔线
        final int cc = ll_container.getChildCount();
        // The container stays empty when every field is empty and there are no rates, so this
        // guard avoids looking up child -1.
        if (cc > 0) {
            final View lc = ll_container.getChildAt(cc - 1);
            // Looks for h_line inside the last child; a child without that view is left as it is.
            View lineView = ButterKnife.findById(lc, R.id.h_line);
            if (lineView != null) {
                TextViewUtils.setVisible(lineView, false);
            }
        }
    }

    /**
     * Inflates against ll_container only to get its layout parameters, without attaching, and then
     * appends the row.
     */
    public void addInfoRow(LayoutInflater li, String title, String content) {
        View child = li.inflate(R.layout.item_product_detail_line, ll_container, false);
        TextView tvLabel = ButterKnife.findById(child, R.id.tv_label);
        TextView tvContent = ButterKnife.findById(child, R.id.tv_content);

        TextViewUtils.setTextString(tvLabel, title);
        TextViewUtils.setTextString(tvContent, content);

        ll_container.addView(child);
    }
}
