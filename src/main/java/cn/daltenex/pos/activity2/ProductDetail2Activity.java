/*
 * Shows a product's details and its document tabs and starts the order flow for it. ARouter
 * injection supplies the product and entrust value before initView runs. initView closes the
 * screen if the product is missing and otherwise requests fresh details from one of two endpoints.
 * When the response carries data, the fetched product replaces the injected one, then
 * bindProductInfo fills the header and setupTabs builds one document fragment per tab title, so
 * both work from the fetched copy. Fund products get their own endpoint, tab titles, header rows
 * and a fixed booking button, and save and close events from other screens finish the page.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.daltenex.pos.fragment2.ProDocList2Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import rx.Observable;

/**
 * 产品详情
 */
@Route(path = "/activity2/ProductDetail2Activity")
public class ProductDetail2Activity extends BaseActivity {
    /**
     * Injected from the Intent, then replaced by the server copy in loadProduct; the methods below
     * read it without null checks, relying on the guard in initView.
     */
    @Autowired
    ProductList product;
    /**
     * Passed through unchanged to the tenant detail request and to the order page as "isEntrust";
     * the fund detail request does not use it.
     */
    @Autowired
    String entrust;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /*标签*/
    @BindView(R.id.tv_label1)
    TextView tv_label1;
    @BindView(R.id.tv_label2)
    TextView tv_label2;
    @BindView(R.id.tv_label3)
    TextView tv_label3;

    @BindView(R.id.tv_pro_deadline)
    TextView tv_pro_deadline;
    @BindView(R.id.tv_pro_deadline_unit)
    TextView tv_pro_deadline_unit;
    @BindView(R.id.tv_start_amount)
    TextView tv_start_amount;
    @BindView(R.id.tv_rest_amount_unit)
    TextView tv_rest_amount_unit;
    @BindView(R.id.tv_rest_amount)
    TextView tv_rest_amount;
    @BindView(R.id.tv_fund_start_amount)
    TextView tv_fund_start_amount;

    @BindView(R.id.ll_row1)
    LinearLayout ll_row1;
    @BindView(R.id.ll_row2)
    LinearLayout ll_row2;
    @BindView(R.id.ll_fund_row1)
    LinearLayout ll_fund_row1;

