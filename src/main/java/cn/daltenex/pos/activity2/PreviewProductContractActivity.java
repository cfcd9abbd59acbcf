/*
 * Shows a product's contract template in a web view and offers a next step into the order report
 * screen. The ProductList comes from ARouter injection before initView runs. initView loads the
 * template URL into the frame container and only then subscribes to the RxManager events, so a
 * screen opened without a product shows nothing and ignores those events. Save-success and close
 * events from other screens finish this page.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.fragment.WebViewFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 产品合同预览（下一步）
 */
@Route(path = "/activity2/PreviewProductContractActivity")
@Deprecated
public class PreviewProductContractActivity extends BaseActivity {
    @Autowired
    ProductList productList;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Order and fund-report save events close the page only when their message is non-empty; the
     * close-preview event closes it whatever the message.
     */
    private void registerEvents() {
        rxManager.on("order_save_success", this::onOrderSaveSuccess);
        rxManager.on("close_preview_page", this::onClosePreviewPage);
        rxManager.on("fund_report_save_success", this::onFundReportSaveSuccess);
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

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().clearViews(tv_next);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (productList == null) {
            return;
        }

        String contractTlpUrl = productList.contractTlpUrl;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, WebViewFragment.newInstance(contractTlpUrl, false));
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // was saved, at the cost of losing it if the activity is recreated.
        ft.commitAllowingStateLoss();

        registerEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_preview2;
    }

    @Override
    public String getTitleText() {
        return "产品合同预览";
    }

    /* 点击 下一步 */
    @OnClick(R.id.tv_next)
    void next(View view) {
        // Without a product there is no id to send, so the click does nothing; otherwise the order
        // page receives only the product id, under the key "pid".
        if (productList == null) {
            return;
        }
        ARouter.getInstance().build("/activity2/NewOrderReportActivity")
                .withString("pid", productList.id)
                .navigation(context);
    }

    /*关闭产品预览页面*/
    private void onClosePreviewPage(String msg) {
        finish();
    }
}
