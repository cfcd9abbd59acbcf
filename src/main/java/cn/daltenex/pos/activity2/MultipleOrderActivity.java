/*
 * Builds a new investment order that rolls several of one customer's existing orders into one
 * product ("多单转投"), then validates the form and hands it to a confirm screen. Every choice is
 * written into the single orderForm. The totals of the picked old orders go into orderDetail, and
 * customerDetail is fetched from the server. Results from other screens come back in two ways:
 * events registered on rxManager in bindEvents, and request codes handled in onActivityResult. The
 * screen enforces an order of steps: a customer before old orders, and old orders before a
 * product. Picking a customer or a product clears everything that depends on it, and changes to
 * the amount trigger a debounced rate lookup.
 */
package cn.daltenex.pos.activity2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.bean2.BatchEntrustDataItem;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.bean2.ProFee;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.bean2.QROrder;
import cn.daltenex.pos.bean2.TransItem;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.SpannableHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

/**
 * 多单转投
 */
@Route(path = "/activity2/MultipleOrderActivity")
public class MultipleOrderActivity extends BaseActivity {

    /**
     * Filled from the "fundId" extra and sent as a request parameter by loadProductDetail and
     * loadOldOrderDetail.
     */
    @Autowired
    String fundId;
    /**
     * Filled from the "cid" extra. loadCustomerForRisk and loadCustomerDetail both read
     * orderForm.customerId, which is set when a customer is picked.
     */
    @Autowired(name = "cid")
    String customerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multiple_order;
    }
    @Override
    public String getTitleText() {
        return "多单转投";
    }

    /**
     * Null until loadCustomerDetail or loadCustomerForRisk succeeds, which is why the risk helpers
     * and validateAndSubmit check it for null first.
     */
    private CustomerDetail customerDetail;
    /**
     * Holds the totals of the selected old orders (totalTransAmount, comma-joined orderNo and
     * orderId), built in onOldOrdersSelected and passed to the confirm screen as
     * "mOldOrderDetail".
     */
    private OrderDetail orderDetail = new OrderDetail();
    /**
     * The one form every picker writes into. It is passed whole to the confirm screen as
     * "mNewOrderForm", so anything left set here is submitted.
     */
    private final NewOrderForm orderForm = new NewOrderForm();

    // 订单来源
    private List<Dict> dataSourceList;

    // 如果选择的是渠道
    private List<Dict> channelList;
    // 如果选择的是工作室
    private List<Dict> studioList;

    //投资期限
    private List<Dict> termList;
    //签约类型
    private List<Dict> signTypeList;

    /**
     * Options from the "cus_risk_type" dictionary; buildTestTypeRadios turns each entry into a
     * radio button.
     */
    private List<Dict> riskTypeList;
    /**
     * The list most recently shown by chooseOrderSource; onChannelPicked indexes into it, so it
     * must be the same list the picker displayed.
     */
    private List<Dict> currentChannelList;

    // region View
    @BindView(R.id.tv_next)
    TextView tv_next;

    // 客户名称
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Shows the selected product's prefixLetter, which validateAndSubmit puts in front of the
     * typed contract number.
     */
    @BindView(R.id.tv_contract_prefix)
    TextView tv_contract_prefix;

    @BindView(R.id.tv_contract_prefix1)
    TextView tv_contract_prefix1;

    /**
     * Tap target for choosing old orders; hidden once orders are chosen, and shown again when the
     * customer changes.
     */
    @BindView(R.id.rl_contract_prefix1)
    RelativeLayout rl_contract_prefix1;

    /**
     * This row and the two amount rows below stay hidden until onOldOrdersSelected fills them.
     */
    @BindView(R.id.tv_old_contract_no)
    TextView tv_old_contract_no;
    @BindView(R.id.rl_old_contract_no)
    RelativeLayout rl_old_contract_no;

    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.rl_old_amount)
    RelativeLayout rl_old_amount;

    @BindView(R.id.tv_trans_amount)
    TextView tv_trans_amount;
    @BindView(R.id.rl_trans_amount)
    RelativeLayout rl_trans_amount;

    // 风险测评
    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type;
    @BindView(R.id.rg_test_type)
    RadioGroup rg_test_type;
    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;
    @BindView(R.id.tv_risk_pic_label)
    TextView tv_risk_pic_label;
    @BindView(R.id.tv_risk_pic)
    TextView tv_risk_pic;

    // 合同编号
    @BindView(R.id.et_contract_no)
    TextView et_contract_no;

    // 合同附件
    @BindView(R.id.tv_contract_pic)
    TextView tv_contract_pic;
    // 签约时间
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    // 补充协议附件
    @BindView(R.id.tv_additional_img)
    TextView tv_additional_img;
    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img;
    // 付款委托协议附件
    @BindView(R.id.tv_entrust_img)
    TextView tv_entrust_img;
    @BindView(R.id.rl_entrust_img)
    RelativeLayout rl_entrust_img;

    //投资金额
    @BindView(R.id.et_amount)
    TextView et_amount;

    //投资期限
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;

    // 计息方式
    @BindView(R.id.tv_interest_pattern)
    TextView tv_interest_pattern;

    //基础年化
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    //补贴年化
    @BindView(R.id.tv_annualized_subsidy)
    TextView tv_annualized_subsidy;
    @BindView(R.id.rl_subsidy)
    RelativeLayout rl_subsidy;
    /**
     * Shown only when the rate response's showEntrustRate() allows it.
     */
    @BindView(R.id.rl_transfer_subsidy)
    RelativeLayout rl_transfer_subsidy;
    @BindView(R.id.tv_transfer_subsidy)
    TextView tv_transfer_subsidy;


    // 回款账户类型
    @BindView(R.id.tv_bank_card_type)
    TextView tv_bank_card_type;
    // 回款账户(银行卡)
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    // 回款账户类型选择
    @BindView(R.id.rg_bank_card_type)
    RadioGroup rg_bank_card_type;

    @BindView(R.id.rl_bank_card_type)
    RelativeLayout rl_bank_card_type;

    @BindView(R.id.rl_bank_card)
    RelativeLayout rl_bank_card;

    // 转投款来源
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    // 支付凭证
    @BindView(R.id.tv_pay_pic)
    TextView tv_pay_pic;
    @BindView(R.id.rl_transfer_type)
    RelativeLayout rl_transfer_type;
    @BindView(R.id.rl_pay_pic)
    RelativeLayout rl_pay_pic;

    // 订单来源
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;
    /**
     * Shown only for order sources other than the default, to pick a channel or studio name.
     */
    @BindView(R.id.rl_channel_info)
    RelativeLayout rl_channel_info;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;

    // 签约方式
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    // 备注
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    // region 支付凭证附件
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_other)
    TextView tv_other;

    // endregion 支付凭证附件

    @BindView(R.id.rl_customer)
    RelativeLayout rl_customer;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    // endregion View

    @Override
    public void initTheme() {
        super.initTheme();

    }
    /**
     * These two flags are set by onOldOrdersSelected and read by onProductSelected to decide
     * whether the amount is locked or prefilled.
     */
    boolean partialTransfer = false;
    boolean fullTransfer = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hides the risk rows at start; they appear only after refreshRiskViews has both a
        // customer and an offline sign type.
        resetRiskFields();
        loadInitialData();

        bindEvents();

        // The supplementary agreement row stays hidden until the rate response or the product
        // detail decides it is needed.
        TextViewUtils.setVisible(rl_additional_img, false);
    }

    private void loadInitialData() {
        // All four start asynchronously and finish in any order. Code that needs dataSourceList or
        // riskTypeList runs from onDictsLoaded.
        loadDicts();
        loadChannelList();
        loadStudioList();
        setSignDate(new Date());
    }

    @SuppressLint("DefaultLocale")
    private void bindEvents() {
        // Sends the toolbar back arrow through onBackPressed, so it shows the same discard
        // confirmation as the hardware back key.
        setOnBackClickListener(view -> onBackClick(view));

        // The payload is the raw list of OrderList items chosen in SelectTransferOrderActivity.
        rxManager.on("select_order_old_multiple", (List orders) -> onOldOrdersSelected(orders));

        rxManager.on("select_order_customer",
                (CustomerList cus) -> onCustomerSelected(cus));
        rxManager.on("save_id_card_success",
                (String customerId) -> onSaveIdCardSuccess(customerId));
        rxManager.on("trans_order_product_selected", (ProductList product_) -> onProductSelected(product_));
        rxManager.on("select_payment_type", (String items) -> onPaymentTypeSelected(items));
        rxManager.on("bank_card_selected",
                this::onBankCardSelected);

        rxManager.on("order_save_success",
                (String order) -> onOrderSaveSuccess(order));

        // Amount edits are debounced by 1000 ms on the main thread and pass only when checkInputs
        // succeeds. switchMap drops any rate request still in flight, and retry() resubscribes
        // after an error so later edits still fetch rates. Typing "1", "10" and "100" within a
        // second sends a single request for "100".
        rxManager.add(RxTextView.textChanges(et_amount)
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(input -> checkInputsForFee(input))
                .switchMap(input -> buildFeeRequestForSequence(input))
                .retry()
                .subscribe(createFeeSubscriber()));

        rg_bank_card_type.setOnCheckedChangeListener((group, checkedId) -> onBankCardTypeChecked(group, checkedId));
        rg_test_type.setOnCheckedChangeListener((group, checkedId) -> onTestTypeChecked(group, checkedId));

        rxManager.on("scan_qr_success",
                (QROrder order) -> onScanResult(order));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The typed text is ignored; checkInputs reads the current views directly, and it also
     * refreshes the payment-type rows as a side effect.
     */
    private Boolean checkInputsForFee(CharSequence input) {
        return checkInputs();
    }

    /**
     * Ignores the emitted text, because buildFeeRequest reads the amount from et_amount itself.
     */
    private Observable<BaseResult<ProFee>> buildFeeRequestForSequence(CharSequence input) {
        return buildFeeRequest();
    }

    /**
     * A scanned QR order fills only the contract number field, with the order's short number.
     */
    private void onScanResult(QROrder order) {
        if (order != null) {
            TextViewUtils.setTextString(et_contract_no, safeText(order.orderNoShort));
        }
    }

    /**
     * The three dictionary names are comma-separated; onDictsLoaded receives a map keyed by the
     * same names.
     */
    private void loadDicts() {
        UserManager.getInstance().fetchDicts(rxManager, "data_source,sign_type,cus_risk_type",
                dicts -> onDictsLoaded(dicts));

    }

    /**
     * Clears the group first so repeated calls do not stack duplicate buttons. Each button carries
     * its Dict as a tag so onTestTypeChecked can read the key. Buttons are 75×30 dp with a 10 dp
     * left margin. The entry whose value is "纸质" is checked by default, which passes through
     * rg_test_type's change listener when one is set.
     */
    private void buildTestTypeRadios() {
        rg_test_type.removeAllViews();
        for (Dict item : riskTypeList) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_rb_type, null);
            rb.setText(item.getValue());
            rb.setTag(item);

            int w = DensityUtils.dp2px(75f);
            int h = DensityUtils.dp2px(30f);
            int d = DensityUtils.dp2px(10f);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(w, h);
            lp.setMargins(d, 0, 0, 0);
            rg_test_type.addView(rb, lp);

            if (!TextUtils.isEmpty(item.getValue()) && TextUtils.equals("纸质", item.getValue())) {
                rb.setChecked(true);
            }
        }
    }

    /**
     * Only runs when termList has entries. It stores both the Dict and its key, because
     * checkInputs gates rate lookups on investorTerm, then asks for rates again.
     */
    private void selectTerm(int index) {
        if (!CollectionUtils.isEmpty(termList)) {
            Dict item = termList.get(index);
            orderForm.term = item;
            orderForm.investorTerm = item.getKey();
            TextViewUtils.setTextString(tv_deadline, item.getValue());
            requestFeeIfValid();
        }
    }

    private void chooseInvestTerm() {


        // The picker passes a boxed index, which is cast back to int for selectTerm.
        PosCommonHelper.getInstance().showPickerList(termList, context,

                index -> selectTerm((int) index));
    }

    /**
     * Builds a fresh subscriber for each request. It copies the base, subsidy and entrust rates
     * into orderForm and shows each one with "%" appended, so a rate of 5.2 displays as "5.2%".
     * The supplementary agreement row is shown only for offline signing when showFee3() is true.
     */
    private Subscriber<BaseResult<ProFee>> createFeeSubscriber() {
        return new BaseCodeSubscriber<BaseResult<ProFee>>() {
            @Override
            protected void onSuccess(BaseResult<ProFee> baseResult) {
                if (baseResult.data != null) {
                    orderForm.orderRate = baseResult.data.rate;
                    orderForm.orderRate2 = baseResult.data.extRate;//补贴率
                    orderForm.entrustRate = baseResult.data.entrustRate;

                    orderForm.isSignAdditional = baseResult.data.isSignAdditional;
                    TextViewUtils.setVisible(rl_subsidy, baseResult.data.showFee2());
                    TextViewUtils.setVisible(rl_additional_img, !orderForm.isOnline() && baseResult.data.showFee3());

                    TextViewUtils.setTextString(tv_annualized, baseResult.data.rate + "%");
                    TextViewUtils.setTextString(tv_annualized_subsidy, baseResult.data.extRate + "%");//补贴率
                    TextViewUtils.setVisible(rl_transfer_subsidy, baseResult.data.showEntrustRate());
                    TextViewUtils.setTextString(tv_transfer_subsidy, baseResult.data.entrustRate + "%");
                }
            }
        };
    }

    /**
     * Uses the selected product, the typed amount, the chosen term, the comma-joined old orderIds
     * and the payDate set by onPaymentTypeSelected. It reads selectedProduct.id, so callers first
     * pass checkInputs, which requires a product name to be shown.
     */
    private Observable<BaseResult<ProFee>> buildFeeRequest() {
        String proId = orderForm.selectedProduct.id;
        String amount = TextViewUtils.getText(et_amount);
        String investorTerm = orderForm.investorTerm;
        String orderId = orderDetail.orderId;
        String fundId = orderDetail.fundId;
        String payDate = orderForm.payDate;
        return ApiClient.getApiService().getAllProductRates(proId, investorTerm, amount, orderId, "", payDate)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Runs outside the text-change stream, for changes to the term, the product or the payment
     * items that do not edit the amount.
     */
    private void requestFeeIfValid() {
        if (checkInputs()) {
            rxManager.add(buildFeeRequest().subscribe(createFeeSubscriber()));
        }
    }

    /**
     * Undoes the locked, red-hint state that onProductSelected can put the amount field in.
     */
    private void resetAmountInput() {
        et_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
        et_amount.setEnabled(true);
        et_amount.setHint("");
        et_amount.setHintTextColor(getResources().getColor(R.color.color_999));
    }

    /**
     * Hides the payment-type rows when the old orders' total investment covers the typed amount.
     * With 50 (万) invested, typing 30 hides them and typing 80 shows them. Nothing changes when
     * the old total is 0 or the field is empty.
     */
    private void refreshPayTypeByAmount() {
        String amount = TextViewUtils.getText(et_amount);
        if (orderForm != null && orderForm.getOldInvestorAmount() != 0 && !TextUtils.isEmpty(amount)) {
            boolean isTransfer = orderForm.getOldInvestorAmount() >= Float.parseFloat(amount);
            setPayTypeVisible(isTransfer);
        }
    }

    /**
     * With no product, or an online product, the arrow is shown and the user picks. For other
     * products the entry with key "1" is chosen automatically and the arrow hidden, and
     * chooseSignType then opens no picker.
     */
    private void selectDefaultSignType() {
        if (orderForm.selectedProduct == null || isOnlineProduct()) {
            UserManager.getInstance().setArrowRight(tv_sign_type, true);

            return;
        }

        if (!CollectionUtils.isEmpty(signTypeList)) {
            for (int i = 0; i < signTypeList.size(); i++) {
                if (TextUtils.equals(signTypeList.get(i).getKey(), "1")) {
                    UserManager.getInstance().setArrowRight(tv_sign_type, false);
                    selectSignType(i);
                    return;
                }
            }
        }
    }

    /**
     * The picker opens only for online products. If the dictionaries have not arrived yet, it
     * reloads them and asks the user to try again.
     */
    private void chooseSignType() {
        if (isOnlineProduct()) {
            if (signTypeList == null) {
                loadDicts();
                showToast("数据列表加载...");
                return;
            }
            PosCommonHelper.getInstance().showPickerList(signTypeList, context,

                    index -> selectSignType((int) index));
        }
    }

    /**
     * Stores the choice and then calls onOnlineChanged, because the sign type decides whether the
     * paper-contract rows and the risk section show.
     */
    private void selectSignType(int index) {
        Dict item = signTypeList.get(index);
        TextViewUtils.setTextString(tv_sign_type, safeText(item.getValue()));

        orderForm.signTypeDict = item;
        orderForm.signType = item.getKey();
        onOnlineChanged(orderForm.isOnline());
    }

    /**
     * Whatever date is picked goes through setSignDate, so the view and orderForm.signDate stay in
     * step.
     */
    protected void pickSignDate(TextView view) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context,

                date -> setSignDate(date));
    }

    /**
     * Formats the date as yyyy-MM-dd; the same string is shown and stored in orderForm.signDate.
     */
    private void setSignDate(Date date) {
        String sDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(tv_sign_date, sDate);

        orderForm.signDate = sDate;
    }

    /**
     * openFlag 3 and the product id go to the scan screen; the scanned order comes back as the
     * "scan_qr_success" event handled by onScanResult.
     */
    private void openScanBarcode() {
        Postcard it = ARouter.getInstance().build("/activity/ScanBarCodeActivity");
        it.withInt("openFlag", 3);
        it.withString("proId",orderForm.productId);
        it.navigation();
    }
    /**
     * After the product is cleared, requestFeeIfValid sends no request because tv_pro_name is
     * empty, but checkInputs still refreshes the payment-type rows. With clearOldOrderInfo true (a
     * new customer), oldProductIds is cleared and the old-order rows collapse back to the
     * selection prompt. With false, the old-order display just set by onOldOrdersSelected is kept.
     */
    private void resetProductSelection(boolean clearOldOrderInfo) {
        TextViewUtils.setTextString(tv_pro_name, "");
        orderForm.selectedProduct = null;
        orderForm.productId = "";
        requestFeeIfValid();
        TextViewUtils.setTextString(tv_deadline, "请选择投资期限");
        TextViewUtils.setTextString(tv_interest_pattern, "");

        if (clearOldOrderInfo) {
            orderForm.oldProductIds = "";
            TextViewUtils.setVisible(rl_contract_prefix1, true);
            TextViewUtils.setVisible(rl_old_contract_no, false);
            TextViewUtils.setVisible(rl_old_amount, false);
            TextViewUtils.setVisible(rl_trans_amount, false);
        }

        // 清空其他用户输入的信息
        clearPaymentFields();
    }

    /**
     * 清空输入信息，如果之前输入了这些内容，但是后来选择别的订单，之前的就没用了
     */
    private void clearPaymentFields() {
        // Resets everything that depends on the product or the old orders. It expects the
        // dictionaries to be loaded already, because buildTestTypeRadios walks riskTypeList and
        // setDefaultOrderSource reads the first data source.
        orderForm.receiveAccountType = null;
        orderForm.receiveAccountTypeName = null;
        TextViewUtils.setTextString(tv_bank_card_type, "");

        orderForm.bankCardItem = null;
        orderForm.bankId = null;
        TextViewUtils.setTextString(tv_bank_card, "");
        TextViewUtils.setTextString(et_amount, "");

        TextViewUtils.setTextString(tv_annualized, "");
        TextViewUtils.setTextString(tv_annualized_subsidy, "");

        TextViewUtils.setTextString(tv_sign_type, "");
        orderForm.signTypeDict = null;
        orderForm.signType = null;

        TextViewUtils.setTextString(et_contract_no, "");

        setSignDate(new Date());
        orderForm.paymentJsonData = null;
        TextViewUtils.setTextString(tv_transfer_type, "");
        buildTestTypeRadios();

        orderForm.riskPhotos = null;
        TextViewUtils.setTextString(tv_risk_pic, "");
        orderForm.contractPhotos = null;
        TextViewUtils.setTextString(tv_contract_pic, "");
        orderForm.additionalPhotos = null;
        TextViewUtils.setTextString(tv_additional_img, "");
        orderForm.entrustPhotos = null;
        TextViewUtils.setTextString(tv_entrust_img, "");
        orderForm.transPhotos = null;
        TextViewUtils.setTextString(tv_pay_pic, "");
        orderForm.video = null;
        TextViewUtils.setTextString(tv_video, "");
        orderForm.otherPhotos = null;
        TextViewUtils.setTextString(tv_other, "");
        setDefaultOrderSource();
        TextViewUtils.setTextString(tv_remark, "");
    }

    // region 纸质订单
    @BindViews({R.id.rl_contract_no, R.id.rl_sign_date, R.id.rl_contract_pic, R.id.rl_entrust_img})
    List<View> paperOrderRows;
    /**
     * The bound rows are contract number, sign date, contract attachments and entrust agreement
     * attachments; all of them show only for offline signing.
     */
    private void setPaperRowsVisible(boolean isOnlineSign) {
        for (View row : paperOrderRows) {
            TextViewUtils.setVisible(row, !isOnlineSign);
        }
    }

    /**
     * Called whenever the sign type changes, so the risk section, the paper rows and the
     * supplementary agreement row follow the new mode together.
     */
    public void onOnlineChanged(boolean isOnlineSign) {
        refreshRiskViews();
        setPaperRowsVisible(isOnlineSign);
        updateAdditionalImageVisibility();
    }

    /**
     * The risk section is visible only for an offline sign type and an individual customer, and
     * the test-type and attachment rows also need a product that requires testing. Risk fields are
     * cleared for companies, or when the product needs no test. The score field is re-enabled
     * first, then disabled and filled with the customer's riskText when an individual needs no new
     * test, so a stale disabled state never carries over.
     */
    private void refreshRiskViews() {
        boolean isOnlineRiskShow = hasSignType() && hasPersonalCustomer();
        boolean needProRisk = needsProRiskTest();

        // 企业或无需测评时，清空风险测评相关
        if (customerDetail != null && customerDetail.isCompany()
                ||(customerDetail != null && orderForm.selectedProduct != null && !customerDetail.needProRisk(orderForm.selectedProduct.lowestRiskScore))) {
            resetRiskFields();
        }
        //重置分数
        tv_risk_score.setEnabled(true);



        if (customerDetail != null && !customerDetail.isCompany()
                && orderForm.selectedProduct != null && !customerDetail.needProRisk(orderForm.selectedProduct.lowestRiskScore)) {
            //个人显示风险等级
            orderForm.riskTotalScore = safeText(customerDetail.riskText);
            TextViewUtils.setTextString(tv_risk_score, orderForm.riskTotalScore);
            tv_risk_score.setEnabled(false);
        }


        TextViewUtils.setVisible(rl_test_type, isOnlineRiskShow && needProRisk);
        TextViewUtils.setVisible(rl_risk_score, isOnlineRiskShow);
        TextViewUtils.setVisible(rl_risk_pic, isOnlineRiskShow && needProRisk);
    }

    /**
     * riskPhotos is reset to an empty list rather than null, and all three risk rows are hidden.
     */
    private void resetRiskFields() {
        orderForm.riskTypeItem = null;
        orderForm.isPaperRisk = null;
        orderForm.riskFileUrl = null;
        orderForm.riskPhotos = new ArrayList<>();
        TextViewUtils.setVisible(rl_test_type, false);
        TextViewUtils.setVisible(rl_risk_score, false);
        TextViewUtils.setVisible(rl_risk_pic, false);
        TextViewUtils.setVisible(rl_test_type, false);
        TextViewUtils.setVisible(rl_risk_score, false);
        TextViewUtils.setVisible(rl_risk_pic, false);
    }

    /**
     * True only for an individual customer with a product loaded whose lowestRiskScore makes
     * customerDetail.needProRisk return true.
     */
    private boolean needsProRiskTest() {
        return customerDetail != null
                && !customerDetail.isCompany()
                && orderForm.selectedProduct != null
                && customerDetail.needProRisk(orderForm.selectedProduct.lowestRiskScore);
    }

    /**
     * When a test is required, the user confirms a prompt and the test link is shared. Otherwise
     * only the risk rows are refreshed.
     */
    private void confirmRiskTest() {
        if (needsProRiskTest()) {
            DialogHelper.getInstance().showCommonDialogMessage(this, "请转发并协助客户完成风险测评",

                    new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            shareRiskLink();
                        }
                    });
        } else {
            refreshRiskViews();
        }
    }

    /**
     * The shared URL is the customer's toRiskUrl with the product's lowestRiskScore appended
     * directly, or with nothing appended when there is no score. It is shared to WeChat through
     * the Umeng share API, and the callbacks only log. customerDetail must be set, which
     * loadCustomerForRisk guarantees before this runs.
     */
    private void shareRiskLink() {
        String infoSuffix = "";
        if (orderForm.selectedProduct != null && !TextUtils.isEmpty(orderForm.selectedProduct.lowestRiskScore)) {
            infoSuffix = safeText(orderForm.selectedProduct.lowestRiskScore);
        }
        UMWeb web = new UMWeb(safeText(customerDetail.toRiskUrl) + infoSuffix);
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));  //缩略图
        web.setTitle("风险测评");//标题
        web.setDescription(safeText(customerDetail.toRiskTitle));//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        //分享开始的回调
                        LogUtils.logd("onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        //分享成功的回调
                        LogUtils.logd("onResult");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        //分享失败的回调
                        LogUtils.logd("onError");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        //分享取消的回调
                        LogUtils.logd("onCancel");
                    }
                })
                .share();
    }

    /**
     * The checked button's Dict tag supplies isPaperRisk and riskTypeItem. For an online test the
     * score row hides and the attachment row becomes a "complete the test" prompt. For a paper
     * test the score row shows and "已添加" appears if photos are already attached. The score row is
     * only toggled while the risk section itself is visible.
     */
    private void onTestTypeChecked(RadioGroup group, int checkedId) {
        RadioButton rb = rg_test_type.findViewById(checkedId);
        Object rbTag = rb.getTag();
        if (rbTag != null) {
            Dict item = (Dict) rbTag;
            LogUtils.logd("Dict.getValue() = " + item.getValue());
            orderForm.isPaperRisk = item.getKey();
            orderForm.riskTypeItem = item;
            boolean isOnlineRisk = orderForm.isOnlineRisk();

            // 纸质测评时显示分数
            if (hasSignType() && hasPersonalCustomer()) {
                TextViewUtils.setVisible(rl_risk_score, !isOnlineRisk);
            }

            String riskLabel = isOnlineRisk ? "风险测评" : "风险测评附件";
            String riskHint = isOnlineRisk ? "请完成风险测评" : "请添加风险测评附件";
            TextViewUtils.setTextString(tv_risk_pic_label, riskLabel);
            TextViewUtils.setHintText(tv_risk_pic, riskHint);

            String riskPicText = "";
            if (isOnlineRisk || CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                // 不显示
            } else {
                riskPicText = "已添加";
            }
            TextViewUtils.setTextString(tv_risk_pic, riskPicText);
        }
    }

    /**
     * True only once customerDetail has loaded and is not a company.
     */
    private boolean hasPersonalCustomer() {
        return customerDetail != null && !customerDetail.isCompany();
    }

    /**
     * True only when a sign type is chosen and it is not online signing.
     */
    private boolean hasSignType() {
        return orderForm.signTypeDict != null && !orderForm.isOnline();
    }

    // endregion 纸质订单

    // region 补充协议
    private void updateAdditionalImageVisibility() {
        // Does nothing until a product is selected; the log lines do not affect the result.
        if (orderForm.selectedProduct != null) {
            LogUtils.logd("补充协议 isSignAdditional == " + orderForm.selectedProduct.isSignAdditional);
            LogUtils.logd("补充协议 == " + !orderForm.isOnline() + orderForm.selectedProduct.showAdditional());
            TextViewUtils.setVisible(rl_additional_img, !orderForm.isOnline() && orderForm.showFee3());
        }
    }
    // endregion 补充协议

    // region 支付方式（转投方式)
    private void setPayTypeVisible(boolean isHide) {
        // The parameter means hide: true hides the transfer-type and payment-proof rows and clears
        // showPayType, and validateAndSubmit then drops the payment data.
        orderForm.showPayType = !isHide;
        TextViewUtils.setVisible(rl_transfer_type, !isHide);
        TextViewUtils.setVisible(rl_pay_pic, !isHide);
    }

    /**
     * With several account types the arrow is shown and the user must pick. With exactly one it is
     * selected automatically. A null or empty list leaves the field untouched.
     */
    private void selectReceiveAccountType(List<Dict> transTypes) {
        if (!CollectionUtils.isEmpty(transTypes)) {



            //多个类型时可选，只有一个时直接选中
            boolean visible = transTypes.size() > 1;
            UserManager.getInstance().setArrowRight(tv_bank_card_type, visible);

            if (!visible) {
                Dict item = transTypes.get(0);
                orderForm.receiveAccountType = item.getKey();
                orderForm.receiveAccountTypeName = item.getValue();
                TextViewUtils.setTextString(tv_bank_card_type, item.getValue());
            }
        }
    }

    /**
     * Choosing a new account type clears the chosen bank card, since the card list depends on the
     * type.
     */
    private void onReceiveAccountTypePicked(Integer index) {
        Dict item = orderForm.selectedProduct.receiveAccountTypeDict.get(index);
        orderForm.receiveAccountType = item.getKey();
        orderForm.receiveAccountTypeName = item.getValue();
        TextViewUtils.setTextString(tv_bank_card_type, item.getValue());
        orderForm.bankCardItem = null;
        orderForm.bankId = null;
        // 如果回款账户类型发生改变，回款账户清空
        tv_bank_card.setText("");
    }

    /**
     * Needs a selected product, and opens the picker only when canSelectReceiveType() allows a
     * choice.
     */
    private void chooseReceiveAccountType() {
        if (orderForm.selectedProduct == null) {
            showToast("请先选择转投产品");
            return;
        }
        if (orderForm.selectedProduct.canSelectReceiveType()) {
            PosCommonHelper.getInstance().showPickerList(orderForm.selectedProduct.receiveAccountTypeDict, context,

                    index -> onReceiveAccountTypePicked(index));
        }
    }

    /**
     * The radio button's tag becomes the account type, and the selected card is cleared for the
     * same reason as in onReceiveAccountTypePicked.
     */
    private void onBankCardTypeChecked(RadioGroup group, int checkedId) {
        RadioButton rb = rg_bank_card_type.findViewById(checkedId);

        if (rb != null) {
            String accountType=String.valueOf(rb.getTag());
            orderForm.receiveAccountType = accountType;
            orderForm.bankCardItem = null;
            orderForm.bankId = null;
            tv_bank_card.setText("");

        }
    }
    /**
     * Needs an account type and a loaded customer, and for isJzt() products also an ID number. It
     * opens with request code 206, but handlePickerResult has no 206 case; the chosen card is
     * taken from the "bank_card_selected" event instead.
     */
    private void chooseBankCard() {
        if (!TextUtils.isEmpty(orderForm.receiveAccountType)) {
            if (customerDetail == null) {
                showToast("客户详情获取失败！");
                return;
            }
            if (orderForm.isJzt() && !customerDetail.cardExist()) {
                showToast("客户证件号码为空，请完善客户信息！");
                return;
            }


            Postcard it = ARouter.getInstance().build("/activity2/BankCardListActivity");
            it.withString("cid", orderForm.customerId);
            it.withString("cname", customerDetail.customerName);
            it.withBoolean("fromOrder", true);
            it.withString("bankType", orderForm.receiveAccountType);
            it.withString("idNo", customerDetail.cardNo);
            it.navigation(this, 206);
        } else {
            showToast("请选择回款账户类型！");
        }
    }

    /**
     * Passes the existing payment JSON so the editor can start from the current items. The edited
     * items come back through the "select_payment_type" event to onPaymentTypeSelected.
     */
    private void chooseTransferType() {
        if (orderForm.selectedProduct == null) {
            showToast("请选择下单产品");
        } else {
            if (customerDetail == null) {
                showToast("客户详情加载失败");
                return;
            }
            if (customerDetail.needCompleteID()) {
                showToast("请先完善客户信息");
                return;
            }

            Postcard it = ARouter.getInstance().build("/activity2/AddTransTypeActivity");
            it.withString("mTransItems", orderForm.paymentJsonData);
            it.withString("payTypeValue", orderForm.selectedProduct.payTypeValue);
            it.withString("productId",orderForm.productId);

            it.withString("idNo", customerDetail.cardNo);
            it.withBoolean("isNoSelect", true);
            it.navigation();
        }
    }
    // endregion 支付方式（转投方式)

    // region 订单来源
    private void setDefaultOrderSource() {
        // Takes the first data-source entry as the default, so dataSourceList must be loaded and
        // non-empty.
        Dict item = dataSourceList.get(0);
        TextViewUtils.setTextString(tv_order_source, safeText(item.getValue()));
        orderForm.dataSource = item.getKey();
        orderForm.orderSource = item;
    }

    /**
     * If the dictionaries are missing, it reloads them and asks the user to try again rather than
     * opening an empty picker.
     */
    private void chooseDataSource() {
        if (dataSourceList == null) {
            loadDicts();
            showToast("数据列表加载...");
            return;
        }


        PosCommonHelper.getInstance().showPickerList(dataSourceList, context,

                index -> onOrderSourcePicked(index));
    }
    /**
     * Changing the source always clears the chosen channel. The default source hides the channel
     * row. Any other source shows the row, labelled from R.string.channel_name with the source's
     * name, and prompts for a fresh choice.
     */
    private void onOrderSourcePicked(Integer index) {
        Dict item = dataSourceList.get(index);
        TextViewUtils.setTextString(tv_order_source, safeText(item.getValue()));

        orderForm.dataSource = item.getKey();
        orderForm.orderSource = item;
        orderForm.channel = null;
        orderForm.dataId = null;

        if (orderForm.isDefSource()) {
            TextViewUtils.setVisible(rl_channel_info, false);
            TextViewUtils.clearText(tv_channel_name);
            TextViewUtils.clearText(tv_channel_value);
        } else {
            TextViewUtils.setVisible(rl_channel_info, true);
            String text = getString(R.string.channel_name, item.getValue());
            TextViewUtils.setTextString(tv_channel_name, text);
            TextViewUtils.clearText(tv_channel_value);
            tv_channel_value.setHint("请选择" + text);
        }

    }
    /**
     * The channel list is stored only when non-empty, so it stays null and chooseOrderSource asks
     * for it again.
     */
    private void loadChannelList() {
        String uid = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().getUserChannels(uid)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Dict>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Dict>> baseResult) {
                        if (!CollectionUtils.isEmpty(baseResult.data)) {
                            channelList = baseResult.data;
                        }
                    }
                }));
    }

    /**
     * Same as loadChannelList, but for the studio list.
     */
    private void loadStudioList() {
        String uid = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().getUserStudios(uid)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Dict>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Dict>> baseResult) {
                        if (!CollectionUtils.isEmpty(baseResult.data)) {
                            studioList = baseResult.data;
                        }
                    }
                }));
    }

    /**
     * "渠道" selects channelList and "工作室" selects studioList, reloading whichever is still null.
     * For any other source value, currentChannelList keeps what it held before.
     */
    private void chooseOrderSource() {
        if (orderForm.orderSource == null) {
            showToast("请选择订单来源...");
            return;
        }

        if (TextUtils.equals(orderForm.orderSource.getValue(), "渠道")) {
            if (channelList == null) {
                loadChannelList();
                showToast("数据列表加载...");
                return;
            }
            currentChannelList = channelList;
        }
        if (TextUtils.equals(orderForm.orderSource.getValue(), "工作室")) {
            if (studioList == null) {
                loadStudioList();
                showToast("数据列表加载...");
                return;
            }
            currentChannelList = studioList;
        }
        PosCommonHelper.getInstance().showPickerList(currentChannelList, context,

                index -> onChannelPicked(index));
    }

    /**
     * Stores both the Dict and its key; validateAndSubmit checks orderForm.channel for any
     * non-default source.
     */
    private void onChannelPicked(Integer index) {
        Dict item = currentChannelList.get(index);
        TextViewUtils.setTextString(tv_channel_value, safeText(item.getValue()));

        orderForm.channel = item;
        orderForm.dataId = item.getKey();
    }
    // endregion 订单来源

    // region 支付凭证和其他附件
    private void pickImages(ArrayList<LocalMedia> data, String attachName, int maxLimit, int requestCode) {
        // The current list is passed in so the picker opens with earlier picks selected. The
        // picked images come back in onActivityResult under "extra" with the same request code.
        Postcard it = ARouter.getInstance().build("/activity/PickerMultiImageActivity");
        it.withParcelableArrayList("mData", data);
        it.withString("mAttachName", attachName);
        it.withInt("MAX_ITEM", maxLimit);
        it.withInt("COLUMN", 3);
        it.navigation(context, requestCode);
    }

    /**
     * Request code 202 brings the chosen video back through handlePickerResult.
     */
    private void pickVideo() {
        Postcard it = ARouter.getInstance().build(

                "/activity/PickerVideoActivity");
        it.withParcelable("mData", orderForm.video);
        it.navigation(context, 202);
    }
    // endregion 支付凭证和其他附件

    private boolean isOnlineProduct() {
        // False when no product is selected, so callers treat a missing product like an offline
        // one.
        return orderForm.selectedProduct != null && orderForm.selectedProduct.isOnline();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share API gets every result before the OK/data check, so share callbacks are
        // delivered even on a cancelled result.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        handlePickerResult(requestCode, data);
    }

    /**
     * Hides the keyboard before any action. The attachment cases use request codes 203 (contract,
     * up to 15 images) and 211, 212, 201 and 204 (up to 9 each); those same codes are matched in
     * handlePickerResult.
     */
    @OnClick({R.id.rl_pay_pic, R.id.tv_next, R.id.rl_channel_info, R.id.rl_product, R.id.rl_customer, R.id.rl_sign_type, R.id.tv_sign_date, R.id.tv_bank_card_type, R.id.rl_transfer_type, R.id.rl_order_source, R.id.rl_risk_pic, R.id.rl_contract_pic, R.id.rl_additional_img, R.id.rl_entrust_img, R.id.rl_other, R.id.rl_video,R.id.rl_deadline,R.id.tv_contract_prefix1,R.id.rl_old_contract_no,R.id.rl_bank_card,R.id.iv_scan})
    void onClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.rl_product:
                chooseTransferProduct();
                break;
            case R.id.rl_deadline:
                chooseInvestTerm();
                break;
            case R.id.rl_customer:
                openCustomerList();
                break;
            case R.id.rl_order_source:
                chooseDataSource();
                break;

            case R.id.rl_channel_info:
                chooseOrderSource();
                break;
            case R.id.tv_bank_card_type:
                chooseReceiveAccountType();
                break;
            case R.id.rl_bank_card:
                chooseBankCard();
                break;
            case R.id.rl_transfer_type:
                chooseTransferType();
                break;
            case R.id.rl_sign_type:
                chooseSignType();
                break;
            case R.id.tv_sign_date:
                pickSignDate((TextView) view);
                break;
            case R.id.rl_contract_pic:
                pickImages(orderForm.contractPhotos, "合同附件", 15, 203);

                break;
            case R.id.rl_additional_img:
                pickImages(orderForm.additionalPhotos, "补充协议附件", 9, 211);
                break;
            case R.id.rl_entrust_img:
                pickImages(orderForm.entrustPhotos, "付款委托协议附件", 9, 212);
                break;
            case R.id.rl_pay_pic:
                pickImages(orderForm.transPhotos, "支付凭证", 9, 201);
                break;
            case R.id.rl_other:
                pickImages(orderForm.otherPhotos, "其他附件", 9, 204);
                break;
            case R.id.rl_risk_pic:
                onRiskPicClick();
                break;
            case R.id.tv_next:
                //保存订单
                validateAndSubmit();
                break;
            case R.id.rl_video:
                pickVideo();
                break;
            case R.id.tv_contract_prefix1:
           // Tapping the prompt row or the filled old-contract row both reopen the old-order
           // selection.
           case R.id.rl_old_contract_no:
                //选择转投的原订单
               chooseOldOrders();
                break;
            case R.id.iv_scan:
                //扫码识别
                openScanBarcode();
                break;

        }
    }

    // region 风险测评
    private void onRiskPicClick() {
        // An online test fetches the customer again before deciding whether to share a link; a
        // paper test opens the image picker with request code 205.
        if (orderForm.isOnlineRisk()) {
            loadCustomerForRisk();
        } else {
            pickImages(orderForm.riskPhotos, "风险测评附件", 9, 205);
        }
    }

    /**
     * Refreshes customerDetail so confirmRiskTest decides on the customer's latest risk data.
     */
    private void loadCustomerForRisk() {
        rxManager.add(ApiClient.getApiService().getCustomerDetail(orderForm.customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> baseResult) {
                        if (baseResult.data != null) {
                            customerDetail = baseResult.data;
                            confirmRiskTest();
                        } else {
                            showToast(baseResult.getMsg());
                        }
                    }
                }));
    }
    // endregion 风险测评

    // region 保存前检查

    private void submitAfterCheck() {
        // Online signing goes straight to submitOrder. An offline order first checks its prefixed
        // orderNo with the server, and submitOrder runs only from the success callback.
        if (orderForm.isOnline()) {
            submitOrder();
        } else {
            rxManager.add(ApiClient.getApiService().validateOrderNo(orderForm.productId, orderForm.userId, orderForm.orderNo)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            LogUtils.logd("baseCode = " + baseCode.toString());
                            submitOrder();
                        }
                    }));
        }
    }

    /**
     * Called after the user passes verification; the verification result itself is not inspected.
     */
    private void onRiskConfirmed(Object o) {
        submitAfterCheck();
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops. Payment data is
     * dropped first when the payment-type rows are hidden, so it is not submitted.
     */
    private void validateAndSubmit() {
        LogUtils.logd("mNewOrderForm.showPayType"+orderForm.showPayType);
        if (!orderForm.showPayType) {
            orderForm.transPhotos = null;
            orderForm.paymentJsonData = null;
        }
        int intAmount;
        if (customerDetail != null && customerDetail.needCompleteID()) {
            showToast("请完善客户信息");
            return;
        }

        if (TextUtils.isEmpty(orderForm.receiveAccountType)) {
            showToast("请选择回款账户类型");
            return;
        }

        if (orderForm.bankCardItem == null) {
            showToast("请选择回款账户");
            return;
        }



        if (orderForm.selectedProduct == null) {
            showToast("请选择转投产品");
            return;
        }



        // region 检查投资金额
        String amountText = TextViewUtils.getText(et_amount);
        // The amount must parse as a whole number, so "10.5" ends in the catch with "投资金额异常". With
        // minMoney "10", an amount of 8 is rejected as "not below 10万". An amount below the
        // transfer total (for example 30 against 40) is also rejected, although investorAmount has
        // already been stored by then.
        if (TextUtils.isEmpty(amountText)) {
            showToast("请输入投资金额");
            return;
        }


        try {
            intAmount = Integer.parseInt(amountText);
            //起投金额检查
            float minMoney = Float.parseFloat(orderForm.selectedProduct.minMoney);
            DecimalFormat format=new DecimalFormat("#");
            if (intAmount < minMoney) {
                showToast("投资金额不得小于" + format.format(minMoney) + "万");
                return;
            }
            orderForm.investorAmount = amountText;
            //转投总金额判断
            if (intAmount < orderDetail.totalTransAmount) {
                showToast("投资金额不能小于转投总金额");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("投资金额异常");
            return;
        }
        // endregion 检查投资金额

        if (!orderForm.selectedProduct.onlyWallet()) {
            //支付总金额
            Type listType = new TypeToken<List<TransItem>>() {}.getType();
            // Sums the payment items (万). Null paymentJsonData makes Gson return null, so the
            // total stays 0. The total is only checked when the amount is at least the old
            // investment: old 50 plus payments 30 against an amount of 70 gives 80 > 70, and the
            // tip dialog blocks submission.
            List<TransItem> transItemList=AppConstants.GSON.fromJson(orderForm.paymentJsonData, listType
            );
            float totalPay = 0;
            if (transItemList!=null) {
                for (TransItem item:transItemList) {
                    totalPay += Float.parseFloat(item.getAmount());
                }
            }
            LogUtils.logd("totalPay = " + totalPay + " 万元");

            float oldInvestorAmount = orderForm.getOldInvestorAmount();
            if (Float.parseFloat(amountText) < oldInvestorAmount) {
                //投资金额小于原投资金额

            } else {


                if (totalPay + oldInvestorAmount > intAmount) {

                    DialogHelper.getInstance().showTipWithOptions(this, null, "支付总金额不能大于投资金额", "好的", false,
                            new ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            });


                    return;
                }

            }
        }



        // 检查签约方式
        if (orderForm.signTypeDict == null) {
            showToast("请选择签约方式");
            return;
        }



        // 纸质风险测评时读取录入的分数
        orderForm.riskTotalScore = TextViewUtils.getText(tv_risk_score);
        // The score is read from the view just before this check. tipScore decides whether a paper
        // score falls below the product's minimum, and the message quotes lowestRiskScore.
        if (!orderForm.isOnlineRisk() && !TextUtils.isEmpty(orderForm.riskTotalScore)) {
            // 合格投资者分数判断
            if (orderForm.selectedProduct.tipScore(orderForm.riskTotalScore)) {
                showToast("分数低于" + orderForm.selectedProduct.lowestRiskScore + "分，不符合合格投资者要求");
                return;
            }
        }

        // For offline signing with a paper test on a customer who needs re-testing, the score and
        // the attachments must be given together: one without the other is rejected.
        if (!orderForm.isOnline() && !orderForm.isOnlineRisk() && customerDetail.needReRisk()) {
            if (!TextUtils.isEmpty(orderForm.riskTotalScore) && CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                showToast("请添加风险测评附件");
                return;
            } else if (TextUtils.isEmpty(orderForm.riskTotalScore) && !CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                showToast("请输入风险测评分数");
                return;
            }
        }

        // 检查纸质时的信息
        if (!orderForm.isOnline()) {


            if (TextUtils.isEmpty(orderForm.signDate)) {
                showToast("请选择签订日期");
                return;
            }
            String contractNo = TextViewUtils.getText(et_contract_no);
            // The contract number must be at least 5 characters, all digits, with a third digit of
            // 0 or 1. "12345" fails on its '3', while "12045" passes and is stored as prefixLetter
            // + "12045".
            if (TextUtils.isEmpty(contractNo)) {
                showToast("请输入合同编号");
                return;
            }
            //判断位数
            if (contractNo.length() < 5 || !TextUtils.isDigitsOnly(contractNo)) {
                showToast("合同编号输入有误");
                return;
            }
            //第三位只能是 0 或 1
            char c = contractNo.charAt(2);
            if ((int) Integer.parseInt(c + "") > 1) {
                LogUtils.logd("c = " + c);
                showToast("合同编号输入有误");
                return;
            }


            orderForm.orderNo = orderForm.selectedProduct.prefixLetter + contractNo;//有前缀

            if (CollectionUtils.isEmpty(orderForm.contractPhotos)) {
                showToast("请添加合同附件");
                return;
            }
        }

        // These checks apply to both online and offline orders; the channel is needed only for
        // non-default sources.
        if (orderForm.term == null) {
            showToast("请选择投资期限");
            return;
        }
        if (orderForm.orderSource == null) {
            showToast("请选择订单来源");
            return;
        }
        if (!orderForm.isDefSource() && orderForm.channel == null) {
            showToast("请选择" + orderForm.orderSource.getValue() + "名称");
            return;
        }

        orderForm.remarks = TextViewUtils.getText(tv_remark);

        // An already verified user goes straight on. Otherwise verification runs first, and its
        // callback continues through onRiskConfirmed to submitAfterCheck.
        if (UserManager.getInstance().isVerified()) {
            submitAfterCheck();
        } else {
            UserManager.getInstance().verify(rxManager, this, orderForm.selectedProduct.id,
                    orderForm.investorAmount,

                    o -> onRiskConfirmed(o));
        }
    }
    // endregion 保存前检查

    // region 提交和保存方法
    /**
     * 获取表单信息，准备提交表单数据
     */
    private void submitOrder() {
        // onNext is overridden, so every response is handled here and onSuccess is left empty.
        // Success opens the confirm screen, code "201" means a matching pending order already
        // exists, and any other code is shown as a toast.
        NewOrderForm f = orderForm;
        rxManager.add(ApiClient.getApiService().validateFundOrder(f.productId, f.userId, f.customerId, f.investorAmount, "", f.oldFundIds)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode baseCode) {

                    }

                    @Override
                    public void onNext(BaseCode response) {
                        if (response.success()) {
                            navigateToConfirm();
                        } else if (TextUtils.equals("201",response.getCode())) {
                            showDuplicateOrderDialog();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                }));

    }

    /**
     * isMultiple tells the confirm screen that orderDetail holds combined orders; the
     * "order_save_success" event with "0" later closes this screen.
     */
    private void navigateToConfirm() {
        Postcard it = ARouter.getInstance().build("/activity2/TransOrderConfirmActivity");
        it.withObject("mOldOrderDetail", orderDetail);
        it.withObject("mNewOrderForm", orderForm);
        it.withObject("mCustomerDetail", customerDetail);
        it.withBoolean("isMultiple", true);
        it.navigation();
    }

    /**
     * Confirming opens the order list on tab index 1 and closes this screen; cancelling keeps the
     * form.
     */
    private void showDuplicateOrderDialog() {
        DialogHelper.getInstance().showCommonDialogFull(this, "提示",
                "您的待完善订单列表已存在相同信息订单，请勿重复录入。",
                "取消", "完善订单", false, false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        Postcard it = ARouter.getInstance().build("/activity2/OrderList2Activity");
                        it.withInt("currentIndex", 1);
                        it.navigation();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        ConfirmCallback.super.onCancel();
                    }
                }, false);
    }
    // endregion 提交和保存方法


    private void onCustomerSelected(CustomerList customer) {
        // A new customer invalidates the product and old orders, so resetProductSelection(true)
        // clears them and the amount field is unlocked again. The customer's full detail loads
        // asynchronously and replaces the name shown here.
        if (customer != null) {
            orderDetail.investorName = customer.customerName;
            orderDetail.cardNo = customer.cardNo;
            orderForm.customerId = customer.customerId;
            orderForm.userId=customer.userId;
            String showText = safeText(customer.customerName) + "\n" + safeText(customer.cardNo);
            TextViewUtils.setTextString(tv_name,showText);
            loadCustomerDetail();

            resetProductSelection(true);
            resetAmountInput();
        }

    }

    /**
     * Reloads the customer once another screen reports that the ID card was saved, so the name
     * hint and the risk rows update.
     */
    private void onSaveIdCardSuccess(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            //保存成功重新加载下
            loadCustomerDetail();
        }
    }

    /**
     * Stores the list item right away. loadProductDetail later replaces it with the full detail,
     * which supplies the terms and the contract prefix. For a partial transfer with a total below
     * minMoney (8 against 10) the amount is cleared and locked with a red hint. At or above
     * minMoney the total is prefilled and locked (12.6 shows as "13"). A full transfer is
     * prefilled but stays editable. Setting the text also emits through the debounced rate stream.
     */
    private void onProductSelected(ProductList product_) {
        if (product_ != null) {
            TextViewUtils.setTextString(tv_pro_name, safeText(product_.proInnerName));
            orderForm.selectedProduct = product_;
            orderForm.productId = product_.id;

            // 产品变更，清空之前输入的数据
            clearPaymentFields();
            LogUtils.logd("补充协议 选择产品 isSignAdditional == " + product_.isSignAdditional);
            LogUtils.logd("补充协议 选择产品 == " + !orderForm.isOnline() + product_.showAdditional());
            loadProductDetail(orderForm.productId);
            requestFeeIfValid();
            selectReceiveAccountType(product_.receiveAccountTypeDict);

            resetAmountInput();

            if (partialTransfer&&orderDetail.totalTransAmount < Float.parseFloat(orderForm.selectedProduct.minMoney)) {
                TextViewUtils.setTextString(et_amount,"");
                et_amount.setEnabled(false);
                et_amount.setHint("投资金额不够起投金额");
                et_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                et_amount.setHintTextColor(getResources().getColor(R.color.col_FF2A2A));
            }else if (partialTransfer&&orderDetail.totalTransAmount>=Float.parseFloat(orderForm.selectedProduct.minMoney)){
                NumberFormat nf = new DecimalFormat("#");
                TextViewUtils.setTextString(et_amount,nf.format(orderDetail.totalTransAmount));
                et_amount.setEnabled(false);

            }else if (fullTransfer) {
                NumberFormat nf = new DecimalFormat("#");
                TextViewUtils.setTextString(et_amount,nf.format(orderDetail.totalTransAmount));
            }


        }

    }

    /**
     * Stores the new payment items and sorts them. If the entered amount exceeds the payments plus
     * the transfer total (20 + 40 < 70), payDate is cleared and no rates are requested. Otherwise
     * payDate comes from the first sorted item and rates are refreshed.
     */
    private void onPaymentTypeSelected(String items) {
        orderForm.paymentJsonData = items;

        UserManager.getInstance().showTransDetail(tv_transfer_type, items);
        List<TransItem> list=UserManager.getInstance().parseTransItems(items);
        Collections.sort(list);

        if (list != null&&!list.isEmpty()) {
            if (!TextUtils.isEmpty(TextViewUtils.getText(et_amount))
                    && (UserManager.getInstance().sumTransAmount(items)+orderDetail.totalTransAmount)<Float.parseFloat(TextViewUtils.getText(et_amount))) {
                orderForm.payDate = "";
                return;
            }else {
                orderForm.payDate = list.get(0).getPayDate();
            }

        } else {
            orderForm.payDate = "";
        }

        requestFeeIfValid();

    }

    /**
     * The card is always stored, but the label and bankId change only for a non-null card, so a
     * null leaves the old text shown.
     */
    private void onBankCardSelected(BankCardList item) {
        orderForm.bankCardItem = item;
        if (item != null) {
            String tvs = item.openBankName + "\n" + item.bankNo;
            TextViewUtils.setTextString(tv_bank_card,tvs);
            orderForm.bankId = item.id;
        }
    }

    /**
     * Only the result "0" closes this screen.
     */
    private void onOrderSaveSuccess(String orderResult) {
        if (!TextUtils.isEmpty(orderResult) && "0".equals(orderResult)) {
            finish();
        }
    }

    /**
     * Defaults are applied only after all three lists are assigned, since each default-setting
     * call reads one of them.
     */
    private void onDictsLoaded(Map<String, List<Dict>> dicts) {
        signTypeList = dicts.get("sign_type");
        dataSourceList = dicts.get("data_source");
        riskTypeList = dicts.get("cus_risk_type");
        setDefaultOrderSource();
        selectDefaultSignType();
        buildTestTypeRadios();
    }

    /**
     * Only sets orderForm.userId to the logged-in user's id.
     */
    private void onOrderDetailLoaded(OrderDetail result) {
        orderForm.userId = UserManager.getInstance().getUserId();


    }

    /**
     * Requests one order's detail by the fundId extra and passes it to onOrderDetailLoaded.
     */
    private void loadOldOrderDetail() {
        rxManager.add(ApiClient.getApiService().getOrderDetail(
                fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> baseResult) {
                        onOrderDetailLoaded(baseResult.data);
                    }
                }));
    }


    /**
     * 加载产品详情信息
     *
     */
    private void loadProductDetail(String proId) {
        // Requests the detail with type "2", the user's tenant and fundId. On success it replaces
        // selectedProduct, then loads the terms (which selects the first term and requests rates),
        // applies the default sign type and refreshes the risk rows, in that order.
        String tenantId = UserManager.getInstance().getUser().tenantId;
        rxManager.add(ApiClient.getApiService().getProductDetailWithTenant(proId, "2",tenantId,fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProductList>>() {
                    @Override
                    protected void onSuccess(BaseResult<ProductList> baseResult) {
                        if (baseResult.data != null) {
                            //保存产品详情
                            orderForm.selectedProduct = baseResult.data;
                            //合同前缀
                            TextViewUtils.setTextString(tv_contract_prefix, safeText(baseResult.data.prefixLetter));
                            //计息方式
                            TextViewUtils.setTextString(tv_interest_pattern, safeText(baseResult.data.reInterestName));

                            //加载投资期限
                            loadTermsFromProduct();
                            //默认值选择
                            selectDefaultSignType();
                            //刷新 风险等级 相关的 显示
                            refreshRiskViews();
                        } else {
                            showToast(baseResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * periodJsonData is parsed as an array of Dict into a mutable list, and the first term is
     * selected automatically.
     */
    private void loadTermsFromProduct() {
        if (orderForm.selectedProduct != null) {
            termList = new ArrayList<>(Arrays.asList(
                    AppConstants.GSON.fromJson(orderForm.selectedProduct.periodJsonData,
                            Dict[].class)));
            selectTerm(0);
        }

    }

    // region selectOldOrders
    private List<OrderList> oldOrderList;


    /**
     * Orders whose transfer amount is "0" are skipped. The rest are summed (万) and their ids
     * comma-joined, with the trailing comma removed, so at least one order with a non-zero
     * transfer is needed. Any order transferring less than it holds marks a partial transfer, but
     * equal totals override that as a full transfer. For orders of 50/50 and 30/10, the totals
     * 80/60 are partial; with 30/30, 80/80 is full. The list is also kept so the selection screen
     * can reopen with it.
     */
    private void onOldOrdersSelected(List orders) {
        oldOrderList=orders;
        List<BatchEntrustDataItem> dataList=new ArrayList<>();
        Float totalInvestor=0.0f;
        Float totalTrans=0.0f;
        String prodIds="";
        String orderNos="";
        String fundIds="";
        String orderIds="";
        String tenantIds="";
        partialTransfer=false;
        fullTransfer=false;
        for (int i=0;i<orders.size();i++
        ) {

            if (!"0".equals(oldOrderList.get(i).amounTransfer)) {
                dataList.add(new BatchEntrustDataItem(oldOrderList.get(i).fundId,oldOrderList.get(i).orderId,oldOrderList.get(i).amounTransfer));
                prodIds+=oldOrderList.get(i).productId+",";
                orderNos+=oldOrderList.get(i).orderNo+",";
                totalInvestor+=Float.parseFloat(oldOrderList.get(i).investorAmount);
                totalTrans+=Float.parseFloat(oldOrderList.get(i).amounTransfer);
                fundIds+=oldOrderList.get(i).fundId+",";
                orderIds+=oldOrderList.get(i).orderId+",";
                tenantIds+=oldOrderList.get(i).tenantId+",";
                if (Float.parseFloat(oldOrderList.get(i).amounTransfer)<Float.parseFloat(oldOrderList.get(i).investorAmount)) {
                    //部分转
                    partialTransfer=true;
                }
            }

        }
        if (totalInvestor.equals(totalTrans)) {
            //全部转
            partialTransfer=false;
            fullTransfer=true;
        }


        orderForm.oldProductIds=prodIds.substring(0,prodIds.length()-1);
        orderForm.oldInvestorAmount=totalInvestor;
        orderDetail.totalTransAmount=totalTrans;
        orderForm.oldFundIds=fundIds.substring(0,fundIds.length()-1);
        orderForm.batchEntrustJsonData= AppConstants.GSON.toJson(dataList);
        orderDetail.orderNo=orderNos.substring(0,orderNos.length()-1);
        orderDetail.orderId=orderIds.substring(0,orderIds.length()-1);
        orderDetail.tenantId=tenantIds.substring(0,tenantIds.length()-1);

        orderDetail.investorAmountStr=String.format("%.2f"+"万元",totalInvestor);
        orderDetail.totalTransAmountStr = String.format("%.2f"+"万元", totalTrans);
        TextViewUtils.setTextString(tv_old_contract_no, orderNos.substring(0,orderNos.length()-1));
        TextViewUtils.setTextString(tv_old_amount, String.format("%.2f"+"万元", totalInvestor));
        TextViewUtils.setTextString(tv_trans_amount,String.format("%.2f"+"万元", totalTrans));
        TextViewUtils.setVisible(rl_contract_prefix1,false);
        TextViewUtils.setVisible(rl_old_contract_no, true);
        TextViewUtils.setVisible(rl_old_amount, true);
        TextViewUtils.setVisible(rl_trans_amount, true);
        resetAmountInput();
        resetProductSelection(false);

    }

    /**
     * 获取客户详情信息
     */
    private void loadCustomerDetail() {
        // Loads by orderForm.customerId, which must be set first by onCustomerSelected.
        rxManager.add(ApiClient.getApiService().getCustomerDetail(orderForm.customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> baseResult) {
                        if (baseResult.data != null) {
                            //保存客户详情
                            customerDetail = baseResult.data;
                            showCustomerInfo();
                        } else {
                            showToast(baseResult.getMsg());
                        }
                    }
                }));
    }


    /**
     * A complete ID shows the name and card number. Otherwise the name is followed by a red "证件到期"
     * for an expired ID, or by "完善信息".
     */
    private void showCustomerInfo() {
        if (customerDetail != null) {

            if (customerDetail.IDok()) {
                String nameText = safeText(customerDetail.customerName) + "\n" + safeText(customerDetail.cardNo);
                TextViewUtils.setTextString(tv_name, nameText);
            } else {
                //证件信息不完整 证件到期
                String hintText = customerDetail.IDExpire() ? "证件到期" : "完善信息";
                SpannableHelper.of(customerDetail.customerName + "\n")
                        .append(hintText)
                        .foregroundColor(context.getResources().getColor(R.color.red))
                        .into(tv_name);
            }
            refreshRiskViews();
        }
    }

    /**
     * An ID that needs completing opens the ID-type chooser and asks for a result back. An ID that
     * has only expired opens the ID editor.
     */
    private void openIdInfoEditor() {
        if (customerDetail != null && !customerDetail.IDok()) {
            if (customerDetail.needCompleteID()) {
                Postcard it = ARouter.getInstance().build("/activity2/ChooseIdTypeActivity");
                it.withBoolean("backResult", true);
                it.withString("cid", safeText(customerDetail.id));
                it.withString("cname", safeText(customerDetail.customerName));
                it.navigation();
            } else if (customerDetail.IDExpire()) {
                Postcard it = ARouter.getInstance().build("/activity2/EditIdActivity");
                it.withString("cid", customerDetail.id);
                it.navigation();
            }
        }
    }

    /**
     * The chosen customer comes back as the "select_order_customer" event.
     */
    private void openCustomerList() {
        Postcard it = ARouter.getInstance().build("/activity2/CustomerListActivity");
        it.withBoolean("isFromReport", true);
        it.withBoolean("isFromMultiple", true);
        it.navigation();
    }

    /**
     * Needs a customer first. The previous selection is passed so the screen can preselect it, and
     * the choice returns through "select_order_old_multiple".
     */
    private void chooseOldOrders() {
        if (TextViewUtils.isBlank(orderForm.customerId)) {
            showToast("请先选择客户");
        } else {
            Postcard it = ARouter.getInstance().build("/activity2/SelectTransferOrderActivity");
            it.withString("customerId",orderForm.customerId);

            it.withObject("selectList",oldOrderList);
            it.navigation();

        }


    }
    // endregion selectOldOrders

    private void chooseTransferProduct() {
        // Products are limited to the old orders' product ids, so old orders must be chosen first;
        // the choice returns as "trans_order_product_selected".
        if (TextViewUtils.isBlank(orderForm.oldProductIds)) {
           showToast("请先选择要转投的订单");
        } else {
            Postcard it = ARouter.getInstance().build("/activity2/ProductListActivity");
            it.withString("productIds", orderForm.oldProductIds);
            it.withBoolean("isFromMultiple", true);
            it.navigation();
        }

    }

    /**
     * Refreshes the payment-type rows on every call, then returns true only when a product name,
     * an amount, the deadline text and investorTerm are all present. After resetProductSelection
     * the deadline shows placeholder text, so investorTerm is the field that really gates the
     * term.
     */
    private boolean checkInputs() {
        LogUtils.logd("checkInput");

        // 每次输入检查
        refreshPayTypeByAmount();


        if (
                // 产品
                TextUtils.isEmpty(TextViewUtils.getText(tv_pro_name))
                        // 投资金额
                        || TextUtils.isEmpty(TextViewUtils.getText(et_amount))

                        // 投资期限
                        || TextUtils.isEmpty(TextViewUtils.getText(tv_deadline))
                        || TextUtils.isEmpty(orderForm.investorTerm)) {

            return false;


        }
        return true;
    }



    /**
     * Each request code stores the picker's "extra" into its own orderForm field and shows "已添加"
     * or blank, depending on whether anything came back.
     */
    private void handlePickerResult(int requestCode, Intent data) {
        switch (requestCode) {

            case 203:
                // 合同附件
                orderForm.contractPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.contractPhotos)) {
                    TextViewUtils.setTextString(tv_contract_pic, "" );
                } else {
                    TextViewUtils.setTextString(tv_contract_pic, "已添加");
                }

                break;
            case 211:
                // 补充协议附件
                orderForm.additionalPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                    TextViewUtils.setTextString(tv_additional_img, "");
                } else {
                    TextViewUtils.setTextString(tv_additional_img, "已添加");
                }

                break;
            case 212:
                // 付款委托协议附件
                orderForm.entrustPhotos = data.getParcelableArrayListExtra("extra");

                if (CollectionUtils.isEmpty(orderForm.entrustPhotos)) {
                    TextViewUtils.setTextString(tv_entrust_img, "" );
                } else {
                    TextViewUtils.setTextString(tv_entrust_img, "已添加");
                }

                break;
            case 201:
                // 支付凭证
                orderForm.transPhotos = data.getParcelableArrayListExtra("extra");

                if (CollectionUtils.isEmpty(orderForm.transPhotos)) {
                    TextViewUtils.setTextString(tv_pay_pic,  "");
                } else {
                    TextViewUtils.setTextString(tv_pay_pic, "已添加");
                }
                break;
            case 202:
                // 视频
                orderForm.video = data.getParcelableExtra("extra");
                if (orderForm.video == null) {
                    TextViewUtils.setTextString(tv_video,  "");
                } else {
                    TextViewUtils.setTextString(tv_video,  "已添加");
                }
                break;
            case 204:
                orderForm.otherPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.otherPhotos)) {
                    TextViewUtils.setTextString(tv_other,  "");
                } else {
                    TextViewUtils.setTextString(tv_other,  "已添加");
                }
                break;
            case 205:
                // 风险附件
                orderForm.riskPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                    TextViewUtils.setTextString(tv_risk_pic,  "");
                } else {
                    TextViewUtils.setTextString(tv_risk_pic,  "已添加");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Back never exits directly: the form closes only after the user confirms that unsaved input
     * will be lost.
     */
    @Override
    public void onBackPressed() {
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