    @BindView(R.id.tv_tab_title)
    TextView tv_tab_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_pro_type)
    ImageView iv_pro_type;
    @BindView(R.id.iv_pro_status)
    ImageView iv_pro_status;
    @BindView(R.id.tv_pay_desc)
    TextView tv_pay_desc;
    @BindView(R.id.tv_rest_label)
    TextView tv_rest_label;
    @BindView(R.id.tv_order)
    TextView tv_order;

    /**
     * Holds the fragments for the current tab set; setupTabs clears it before refilling, and the
     * page listener indexes it by ViewPager position.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Save events finish the page only with a non-empty message; the close-preview event finishes
     * it unconditionally.
     */
    private void registerEvents() {
        rxManager.on("order_save_success", this::onOrderSaveSuccess);
        rxManager.on("close_preview_page", this::onClosePreviewPage);
        rxManager.on("fund_report_save_success", this::onFundReportSaveSuccess);
    }

    private void setupTabs() {
        boolean fundPro = product.isFundPro();
        // Fund products use their own title array, and the number of titles decides how many tabs
        // and fragments are built.
        int array_id = fundPro ? R.array.product_detail_tabs2 : R.array.product_detail_tabs;
        String[] tabTitles = getResources().getStringArray(array_id);

        fragments.clear();
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabList.add(new TabEntityBean(tabTitles[i], 0, 0));
            // Each fragment gets the product and its tab index, so fragment i matches title i in
            // both the tab bar and the pager.
            ProDocList2Fragment fragment = ProDocList2Fragment.newInstance(product, i);
            fragments.add(fragment);
        }
        tabLayout.setTabData(tabList);

        List<String> titles = Arrays.asList(tabTitles);
        FragmentStateTabAdapter mAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, titles);
        // Keeping length minus one pages off screen keeps every tab's fragment alive; with three
        // titles the limit is 2.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        viewPager.setAdapter(mAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is not refreshed on selection, while any other page refreshes each time
                // it is selected. The cast needs every fragment in the list to be a BaseFragment.
                if (position != 0) {
                    BaseFragment fragment = (BaseFragment) fragments.get(position);
                    fragment.refresh();
                }
                // Syncs the tab bar when the user swipes; a tab tap sets the pager item, which
                // calls back here and selects the same tab.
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

    private void onOrderSaveSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            finish();
        }
    }

    private void onFundReportSaveSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            finish();
        }
    }

    private void loadProduct() {
        Observable o;
        // Fund products use the outside-product endpoint with just the id; others also send
        // entrust, the logged-in user's tenantId and an empty string.
        if (product.isFundPro()) {
            o = ApiClient.getApiService().getOutsideProductDetail(product.id);
        } else {
            o = ApiClient.getApiService()
                    .getProductDetailWithTenant(product.id, entrust, UserManager.getInstance().getUser().tenantId, "");
        }

        rxManager.add(o.compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProductList>>() {
                    @Override
                    protected void onSuccess(BaseResult<ProductList> result) {
                        ProductList proData = result.data;
                        // A response without data leaves the injected product in place and the
                        // header and tabs unbuilt, showing only the server message.
                        if (proData != null) {
                            ProductDetail2Activity.this.product = proData;
                            ProductDetail2Activity.this.bindProductInfo();
                            ProductDetail2Activity.this.setupTabs();
                        } else {
                            ProductDetail2Activity.this.showToast(result.getMsg());
                        }
                    }
                }));
    }

    private void bindProductInfo() {
        // Fund products swap the two standard rows for the fund row, and at the end show
        // tv_tab_title in place of the tab bar.
        TextViewUtils.setVisible(ll_row1, !product.isFundPro());
        TextViewUtils.setVisible(ll_row2, !product.isFundPro());
        TextViewUtils.setVisible(ll_fund_row1, product.isFundPro());

        // The order button always shows as a booking button for fund products; otherwise the
        // product decides both its visibility and its text.
        if (product.isFundPro()) {
            TextViewUtils.setTextString(tv_order, "预约");
            TextViewUtils.setVisible(tv_order, true);
        } else {
            TextViewUtils.setVisible(tv_order, product.showOrderButton());
            TextViewUtils.setTextString(tv_order, product.getOrderButtonText());
        }

        TextViewUtils.setTextString(tv_tip, safeText(product.productTips));
        // The tip, status image and labels are hidden whenever their source field is empty, so the
        // layout collapses instead of showing blanks.
        TextViewUtils.setVisible(tv_tip, !TextUtils.isEmpty(product.productTips));

        TextViewUtils.setTextString(tv_name, safeText(product.proInnerName));

        ImageLoader.display(context, iv_pro_type, safeText(product.salesTypeImage));
        ImageLoader.display(context, iv_pro_status, safeText(product.salesStatusImage));
        TextViewUtils.setVisible(iv_pro_status, !TextUtils.isEmpty(product.salesStatusImage));

        // Lines are joined with a newline only when both are present. Signing "A" and payment "B"
        // give two lines, payment alone gives one line with no leading break, and with neither the
        // view is hidden.
        StringBuilder payDesc = new StringBuilder();
        if (!TextUtils.isEmpty(product.salesLabelName)) {
            payDesc.append("签约方式：");
            payDesc.append(safeText(product.salesLabelName));
        }
        if (!TextUtils.isEmpty(product.payTypeLabel)) {
            payDesc.append(TextUtils.isEmpty(product.salesLabelName) ? "" : "\n");
            payDesc.append("支付方式：");
            payDesc.append(safeText(product.payTypeLabel));
        }
        TextViewUtils.setTextString(tv_pay_desc, payDesc.toString());
        TextViewUtils.setVisible(tv_pay_desc, !TextUtils.isEmpty(payDesc));

        UserManager.getInstance().setUniformBackground(tv_label1, 3, "#FDD89A");
        UserManager.getInstance().setUniformBackground(tv_label2, 3, "#7D87A2");
        UserManager.getInstance().setUniformBackground(tv_label3, 3, "#F5905A");
        TextViewUtils.setTextColorRes(tv_label1, R.color.col_83470C);
        TextViewUtils.setTextColorRes(tv_label2, R.color.white);
        TextViewUtils.setTextColorRes(tv_label3, R.color.white);

        TextViewUtils.setTextString(tv_label1, safeText(product.productTypeName));
        TextViewUtils.setTextString(tv_label2, safeText(product.proTypeShowName));
        TextViewUtils.setTextString(tv_label3, safeText(product.proSubTitle));

        TextViewUtils.setVisible(tv_label1, !TextUtils.isEmpty(product.productTypeName));
        TextViewUtils.setVisible(tv_label2, !TextUtils.isEmpty(product.proTypeShowName));
        TextViewUtils.setVisible(tv_label3, !TextUtils.isEmpty(product.proSubTitle));

        TextViewUtils.setTextString(tv_pro_deadline, safeText(product.proTermNameFront1));
        TextViewUtils.setTextString(tv_pro_deadline_unit, safeText(product.proTermNameFront2));
        // The minimum amount fills both the standard and the fund row, since only one of them is
        // visible.
        TextViewUtils.setTextString(tv_start_amount, safeText(product.minMoney));
        TextViewUtils.setTextString(tv_fund_start_amount, safeText(product.minMoney));
        TextViewUtils.setTextString(tv_rest_amount, safeText(product.restAmount));
        TextViewUtils.setTextString(tv_rest_amount_unit, safeText(product.restAmountUnit));

        TextViewUtils.setVisible(tabLayout, !product.isFundPro());
        TextViewUtils.setVisible(tv_tab_title, product.isFundPro());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public String getTitleText() {
        return "产品详情";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without an injected product, neither the request nor the event subscriptions start, and
        // the page closes.
        if (product == null) {
            showToast("参数不能为空");
            finish();
            return;
        }

        loadProduct();

        registerEvents();
    }

    /**
     * isYYPro is sent as true for every fund product as well as for products reporting isYYPro,
     * and entrust is forwarded under the key "isEntrust". The product here is the fetched copy
     * once loading has succeeded, otherwise the injected one.
     */
    @OnClick(R.id.tv_order)
    void onclick(View v) {
        /*
         * 跳转到新的下单页
         * */
        ARouter.getInstance().build("/activity2/NewOrderReportActivity")
                .withString("pid", product.id)
                .withBoolean("isFundPro", product.isFundPro())
                .withBoolean("isYYPro", product.isFundPro() || product.isYYPro())
                .withString("isEntrust", entrust)
                .navigation();
    }

    /*关闭产品预览页面*/
    private void onClosePreviewPage(String msg) {
        finish();
    }
}
