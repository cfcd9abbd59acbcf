/*
 * Screen for completing or editing the fund details of an existing order. It loads the order and
 * the customer by id, lets the user set payment entries and payment-proof photos, checks them and
 * posts the form to the server. fillOrderDetail seeds the shared fundReportForm from the loaded
 * order. Events from other screens and the photo picker result then update its payment JSON and
 * photos. validateForm checks the input, verifyThenSave defers to UserManager's verification, and
 * saveOrder uploads any local photos before sending the form as JSON, with isSaving blocking
 * overlapping saves.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.FundReportForm;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OssBean;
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
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

@Route(path = "/activity2/FundImproveOrdersActivity")
public class FundImproveOrdersActivity extends BaseActivity {
    @Autowired(name = "id")
    String orderId;
    @Autowired(name = "cid")
    String customerId;
    @Autowired(name = "proType")
    String productType;
    @BindView(R.id.ll_actions_fund)
    LinearLayout ll_actions_fund;
    @BindView(R.id.ll_all_custor)
    LinearLayout ll_all_custor;
    @BindView(R.id.ll_no_custor)
    LinearLayout ll_no_custor;
    @Autowired
    QROrder qrOrder;
    @Autowired
    boolean isFundPro;//是否资金产品下单
    @Autowired
    boolean isImprove;//是否完善订单
    /**
     * Only read when choosing where to go after a successful save, and checked after isFundPro.
     */
    private boolean fromNewOrder;
    /**
     * Set at the start of saveOrder and cleared by the save subscriber on success or when it shows
     * a message. While it is true, further save attempts only show a toast.
     */
    private boolean isSaving;
    @BindView(R.id.rl_pay_pic)
    RelativeLayout rl_pay_pic;
    @BindView(R.id.rl_transfer_type)
    RelativeLayout rl_transfer_type;
    private OrderDetail orderDetail;
    private CustomerDetail customerDetail;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_customer_mobile)
    TextView tv_customer_mobile;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_fund_tip)
    TextView tv_fund_tip;
    @BindView(R.id.tv_id_card_no)
    TextView tv_id_card_no;
    @BindView(R.id.tv_id_card_type)
    TextView tv_id_card_type;
    @BindView(R.id.tv_mask3)
    TextView tv_mask3;
    @BindView(R.id.tv_mask4)
    TextView tv_mask4;
    @BindView(R.id.tv_no_customer_tip)
    TextView tv_no_customer_tip;
    @BindView(R.id.tv_pay_pic)
    TextView tv_pay_pic;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    /**
     * The single form object that every step writes into. It is serialized in full whenever a
     * submit request is built.
     */
    private final FundReportForm fundReportForm = new FundReportForm();
    /**
     * Rebuilt on each save: photos already stored as URLs go in first, then the entries returned
     * by the upload are appended.
     */
    List<OssBean> ossBeans = new ArrayList<>();
    /**
     * Photos from the current save attempt whose paths do not start with "http" and therefore must
     * be uploaded first.
     */
    List<LocalMedia> localMedias = new ArrayList<>();
    /**
     * Shown when the server reports a duplicate order. onConfirm leaves for the order list on tab
     * 1 and asks the preview page to close. onCancel saves this order anyway.
     */
    private void showDuplicateOrderDialog() {
        DialogHelper.getInstance().showCommonDialogFull(this, "提示", "您的待完善订单列表已存在相同信息订单，请勿重复录入。请确认是否需录入新订单，否则请完善订单。", "录新订单", "完善订单", false, false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                ARouter.getInstance().build("/activity2/OrderList2Activity").withInt("currentIndex", 1).navigation();
                rxManager.post("close_preview_page", "");
                finish();
            }

            @Override
            public void onCancel() {
                // The interface's default onCancel is called first, then the save proceeds despite
                // the duplicate warning.
                ConfirmCallback.super.onCancel();
                saveOrder();
            }
        }, false);
    }
    /**
     * Same verification as verifyThenSave, but its callback runs the server-side duplicate check
     * in submitOrder before saving.
     */
    private void verifyThenSubmit() {
        UserManager.getInstance().verifyBeforeSubmit(rxManager, this, isFundPro, fundReportForm.productId, fundReportForm.investorAmount, value -> onVerifiedSubmit(value));
    }
    private void verifyThenSave() {
        // saveOrder runs only from the verifyBeforeSubmit callback, never directly from validateForm.
        UserManager.getInstance().verifyBeforeSubmit(rxManager, this, isFundPro, fundReportForm.productId, fundReportForm.investorAmount, value -> onVerifiedSave(value));
    }
    /**
     * Asks the server whether this product, user, customer and amount combination may be ordered.
     * Success saves the order, code "201" shows the duplicate dialog, and any other code shows the
     * server message.
     */
    private void submitOrder() {
        rxManager.add(ApiClient.getApiService().validateFundOrder(fundReportForm.productId,fundReportForm.userId,fundReportForm.customerId,fundReportForm.investorAmount,null,null)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    public void onNext(BaseCode baseCode) {
                        if (baseCode.success()) {
                            saveOrder();
                        } else if (TextUtils.equals("201", baseCode.getCode())) {
                            // 201: an order with the same information already exists
                            showDuplicateOrderDialog();
                        } else {
                            showToast(baseCode.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseCode data) {
                    }
                }));
    }
    /**
     * Does nothing until the customer has loaded, or when the ID is already valid. A customer who
     * still needs an ID chooses an ID type first, while an expired ID goes straight to editing.
     * backResult is passed only on the first route.
     */
    private void completeCustomerId() {
        if (customerDetail == null || customerDetail.IDok()) {
            return;
        }

        if (customerDetail.needCompleteID()) {
            ARouter.getInstance().build("/activity2/ChooseIdTypeActivity")
                    .withBoolean("backResult", true)
                    .withString("cid", safeText(customerDetail.id))
                    .withString("cname", safeText(customerDetail.customerName))
                    .navigation();
        } else if (customerDetail.IDExpire()) {
            ARouter.getInstance().build("/activity2/EditIdActivity")
                    .withString("cid", customerDetail.id)
                    .navigation();
        }
    }
    /**
     * Serializes the form when called, not when subscribed. On the upload path it therefore runs
     * inside the flatMap, after filesJsonData has been filled from the upload result.
     */
    private Observable<BaseResult<String>> buildSubmitRequest() {
        RequestBody body = RequestBody.create(
                AppConstants.JSON_MEDIA_TYPE,
                AppConstants.GSON.toJson(fundReportForm));
        return ApiClient.getApiService().postDynamicString(body, "api/blade-fund-outside/fundreportoutside/submit");
    }
    /**
     * A new non-cancelable subscriber is built for each save. Both overridden callbacks clear
     * isSaving, so either outcome allows another attempt.
     */
    private BaseCodeSubscriber<BaseResult<String>> buildSaveSubscriber() {
        return new BaseCodeSubscriber<BaseResult<String>>(context) {
            @Override
            protected void showMessage(String message) {
                super.showMessage(message);
                // Without this reset, a failed save would leave isSaving true and block every
                // later save on this screen.
                isSaving = false;
            }
            @Override
            protected void onSuccess(BaseResult<String> data) {
                isSaving = false;

                rxManager.post("fund_report_save_success", "0");
                // Keeps the id returned by the server on the form, so the form passed to
                // NewOrderActivity or saved again carries it.
                fundReportForm.id = data.data;
                // isFundPro takes precedence. Otherwise fromNewOrder decides between passing the
                // form on and showing the saved dialog.
                if (isFundPro) {
                    showToast("提交成功");
                    ARouter.getInstance().build("/activity2/FundOrderListActivity").navigation();
                    finish();
                } else if (fromNewOrder) {
                    showToast("订单资金信息已提交");
                    ARouter.getInstance().build("/activity2/NewOrderActivity")
                            .withObject("mFundReportForm", fundReportForm)
                            .withObject("qrOrder", qrOrder)
                            .navigation();
                } else {
                    showOrderSavedDialog();
                }
            }
        }.setCancelable(false);
    }
    /**
     * 201 is the request code used when opening the picker. The returned list replaces the
     * previous photos entirely, so photos removed in the picker disappear from the form, and the
     * count text is cleared when none remain.
     */
    private void onPickPhotoResult(int requestCode, Intent data) {
        if (requestCode == 201) {
            fundReportForm.transPhotos = data.getParcelableArrayListExtra("extra");
            if (CollectionUtils.isEmpty(fundReportForm.transPhotos)) {
                TextViewUtils.setTextString(tv_pay_pic, "");
            } else {
                TextViewUtils.setTextString(tv_pay_pic, fundReportForm.transPhotos.size() + "张");
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_improve_order;
    }
    @Override
    public String getTitleText() {
        // isImprove selects the completing title; otherwise the screen is titled as editing.
        return isImprove ? "完善订单信息" : "修改订单信息";
    }
    @Override
    public void initTheme() {
        super.initTheme();
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // Without an order id neither request can be made, so the screen closes before any events
        // are registered or loads started.
        if (TextUtils.isEmpty(orderId)) {
            showToast("产品信息不能为空");
            finish();
            return;
        }

        registerEvents();
        // The order and customer loads run independently and may finish in either order. Code that
        // uses orderDetail or customerDetail must allow for either still being null.
        loadOrder();
        loadCustomer();
        initExtra();
    }
    @Override
    public void onBackPressed() {
        // Back is replaced by a confirmation. The screen closes only on confirm, and the toolbar
        // back button is routed here too.
        DialogHelper.getInstance().showCommonDialogMessage(this, "您正在录入订单信息，退出将会导致录入的内容丢失，您是否确定退出？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker or a result without data leaves the current photos untouched.
        if (resultCode == RESULT_OK && data != null)
            onPickPhotoResult(requestCode, data);
    }
    private void initExtra() {

    }
    private void registerEvents() {
        setOnBackClickListener(view -> onToolbarBack(view));
        // Each event is delivered as a String payload, and the handlers below decide from it
        // whether to act.
        rxManager.on("order_save_success", (String data) -> onOrderSaved(data));
        rxManager.on("select_payment_type", (String data) -> onPaymentTypeSelected(data));
        rxManager.on("save_id_card_success", (String data) -> onIdCardSaved(data));
    }
    private void onVerifiedSubmit(Object o) {
        submitOrder();
    }
    private void onVerifiedSave(Object o) {
        saveOrder();
    }
    private void onOrderSaved(String data) {
        // Only a non-empty payload closes this screen; an empty post is ignored.
        if (!TextUtils.isEmpty(data)) {
            finish();
        }
    }
    private void onPaymentTypeSelected(String data) {
        // The payment JSON from the payment editor replaces the form's payment data. It is what
        // validateForm later sums and checks against the investment amount.
        fundReportForm.paymentJsonData = data;
        UserManager.getInstance().showTransTotal(tv_transfer_type, data);
    }
    private void onIdCardSaved(String data) {
        // Reloads the customer so the ID status tip and the switch between the two customer
        // layouts reflect the saved ID.
        if (!TextUtils.isEmpty(data)) {
            loadCustomer();
        }
    }
    /**
     * Runs on the result of the file upload. An empty upload list becomes an error observable
     * carrying the server's message and code, so the save subscriber's error path runs and nothing
     * is submitted. For example, with one URL photo and two local photos, ossBeans already holds
     * one entry, the upload returns two, and filesJsonData lists three.
     */
    private Observable<BaseResult<String>> uploadFilesThenSubmit(BaseResult<List<OssBean>> ossListResult) {
        if (CollectionUtils.isEmpty(ossListResult.data)) {
            return ErrorObservables.of(new BaseResult(ossListResult.getMsg(), ossListResult.getCode()));
        }

        ossBeans.addAll(ossListResult.data);
        fundReportForm.filesJsonData = UserManager.getInstance().ossListToJson(ossBeans);
        return buildSubmitRequest();
    }
    private void loadCustomer() {
        rxManager.add(ApiClient.getApiService().getCustomerDetail(customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> data) {
                        if (data.data != null) {
                            customerDetail = data.data;
                            showCustomerInfo();
                        } else {
                            showToast(data.getMsg());
                        }
                    }
                }));
    }
    private void loadOrder() {
        rxManager.add(ApiClient.getApiService().getOutsideOrderDetail(orderId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> data) {
                        if (data.data != null) {
                            orderDetail = data.data;
                            fillOrderDetail();
                        } else {
                            showToast(data.getMsg());
                        }
                    }
                }));
    }
    private void saveOrder() {
        if (isSaving) {
            showToast("订单正在保存，请稍候...");
            return;
        }

        isSaving = true;
        // Clearing both lists stops entries from an earlier failed attempt from being sent twice.
        ossBeans.clear();
        localMedias.clear();
        // 1. 构造 filesJsonData
        boolean allUrl = true;
        if (!CollectionUtils.isEmpty(fundReportForm.transPhotos)) {
            for (LocalMedia photo : fundReportForm.transPhotos) {
                if (photo.getPath().startsWith("http")) {
                    OssBean ossBean = new OssBean(photo.getPath());
                    ossBeans.add(ossBean);
                } else {
                    // With any local photo, filesJsonData is left as it was here and is only set
                    // after the upload finishes.
                    allUrl = false;
                    localMedias.add(photo);
                }
            }

            if (allUrl) {
                // 2. 只有支付凭证都是OSS地址时才保存
                fundReportForm.filesJsonData = UserManager.getInstance().ossListToJson(ossBeans);
            }
        } else {
            // No photos at all means the form is sent with no file data.
            fundReportForm.filesJsonData = null;
        }

        // 3. 提交订单
        if (localMedias.size() == 0) {
            // Every photo is already a URL, so the form can be posted straight away.
            rxManager.add(buildSubmitRequest()
                    .compose(RxSchedulers.ioMain())
                    .subscribe(buildSaveSubscriber()));
        } else {
            // Only the local photos are uploaded. The URL photos are already in ossBeans and are
            // merged in uploadFilesThenSubmit.
            MultipartBody body = UserManager.getInstance().buildMultipartBody(localMedias);
            rxManager.add(ApiClient.getApiService().uploadFiles(body)
                    .flatMap(ossListResult -> uploadFilesThenSubmit(ossListResult))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(buildSaveSubscriber()));
        }
    }
    @OnClick({R.id.tv_transfer_type, R.id.ll_no_custor, R.id.tv_pay_pic, R.id.tv_submit})
    void click(View v) {
        // Closes the keyboard before any action, so dialogs and new screens are not covered by it.
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.ll_no_custor:
                completeCustomerId();
                break;
            case R.id.tv_pay_pic:
                // Allows at most 9 photos. The request code 201 must match the check in
                // onPickPhotoResult.
                openImagePicker(fundReportForm.transPhotos, "支付凭证", 9, 201);
                break;
            case R.id.tv_submit:
                validateForm();
                break;
            case R.id.tv_transfer_type:
                openTransTypeEditor();
                break;
        }
    }
    /**
     * Does nothing until the order has loaded. The order of the checks decides which single
     * message the user sees.
     */
    private void validateForm() {
        if (orderDetail == null) {
            return;
        }
        float investorAmount;
        try {
            // An unparsable amount is reported and treated as 0. Any entered payment total above 0
            // then fails the greater-than check.
            investorAmount = Float.parseFloat(orderDetail.investorAmount);
        } catch (Exception e) {
            showToast("投资金额异常");
            e.printStackTrace();
            investorAmount = 0.0F;
        }
        // the total of the entered payments must equal the investment amount
        if (!TextUtils.isEmpty(fundReportForm.paymentJsonData)) {
            float paymentTotal = UserManager.getInstance().sumTransAmount(fundReportForm.paymentJsonData);
            // Only an exact float match passes. For an amount of "1000", payments totalling 1200
            // show the greater message and 800 the smaller one. This check runs only when payment
            // data exists, while missing payment data is caught further down.
            if (paymentTotal > investorAmount) {
                DialogHelper.getInstance().showTipWithOptions(this, null, "录入支付总金额大于投资金额，请核对支付方式及投资金额", null, false, null);
                return;
            }
            if (paymentTotal < investorAmount) {
                DialogHelper.getInstance().showTipWithOptions(this, null, "录入支付总金额小于于投资金额，请核对支付方式及投资金额", null, false, null);
                return;
            }
        }
        // The ID check reads the order's cardNoDes, not the loaded customer's.
        if (TextUtils.isEmpty(orderDetail.cardNoDes)) {
            showToast("请完善证件信息");
            return;
        }
        if (TextUtils.isEmpty(fundReportForm.paymentJsonData)) {
            showToast("请选择支付方式");
            return;
        }
        if (CollectionUtils.isEmpty(fundReportForm.transPhotos)) {
            showToast("请添加支付凭证");
            return;
        }
        // Saving continues only through the verification callback.
        verifyThenSave();
    }
    /**
     * Passes the current photo list so the picker opens with it preselected. The selection comes
     * back through onActivityResult with the given request code.
     */
    private void openImagePicker(ArrayList<LocalMedia> data, String attachName, int maxItem, int requestCode) {
        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", data)
                .withString("mAttachName", attachName)
                .withInt("MAX_ITEM", maxItem)
                .withInt("COLUMN", 3)
                .navigation(context, requestCode);
    }
    private void openTransTypeEditor() {
        // Payment editing needs a loaded customer whose ID no longer needs completing. An expired
        // ID alone does not block it.
        if (customerDetail == null || customerDetail.needCompleteID()) {
            showToast("请先完善客户信息");
            return;
        }

        // The current payment JSON is passed so the editor starts from the existing entries. The
        // result returns through the select_payment_type event.
        ARouter.getInstance().build("/activity2/AddTransTypeActivity")
                .withString("mTransItems", fundReportForm.paymentJsonData)
                .withString("payTypeValue", orderDetail.payTypeValue)
                .withBoolean("editPayDate", true)
                .withString("productId", orderDetail.productId)
                .navigation();
    }
    private void onToolbarBack(View v) {
        onBackPressed();
    }
    /**
     * Fills the customer fields and shows exactly one of the two customer layouts, chosen by
     * whether the ID is valid.
     */
    private void showCustomerInfo() {
        if (customerDetail == null) {
            return;
        }

        TextViewUtils.setTextString(tv_customer_name, safeText(customerDetail.customerName));
        TextViewUtils.setTextString(tv_customer_mobile, safeText(customerDetail.mobileDes));
        TextViewUtils.setTextString(tv_id_card_type, safeText(customerDetail.cardTypeName));
        TextViewUtils.setTextString(tv_id_card_no, safeText(customerDetail.cardNoDes));
        // The tip text says the ID has expired in the expired case and asks for completion
        // otherwise.
        TextViewUtils.setTextString(tv_no_customer_tip, customerDetail.IDExpire() ? "证件到期" : "完善信息");
        TextViewUtils.setVisible(ll_all_custor, customerDetail.IDok());
        TextViewUtils.setVisible(ll_no_custor, !customerDetail.IDok());
    }
    /**
     * Parses the payment JSON as TransItem entries and shows the count and sum. For example,
     * amounts "100" and "50.5" give a count of 2 and a total of 150.5. Null JSON gives 0 and 0,
     * while a non-numeric amount throws NumberFormatException out of this method.
     */
    private void updateTransferTotal() {
        Type type = new TypeToken<List<TransItem>>(){}.getType();
        List<TransItem> items = (List<TransItem>) AppConstants.GSON.fromJson(fundReportForm.paymentJsonData, type);
        float total = 0;
        if (items != null) {
            for (TransItem item : items) {
                total += Float.parseFloat(item.getAmount());
            }
        }
        String text = getString(R.string.total_amount, String.valueOf(items == null ? 0 : items.size()), String.valueOf(total));
        TextViewUtils.setTextString(tv_transfer_type, text);
    }
    /**
     * Copies the loaded order into the form, so a save without edits resends the stored payment
     * data and photos. Stored photos become LocalMedia entries, which saveOrder later sorts by
     * whether their path starts with "http".
     */
    private void fillOrderDetail() {
        fundReportForm.userId = UserManager.getInstance().getUserId();
        fundReportForm.id = orderDetail.id;
        fundReportForm.customerId = orderDetail.customerId;
        fundReportForm.productId = orderDetail.productId;
        fundReportForm.investorAmount = orderDetail.investorAmount;
        fundReportForm.paymentJsonData = orderDetail.paymentJsonData;
        fundReportForm.transPhotos = UserManager.getInstance().ossToLocalMedia(orderDetail.filesJsonData);
        TextViewUtils.setTextString(tv_pro_name, safeText(orderDetail.productName));
        TextViewUtils.setTextString(tv_amount, safeText(orderDetail.investorAmountStr));
        // The fund tip is shown only in improve mode.
        TextViewUtils.setVisible(tv_fund_tip, isImprove);
        UserManager.getInstance().showTransTotal(tv_transfer_type, safeText(orderDetail.paymentJsonData));
        // The photo count is written only when stored photos exist, so the field keeps its layout
        // text otherwise.
        if (!CollectionUtils.isEmpty(UserManager.getInstance().ossToLocalMedia(orderDetail.filesJsonData))) {
            TextViewUtils.setTextString(tv_pay_pic, UserManager.getInstance().ossToLocalMedia(orderDetail.filesJsonData).size() + "张");
        }
    }
    /**
     * Both buttons close this screen, and onConfirm also opens the order list on tab 1.
     */
    private void showOrderSavedDialog() {
        DialogHelper.getInstance().showCommonDialogFull(this, null, "订单资金信息已提交，您可在订单管理中继续完善此订单信息", "稍后查看", "立即查看", false, false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                ARouter.getInstance().build("/activity2/OrderList2Activity").withInt("currentIndex", 1).navigation();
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
     * Both buttons close this screen, and onConfirm also opens the reservation order list.
     */
    private void showReservationSuccessDialog() {
        DialogHelper.getInstance().showCommonDialogFull(this, null, "提交成功", "关闭", "查看预约单", false, false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                ARouter.getInstance().build("/activity2/ReservationOrderListActivity").navigation();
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
