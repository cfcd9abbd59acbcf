/*
 * Screen for entering a fund report or a product reservation against one product, driven by the
 * isFundPro and isYYPro flags. initView rejects a missing product id, then subscribes to selection
 * events, loads the product and adjusts the views. Customer, payment-type and bank-card choices
 * made on other screens come back through rxManager events, and payment photos come back through
 * onActivityResult; all of them are gathered in reportForm. Submitting runs validateAndSubmit,
 * then UserManager.verifyBeforeSubmit, then either createOrder's duplicate check or saveReport
 * directly. saveReport posts the form as JSON, uploading any photos first, and the saving flag
 * blocks a second request while one is in flight.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.bean2.FundReportForm;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.bean2.QROrder;
import cn.daltenex.pos.bean2.TransItem;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 新建资金汇报
 */
@Route(path = "/activity2/NewOrderReportActivity")
public class NewOrderReportActivity extends BaseActivity {
    @BindView(R.id.et_amount)
    EditText et_amount;//投资金额
    @Autowired(name = "pid")
    String productId;// 产品id
    @Autowired
    String proType;// 产品类型

    @BindView(R.id.ll_actions_fund)
    LinearLayout ll_actions_fund;//资金任务操作栏

    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;//下一步操作栏

    @Autowired
    boolean isFundPro;

    @Autowired
    boolean isYYPro;
    @Autowired
    QROrder qrOrder;// 二维码识别并创建订单回调信息

    /**
     * Set to true by tv_next and to false by tv_only_submit; tv_submit leaves it as it was. It is
     * read only after a successful non-reservation save, to choose between opening
     * NewOrderActivity and showing the success dialog.
     */
    private boolean goToOrder;//直接跳转订单
    /**
     * Set before each save request and cleared by every success or failure callback, so repeated
     * taps only show a "please wait" toast.
     */
    private boolean saving;
    /**
     * Chosen in initView from isFundPro alone ("预约" or "投资") and spliced into the amount
     * validation messages.
     */
    private String typeLabel;// 预约/投资

    // 支付方式
    @BindView(R.id.rl_transfer_type)
    RelativeLayout rl_transfer_type;
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    // 支付凭证
    @BindView(R.id.rl_pay_pic)
    RelativeLayout rl_pay_pic;
    @BindView(R.id.tv_pay_pic)
    TextView tv_pay_pic;

    @Autowired(name = "isEntrust")
    String entrust;// 是否受托产品

    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;           // 产品名字
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;      // 客户名字
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;          // 交易账号

    @BindView(R.id.tv_amount_name)
    TextView tv_amount_name;
    @BindView(R.id.tv_amount_tip)
    TextView tv_amount_tip;
    @BindView(R.id.tv_fund_tip)
    TextView tv_fund_tip;

    @BindView(R.id.rl_bank_card)
    RelativeLayout rl_bank_card;

