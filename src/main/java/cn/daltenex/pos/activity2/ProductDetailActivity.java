/*
 * Shows one product's details and a tabbed set of document lists, and opens the order report
 * screen when the order view is tapped. The product arrives through the ARouter-injected
 * productList, and initView rejects a null value. initView fills the header views from it, then
 * requests fuller details by its id; on success productList is replaced and the tabs are built
 * from the response. The tab strip and view pager are kept in step by two listeners that forward
 * each side's selection to the other. A non-empty order or fund-report save result, or any
 * close-preview message, closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment2.ProDocListFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

@Deprecated
@Route(path = "/activity2/ProductDetailActivity")
public class ProductDetailActivity extends BaseActivity {
    @Autowired
    ProductList productList;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_pay_desc)
    TextView tv_pay_desc;
    @BindView(R.id.tv_label1)
    TextView tv_label1;
    @BindView(R.id.tv_label2)
    TextView tv_label2;
    @BindView(R.id.tv_label3)
    TextView tv_label3;
    @BindView(R.id.tv_start_amount)
    TextView tv_start_amount;
    @BindView(R.id.tv_pro_deadline)
    TextView tv_pro_deadline;
    @BindView(R.id.tv_rest_amount)
    TextView tv_rest_amount;
    @BindView(R.id.tv_rest_label)
    TextView tv_rest_label;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.v_line)
    View v_line;

    /**
     * Owned by setupTabs, which clears and refills it. The pager adapter and onPageSelected both
     * read it by position, so its order must match the tab titles.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private void registerEventHandlers() {
        rxManager.on("order_save_success", this::onOrderSaveSuccess);
        rxManager.on("close_preview_page", this::onClosePreview);
        rxManager.on("fund_report_save_success", this::onFundReportSaveSuccess);
    }

    private void setupTabs() {
        // Builds one tab and one ProDocListFragment per entry of this array, passing each fragment
        // its index as the second argument.
        String[] tabTitle = getResources().getStringArray(R.array.product_detail_tabs);

        fragments.clear();
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitle.length; i++) {
            mTabEntities.add(new TabEntityBean(tabTitle[i], 0, 0));
            fragments.add(ProDocListFragment.newInstance(productList, i));
        }

        tabLayout.setTabData(mTabEntities);
        List<String> titleList = Arrays.asList(tabTitle);
        FragmentStateTabAdapter pagerAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, titleList);
        // Keeps all pages alive: with three titles the limit is 2, so no fragment is destroyed
        // while switching. With one title the value is 0, which ViewPager raises to its minimum of
        // 1.
        viewPager.setOffscreenPageLimit(tabTitle.length-1);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is skipped. Every other page's fragment must be a BaseFragment, or this cast
                // throws.
                if (position != 0) {
                    ((BaseFragment)fragments.get(position)).refresh();
                }
                // Pager swipes update the tab strip here, and tab taps move the pager in
                // onTabSelect, so both always show the same position.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void onOrderSaveSuccess(String value) {
        // A null or empty payload is ignored, so only a save that reports a value closes the
        // screen.
        if (!TextUtils.isEmpty(value)) finish();
    }

    private void onFundReportSaveSuccess(String value) {
        if (!TextUtils.isEmpty(value)) finish();
    }

    private void requestProductDetail() {
        // The id comes from the injected product, so this relies on initView's null check having
        // run first.
        String id = productList.id;
        String type = "2";
        String number = "0";
        String label = "";
        rxManager.add(ApiClient.getApiService()
                .getProductDetailWithTenant(id, type, number, label)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProductList>>() {
                    @Override
                    protected void onSuccess(BaseResult<ProductList> bean) {
                        // Tabs are only built when the response carries data. Otherwise the server
                        // message is shown as a toast and the pager is left without an adapter.
                        if (bean.data != null) {
                            productList = bean.data;
                            setupTabs();
                        } else {
                            ProductDetailActivity.this.showToast(bean.getMsg());
                        }
                    }
                }));
    }

    private void bindProductInfo() {
        TextViewUtils.setTextString(tv_name, safeText(productList.proInnerName));
        TextViewUtils.setTextString(tv_status, safeText(productList.salesTypeName));

        // With both labels set, the text is "签约方式：" plus the sales label, a line break, then
        // "支付方式：" plus the pay label. With only the pay label, there is no leading line break.
        // With neither, the text is empty and both tv_pay_desc and the divider v_line are hidden.
        StringBuilder infoText = new StringBuilder();
        if (!TextUtils.isEmpty(productList.salesLabelName)) {
            infoText.append("签约方式：")
                    .append(safeText(productList.salesLabelName));
        }

        if (!TextUtils.isEmpty(productList.payTypeLabel)) {
            String nextLineText = TextUtils.isEmpty(productList.salesLabelName) ? "" : "\n";
            infoText.append(nextLineText)
                    .append("支付方式：").append(safeText(productList.payTypeLabel));
        }

        TextViewUtils.setTextString(tv_pay_desc, infoText.toString());
        TextViewUtils.setVisible(tv_pay_desc, !TextUtils.isEmpty(infoText));
        TextViewUtils.setVisible(v_line, !TextUtils.isEmpty(infoText));

        TextViewUtils.setTextString(tv_label1, safeText(productList.proTypeShowName));
        TextViewUtils.setTextString(tv_label2, safeText(productList.productTypeName));
        TextViewUtils.setTextString(tv_label3, safeText(productList.proSubTitle));
        // Each label is hidden when its source value is null or empty, testing the raw field
        // rather than the text set above.
        TextViewUtils.setVisible(tv_label1, !TextUtils.isEmpty(productList.proTypeShowName));
        TextViewUtils.setVisible(tv_label2, !TextUtils.isEmpty(productList.productTypeName));
        TextViewUtils.setVisible(tv_label3, !TextUtils.isEmpty(productList.proSubTitle));

        TextViewUtils.setTextString(tv_pro_deadline, safeText(productList.proTermName));
        // The minimum amount is shown with the unit 万 appended after the value.
        TextViewUtils.setTextString(tv_start_amount, safeText(productList.minMoney) + "万");
        TextViewUtils.setTextString(tv_rest_amount, safeText(productList.restAmount));

        // The remaining-amount label and value share one visibility rule, decided by
        // ProductList.showRestAmount.
        TextViewUtils.setVisible(tv_rest_label, productList.showRestAmount());
        TextViewUtils.setVisible(tv_rest_amount, productList.showRestAmount());
    }

    private void onClosePreview(String msg) {
        // Unlike the save handlers, this closes the screen on any message, including an empty one.
        finish();
    }

    @OnClick(R.id.tv_order)
    void onclick(View view) {
        // Opens the order report screen with the product's id under the key pid.
        ARouter
                .getInstance()
                .build("/activity2/NewOrderReportActivity")
                .withString("pid",productList.id)
                .navigation();
    }

    @Override
    public String getTitleText() {
        return "产品详情";
    }

    @Override
    public int getLayoutId() {
        // Picks one of two layouts by the user mode. Both must contain every id bound to this
        // activity, or binding fails.
        return UserManager.getInstance().isZxMode() ? R.layout.activity_product_detail2_zx365 : R.layout.activity_product_detail2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // productList is null when injection did not set it, for example when no serialization
        // service is registered; the screen cannot work without it.
        if (null == productList) {
            showToast("参数不能为空");
            finish();
            return;
        }

        // Header views are filled first from the passed-in product, then the detail request runs.
        // Event handlers are registered last, so they are attached only when the screen stays
        // open.
        bindProductInfo();
        requestProductDetail();
        registerEventHandlers();
    }
}
