/*
 * Lets the user pick a customer from a paged, searchable list and returns the choice by posting
 * select_order_customer and finishing. PageListLoader ties the recycler, adapter and pageBean
 * together, and its callback runs loadCustomers, which queries either detailed records or
 * multiple-mode customers depending on fromMultiple. Tapping a customer first routes to ID or
 * phone completion screens when data is missing. Other screens signal saved changes over rxManager
 * events, which trigger a refresh. Search runs on the keyboard action, and clearing the box
 * reloads after a one-second debounce.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.CustomerListAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.CustomerApi;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 客户列表
 */
@Route(path = "/activity2/CustomerListActivity")
public class CustomerListActivity extends BaseActivity {

    @Autowired
    boolean fromReport;
    @Autowired
    boolean fundPro;
    @Autowired
    boolean fromMultiple;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_share)
    TextView tv_share;
    private PageListLoader listHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_manage;
    }

    @Override
    public String getTitleText() {
        return "请选择客户";
    }

    @Override
    public void refresh() {
        // Search, deletion and the save events all reload through this method rather than calling
        // loadCustomers directly; the null check covers calls made while the recycler is not
        // bound.
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().clearViews(tv_share);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initListeners();
        initAddButton();
        initRecycler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 208 carrying data is passed on to the caller, and
        // the activity then closes; other results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 208 && data != null) {
                setResult(resultCode, data);
                finish();
            }
        }

    }

    private void onItemLongPress(CustomerList customerList) {

    }

    private void onRefreshEvent(Object event) {
        loadCustomers();
    }

    private void initAddButton() {
        // In multiple mode no add-customer button is shown.
        if (fromMultiple) {
            return;
        }
        setRightText("添加新客户");
        setRightClickListener(CustomerListActivity::openAddCustomer);
    }

    private static void openAddCustomer(View view) {
        ARouter.getInstance().build("/activity2/AddCustomerActivity").navigation();
    }

    private void promptCompletePhone(CustomerList customerList) {
        DialogHelper.getInstance().showCommonDialogFull(this,
                "信息补全", "请补全客户手机号码信息", "取消", "好的", false, true,
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens the phone completion screen with the whole customer
                        // object; this list stays open.
                        ARouter.getInstance().build("/activity2/AddCustomerPhoneActivity").
                                withObject("mCustomerList", customerList).navigation();
                    }
                }, false);
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Search, Done or a hardware Enter all start a search; returning true marks the event
        // handled so the default handling is skipped.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            search();
            return true;
        }
        return false;
    }

    /**
     * This and the four handlers below refresh only when the posted string is non-empty; an empty
     * or null payload is ignored.
     */
    private void onCustomerInfoUpdated(String s) {
        if (!TextUtils.isEmpty(s)) {
            refresh();
        }
    }

    private void onCustomerInfoSaved(String s) {
        if (!TextUtils.isEmpty(s)) {
            refresh();
        }
    }

    private void onIdCardSaved(String s) {
        if (!TextUtils.isEmpty(s)) {
            refresh();
        }
    }

    private void onMobileSaved(String s) {
        if (!TextUtils.isEmpty(s)) {
            refresh();
        }
    }

    private void onBankCardSaved(String s) {
        if (!TextUtils.isEmpty(s)) {
            refresh();
        }
    }

    private void loadCustomers() {
        // A blank search box becomes null, so the API receives null rather than an empty string.
        String name = TextViewUtils.getTrimmedText(et_search);
        if (TextUtils.isEmpty(name)) {
            name = null;
        }
        String userId = UserManager.getInstance().getUserId();
        Subscription customerListSubscription;
        // Normal mode calls queryDetailedRecords with only user id, name and paging set; multiple
        // mode uses queryMultipleCustomers. Both hand results to listHelper, and the subscription
        // is added to rxManager.
        if (!fromMultiple) {
            customerListSubscription = CustomerApi.getInstance().queryDetailedRecords(
                    userId, name, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    pageBean.getLoadPage(),
                    pageBean.getRows(),
                    listHelper);
        } else {
            customerListSubscription = CustomerApi.getInstance()
                    .queryMultipleCustomers(userId, name, pageBean.getLoadPage(), pageBean.getRows(), listHelper);
        }
        rxManager.add(customerListSubscription);
    }

    private void initRecycler() {
        // The loader invokes this callback to reload; the event object is ignored, and
        // loadCustomers reads the search box and pageBean itself.
        ResultCallback resultCallback = this::onRefreshEvent;
        CustomerListAdapter mAdapter = new CustomerListAdapter(context, R.layout.item_customer_list3);
        // When opened from a report, the adapter hides its item drawables.
        mAdapter.setHideDrawables(fromReport);
        listHelper = new PageListLoader(irc, mAdapter, pageBean, resultCallback);
        UserManager.getInstance().setupLinearRecycler(irc, context, mAdapter, listHelper, false);
        // Row actions: delete asks for confirmation, click picks or completes a customer, long
        // press does nothing.
        mAdapter.setListeners(this::confirmDelete, this::onCustomerClick, this::onItemLongPress);
    }

    private void search() {
        // An empty query only shows a toast; clearing the box is handled by the debounced text
        // watcher instead.
        if (TextUtils.isEmpty(TextViewUtils.getTrimmedText(et_search))) {
            showToast("请输入客户姓名");
        } else {
            KeyboardUtils.hideSoftInput(et_search);
            refresh();
        }
    }

    private void deleteCustomer(String customerId) {
        rxManager.add(RetrofitManager.getDefaultService()
                .deleteCustomerInfo(customerId).compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean mBaseBean) {
                        // The list reloads only after the server confirms the deletion.
                        refresh();
                    }
                }));
    }

    private void confirmDelete(final CustomerList customerList) {
        String msg = String.format("确认删除客户%s?", customerList.customerName);
        DialogHelper.getInstance().showCommonDialogMessage(this, msg, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteCustomer(customerList.id);
            }
        });
    }

    private void onSelectCustomer(CustomerList customerList) {
        // The chosen customer goes to listeners of select_order_customer rather than through
        // setResult.
        rxManager.post("select_order_customer", customerList);
        finish();
    }

    private void navigateByIdState(CustomerList customerList) {
        // A customer with no ID goes to ID type selection and an expired ID goes to editing; if
        // needCompleteID is true for another reason, nothing happens.
        if (customerList.noID()) {
            ARouter.getInstance().build("/activity2/ChooseIdTypeActivity").withString("cid",
                    customerList.id).withString("cname", customerList.customerName).navigation();
        } else if (customerList.IDExpire()) {
            ARouter.getInstance().build("/activity2/EditIdActivity").withString("cid",
                    customerList.id).navigation();
        }
    }

    private void onCustomerClick(CustomerList customerList) {
        // ID completion is required except when the screen is opened from a report without
        // fundPro; e.g. fromReport true and fundPro false skip straight to the phone check.
        // Selection happens only when neither earlier branch applies.
        if (customerList.needCompleteID() && (!fromReport || fundPro)) {
            navigateByIdState(customerList);
        } else if (customerList.noMobile()) {
            promptCompletePhone(customerList);
        } else {
            onSelectCustomer(customerList);
        }
    }

    private void initListeners() {
        et_search.setOnEditorActionListener(this::onEditorAction);
        // Text changes must settle for one second on the main thread before reaching the
        // subscriber, so rapid edits produce a single emission.
        rxManager.add(RxTextView.textChanges(et_search)
                .debounce(1000,
                        TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread())
                .subscribe(new BaseCodeSubscriber<CharSequence>() {
                    @Override
                    protected void onSuccess(CharSequence mCharSequence) {
                        // an emptied search box reloads the full list
                        if (TextUtils.isEmpty(mCharSequence)) {
                            refresh();
                        }
                    }
                })
        );
        rxManager.on("update_customer_info_success", (String s) -> onCustomerInfoUpdated(s));
        rxManager.on("save_customer_info_success", (String s) -> onCustomerInfoSaved(s));
        rxManager.on("save_id_card_success", (String s) -> onIdCardSaved(s));
        rxManager.on("save_mobile_success", (String s) -> onMobileSaved(s));
        rxManager.on("save_bank_card_success", (String s) -> onBankCardSaved(s));
    }
}