    @BindView(R.id.tv_mask3)
    TextView tv_mask3;
    @BindView(R.id.tv_mask4)
    TextView tv_mask4;

    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_only_submit)
    TextView tv_only_submit;

    // 订单信息
    private final FundReportForm reportForm = new FundReportForm();

    /**
     * Shown when createOrder gets code "201". onConfirm opens the order list at tab 1, asks a
     * listening preview page to close, and finishes this screen. onCancel goes on to saveReport
     * anyway, so a new report is still saved.
     */
    private void showDuplicateOrderDialog() {
        DialogHelper.getInstance().showCommonDialogFull(this, "提示",
                "您的待完善订单列表已存在相同信息订单，请勿重复录入。请确认是否需录入新订单，否则请完善订单。", "录新订单", "完善订单", false, false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance()
                                .build("/activity2/OrderList2Activity")
                                .withInt("currentIndex", 1)
                                .navigation();
                        rxManager.post("close_preview_page", "");// 关闭预览页面
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        ConfirmCallback.super.onCancel();
                        saveReport();
                    }
                }, false);
    }

    // 先验证，没问题的话，去创建订单
    private void verifyAndCreateOrder() {
        // The product id and amount come from reportForm, so fillProductInfo and the amount check
        // must already have run. The callback's result is ignored and leads to createOrder.
        UserManager
                .getInstance()
                .verifyBeforeSubmit(rxManager, this, isFundPro, reportForm.productId, reportForm.investorAmount, result -> {
                    onVerifiedForOrder(result);
                });
    }

    // 先验证，没问题的话，去提交资金
    private void verifyAndSaveReport() {
        // Same check as verifyAndCreateOrder, but the callback goes straight to saveReport with no
        // duplicate-order check.
        UserManager
                .getInstance()
                .verifyBeforeSubmit(rxManager, this, isFundPro, reportForm.productId, reportForm.investorAmount, result -> {
                    onVerifiedForSave(result);
                });
    }

    /**
     * Asks the server whether an order with this product, user, customer and amount already exists
     * before anything is saved.
     */
    private void createOrder() {
        rxManager.add(ApiClient.getApiService()
                .validateFundOrder(reportForm.productId, reportForm.userId,
                        reportForm.customerId, reportForm.investorAmount,
                        null, null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    // Left empty because onNext below handles every response code itself and does
                    // not call super.
                    @Override
                    protected void onSuccess(BaseCode result) {
                    }

                    @Override
                    public void onNext(BaseCode code) {
                        // There are three outcomes. Success saves the report, "201" means a
                        // matching order already exists and asks the user what to do, and any
                        // other code shows the server message.
                        if (code.success()) {
                            saveReport();
                        } else if (TextUtils.equals("201", code.getCode())) {
                            // 验证已存在订单
                            showDuplicateOrderDialog();
                        } else {
                            showToast(code.getMsg());
                        }
                    }
                }));
    }

    /**
     * The JSON is built when this is called, so fields set just before the call, such as
     * filesJsonData after an upload, are included. isFundPro chooses between the outside-fund
     * endpoint and the regular endpoint.
     */
    private Observable<BaseResult<String>> buildSubmitRequest() {
        RequestBody body = RequestBody.create(
                AppConstants.JSON_MEDIA_TYPE,
                AppConstants.GSON.toJson(reportForm)
        );
        String url = isFundPro ? "api/blade-fund-outside/fundreportoutside/submit"
                : "api/blade-fund/fundreport/submit";
        return ApiClient
                .getApiService()
                .postDynamicString(body, url);
    }

    /**
     * Shared by both non-reservation save paths. showMessage and onSuccess each clear saving so
     * the user can submit again.
     */
    private BaseCodeSubscriber<BaseResult<String>> buildSaveSubscriber() {
        return new BaseCodeSubscriber<BaseResult<String>>(context) {
            @Override
            protected void showMessage(String errorMsg) {
                super.showMessage(errorMsg);
                saving = false;
            }

            @Override
            protected void onSuccess(BaseResult<String> result) {
                saving = false;
                rxManager.post("fund_report_save_success", "0");
                // The returned data is the saved report's id, which is kept in the form and passed
                // on to the next screen.
                reportForm.id = result.data;
                // Fund tasks open the success page with the new id and close this screen.
                if (isFundPro) { // 资金任务-预约金
                    ARouter
                            .getInstance()
                            .build("/activity2/FundSubmitSuccessActivity")
                            .withString("id", reportForm.id)
                            .withString("proType", proType)
                            .navigation();
                    finish();
                } else if (goToOrder) { // 订单管理-投资金
                    showToast("订单资金信息已提交");
                  ARouter.getInstance().build("/activity2/NewOrderActivity")
                  .withObject("mFundReportForm", reportForm)
                  .withObject("qrOrder", qrOrder)
                  .navigation();
                } else {// 订单管理-投资金
                    showSubmitSuccessDialog();
                }
            }
        }.setCancelable(false);
    }

    /**
     * Only request code 201, the payment photo picker, is handled. Any other code, such as the
     * bank card request 206, is ignored here.
     */
    private void handlePayPhotosResult(int requestCode, Intent data) {
        if (requestCode == 201) {
            // The picker's list replaces the old selection completely. The old list was passed in
            // as pre-checked, so keeping photos relies on the picker returning them. Three photos
            // display as "3张".
            reportForm.transPhotos = data.getParcelableArrayListExtra("extra");
            if (CollectionUtils.isEmpty(reportForm.transPhotos)) {
                TextViewUtils.setTextString(tv_pay_pic, "");
            } else {
                TextViewUtils.setTextString(tv_pay_pic, reportForm.transPhotos.size() + "张");
            }
        }
    }

    /**
     * The two flags are checked independently. When both are true, both blocks run and the
     * reservation texts are applied last.
     */
    private void updateViewsForType() {
        if (isFundPro) {
            TextViewUtils.setVisible(tv_mask3, true);// 资金任务遮挡第三步统计
            TextViewUtils.setVisible(tv_mask4, true);// 资金任务遮挡第四步统计
            TextViewUtils.setVisible(tv_fund_tip, true);// 资金任务显示提示
            TextViewUtils.setVisible(ll_actions, false);// 资金任务去掉下一步按钮
            TextViewUtils.setVisible(ll_actions_fund, true);// 资金任务显示提交按钮
        }
        if (isYYPro) {
            TextViewUtils.setVisible(rl_transfer_type, false);
            TextViewUtils.setVisible(rl_pay_pic, false);
            TextViewUtils.setVisible(tv_fund_tip, true);// 预约产品显示提示
            TextViewUtils.setVisible(ll_actions, false);// 预约产品去掉下一步按钮
            TextViewUtils.setVisible(ll_actions_fund, true);// 预约产品显示提交按钮
            TextViewUtils.setTextString(tv_amount_name, "预约额度");
            TextViewUtils.setTextString(tv_amount_tip, "请注意：预约额度单位是万元");
            TextViewUtils.setTextString(tv_fund_tip, "注：产品预约仅做额度预约使用，不可作为产品销售及签约凭证");
            TextViewUtils.setTextString(tv_submit, "提交预约单");
        }
    }

    /**
     * Wires the toolbar back button to the same confirmation as the system back key, and
     * subscribes to the events that other screens post back.
     */
    private void bindEvents() {
        setOnBackClickListener(this::onBackClick);
        rxManager.on("order_save_success", this::onOrderSaved);
        rxManager.on("select_order_customer", this::onCustomerSelected);
        rxManager.on("select_payment_type", this::onPaymentTypeSelected);
        rxManager.on("bank_card_selected", this::onBankCardSelected);
    }

    /**
     * Only a non-empty payload closes the screen, which ends the NewOrderActivity flow started
     * after a "next" save.
     */
    private void onOrderSaved(String str) {
        if (!TextUtils.isEmpty(str)) {
            finish();
        }
    }

    /**
     * A null selection changes nothing. Otherwise the form takes the customer and its id, and the
     * view shows the name and mobile on two lines.
     */
    private void onCustomerSelected(CustomerList customerList) {
        if (customerList != null) {
            reportForm.customerList = customerList;
            String name = safeText(customerList.customerName);
            String mobile = safeText(customerList.mobile);
            String text = name + "\n" + mobile;
            TextViewUtils.setTextString(tv_customer_name, text);
            reportForm.customerId = customerList.id;
        }
    }

    // 选择支付类型后的JSON列表
    private void onPaymentTypeSelected(String paymentJsonData) {
        reportForm.paymentJsonData = paymentJsonData;
        UserManager.getInstance().showTransSummary(tv_transfer_type, paymentJsonData);
    }

    /**
     * bankCardItem is overwritten even with null, but bankId and the shown text change only for a
     * non-null card.
     */
    private void onBankCardSelected(BankCardList bankCardList) {
        reportForm.bankCardItem = bankCardList;
        if (bankCardList != null) {
            String text = bankCardList.openBankName + "\n" + bankCardList.bankNo;
            TextViewUtils.setTextString(tv_bank_card, text);
            reportForm.bankId = bankCardList.id;
        }
    }

    /**
     * Runs inside flatMap after the photo upload. An empty result list becomes an error observable
     * that carries the server's message and code. Otherwise the uploaded file list is stored as
     * JSON and the chain continues with the submit request, so one subscriber sees the final
     * submit result.
     */
    private Observable uploadFilesThenSubmit(BaseResult result) {
        if (CollectionUtils.isEmpty((Collection) result.data)) {
            return ErrorObservables.of(new BaseResult<>(result.getMsg(), result.getCode()));
        }
        reportForm.filesJsonData = UserManager.getInstance().ossListToJson((List) result.data);
        return buildSubmitRequest();
    }

    private void loadProduct() {
        Observable<BaseResult<ProductList>> observable;
        // Fund tasks load from the outside-product endpoint using the id only. Other products also
        // send proType, the entrust flag, the user's tenant id and an empty string.
        if (isFundPro) {
            observable = ApiClient
                    .getApiService()
                    .getOutsideProductDetail(productId);
        } else {
            observable = ApiClient
                    .getApiService()
                    .getProductDetail(productId, proType, entrust, // 受托
                            UserManager.getInstance().getUser().tenantId, "");
        }
        rxManager.add(observable.compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProductList>>() {
                    @Override
                    protected void onSuccess(BaseResult<ProductList> result) {
                        // If data is null, only a toast appears and reportForm.product stays null.
                        // In that case openCustomerList and openTransferType refuse to open, and
                        // validateAndSubmit fails inside its try block with "金额异常".
                        if (result.data != null) {
                            reportForm.product = result.data;
                            fillProductInfo();
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                }));
    }

    // 保存资金汇报 or 预约单
    private void saveReport() {
        // The reservation branch sends the whole form as JSON, to the fund or the regular
        // reservation endpoint depending on isFundPro, with no photo upload. On success it shows
        // showSaveSuccessDialog.
        if (isYYPro) { // 预约产品
            if (saving) {
                showToast("订单正在保存，请稍候...");
                return;
            }
            saving = true;
            String json = AppConstants.GSON.toJson(reportForm);
            RequestBody requestBody = RequestBody.create(
                    AppConstants.JSON_MEDIA_TYPE, json);
            Observable<BaseCode> observable;
            if (isFundPro) {
                observable = ApiClient
                        .getApiService()
                        .submitFundReservation(requestBody);
            } else {
                observable = ApiClient
                        .getApiService()
                        .submitReservation(requestBody);
            }
            rxManager.add(observable
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {

                        @Override
                        protected void onSuccess(BaseCode result) {
                            saving = false;
                            showSaveSuccessDialog();
                        }

                        // saving is reset before the default error handling so the user can submit
                        // again after a failure.
                        @Override
                        public void onError(Throwable e) {
                            saving = false;
                            super.onError(e);
                        }
                    }));
        } else { // 其他
            if (saving) {
                showToast("订单正在保存，请稍候...");
                return;
            }
            saving = true;
            // Without photos the report is submitted at once; with photos they are uploaded first
            // and the submit is chained after them.
            if (CollectionUtils.isEmpty(reportForm.transPhotos)) {
                rxManager.add(buildSubmitRequest()
                        .compose(RxSchedulers.ioMain())
                        .subscribe(buildSaveSubscriber()));
            } else {
                MultipartBody multipartBody = UserManager.getInstance()
                        .buildMultipartBody(reportForm.transPhotos);
                rxManager.add(ApiClient
                        .getApiService()
                        .uploadFiles(multipartBody) // 上传图片
                        .flatMap(this::uploadFilesThenSubmit)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(buildSaveSubscriber()));
            }
        }
    }

    /**
     * The checks run in a fixed order: amount, then payment total, then customer, then the
     * type-specific rules, and the first failure returns. For example, with input "5" and minMoney
     * "10", 5 < 10 shows "投资金额不得小于10万".
     */
    private void validateAndSubmit() {
        // 验证金额
        String amount = TextViewUtils.getText(et_amount);
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入" + typeLabel + "金额");
            return;
        }
        float amt = 0.0f;
        try {
            amt = Float.parseFloat(amount);
            float minAmount = Float.parseFloat(reportForm.product.minMoney);
            if (amt < minAmount) {
                showToast(typeLabel + "金额不得小于" + reportForm.product.minMoney + "万");
                return;
            }
            // The raw input string is stored, not the parsed float, so the value sent is exactly
            // what was typed.
            reportForm.investorAmount = amount;
        } catch (Exception e) {
            showToast(typeLabel + "金额异常");
            e.printStackTrace();
            return;
        }

        // 验证支付类型
        if (!TextUtils.isEmpty(reportForm.paymentJsonData)) {
            float a = UserManager.getInstance().sumTransAmount(reportForm.paymentJsonData);
            if (a > amt) {
                DialogHelper.getInstance().showTipWithOptions(this, null,
                        "录入支付总金额大于" + typeLabel + "金额，请核对支付方式及"
                                + typeLabel + "金额", null, false, null);
                return;
            } else if (isFundPro && a < amt) {
                DialogHelper.getInstance().showTipWithOptions(this, null,
                        "录入支付总金额小于于" + typeLabel + "金额，请核对支付方式及"
                                + typeLabel + "金额", null, false, null);
                return;
            }
        }

        // 验证客户
        if (reportForm.customerList == null) {
            showToast("请选择客户");
            return;
        }

        // isYYPro is checked first, so a reservation skips the payment and photo rules even when
        // isFundPro is also true. Fund tasks require both payments and photos. Ordinary reports
        // may omit both, but not only one of them.
        if (isYYPro) {
            verifyAndSaveReport();
        } else if (isFundPro) { // 资金任务-预约金验证
            // 验证支付方式
            if (TextUtils.isEmpty(reportForm.paymentJsonData)) {
                showToast("请选择支付方式");
                return;
            }
            // 验证支付凭证
            if (CollectionUtils.isEmpty(reportForm.transPhotos)) {
                showToast("请添加支付凭证");
                return;
            }
            verifyAndSaveReport();
        } else {
            if (!TextUtils.isEmpty(reportForm.paymentJsonData) && CollectionUtils.isEmpty(reportForm.transPhotos)) {
                showToast("请添加支付凭证");
                return;
            }
            if (TextUtils.isEmpty(reportForm.paymentJsonData) && !CollectionUtils.isEmpty(reportForm.transPhotos)) {
                showToast("请选择支付方式");
                return;
            }
            verifyAndCreateOrder();
        }
    }

    /**
     * The bank card list needs the customer's id number. The result comes back with request code
     * 206, which handlePayPhotosResult ignores; the form's card fields are set only in
     * onBankCardSelected.
     */
    private void openBankCardList() {
        if (reportForm.customerList == null) {
            showToast("客户详情获取失败！");
            return;
        }
        if (TextUtils.isEmpty(reportForm.customerList.cardNo)) {
            showToast("客户证件号码为空，请完善客户信息！");
            return;
        }
        ARouter
                .getInstance()
                .build("/activity2/BankCardListActivity")
                .withString("cid", reportForm.customerId)
                .withString("cname", reportForm.customerList.customerName)
                .withBoolean("fromOrder", true)
                .withString("bankType", "0")
                .withString("idNo", reportForm.customerList.cardNo)
                .navigation(this, 206);
    }

    /**
     * The product must be loaded first. The chosen customer is written only by onCustomerSelected
     * through the select_order_customer event.
     */
    private void openCustomerList() {
        if (reportForm.product == null) {
            showToast("产品详情加载失败");
            return;
        }
        ARouter
                .getInstance()
                .build("/activity2/CustomerListActivity")
                .withBoolean("isFromReport", true)
                .navigation();
    }


    // 支付凭证选择
    private void pickPayPhotos(ArrayList<LocalMedia> check, String name, int limit, int requestCode) {
        // The current photos are passed in as pre-checked, and the result returns to
        // onActivityResult under the given request code.
        ARouter
                .getInstance()
                .build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", check)
                .withString("mAttachName", name)
                .withInt("MAX_ITEM", limit)
                .withInt("COLUMN", 3) // 列，默认3列
                .navigation(context, requestCode);
    }

    // 选择支付类型
    private void openTransferType() {
        // Fund tasks open the payment editor with payment dates editable and no customer required.
        // Other products need a customer first, whose id number and name are passed along.
        if (reportForm.product == null) {
            showToast("产品详情加载失败");
            return;
        }
        if (isFundPro) {// 资金任务-支持录入若未汇报列表
            ARouter
                    .getInstance()
                    .build("/activity2/AddTransTypeActivity")
                    .withString("mTransItems", reportForm.paymentJsonData)
                    .withString("payTypeValue", reportForm.product.payTypeValue)
                    .withBoolean("editPayDate", true)
                    .withString("productId", reportForm.productId)
                    .withBoolean("isNoSelect", true)
                    .navigation();
        } else {
            if (reportForm.customerList == null) {
                showToast("请先选择客户");
                return;
            }
            ARouter
                    .getInstance()
                    .build("/activity2/AddTransTypeActivity")
                    .withString("mTransItems", reportForm.paymentJsonData)
                    .withString("payTypeValue", reportForm.product.payTypeValue)
                    .withString("idNo", reportForm.customerList.cardNo)
                    .withString("cname", reportForm.customerList.customerName)
                    .withString("productId", reportForm.productId)
                    .withBoolean("isNoSelect", true)
                    .navigation();
        }
    }

    /**
     * Parses the payment JSON into TransItem entries and totals their amounts. For example,
     * amounts "3" and "2.5" give a count of "2" and a total of "5.5". Null JSON gives a null list,
     * which shows a count of 0 and a total of 0.0.
     */
    private void showTransferSummary() {
        Type listType = new TypeToken<List<TransItem>>() {
        }.getType();
        List<TransItem> items = AppConstants.GSON.fromJson(reportForm.paymentJsonData, listType);
        float amount = 0.0f;
        if (items != null) {
            for (TransItem item : items) {
                amount += Float.parseFloat(item.getAmount());
            }
        }
        String str = getString(R.string.total_amount, "" + (items == null ? 0 : items.size()), "" + amount);
        TextViewUtils.setTextString(tv_transfer_type, str);
    }

    /**
     * Runs only after the product detail has loaded. It is the only place the form's userId and
     * productId are set, and both are needed by verification and the submit requests.
     */
    private void fillProductInfo() {
        // 请求加载完后，将用户id等赋值
        reportForm.userId = UserManager.getInstance().getUserId();
        reportForm.productId = productId;
        String proName = safeText(reportForm.product.proInnerName).trim();
        TextViewUtils.setTextString(tv_pro_name, proName);
        // 设置金额最小值提示
        String hintStr = reportForm.product.minMoney + "万起投";
        SpannableString ss = new SpannableString(hintStr);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_amount.setHint(new SpannedString(ss));
    }

    @OnClick({R.id.tv_submit,
            R.id.rl_bank_card,
            R.id.tv_next,
            R.id.tv_only_submit,
            R.id.tv_pay_pic,
            R.id.tv_transfer_type,
            R.id.tv_customer_name})
    void click(View v) {
        // The keyboard is hidden first so dialogs and toasts are not covered by it.
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.tv_submit:// 提交(预约单、资金汇报)
                validateAndSubmit();
                break;
            case R.id.tv_next:// 下一步
                goToOrder = true;
                validateAndSubmit();
                break;
            case R.id.tv_only_submit:
                goToOrder = false;
                validateAndSubmit();
                break;
            case R.id.tv_pay_pic:// 支付凭证
                // Allows up to 9 payment photos; request code 201 matches handlePayPhotosResult.
                pickPayPhotos(reportForm.transPhotos, "支付凭证", 9, 201);
                break;
            case R.id.tv_transfer_type:// 选择支付类型
                openTransferType();
                break;
            case R.id.rl_bank_card:// 到账银行卡
                openBankCardList();
                break;
            case R.id.tv_customer_name:// 客户
                openCustomerList();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order_report;
    }

    @Override
    public String getTitleText() {
        // The title depends on isYYPro, while typeLabel depends on isFundPro.
        return isYYPro ? "产品预约" : "资金汇报";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing product id closes the screen before any event subscription or network request.
        if (TextUtils.isEmpty(productId)) {
            showToast("产品信息不能为空");
            finish();
            return;
        }
        typeLabel = isFundPro ? "预约" : "投资";
        bindEvents();
        loadProduct();
        updateViewsForType();
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, which keeps the current photo
        // selection.
        if (resultCode == RESULT_OK && data != null) {
            handlePayPhotosResult(requestCode, data);
        }
    }

    private void onVerifiedForOrder(Object obj) {
        createOrder();
    }

    private void onVerifiedForSave(Object obj) {
        saveReport();
    }

    /**
     * Routes the toolbar back button into the same confirmation dialog as the system back key.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * super is never called, so back only closes the screen after the user confirms losing the
     * entered data.
     */
    @Override
    public void onBackPressed() {
        DialogHelper.getInstance().showCommonDialogMessage(this,
                "您正在录入订单信息，退出将会导致录入的内容丢失，您是否确定退出？", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }

    /**
     * Both buttons close this screen; only "立即查看" first opens the order list at tab 1.
     */
    private void showSubmitSuccessDialog() {
        DialogHelper
                .getInstance()
                .showCommonDialogFull(this, null, "订单资金信息已提交，您可在订单管理中继续完善此订单信息",
                        "稍后查看", "立即查看",
                        false, false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                ARouter
                                        .getInstance()
                                        .build("/activity2/OrderList2Activity")
                                        .withInt("currentIndex", 1) // 投资金-资金汇报列表
                                        .navigation();
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                ConfirmCallback.super.onCancel();
                                finish();
                            }
                        }, false);
    }

    /**
     * "查看预约单" opens the fund or the regular reservation list depending on isFundPro. Both buttons
     * close this screen.
     */
    private void showSaveSuccessDialog() {
        DialogHelper
                .getInstance()
                .showCommonDialogFull(this, null, "提交成功",
                        "关闭", "查看预约单",
                        false, false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                if (isFundPro) {
                                    ARouter
                                            .getInstance()
                                            .build("/activity2/FundOrderListActivity")
                                            .navigation();
                                } else {
                                    ARouter
                                            .getInstance()
                                            .build("/activity2/ReservationOrderListActivity")
                                            .navigation();
                                }
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                ConfirmCallback.super.onCancel();
                                finish();
                            }
                        }, false);
    }
}
