/*
 * Drives a transfer-application form in two modes. A new transfer starts from fundId and loads the
 * original order. Edit mode starts from editOrderDetail and pre-fills the form from it. User
 * choices arrive from clicks, from picker results (request codes 201, 202, 203 and 205) and from
 * rxManager events for customer, bank card and payment type, and all of them are written into the
 * single AssignOrderForm instance. Async loads of order, product, customer and the risk-type
 * dictionary each update that form and then re-decide which risk rows show. On submit,
 * validateForm checks fields in a fixed order, and submitOrder uploads local attachments, merges
 * them with the ones already on the server and posts the form as JSON.
 */
package cn.daltenex.pos.activity2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.AssignOrderForm;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderDetailAT;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/***
 * 转让申请
 *
 */
@Route(path = "/activity2/AssignOrderActivity")
public class AssignOrderActivity extends BaseActivity {

    @BindView(R.id.tv_assign_customer)
    TextView tv_assign_customer;
    @BindView(R.id.tv_bank_card_type)
    TextView tv_bank_card_type;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_att1)
    TextView tv_att1;
    @BindView(R.id.tv_att2)
    TextView tv_att2;
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    @BindView(R.id.tv_pay_pic)
    TextView tv_pay_pic;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    @BindView(R.id.tv_risk_pic)
    TextView tv_risk_pic;
    @BindView(R.id.tv_risk_pic_label)
    TextView tv_risk_pic_label;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type;
    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;
    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;
    @BindView(R.id.tv_contract_prefix)
    TextView tv_contract_prefix;
    @BindView(R.id.tv_contract_suffix)
    TextView tv_contract_suffix;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_org_amount)
    TextView tv_org_amount;
    @BindView(R.id.tv_org_deadline)
    TextView tv_org_deadline;
    @BindView(R.id.tv_org_annualized)
    TextView tv_org_annualized;
    /**
     * Its text changes drive the debounced rate lookup set up in bindListeners, and validateForm
     * parses it again as the transfer amount.
     */
    @BindView(R.id.et_amount)
    TextView et_amount;
    @BindView(R.id.tv_org_contract_no)
    TextView tv_org_contract_no;
    /**
     * Holds only the digits between the product prefix and the trailing E; validateForm rebuilds
     * the full order number from them.
     */
    @BindView(R.id.et_contract_no)
    TextView et_contract_no;

    @BindView(R.id.rg_test_type)
    RadioGroup rg_test_type;
    @BindView(R.id.rg_bank_card_type)
    RadioGroup rg_bank_card_type;

    /**
     * Id of the order being transferred in a new application. In edit mode fillFromOrder
     * overwrites it with the edited order's fundId, and loadProduct sends it with every product
     * request.
     */
    @Autowired
    String fundId;
    /**
     * Non-null only when an existing transfer is reopened; its presence is what switches initView
     * into edit mode.
     */
    @Autowired(name = "mEditOrderDetail")
    OrderDetailAT editOrderDetail;
    /**
     * Original order loaded by loadOrderDetail. It stays null in edit mode, and until that request
     * succeeds.
     */
    private OrderDetail orderDetail;
    /**
     * Raised while a submit is in flight so that a second tap on next is refused. The submit
     * subscriber's success and message callbacks clear it.
     */
    private boolean saving;
    private boolean editMode;
    /**
     * Risk-assessment types from the cus_risk_type dictionary; restoreRiskState does nothing while
     * this is null.
     */
    private List<Dict> riskTypes;
    /**
     * The one mutable object that collects every user choice. It is serialized whole with Gson as
     * the save request body, so any field set here is sent.
     */
    private final AssignOrderForm form = new AssignOrderForm();

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().setBackgroundColors(tv_contract_suffix, tv_contract_prefix);
        UserManager.getInstance().clearViews(tv_next);
    }

    /**
     * Refuses to open when neither a fundId nor an order to edit was passed. Otherwise it resets
     * the risk rows, wires listeners, stamps today's date and requests the risk dictionary, and
     * only then branches into edit or new mode.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        LogUtils.logd("fundId = " + fundId);
        if (TextUtils.isEmpty(fundId) && editOrderDetail == null) {
            showToast("参数异常");
            finish();
            return;
        }
        // Hides the risk rows first; they reappear only after customer and order data show that an
        // assessment is needed.
        resetRiskFields();
        bindListeners();
        setApplyDate(new Date());
        initData();
        if (editOrderDetail != null) {
            editMode = true;
            // The bank-card radio buttons must exist before fillFromOrder checks the saved one by
            // its index.
            setupBankCardTypes(editOrderDetail.receiveAccountTypeDict);
            fillFromOrder();
        } else {
            loadOrderDetail();
        }

    }

    private void initData() {
        requestRiskTypes();
    }

    private void bindListeners() {
        setOnBackClickListener(this::onBackClick);

        // Waits for typing to pause for one second and skips empty input. switchMap drops a rate
        // request still pending when newer text arrives, so only the latest amount's rate reaches
        // tv_annualized.
        rxManager.add(RxTextView.textChanges(et_amount)
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(this::checkAmountInput)
                .switchMap(this::buildRateRequest)
                .subscribe(createRateSubscriber()));

        rg_bank_card_type.setOnCheckedChangeListener(this::onBankCardTypeChanged);

        // Other screens send back their selections under these keys: the customer list, the
        // bank-card list and the payment-type editor.
        rxManager.on("select_order_customer", (CustomerList customerList) -> onCustomerSelected(customerList));

        rxManager.on("bank_card_selected", (BankCardList bankCardItem) -> onBankCardSelected(bankCardItem));

        rxManager.on("select_payment_type", (String paymentJsonData) -> onPaymentTypeSelected(paymentJsonData));

        rg_test_type.setOnCheckedChangeListener(this::onRiskTypeChanged);
    }

    /**
     * Keeps the shown date and form.applyDate in the same yyyy-MM-dd format. The date picker also
     * uses this method as its callback.
     */
    private void setApplyDate(Date date) {
        String applyDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(tv_apply_date, applyDate);
        form.applyDate = applyDate;
    }

    /**
     * Reads the field itself rather than the emitted text, so input made only of whitespace is
     * trimmed to empty and filtered out.
     */
    private Boolean checkAmountInput(CharSequence charSequence) {
        LogUtils.logd("checkInput");
        return !TextUtils.isEmpty(TextViewUtils.getTrimmedText(et_amount));
    }

    /**
     * An empty data string counts as failure, and the server message is shown instead. Otherwise
     * the rate is shown with a percent sign; for example, data 5.2 displays as 5.2%.
     */
    private Subscriber<BaseResult<String>> createRateSubscriber() {
        return new BaseCodeSubscriber<BaseResult<String>>() {
            @Override
            protected void onSuccess(BaseResult<String> rateRes) {
                if (TextUtils.isEmpty(rateRes.data)) {
                    showToast(rateRes.getMsg());
                } else {
                    TextViewUtils.setTextString(tv_annualized, rateRes.data + "%");
                }
            }
        };
    }

    /**
     * Called only from fillFromOrder in edit mode. It stores the customer and then tries
     * restoreRiskState, which also needs riskTypes to be loaded.
     */
    private void loadCustomerDetail() {
        String customerId = form.customerId;

        rxManager.add(
                ApiClient.getService().getCustomerDetail(customerId).compose(RxSchedulers.ioMain()).subscribe(
                        new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                            @Override
                            protected void onSuccess(BaseResult<CustomerDetail> result) {
                                if (result.data != null) {
                                    form.customerDetail = result.data;
                                    restoreRiskState();
                                } else {
                                    showToast(result.getMsg());
                                }
                            }
                        }
                )
        );
    }

    /**
     * Refetches the customer so the risk decision uses fresh data. needTest true comes from
     * tapping the online risk row and may lead to sharing the risk test. False comes from picking
     * a customer and only refreshes which risk rows are visible.
     */
    private void reloadCustomer(boolean needTest) {
        String customerId = form.customerId;

        rxManager.add(
                ApiClient.getService().getCustomerDetail(customerId).compose(RxSchedulers.ioMain()).subscribe(
                        new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                            @Override
                            protected void onSuccess(BaseResult<CustomerDetail> result) {
                                if (result.data != null) {
                                    form.customerDetail = result.data;
                                    if (needTest) {
                                        startRiskTest();
                                    } else {
                                        refreshRiskState();
                                    }
                                } else {
                                    showToast(result.getMsg());
                                }
                            }
                        }
                )
        );
    }

    @OnClick({R.id.rl_bank_card, R.id.tv_assign_customer, R.id.tv_transfer_type, R.id.tv_apply_date,
            R.id.tv_pay_pic, R.id.tv_att1, R.id.tv_att2, R.id.tv_next, R.id.rl_risk_pic})
    void onClick(View view) {
        // The keyboard is hidden before any branch, so pickers and dialogs do not open with the
        // amount or contract field still focused.
        KeyboardUtils.hideSoftInput(view);
        int id = view.getId();
        if (id == R.id.tv_assign_customer) {
            openCustomerList();
        } else if (id == R.id.rl_bank_card) {
            selectBankCard();
        } else if (id == R.id.tv_att1) {
            // Request codes 201, 202, 203 and 205 are matched in handleActivityResult to pick
            // which attachment list receives the result; each list is capped at nine images.
            pickImages(form.att1, "转让协议附件", 9, 202);
        } else if (id == R.id.tv_att2) {
            pickImages(form.att2, "转让合同附件", 9, 203);
        } else if (id == R.id.tv_transfer_type) {
            openTransType();
        } else if (id == R.id.tv_pay_pic) {
            pickImages(form.transPhotos, "支付凭证", 9, 201);
        } else if (id == R.id.rl_risk_pic) {
            onRiskPicClick();
        } else if (id == R.id.tv_next) {
            validateForm();
        } else if (id == R.id.tv_apply_date) {
            showDatePicker((TextView) view);
        }
    }

    /**
     * With the online risk type chosen, the row starts the remote test after refetching the
     * customer. Otherwise it opens the picker for paper risk photos.
     */
    private void onRiskPicClick() {
        if (form.isOnlineRisk()) {
            reloadCustomer(true);
        } else {
            pickImages(form.riskPhotos, "风险测评附件", 9, 205);
        }
    }


    // 转让订单
    private void validateForm() {

        // Checks run in a fixed order and stop at the first failure with a toast. form.amount and
        // form.orderNo are filled along the way, so a later failure leaves them updated.
        if (!editMode && orderDetail == null) {
            showToast("订单详情获取失败");
            return;
        }

        // The product supplies minMoney, prefixLetter and tipScore below, so nothing further can
        // be checked without it.
        if (form.product == null) {
            showToast("产品详情获取失败");
            return;
        }

        String amount = TextViewUtils.getTrimmedText(et_amount);
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入转让金额");
            return;
        }

        // Any unparsable or null number among the amount, minMoney and the original amount ends in
        // the catch. Example with original 100 and minimum 10: input 95 leaves 5, which is below
        // the minimum, so it is rejected; 90 leaves 10 and passes; 100 leaves 0 and passes.
        float amountValue = 0F;
        try {
            amountValue = Float.parseFloat(amount);
            float minValue = Float.parseFloat(form.product.minMoney);
            float oldValue = editMode ? Float.parseFloat(editOrderDetail.oldOrderAmount) : Float.parseFloat(orderDetail.investorAmount);
            float residueMoney = oldValue - amountValue;

            if (amountValue <= 0) {
                showToast("输入金额有误");
                return;
            }

            if (amountValue < minValue) {
                showToast("转让金额不得小于" + minValue + "万");
                return;
            }
            if (oldValue < amountValue) {
                showToast("转让金额不得大于原订单金额");
                return;
            }
            // A full transfer, with residue exactly zero, is allowed even though zero is below the
            // minimum. A partial one must leave at least the product minimum.
            if (residueMoney != 0) {
                if (residueMoney < minValue) {
                    showToast("剩余金额不得小于产品起投金额");
                    return;
                }
            }
            form.amount = amount;
        } catch (Exception e) {
            showToast("转让金额异常");
            e.printStackTrace();
            return;
        }

        String contractText = TextViewUtils.getTrimmedText(et_contract_no);

        if (TextUtils.isEmpty(contractText)) {
            showToast("请输入合同编号");
            return;
        }

        // The contract digits must be at least five characters long and digits only, and the third
        // digit must be 0 or 1. For example, 10234 passes, while 12345 fails because its third
        // digit is 3.
        if (contractText.length() < 5 || !TextUtils.isDigitsOnly(contractText)) {
            showToast("合同编号输入有误");
            return;
        }

        char c2 = contractText.charAt(2);

        if (Integer.parseInt(c2 + "") > 1) {
            LogUtils.logd("c = " + c2);
            showToast("合同编号输入有误");
            return;
        }
        // The stored order number wraps the typed digits in the product prefix and a trailing E;
        // fillFromOrder strips both to show the digits again.
        form.orderNo = form.product.prefixLetter + contractText + "E";

        if (TextUtils.isEmpty(form.customerId)) {
            showToast("请选择受让人");
            return;
        }
        if (TextUtils.isEmpty(form.receiveAccountType)) {
            showToast("请选择回款账户类型");
            return;
        }

        if (TextUtils.isEmpty(form.bankId)) {
            showToast("请选择回款账户");
            return;
        }

        if (TextUtils.isEmpty(form.paymentJsonData)) {
            showToast("请选择支付方式");
            return;
        }

        // The payment entries must add up to exactly the transfer amount. A mismatch either way
        // shows a dialog instead of a toast.
        float sumAmount = UserManager.getInstance().sumAmount(form.paymentJsonData);
        if (sumAmount > amountValue) {
            DialogHelper.getInstance().showTipWithOptions(this, null, "录入支付总金额大于投资金额，请核对支付方式及投资金额", null, false, null);
            return;
        } else if (sumAmount < amountValue) {
            DialogHelper.getInstance().showTipWithOptions(this, null, "录入支付总金额小于投资金额，请核对支付方式及投资金额", null, false, null);
            return;
        }

        // The score is taken from the view, not kept in form, because resetRiskFields does not
        // clear riskTotalScore.
        form.riskTotalScore = TextViewUtils.getTrimmedText(tv_risk_score);

        // 非线上风险测评并且分数不为空，才需要校验分数是否合格
        if (!form.isOnlineRisk() && !TextUtils.isEmpty(form.riskTotalScore)) {
            if (form.product.tipScore(form.riskTotalScore)) {
                showToast("分数低于" + form.product.lowestRiskScore + "分，不符合合格投资者要求");
                return;
            }
        }

        // Personal customers on a non-online risk type must give score and photos together. A
        // score without photos, or photos without a score, blocks submit; giving neither is
        // accepted.
        if (form.customerDetail != null && !TextUtils.isEmpty(form.isPaperRisk)) {

            if (!form.customerDetail.isCompany() && !form.isOnlineRisk()) {
                if (TextUtils.isEmpty(form.riskTotalScore)) {
                    if (!CollectionUtils.isEmpty(form.riskPhotos)) {
                        showToast("请输入风险测评分数");
                        return;
                    }
                } else {
                    if (CollectionUtils.isEmpty(form.riskPhotos)) {
                        showToast("请添加风险测评附件");
                        return;
                    }
                }
            }
        }

        if (CollectionUtils.isEmpty(form.transPhotos)) {
            showToast("请添加支付凭证");
            return;
        }

        if (CollectionUtils.isEmpty(form.att1)) {
            showToast("请添加转让协议附件");
            return;
        }

        if (CollectionUtils.isEmpty(form.att2)) {
            showToast("请添加转让合同附件");
            return;
        }

        if (TextUtils.isEmpty(form.applyDate)) {
            showToast("请选择签订日期");
            return;
        }

        // An online assessment happens remotely, so any paper score and photos are dropped before
        // the form is sent.
        if (form.isOnlineRisk()) {
            form.riskPhotos = new ArrayList<>();
            form.riskTotalScore = null;
            form.riskFileUrl = null;
        }

        submitOrder();
    }

    // 上传附件并提交
    private void submitOrder() {
        // The flag is raised before any request starts and is lowered only in the subscriber
        // callbacks, so a stuck request keeps next blocked.
        if (saving) {
            showToast("订单正在保存，请稍候...");
            return;
        }
        saving = true;

        // Built with setCancelable(false). On success it posts order_save_success, opens the
        // success screen and finishes this one. showMessage shows any message in a dialog and
        // lowers the flag.
        BaseCodeSubscriber<BaseCode> subscriber = new BaseCodeSubscriber<BaseCode>(context) {

            @Override
            protected void showMessage(String msg) {
                saving = false;
                DialogHelper.getInstance().showTipWithOptions(AssignOrderActivity.this, null, msg, null, false, null);
            }

            @Override
            protected void onSuccess(BaseCode result) {
                saving = false;
                if (result.success()) {
                    rxManager.post("order_save_success", "0");

                    ARouter.getInstance().build("/activity2/SaveSuccessActivity")
                            .withString("mTitle", "提交成功")
                            .withString("mMessage", "转让申请提交成功")
                            .navigation();
                    finish();
                }
            }
        }.setCancelable(false);

        // 需要上传的附件
        List<LocalMedia> medias = new ArrayList<>();
        // 已存在的附件
        List<OssBean> transPhotos = new ArrayList<>(), att1s = new ArrayList<>(), att2s = new ArrayList<>(), riskFiles = new ArrayList<>();

        // Paths starting with http are already on the server and are kept as OssBean records.
        // Every other path is a local file and is queued for one upload in the order trans, att1,
        // att2, risk. uploadThenSave relies on that order.
        for (LocalMedia localMedia : form.transPhotos) {

            if (localMedia.getPath().startsWith("http")) {
                transPhotos.add(new OssBean(localMedia.getPath()));
            } else {
                medias.add(localMedia);
            }

        }

        for (LocalMedia localMedia : form.att1) {

            if (localMedia.getPath().startsWith("http")) {
                att1s.add(new OssBean(localMedia.getPath()));
            } else {
                medias.add(localMedia);
            }

        }

        for (LocalMedia localMedia : form.att2) {
            if (localMedia.getPath().startsWith("http")) {
                att2s.add(new OssBean(localMedia.getPath()));
            } else {
                medias.add(localMedia);
            }

        }

        for (LocalMedia localMedia : form.riskPhotos) {
            if (localMedia.getPath().startsWith("http")) {
                riskFiles.add(new OssBean(localMedia.getPath()));
            } else {
                medias.add(localMedia);
            }
        }

        // The JSON fields that fillFromOrder filled are rebuilt from the attachments still listed,
        // so a removed one is not sent; uploadThenSave adds the new files to them.
        if (form.filesJsonData != null) form.filesJsonData = UserManager.getInstance().ossListToJson(transPhotos);
        if (form.transferAgreementData != null) form.transferAgreementData = UserManager.getInstance().ossListToJson(att1s);
        if (form.transferVoucherData != null) form.transferVoucherData = UserManager.getInstance().ossListToJson(att2s);
        if (form.riskFileUrl != null) form.riskFileUrl = UserManager.getInstance().ossListToJson(riskFiles);
        // With no local files the form is posted directly. Otherwise the upload result feeds
        // uploadThenSave inside the same chain, so a failed upload stops before the save call.
        if (medias.size() > 0) {
            // 包含未上传图片
            MultipartBody requestBody = UserManager.getInstance().buildMultipartBody(medias);
            rxManager.add(
                    ApiClient.getService().uploadFiles(requestBody)
                            .flatMap(result -> uploadThenSave(transPhotos, att1s, att2s, riskFiles, result))
                            .compose(RxSchedulers.ioMain())
                            .subscribe(subscriber)
            );

        } else {
            RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));
            rxManager.add(
                    ApiClient.getService().saveTransferOrder(requestBody)
                            .compose(RxSchedulers.ioMain())
                            .subscribe(subscriber)
            );
        }
    }

    // 上传新增的附件并提交
    private Observable uploadThenSave(List<OssBean> transPhotos, List<OssBean> att1s, List<OssBean> att2s,
                                      List<OssBean> riskPhotos, BaseResult<List<OssBean>> result) {

        // data holds the server records for the new files. An empty or null list becomes an error
        // carrying the server message and code, which ends the chain before saving.
        List<OssBean> data = result.data;
        // 上传附件出错
        if (CollectionUtils.isEmpty(data)) {
            return ErrorObservables.of(new BaseResult<>(result.getMsg(), result.getCode()));
        }

        // 此为新增的文件
        int transOldSize = form.transPhotos.size() - transPhotos.size();
        int att1OldSize = form.att1.size() - att1s.size();
        int att2OldSize = form.att2.size() - att2s.size();
        int riskPhotoOldSize = form.riskPhotos.size() - riskPhotos.size();

        if (transOldSize > 0) {
            List<OssBean> subList = data.subList(0, transOldSize);
            transPhotos.addAll(subList);

            // Each JSON field is rebuilt here only when its category had new files; submitOrder
            // already rebuilt it from the attachments kept.
            form.filesJsonData = UserManager.getInstance().ossListToJson(transPhotos);
        }

        if (att1OldSize > 0) {
            List<OssBean> subList = data.subList(transOldSize, transOldSize + att1OldSize);
            att1s.addAll(subList);

            form.transferAgreementData = UserManager.getInstance().ossListToJson(att1s);
        }

        if (att2OldSize > 0) {
            List<OssBean> subList = data.subList(transOldSize + att1OldSize, transOldSize + att1OldSize + att2OldSize);
            att2s.addAll(subList);

            form.transferVoucherData = UserManager.getInstance().ossListToJson(att2s);
        }

        if (riskPhotoOldSize > 0) {

            // The risk slice runs to the end of data rather than to a computed bound, so it takes
            // every record after the other three categories.
            List<OssBean> riskPhotoList = data.subList(transOldSize + att1OldSize + att2OldSize, data.size());

            riskPhotos.addAll(riskPhotoList);

            form.riskFileUrl = UserManager.getInstance().ossListToJson(riskPhotos);
        }

        // By this point the form carries merged JSON for each category, and it is sent whole.
        RequestBody bodyFactory = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));

        return ApiClient.getService().saveTransferOrder(bodyFactory);
    }

    // 选择客户
    private void openCustomerList() {
        // The chosen customer comes back through the select_order_customer event, which
        // onCustomerSelected handles.
        ARouter.getInstance().build("/activity2/CustomerListActivity").navigation();
    }


    // 选择回款账户
    private void selectBankCard() {

        // Customer and account type must be chosen first because both are passed to the card list
        // screen. The picked card returns through the bank_card_selected event.
        if (TextUtils.isEmpty(form.customerId)) {
            showToast("请选择受让人！");
            return;
        }

        if (TextUtils.isEmpty(form.receiveAccountType)) {
            showToast("请选择回款账户类型！");
            return;
        }
        // Edit mode reads the customer from form.customerDetail and a new transfer reads it from
        // form.customerList. The same four fields go to the card list either way.
        if (editMode) {
            CustomerDetail customerDetail = form.customerDetail;
            if (customerDetail == null) {
                showToast("受让人信息加载失败！");
                return;
            }
            ARouter.getInstance().build("/activity2/BankCardListActivity")
                    .withString("cid", customerDetail.id)
                    .withString("cname", customerDetail.customerName)
                    .withBoolean("fromOrder", true)
                    .withString("bankType", form.receiveAccountType)
                    .withString("idNo", customerDetail.cardNo)
                    .navigation();
        } else {
            CustomerList customerDetail = form.customerList;
            if (customerDetail == null) {
                showToast("受让人信息加载失败！");
                return;
            }
            ARouter.getInstance().build("/activity2/BankCardListActivity")
                    .withString("cid", customerDetail.id)
                    .withString("cname", customerDetail.customerName)
                    .withBoolean("fromOrder", true)
                    .withString("bankType", form.receiveAccountType)
                    .withString("idNo", customerDetail.cardNo)
                    .navigation();
        }

    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assign_order;
    }

    @Override
    public String getTitleText() {
        return "转让申请";
    }

    private void requestRiskTypes() {
        // onRiskTypesLoaded receives the fetched dictionary map.
        UserManager.getInstance().fetchDicts(rxManager, "cus_risk_type", this::onRiskTypesLoaded);
    }


    private void refreshRiskState() {
        // Re-enables the score input, which the branch for an assessment that is not needed
        // disables. onRiskStateCheck then decides the rows from the customer type and from whether
        // the lowest risk score of the edited or original order requires a new assessment. Without
        // customer data, or outside edit mode without the order, it stops after enabling.
        tv_risk_score.setEnabled(true);

        if (form.customerDetail == null) {
            return;
        }

        if (editMode) {
            onRiskStateCheck(form.customerDetail.isCompany(), form.customerDetail.needProRisk(editOrderDetail.lowestRiskScore));
        } else {
            if (orderDetail != null) {
                onRiskStateCheck(form.customerDetail.isCompany(), form.customerDetail.needProRisk(orderDetail.lowestRiskScore));
            }
        }
    }

    private void resetRiskFields() {
        // Clears the risk type, the paper flag, the file URL and the photos, and hides all three
        // risk rows. riskTotalScore is left for validateForm to re-read from tv_risk_score.
        form.riskTypeItem = null;
        form.isPaperRisk = null;
        form.riskFileUrl = null;
        form.riskPhotos = new ArrayList<>();
        TextViewUtils.setVisible(rl_test_type, false);
        TextViewUtils.setVisible(rl_risk_score, false);
        TextViewUtils.setVisible(rl_risk_pic, false);
    }

    private boolean isPersonalCustomer() {
        CustomerDetail customerDetail = form.customerDetail;
        return customerDetail != null && !customerDetail.isCompany();
    }

    private void showOrderInfo() {

        // Called only after orderDetail is set. Unlike fillFromOrder, it shows the server's
        // preformatted amount and rate strings without adding units.
        TextViewUtils.setTextString(tv_org_contract_no, safeText(orderDetail.orderNo));
        TextViewUtils.setTextString(tv_pro_name, safeText(orderDetail.productName));
        TextViewUtils.setTextString(tv_org_amount, safeText(orderDetail.investorAmountStr));
        TextViewUtils.setTextString(tv_org_deadline, safeText(orderDetail.investorTermName));
        TextViewUtils.setTextString(tv_org_annualized, safeText(orderDetail.orderRateStr));

    }

    private void setupBankCardTypes(List<Dict> dictList) {
        // With two or more account types, one radio button per type is inflated and tagged with
        // its key for onBankCardTypeChanged. With exactly one, that type is fixed in form and
        // shown as plain text. An empty or null list changes nothing.
        if (!CollectionUtils.isEmpty(dictList)) {
            boolean showGroup = dictList.size() > 1;

            TextViewUtils.setVisible(rg_bank_card_type, showGroup);
            TextViewUtils.setVisible(tv_bank_card_type, !showGroup);

            if (showGroup) {
                rg_bank_card_type.removeAllViews();
                for (int i = 0; i < dictList.size(); i++) {
                    Dict dict = dictList.get(i);
                    // Inflating with the group as root attaches the button to the group, so it is
                    // fetched back by index i; this is why the group is emptied first.
                    LayoutInflater.from(context).inflate(R.layout.item_radio_button3, rg_bank_card_type);
                    RadioButton radioButton = (RadioButton) rg_bank_card_type.getChildAt(i);
                    radioButton.setText(dict.getValue());
                    radioButton.setTag(dict.getKey());
                }
            } else {
                Dict dict = dictList.get(0);
                form.receiveAccountType = dict.getKey();
                TextViewUtils.setTextString(tv_bank_card_type, dict.getValue());
            }
        }
    }

    private void fillFromOrder() {

        // Copies editOrderDetail into form and views and ends by loading the customer, whose
        // success restores the saved risk state.
        fundId = editOrderDetail.fundId;
        form.id = editOrderDetail.id;
        form.orderId = editOrderDetail.orderId;
        // The product arrives asynchronously. Until then form.product is null, and validateForm
        // and openTransType refuse to go on.
        loadProduct(editOrderDetail.productId, "1", editOrderDetail.tenantId);

        TextViewUtils.setTextString(tv_org_contract_no, safeText(editOrderDetail.oriOrderNo));
        TextViewUtils.setTextString(tv_pro_name, safeText(editOrderDetail.productName));
        TextViewUtils.setTextString(tv_org_amount, safeText(editOrderDetail.oldOrderAmount) + "万元");
        TextViewUtils.setTextString(tv_org_deadline, safeText(editOrderDetail.orderTermName));
        TextViewUtils.setTextString(tv_org_annualized, safeText(editOrderDetail.oldOrderRate) + "%");

        TextViewUtils.setTextString(tv_contract_prefix, safeText(editOrderDetail.prefixLetter));
        TextViewUtils.setTextString(et_amount, safeText(editOrderDetail.amount));
        form.amount = safeText(editOrderDetail.amount);
        // Example: prefix AB and stored number AB10234E leave 10234 once both replacements run.
        String contractNoText = safeText(editOrderDetail.orderNo).replace(safeText(editOrderDetail.prefixLetter), "").replace("E", "");
        TextViewUtils.setTextString(et_contract_no, contractNoText);
        form.orderNo = editOrderDetail.orderNo;

        form.customerId = safeText(editOrderDetail.customerId);
        String assignCustomer = safeText(editOrderDetail.assignee) + "\n" + safeText(editOrderDetail.cardNo);
        TextViewUtils.setTextString(tv_assign_customer, assignCustomer);

        // Matches the dict index to the child index, relying on setupBankCardTypes having inflated
        // one child per entry in the same order. Checking a button fires onBankCardTypeChanged,
        // which clears the card, so bankId and the card text are set only after this loop.
        if (!CollectionUtils.isEmpty(editOrderDetail.receiveAccountTypeDict) && editOrderDetail.receiveAccountTypeDict.size() > 1) {
            for (int i = 0; i < editOrderDetail.receiveAccountTypeDict.size(); i++) {
                Dict dict = editOrderDetail.receiveAccountTypeDict.get(i);
                if (TextUtils.equals(editOrderDetail.receiveAccountType, dict.getKey())) {
                    ((RadioButton) rg_bank_card_type.getChildAt(i)).setChecked(true);
                    break;
                }
            }

        }
        form.receiveAccountType = editOrderDetail.receiveAccountType;
        form.bankId = editOrderDetail.bankId;
        String bankCard = safeText(editOrderDetail.openBankName) + "\n" + safeText(editOrderDetail.bankNo);
        TextViewUtils.setTextString(tv_bank_card, bankCard);
        TextViewUtils.setTextString(tv_annualized, safeText(editOrderDetail.transferRate));

        form.paymentJsonData = editOrderDetail.paymentJsonData;
        UserManager.getInstance().showTransTotal(tv_transfer_type, editOrderDetail.paymentJsonData);

        TextViewUtils.setTextString(tv_apply_date, safeText(editOrderDetail.applyDate));
        form.applyDate = safeText(editOrderDetail.applyDate);

        // 支付凭证
        form.transPhotos = UserManager.getInstance().toLocalMediaList(safeText(editOrderDetail.filesJsonData));
        if (CollectionUtils.isEmpty(form.transPhotos)) {
            TextViewUtils.setTextString(tv_pay_pic, "");
        } else {
            List<OssBean> ossBeanList = UserManager.getInstance().splitOssBeans(editOrderDetail.filesJsonData);
            form.filesJsonData = AppConstants.GSON.toJson(ossBeanList);
            TextViewUtils.setTextString(tv_pay_pic, "已添加");
        }
        // 协议附件
        form.att1 = UserManager.getInstance().toLocalMediaList(safeText(editOrderDetail.transferAgreementData));
        if (CollectionUtils.isEmpty(form.att1)) {
            TextViewUtils.setTextString(tv_att1, "");
        } else {
            List<OssBean> ossBeanList = UserManager.getInstance().splitOssBeans(editOrderDetail.transferAgreementData);
            form.transferAgreementData = AppConstants.GSON.toJson(ossBeanList);
            TextViewUtils.setTextString(tv_att1, "已添加");
        }
        // 合同附件
        form.att2 = UserManager.getInstance().toLocalMediaList(safeText(editOrderDetail.transferVoucherData));
        if (CollectionUtils.isEmpty(form.att2)) {
            TextViewUtils.setTextString(tv_att2, "");
        } else {
            List<OssBean> ossBeanList = UserManager.getInstance().splitOssBeans(editOrderDetail.transferVoucherData);
            form.transferVoucherData = AppConstants.GSON.toJson(ossBeanList);
            TextViewUtils.setTextString(tv_att2, "已添加");
        }

        loadCustomerDetail(); // 加载客户详情
    }


    private void loadOrderDetail() {
        // On success it also loads the product, passing "2" when the original order is itself a
        // transfer order and "1" otherwise. Null data is ignored silently, leaving orderDetail
        // null, and validateForm then refuses.
        rxManager.add(
                ApiClient.getService().getOrderDetail(fundId)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                            @Override
                            protected void onSuccess(BaseResult<OrderDetail> result) {
                                if (result.data != null) {
                                    orderDetail = result.data;
                                    form.orderId = result.data.orderId;
                                    loadProduct(orderDetail.productId, orderDetail.isTransOrder() ?
                                            "2" : "1", orderDetail.tenantId);
                                    showOrderInfo();
                                    setupBankCardTypes(orderDetail.receiveAccountTypeDict);
                                }
                            }
                        })
        );
    }

    // 获取产品信息
    private void loadProduct(String productId, String orderType, String tenantId) {
        // Fills form.product, which validation, payment-type editing and order-number building
        // depend on, and shows the product's contract prefix.
        rxManager.add(ApiClient.getService().getProductDetailWithTenant(productId, orderType, tenantId, fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(
                        new BaseCodeSubscriber<BaseResult<ProductList>>() {

                            @Override
                            protected void onSuccess(BaseResult<ProductList> result) {
                                if (result.data != null) {
                                    form.product = result.data;
                                    TextViewUtils.setTextString(tv_contract_prefix, safeText(result.data.prefixLetter));
                                } else {
                                    showToast(result.getMsg());
                                }
                            }
                        }
                ));
    }


    private void restoreRiskState() {

        // Two async paths reach this method: the customer load and the risk-type load. The guard
        // lets it act only once both have arrived, whichever finishes last, and never outside edit
        // mode.
        if (!editMode || riskTypes == null || form.customerDetail == null) {
            return;
        }

        if (form.customerDetail.isCompany()) {
            resetRiskFields();
            return;
        }

        boolean needRisk = form.customerDetail.needProRisk(editOrderDetail.lowestRiskScore);
        tv_risk_score.setEnabled(true);
        if (needRisk) {
            // For a paper assessment on the old order, the rows are shown and the saved score,
            // paper flag and risk files are put back into form and views.
            if (editOrderDetail.isPaperRisk()) {
                // 老订单的风险测评是纸质
                // 把选择的内容带回来
                TextViewUtils.setVisible(rl_test_type, true);
                TextViewUtils.setVisible(rl_risk_score, true);
                TextViewUtils.setVisible(rl_risk_pic, true);
                form.riskTotalScore = safeText(editOrderDetail.riskTotalScore);
                form.isPaperRisk = safeText(editOrderDetail.isPaperRisk);
                TextViewUtils.setTextString(tv_risk_score, form.riskTotalScore);
                if (!TextUtils.isEmpty(editOrderDetail.riskFileUrl)) {

                    form.riskPhotos = UserManager.getInstance().ossToLocalMedia(editOrderDetail.riskFileUrl);
                    form.riskFileUrl = editOrderDetail.riskFileUrl;
                    TextViewUtils.setTextString(tv_risk_pic, editOrderDetail.noRiskFile() ? "" : "已添加");
                }

            } else {

                // Otherwise the second type button is checked, which fires onRiskTypeChanged.
                // Which type that is depends on the dictionary order.
                RadioButton radioButton = (RadioButton) rg_test_type.getChildAt(1);
                if (radioButton != null) {
                    radioButton.setChecked(true);
                }
            }
        } else {
            // An assessment is not needed, so only the customer's existing result is shown,
            // read-only.
            resetRiskFields();
            // 只显示客户已有的风险测评结果
            TextViewUtils.setVisible(rl_risk_score, true);
            tv_risk_score.setEnabled(false);
            TextViewUtils.setTextString(tv_risk_score, form.customerDetail.riskText);
        }
    }

    private void onRiskStateCheck(boolean company, boolean needRisk) {
        // Company customers get no risk rows. Personal customers needing an assessment see the
        // type and attachment rows, plus the score row when the type is not online. Otherwise the
        // existing result is shown read-only.
        if (company) {
            resetRiskFields();
        } else if (needRisk) {
            TextViewUtils.setVisible(rl_test_type, true);
            TextViewUtils.setVisible(rl_risk_score, !form.isOnlineRisk());
            TextViewUtils.setVisible(rl_risk_pic, true);
        } else {
            // 只显示客户已有的风险测评结果
            resetRiskFields();
            TextViewUtils.setTextString(tv_risk_score, form.customerDetail.riskText);
            TextViewUtils.setVisible(rl_risk_score, true);
            tv_risk_score.setEnabled(false);
        }
    }

    private void setupRiskTypes() {

        // Rebuilds the type buttons from riskTypes at 75x30 dp with a 10 dp left margin, and each
        // tag holds its Dict for onRiskTypeChanged. The button labelled 纸质 is checked as it is
        // added, which fires onRiskTypeChanged before restoreRiskState runs.
        rg_test_type.removeAllViews();

        for (Dict dict : riskTypes) {

            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_rb_type, null);
            radioButton.setText(dict.getValue());
            radioButton.setTag(dict);

            int w = DensityUtils.dp2px(75), h = DensityUtils.dp2px(30), margin = DensityUtils.dp2px(10);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(w, h);
            layoutParams.setMargins(margin, 0, 0, 0);

            rg_test_type.addView(radioButton, layoutParams);

            if (!TextUtils.isEmpty(dict.getValue()) && TextUtils.equals("纸质", dict.getValue())) {
                radioButton.setChecked(true);
            }
        }

        restoreRiskState();
    }

    private void startRiskTest() {

        // Asks for confirmation and shares the test link only when the order still requires an
        // assessment; otherwise it just refreshes the risk rows.
        if (needsProRisk()) {
            DialogHelper.getInstance().showCommonDialogMessage(this, "请转发并协助客户完成风险测评", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    shareRiskTest();
                }
            });
        } else {
            refreshRiskState();
        }

    }

    private boolean needsProRisk() {
        // Compares against the lowest risk score of the edited order, or of the loaded original
        // order. Missing customer or order data means no assessment.
        if (editMode) {
            CustomerDetail customerDetail = form.customerDetail;

            return customerDetail != null && customerDetail.needProRisk(editOrderDetail.lowestRiskScore);
        }

        CustomerDetail customerDetail = form.customerDetail;

        return customerDetail != null && orderDetail != null && customerDetail.needProRisk(orderDetail.lowestRiskScore);
    }


    private void shareRiskTest() {
        // 分享到微信
        String s = "";
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.lowestRiskScore)) {
            s = safeText(orderDetail.lowestRiskScore);
        }
        if (editOrderDetail != null && !TextUtils.isEmpty(editOrderDetail.id)) {
            s = s + "&transferId=" + editOrderDetail.id;
        }

        UMWeb web = new UMWeb(safeText(form.customerDetail.toRiskUrl) + s);
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));
        web.setTitle("风险测评");
        web.setDescription(safeText(form.customerDetail.toRiskTitle));//描述
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.logd("onStart");

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.logd("onResult");

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.logd("onError");

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LogUtils.logd("onCancel");

                    }
                })
                .share();
    }


    private void openTransType() {
        // Both branches pass the current payment JSON as mTransItems, along with the assignee and
        // product taken from the edited order or from the picked customer and loaded product. The
        // result returns through the select_payment_type event.
        if (form.customerId == null) {
            showToast("请先选择受让人");
            return;
        }
        if (form.product == null) {
            showToast("产品详情获取失败");
            return;
        }
        if (editMode) {
            ARouter.getInstance().build("/activity2/AddTransTypeActivity")
                    .withString("mTransItems", form.paymentJsonData)
                    .withString("payTypeValue", form.product.payTypeValue)
                    .withString("idNo", editOrderDetail.cardNo)
                    .withString("cname", editOrderDetail.assignee)
                    .withString("productId", editOrderDetail.productId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/activity2/AddTransTypeActivity")
                    .withString("mTransItems", form.paymentJsonData)
                    .withString("payTypeValue", form.product.payTypeValue)
                    .withString("idNo", form.customerList.cardNo)
                    .withString("cname", form.customerList.customerName)
                    .withString("productId", form.product.id)
                    .navigation();
        }

    }

    // 选择附件图片
    private void pickImages(ArrayList<LocalMedia> medias, String prefix, int max,
                            int requestCode) {
        // Passes the current list as mData and a three-column grid. The result arrives in
        // onActivityResult under the given request code.
        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", medias)
                .withString("mAttachName", prefix).withInt("MAX_ITEM", max)
                .withInt("COLUMN", 3).navigation(context, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK is given every result first, because the share flow returns through here.
        // Attachment handling runs only for RESULT_OK with data, so a cancelled pick keeps the old
        // list.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
            handleActivityResult(requestCode, data);
        }
    }

    private void handleActivityResult(int requestCode, Intent intent) {
        // Each code replaces its whole list with the list the picker returned, then shows 已添加 when
        // that list is non-empty and blank text otherwise.
        switch (requestCode) {
            case 201:
                form.transPhotos = intent.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(form.transPhotos)) {
                    TextViewUtils.setTextString(tv_pay_pic, "");
                } else {
                    TextViewUtils.setTextString(tv_pay_pic, "已添加");
                }
                break;
            case 202:
                form.att1 = intent.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(form.att1)) {
                    TextViewUtils.setTextString(tv_att1, "");

                } else {
                    TextViewUtils.setTextString(tv_att1, "已添加");
                }
                break;
            case 203:
                form.att2 = intent.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(form.att2)) {
                    TextViewUtils.setTextString(tv_att2, "");

                } else {
                    TextViewUtils.setTextString(tv_att2, "已添加");
                }
                break;
            case 205:
                form.riskPhotos = intent.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(form.riskPhotos)) {
                    TextViewUtils.setTextString(tv_risk_pic, "");

                } else {
                    TextViewUtils.setTextString(tv_risk_pic, "已添加");
                }
                break;

            default:
                break;
        }
    }


    protected void showDatePicker(TextView textView) {
        // The picked date goes through setApplyDate, which updates the view and the form together.
        PosCommonHelper.getInstance()
                .buildDatePickerDefault(context, this::setApplyDate);
    }


    private void onBankCardTypeChanged(RadioGroup radioGroup, int i) {
        // The tag is the dict key set in setupBankCardTypes. A new account type also clears the
        // previously chosen card.
        RadioButton radioButton = rg_bank_card_type.findViewById(i);
        if (radioButton != null) {
            form.receiveAccountType = String.valueOf(radioButton.getTag());
            clearBankCard();
        }
    }

    private void clearBankCard() {
        form.bankCardItem = null;
        form.bankId = null;
        tv_bank_card.setText("");
    }

    private void onCustomerSelected(CustomerList customerList) {

        // A new assignee clears the bank card, because cards are chosen for a specific customer
        // id, and then refetches the detail to recompute the risk rows.
        if (customerList != null) {
            clearBankCard();
            form.customerList = customerList;
            form.customerId = customerList.id;

            String assignCustomer = safeText(customerList.customerName) + "\n" + safeText(customerList.cardNo);
            TextViewUtils.setTextString(tv_assign_customer, assignCustomer);

            reloadCustomer(false);
        }

    }

    private void onBankCardSelected(BankCardList bankCardList) {
        // Stores the card and, when it is non-null, its id and a two-line bank name and number
        // text.
        form.bankCardItem = bankCardList;
        if (bankCardList != null) {
            String bankCardText = bankCardList.openBankName + "\n" + bankCardList.bankNo;

            TextViewUtils.setTextString(tv_bank_card, bankCardText);
            form.bankId = bankCardList.id;
        }
    }

    private void onPaymentTypeSelected(String paymentJsonData) {

        // Stored as JSON; showTransTotal renders it into the payment row, and validateForm later
        // sums it with UserManager.sumAmount.
        form.paymentJsonData = paymentJsonData;

        UserManager.getInstance().showTransTotal(tv_transfer_type, paymentJsonData);
    }

    private Observable buildRateRequest(CharSequence charSequence) {
        return buildCommitRequest();
    }

    private Observable<BaseResult<String>> buildCommitRequest() {

        // In edit mode the rate uses the saved order's product, term and amount. Otherwise it uses
        // the original order's product and term with the amount now typed, and sends nulls if that
        // order has not loaded.
        if (editMode) {

            return ApiClient.getService().getTransferRate(safeText(editOrderDetail.productId), safeText(editOrderDetail.orderTerm), safeText(editOrderDetail.amount))
                    .compose(RxSchedulers.ioMain());
        } else {
            String productId = orderDetail == null ? null : orderDetail.productId;
            String orderTerm = orderDetail == null ? null : orderDetail.investorTerm;

            String amount = TextViewUtils.getTrimmedText(et_amount);

            return ApiClient.getService().getTransferRate(productId, orderTerm, amount).compose(RxSchedulers.ioMain());
        }

    }

    private void onRiskTypeChanged(RadioGroup group, int checkedId) {
        // Stores the dict key in form.isPaperRisk and the dict as riskTypeItem, then relabels the
        // attachment row for the online or paper type. The score row is toggled only for personal
        // customers, and 已添加 appears only for a non-online type with photos.
        View viewById = rg_test_type.findViewById(checkedId);

        Object tag = viewById.getTag();
        if (tag != null) {
            Dict dict = (Dict) tag;
            LogUtils.logd("Dict.getValue() = " + dict.getValue());
            form.isPaperRisk = dict.getKey();
            form.riskTypeItem = dict;

            boolean onlineRisk = form.isOnlineRisk();

            if (isPersonalCustomer()) {
                TextViewUtils.setVisible(rl_risk_score, !onlineRisk);
            }

            String riskLabel = onlineRisk ? "风险测评" : "风险测评附件";
            String riskHint = onlineRisk ? "请完成风险测评" : "请添加风险测评附件";

            TextViewUtils.setTextString(tv_risk_pic_label, riskLabel);
            TextViewUtils.setHintText(tv_risk_pic, riskHint);

            String riskFileText = onlineRisk || CollectionUtils.isEmpty(form.riskPhotos) ? "" : "已添加";
            TextViewUtils.setTextString(tv_risk_pic, riskFileText);
        }

    }

    private void onRiskTypesLoaded(Map<String, List<Dict>> stringListMap) {
        // Only the cus_risk_type entry of the map is used.
        riskTypes = stringListMap.get("cus_risk_type");
        setupRiskTypes();
    }

    @Override
    public void onBackPressed() {
        // Every back action, including the toolbar back through onBackClick, asks for confirmation
        // before finishing the activity.
        DialogHelper.getInstance().showCommonDialogMessage(this,
                "您正在录入订单信息，退出将会导致录入的内容丢失，您是否确定退出？",
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }


}
