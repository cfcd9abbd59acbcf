/*
 * Builds a new order tied to an existing one, the old fund order named by fundId, and walks the
 * user through filling, checking and submitting it. On start the activity requests the old order,
 * the customer, three dictionaries and the channel and studio lists in parallel. Results may land
 * in any order, so each success handler redraws the views that depend on it. One NewOrderForm,
 * orderForm, holds all state; pickers, rxManager events and activity results write into it and the
 * views mirror it. Picking a product resets the form, then loads the product detail and its
 * periods; selecting the first period triggers a fee lookup whose rates fill the form. Submission
 * runs local checks, an optional verification, a contract-number check for paper orders and a
 * server duplicate check, then opens the confirmation screen.
 */
package cn.daltenex.pos.activity2;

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
import butterknife.BindViews;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderDetail;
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

import java.lang.reflect.Type;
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
 * Reached through ARouter by this path; fundId, customerId and tenantId arrive as intent extras,
 * with customerId under the key "cid".
 */
@Route(path = "/activity2/TransOrderActivity")
public class TransOrderActivity extends BaseActivity {

    /**
     * oldOrder
     */
    @BindView(R.id.tv_old_contract_no)
    TextView tv_old_contract_no;
    @BindView(R.id.tv_old_pro_name)
    TextView tv_old_pro_name;
    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.tv_old_deadline)
    TextView tv_old_deadline;
    @BindView(R.id.tv_old_annualized)
    TextView tv_old_annualized;
    @BindView(R.id.tv_old_annualized_subsidy)
    TextView tv_old_annualized_subsidy;
    @BindView(R.id.tv_org_transfer_subsidy)
    TextView tv_org_transfer_subsidy;
    @BindView(R.id.rl_old_subsidy)
    RelativeLayout rl_old_subsidy;
    @BindView(R.id.rl_org_transfer_subsidy)
    RelativeLayout rl_org_transfer_subsidy;

    /**
     * orderForm
     */
    @BindView(R.id.rl_transfer_type)
    RelativeLayout rl_transfer_type;
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    @BindView(R.id.tv_bank_card_type)
    TextView tv_bank_card_type;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_contract_prefix)
    TextView tv_contract_prefix;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.et_amount)
    TextView et_amount;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_interest_pattern)
    TextView tv_interest_pattern;
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    @BindView(R.id.tv_annualized_subsidy)
    TextView tv_annualized_subsidy;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.et_contract_no)
    TextView et_contract_no;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;
    @BindView(R.id.rg_bank_card_type)
    RadioGroup rg_bank_card_type;
    @BindView(R.id.tv_transfer_subsidy)
    TextView tv_transfer_subsidy;
    @BindView(R.id.rl_subsidy)
    RelativeLayout rl_subsidy;
    @BindView(R.id.rl_transfer_subsidy)
    RelativeLayout rl_transfer_subsidy;
    @BindView(R.id.rl_channel_info)
    RelativeLayout rl_channel_info;
    @BindView(R.id.rg_test_type)
    RadioGroup rg_test_type;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    @BindView(R.id.tv_risk_pic)
    TextView tv_risk_pic;
    @BindView(R.id.tv_risk_pic_label)
    TextView tv_risk_pic_label;
    @BindView(R.id.tv_pay_pic)
    TextView tv_pay_pic;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_additional_img)
    TextView tv_additional_img;
    @BindView(R.id.tv_contract_pic)
    TextView tv_contract_pic;
    @BindView(R.id.tv_entrust_img)
    TextView tv_entrust_img;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * customer
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * common
     */
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;

    /**
     * Rows that only apply to paper (non-online) orders; setPaperOrderRowsVisible shows or hides
     * all four together.
     */
    @BindViews({R.id.rl_contract_no, R.id.rl_sign_date, R.id.rl_contract_pic, R.id.rl_entrust_img})
    List<View> paperOrderRows;

    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type;
    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;
    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;
    @BindView(R.id.rl_pay_pic)
    RelativeLayout rl_pay_pic;
    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img;
    @BindView(R.id.rl_entrust_img)
    RelativeLayout rl_entrust_img;

    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * 初始化Arouter autowired
     */
    @Autowired
    String fundId;
    /**
     * Sent with both customer-detail requests (requestCustomerDetail and requestRiskCustomer).
     */
    @Autowired
    String customerId;
    /**
     * Sent only with the product-detail request.
     */
    @Autowired
    String tenantId;


    /**
     * objects
     */
    private final NewOrderForm orderForm = new NewOrderForm();
    /**
     * The old order, loaded by fundId and null until requestOrderDetail succeeds;
     * onPaymentTypeSelected, selectBankCard, buildProFeeRequest and validateAndSubmit read it
     * directly and assume it has loaded.
     */
    private OrderDetail orderDetail;
    /**
     * Replaced on every customer request; while null, risk helpers treat the customer as not
     * personal and most customer-dependent actions show a toast instead.
     */
    private CustomerDetail customer;//客户详情

    private List<Dict> signTypes;//签约方式
    private List<Dict> orderSources;//订单来源
    /**
     * Points at cachedChannels or cachedOffices depending on the chosen order source;
     * onChannelSelected indexes into whichever list it holds.
     */
    private List<Dict> channelOptions;//订单来源中的渠道名称数据
    private List<Dict> periods;//产品投资期限
    private List<Dict> cusRiskTypes;//风险测评方式
    /**
     * Stays null until the request returns a non-empty list, so selectChannel can tell "not
     * loaded" apart and request it again.
     */
    private List<Dict> cachedChannels;//渠道列表 本地缓存
    /**
     * Same caching rule as cachedChannels, used when the order source is "工作室".
     */
    private List<Dict> cachedOffices;//工作室列表 本地缓存

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_order2;
    }

    @Override
    public String getTitleText() {
        return "完善订单信息";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    /**
     * Without fundId nothing can be loaded, so the screen closes at once. Otherwise the requests
     * start in parallel and finish in any order; this is why the order, customer and product
     * handlers each call refreshRiskViews themselves.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.logd("fundId = " + fundId);
        if (TextUtils.isEmpty(fundId)) {
            showToast("参数异常");
            finish();
            return;
        }
        // Hides the risk rows and gives riskPhotos an empty list before any data arrives.
        clearRiskInfo();
        requestOrderDetail();//请求转让订单详情
        requestCustomerDetail();
        // Dictionaries must load before resetForm or onDictsLoaded can use orderSources and
        // cusRiskTypes.
        loadInitialData();
        bindListeners();
        // The supplementary-agreement row stays hidden until a fee result or a sign-type change
        // decides otherwise.
        TextViewUtils.setVisible(rl_additional_img, false);
    }

    /**
     * The sign date defaults to today, so a paper order has a date unless the user changes it.
     */
    private void loadInitialData() {
        loadDicts();
        loadChannelList();
        loadOfficeList();
        setSignDate(new Date());
    }

    /**
     * Each rxManager.on subscription is keyed by a string event name and routes its payload to one
     * handler. The amount pipeline waits one second after the last keystroke and drops text that
     * fails checkAmountValid. It then switchMaps to a fee request, so a newer amount replaces an
     * older request's result. retry resubscribes to the text stream if a step throws, for example
     * a non-numeric amount.
     */
    private void bindListeners() {
        // The toolbar back button goes through onBackPressed, so it gets the same exit
        // confirmation.
        setOnBackClickListener(this::onBackClick);
        rxManager.on("save_id_card_success", this::onSaveIdCardSuccess);
        rxManager.on("trans_order_product_selected", this::onProductSelected);
        rxManager.on("select_payment_type", this::onPaymentTypeSelected);
        rxManager.on("bank_card_selected", this::onBankCardSelected);
        rxManager.on("order_save_success", this::onOrderSaveSuccess);
        //输入金额
        rxManager.add(RxTextView.textChanges(et_amount)
                .debounce(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(this::checkInputValid)
                .retry()
                .switchMap(this::buildProFeeObservable)
                .subscribe(proFeeSubscriber()));

        //银行卡类型
        rg_bank_card_type.setOnCheckedChangeListener(this::onBankCardTypeChanged);
        //风险测评方式
        rg_test_type.setOnCheckedChangeListener(this::onTestTypeChanged);

        // A scanned code fills only the numeric contract part; the prefix comes from the selected
        // product.
        rxManager.on("scan_qr_success", this::onScanSuccess);
    }

    private void onBackClick(View s) {
        onBackPressed();
    }

    /**
     * Any non-empty payload reloads the customer, so the name row and risk views reflect the saved
     * ID.
     */
    private void onSaveIdCardSuccess(String s) {
        if (!TextUtils.isEmpty(s))
            requestCustomerDetail();
    }

    /**
     * A new product makes earlier choices invalid, so the form is reset first. The list item is
     * stored right away and later replaced by the detailed product from requestProductDetail.
     */
    private void onProductSelected(ProductList pro) {
        if (pro != null) {
            TextViewUtils.setTextString(tv_pro_name, safeText(pro.proInnerName));
            orderForm.selectedProduct = pro;
            orderForm.productId = pro.id;

            // Also clears the amount, so the refreshProFee below finds checkInput false and sends
            // no request; fees are requested once loadPeriods selects a period and the user enters
            // an amount.
            resetForm();

            // Fills the contract prefix, interest pattern, periods, default sign type and risk
            // views when it returns.
            requestProductDetail(pro.id);
            refreshProFee();

            // Uses the list item's account types because the detail request has not returned yet.
            setReceiveAccountTypes(pro.receiveAccountTypeDict);
        }
    }

    /**
     * Stores the payment JSON and derives payDate, which buildProFeeRequest sends with the fee
     * request. payDate is set only when the payments plus the old invested amount cover the new
     * amount.
     */
    private void onPaymentTypeSelected(String paymentJsonData) {
        orderForm.paymentJsonData = paymentJsonData;
        UserManager.getInstance().showTransDetail(tv_transfer_type, paymentJsonData);

        // Sorting uses TransItem's own ordering; the first item after sorting supplies payDate.
        List<TransItem> lists = UserManager.getInstance().parseTransItems(paymentJsonData);
        if (lists != null)
            Collections.sort(lists);

        if (lists == null || lists.isEmpty() || TextViewUtils.isEmptyText(et_amount))
            orderForm.payDate = "";
        else {

            float trfSumAmount = UserManager.getInstance().sumTransAmount(paymentJsonData);
            // Both amounts are parsed as floats, so orderDetail must be loaded and its
            // investorAmount numeric here.
            float investorAmount = Float.parseFloat(orderDetail.investorAmount);
            float newOrderAmount = Float.parseFloat(TextViewUtils.getTrimmedText(et_amount));

            // Example: old amount 50, payments 30, new amount 100 gives 80 < 100, so payDate is
            // cleared and the method returns without a fee refresh. With payments 60 the total is
            // 110 ≥ 100 and payDate comes from the first sorted item.
            if (trfSumAmount + investorAmount < newOrderAmount) {
                orderForm.payDate = "";
                return;
            } else
                orderForm.payDate = lists.get(0).getPayDate();
        }

        // The payment type affects the rates, so fees are fetched again whenever payDate was set
        // or cleared without the early return.
        refreshProFee();//转让支付类型 影响资费
    }

    /**
     * A null card clears bankCardItem only; the shown text and bankId keep their earlier values.
     */
    private void onBankCardSelected(BankCardList bankCard) {
        orderForm.bankCardItem = bankCard;
        if (bankCard != null) {
            String bankValue = bankCard.openBankName + "\n" + bankCard.bankNo;
            TextViewUtils.setTextString(tv_bank_card, bankValue);
            orderForm.bankId = bankCard.id;
        }
    }

    /**
     * Only the payload "0" closes this screen; any other payload is ignored.
     */
    private void onOrderSaveSuccess(String s) {
        if (!TextUtils.isEmpty(s) && "0".equals(s))
            finish();
    }

    private void onScanSuccess(QROrder order) {
        if (order != null)
            TextViewUtils.setTextString(et_contract_no, safeText(order.orderNoShort));
    }

    /**
     * The button's tag carries the account-type key. Changing the type invalidates any card
     * already picked, so the card fields and text are cleared.
     */
    private void onBankCardTypeChanged(RadioGroup radioGroup, int checkId) {
        RadioButton rb = rg_bank_card_type.findViewById(checkId);
        if (rb != null) {
            orderForm.receiveAccountType = String.valueOf(rb.getTag());

            //reset bankCard
            orderForm.bankCardItem = null;
            orderForm.bankId = null;
            tv_bank_card.setText("");
        }
    }

    /**
     * Each button's tag is the Dict set in refreshTestTypeOptions. Its key is stored as
     * isPaperRisk and the whole Dict as riskTypeItem, and isOnlineRisk is then read back from the
     * form to relabel the risk row.
     */
    private void onTestTypeChanged(RadioGroup radioGroup, int checkId) {

        RadioButton rbType = rg_test_type.findViewById(checkId);
        Dict riskTestType = (Dict) rbType.getTag();
        if (riskTestType != null) {

            LogUtils.logd("Dict.getValue() = " + riskTestType.getValue());

            orderForm.isPaperRisk = riskTestType.getKey();
            orderForm.riskTypeItem = riskTestType;

            boolean isOnlineRisk = orderForm.isOnlineRisk();

            // The score row is toggled here only for paper-signed personal customers; in every
            // other case refreshRiskViews decides its visibility.
            if (isPaperSigned() && isCustomerPersonal())
                TextViewUtils.setVisible(rl_risk_score, !isOnlineRisk);

            String labelValue = isOnlineRisk ? "风险测评" : "风险测评附件";
            String textTipValue = isOnlineRisk ? "请完成风险测评" : "请添加风险测评附件";
            TextViewUtils.setTextString(tv_risk_pic_label, labelValue);
            TextViewUtils.setHintText(tv_risk_pic, textTipValue);

            // Online testing shows an empty status. Paper testing shows "已添加" only when photos
            // already exist, so switching back to paper keeps an earlier selection visible.
            if (!isOnlineRisk && !CollectionUtils.isEmpty(orderForm.riskPhotos))
                TextViewUtils.setTextString(tv_risk_pic, "已添加");
            else
                TextViewUtils.setTextString(tv_risk_pic, "");

        }

    }


    /**
     * Receives the lists keyed by dictionary type; a key missing from the map leaves its field
     * null.
     */
    private void onDictsLoaded(Map<String, List<Dict>> map) {
        signTypes = map.get("sign_type");//签约方式
        orderSources = map.get("data_source");//订单来源
        cusRiskTypes = map.get("cus_risk_type"); //风险测评方式

        // Both calls below need their lists; setDefaultOrderSource takes the first entry of
        // orderSources.
        setDefaultOrderSource();
        selectDefaultSignType();

        // Rebuilding the buttons checks the "纸质" option, which fires onTestTypeChanged and fills
        // the form's risk type.
        refreshTestTypeOptions();
    }

    /**
     * which is the picker index into the product's receiveAccountTypeDict, the same list
     * selectReceiveAccountType shows. A new type invalidates the picked card.
     */
    private void onReceiveAccountTypeSelected(Integer which) {
        Dict dict = orderForm.selectedProduct.receiveAccountTypeDict.get(which);
        orderForm.receiveAccountType = dict.getKey();
        orderForm.receiveAccountTypeName = dict.getValue();
        TextViewUtils.setTextString(tv_bank_card_type, dict.getValue());

        //reset bankCard
        orderForm.bankCardItem = null;
        orderForm.bankId = null;
        tv_bank_card.setText("");
    }

    /**
     * dataId carries the key of the chosen channel or studio; which indexes channelOptions as
     * shown in the picker.
     */
    private void onChannelSelected(Integer which) {
        Dict dict = channelOptions.get(which);
        TextViewUtils.setTextString(tv_channel_value, safeText(dict.getValue()));
        orderForm.channel = dict;
        orderForm.dataId = dict.getKey();
    }

    /**
     * which indexes orderSources.
     */
    private void onOrderSourceSelected(Integer which) {
        Dict dict = orderSources.get(which);
        TextViewUtils.setTextString(tv_order_source, safeText(dict.getValue()));
        orderForm.dataSource = dict.getKey();
        orderForm.orderSource = dict;
        // Any change of source drops the previously chosen channel, so validateAndSubmit asks for
        // a fresh one when the source needs it.
        orderForm.channel = null;
        orderForm.dataId = null;

        // The default source needs no channel, so its row is hidden and emptied.
        if (orderForm.isDefSource()) {
            TextViewUtils.setVisible(rl_channel_info, false);
            //reset channel data
            TextViewUtils.clearText(tv_channel_name);
            TextViewUtils.clearText(tv_channel_value);
        } else {
            TextViewUtils.setVisible(rl_channel_info, true);
            // The row label is built from the R.string.channel_name resource with the source's
            // display name, and the same text forms the hint "请选择…".
            String channelName = getString(R.string.channel_name, dict.getValue());
            TextViewUtils.setTextString(tv_channel_name, channelName);
            TextViewUtils.clearText(tv_channel_value);
            tv_channel_value.setHint("请选择" + channelName);
        }

    }

    /**
     * Called at start and after an ID save. On success it redraws the name row, which in turn
     * redraws the risk views.
     */
    private void requestCustomerDetail() {

        rxManager.add(ApiClient.getApiService()
                .getCustomerDetail(customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> t) {
                        if (t.data != null) {
                            customer = t.data;
                            showCustomerName();
                        } else {
                            showToast(t.getMsg());
                        }
                    }
                }));
    }

    /**
     * A null body reaches bindOrderDetail, which ignores it and leaves orderDetail null.
     */
    private void requestOrderDetail() {

        rxManager.add(ApiClient.getApiService()
                .getOrderDetail(fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> t) {
                        bindOrderDetail(t.data);
                    }
                }));
    }

    /**
     * Sends the product id with the fixed "2", tenantId and fundId. On success the detailed
     * product replaces the list item in the form, and the dependent views are refreshed in a fixed
     * order.
     */
    private void requestProductDetail(String productId) {
        rxManager.add(ApiClient.getApiService()
                .getProductDetailWithTenant(productId, "2", tenantId, fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProductList>>() {
                    @Override
                    protected void onSuccess(BaseResult<ProductList> t) {
                        if (t.data != null) {
                            orderForm.selectedProduct = t.data;
                            // The prefix is shown next to the contract-number field and later
                            // joined to the typed digits in validateAndSubmit.
                            TextViewUtils.setTextString(tv_contract_prefix, safeText(t.data.prefixLetter));//合同编号前缀

                            TextViewUtils.setTextString(tv_interest_pattern, safeText(t.data.reInterestName));//计息模式

                            // Must run before fees can load: it selects the first period, which
                            // fills tv_deadline, and checkInput needs that text.
                            loadPeriods();

                            // Runs again now that the product is known, since online products let
                            // the user choose and others get a fixed type.
                            selectDefaultSignType();

                            refreshRiskViews();

                        } else {
                            showToast(t.getMsg());
                        }
                    }
                }));
    }


    /**
     * Fills the cache for selectChannel. A failed or empty response leaves the cache null, so the
     * next pick requests it again.
     */
    private void loadChannelList() {

        String uid = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService()
                .getUserChannels(uid)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Dict>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Dict>> t) {
                        if (!CollectionUtils.isEmpty(t.data))
                            cachedChannels = t.data;
                    }
                }));

    }

    /**
     * Same rule as loadChannelList, for the studio list used by the "工作室" source.
     */
    private void loadOfficeList() {

        String uid = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService()
                .getUserStudios(uid)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Dict>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Dict>> t) {
                        if (!CollectionUtils.isEmpty(t.data))
                            cachedOffices = t.data;
                    }
                }));
    }

    /**
     * Runs after a fresh customer fetch. If the customer still needs a risk test for this product,
     * a dialog offers to share the test link; otherwise the risk views are redrawn with the new
     * customer data.
     */
    private void onRiskTestRequired() {
        if (needProductRisk())
            DialogHelper.getInstance().showCommonDialogMessage(this, "请转发并协助客户完成风险测评"
                    , new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            shareRiskUrl();
                        }
                    });
        else
            refreshRiskViews();
    }

    /**
     * True only for a loaded personal customer with a product chosen, when needProRisk reports
     * that the product's lowestRiskScore calls for a test.
     */
    private boolean needProductRisk() {
        return customer != null
                && !customer.isCompany()
                && orderForm.selectedProduct != null
                && customer.needProRisk(orderForm.selectedProduct.lowestRiskScore);
    }

    /**
     * Hands the old order, the whole form and the customer to the confirmation screen as objects;
     * ARouter's withObject serializes them through its SerializationService.
     */
    private void navigateToConfirm() {

        ARouter.getInstance()
                .build("/activity2/TransOrderConfirmActivity")
                .withObject("mOldOrderDetail", orderDetail)
                .withObject("mNewOrderForm", orderForm)
                .withObject("mCustomerDetail", customer)
                .navigation();
    }

    /**
     * onScanSuccess handles the scan_qr_success event that fills the contract number.
     */
    private void navigateToScanBarCode() {
        ARouter.getInstance().build("/activity/ScanBarCodeActivity")
                .withInt("openFlag", 3)
                .withString("proId", orderForm.productId)
                .navigation();
    }

    /**
     * Fetches the customer again before deciding, so a test completed since the screen opened is
     * taken into account.
     */
    private void requestRiskCustomer() {
        rxManager.add(ApiClient.getApiService()
                .getCustomerDetail(customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> t) {
                        if (t.data != null) {
                            customer = t.data;
                            onRiskTestRequired();
                        } else {
                            showToast(t.getMsg());
                        }
                    }
                }));
    }

    /**
     * Requests all three dictionary types in one call. Pickers call it again when they find their
     * list still null.
     */
    private void loadDicts() {
        UserManager.getInstance().fetchDicts(rxManager, "data_source,sign_type,cus_risk_type", this::onDictsLoaded);
    }

    /**
     * Checks run in this order: account type chosen, customer loaded, and an ID number present
     * when isJzt holds. Request code 206 has no case in onAttachmentResult; bank_card_selected is
     * handled by onBankCardSelected.
     */
    private void selectBankCard() {

        if (TextUtils.isEmpty(orderForm.receiveAccountType)) {
            showToast("请选择回款账户类型！");
            return;
        }

        if (customer == null) {
            showToast("客户详情获取失败！");
            return;
        }


        if (orderForm.isJzt() && !customer.cardExist()) {
            showToast("客户证件号码为空，请完善客户信息！");
            return;
        }

        // Uses the old order's customer id and investor name, not the autowired customerId.
        ARouter.getInstance()
                .build("/activity2/BankCardListActivity")
                .withString("cid", orderDetail.customerId)
                .withString("cname", orderDetail.investorName)
                .withBoolean("fromOrder", true)
                .withString("bankType", orderForm.receiveAccountType)
                .withString("idNo", customer.cardNo)
                .navigation(this, 206);
    }

    private void selectReceiveAccountType() {
        ProductList pro = orderForm.selectedProduct;

        if (pro == null) {
            showToast("请先选择转投产品");
            return;
        }

        // The picker opens only when the product allows a choice; a product with a single type has
        // it set by setReceiveAccountTypes.
        if (pro.canSelectReceiveType())
            PosCommonHelper.getInstance()
                    .showPickerList(orderForm.selectedProduct.receiveAccountTypeDict, context, this::onReceiveAccountTypeSelected);
    }


    /**
     * Rebuilds the radio buttons from cusRiskTypes on every call, so the dictionaries must be
     * loaded first. Each button keeps its Dict as tag for onTestTypeChanged.
     */
    private void refreshTestTypeOptions() {
        //风险测评方式
        rg_test_type.removeAllViews();
        for (Dict item : cusRiskTypes) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_rb_type, null);
            rb.setText(item.getValue());
            rb.setTag(item);

            // Each button is 75×30 dp with a 10 dp left margin, converted to pixels for the
            // current screen.
            int w = DensityUtils.dp2px(75f);
            int h = DensityUtils.dp2px(30f);
            int l_margin = DensityUtils.dp2px(10f);
            // 创建 LayoutParams 对象并设置宽高
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(w, h);
            layoutParams.setMargins(l_margin, 0, 0, 0); // 设置左侧间距
            rg_test_type.addView(rb, layoutParams);
            // Checking after addView lets the group's listener fire, so the "纸质" option becomes
            // the form's risk type.
            if (!TextUtils.isEmpty(item.getValue()) && TextUtils.equals("纸质", item.getValue()))
                rb.setChecked(true);
        }

    }

    /**
     * Shown only for non-online orders whose form reports showFee3; proFeeSubscriber applies the
     * same rule from the fee data.
     */
    private void updateAdditionalImgVisibility() {
        if (orderForm.selectedProduct != null) {
            TextViewUtils.setVisible(rl_additional_img, !orderForm.isOnline() && orderForm.showFee3());
        }
    }

    /**
     * An order source must be chosen first. Source "渠道" lists channels and "工作室" lists studios; a
     * list not yet cached triggers a load and asks the user to tap again.
     */
    private void selectChannel() {
        Dict orderSource = orderForm.orderSource;

        if (orderSource == null) {
            showToast("请选择订单来源...");
            return;
        }

        //渠道
        if (TextUtils.equals(orderSource.getValue(), "渠道")) {
            if (cachedChannels == null) {
                loadChannelList();//加载渠道列表
                showToast("数据列表加载...");
                return;
            }
            // Channel and studio choices share channelOptions, so onChannelSelected works for
            // both.
            channelOptions = cachedChannels;
        }

        //工作室
        if (TextUtils.equals(orderForm.orderSource.getValue(), "工作室")) {
            if (cachedOffices == null) {
                loadOfficeList();//加载工作室列表
                showToast("数据列表加载...");
                return;
            }
            channelOptions = cachedOffices;
        }

        PosCommonHelper.getInstance().showPickerList(channelOptions, context, this::onChannelSelected);

    }

    /**
     * Shown for server code "201". Confirming opens the order list at tab index 1 and closes this
     * screen; cancelling only dismisses the dialog.
     */
    private void showDuplicateOrderDialog() {
        DialogHelper.getInstance().showCommonDialogFull(this,
                "提示",
                "您的待完善订单列表已存在相同信息订单，请勿重复录入。",
                "取消",
                "完善订单",
                false,
                false,
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance()
                                .build("/activity2/OrderList2Activity")
                                .withInt("currentIndex", 1)
                                .navigation();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        ConfirmCallback.super.onCancel();
                    }
                },
                false);
    }

    /**
     * Copies the old order's identifiers into the form (user, old fund and order ids, customer)
     * and shows its terms. The subsidy and entrust rows follow the old order's own flags.
     */
    private void bindOrderDetail(OrderDetail data) {

        if (data != null) {

            orderDetail = data;

            orderForm.userId = UserManager.getInstance().getUserId();
            orderForm.oldFundId = data.fundId;
            orderForm.oldOrderId = data.orderId;
            orderForm.customerId = data.customerId;

            TextViewUtils.setTextString(tv_old_contract_no, safeText(data.orderNo));
            TextViewUtils.setTextString(tv_old_pro_name, safeText(data.productName));
            TextViewUtils.setTextString(tv_old_amount, safeText(data.investorAmountStr));
            TextViewUtils.setTextString(tv_old_deadline, safeText(data.investorTermName));
            TextViewUtils.setTextString(tv_old_annualized, safeText(data.orderRateStr));

            //oldSubsidy
            TextViewUtils.setVisible(rl_old_subsidy, data.showFee2());
            TextViewUtils.setTextString(tv_old_annualized_subsidy, safeText(data.extRateStr));


            TextViewUtils.setVisible(rl_org_transfer_subsidy, data.showEntrustRateStr());
            TextViewUtils.setTextString(tv_org_transfer_subsidy, safeText(data.entrustRateStr));


            // Risk views also depend on the customer and product, so they are redrawn whenever one
            // of those three pieces arrives.
            refreshRiskViews();

        }
    }

    /**
     * Online testing fetches the customer again and may share a test link. Paper testing opens the
     * image picker for up to 9 risk images under request code 205.
     */
    private void onRiskPicClick() {
        boolean onlineRisk = orderForm.isOnlineRisk();

        if (onlineRisk)
            requestRiskCustomer();
        else
            pickImages(orderForm.riskPhotos, "风险测评附件", 9, 205);
    }

    /**
     * A customer not yet loaded counts as not personal.
     */
    private boolean isCustomerPersonal() {
        return customer != null && !customer.isCompany();
    }

    /**
     * False until a sign type is chosen, so the risk rows stay hidden before that.
     */
    private boolean isPaperSigned() {
        return orderForm.signTypeDict != null && !orderForm.isOnline();
    }


    /**
     * Unlike the text-change pipeline, this path skips the minimum-amount check and does not
     * replace a request already in flight.
     */
    private void refreshProFee() {
        if (checkInput())
            rxManager.add(buildProFeeRequest().subscribe(proFeeSubscriber()));
    }

    /**
     * Needs a selected product and a loaded orderDetail. payDate is sent in the argument named
     * staffId, and the fifth argument is an empty string.
     */
    private Observable<BaseResult<ProFee>> buildProFeeRequest() {
        String proId = orderForm.selectedProduct.id;
        String amount = TextViewUtils.getTrimmedText(et_amount);
        String productTerm = orderForm.investorTerm;
        String disId = orderDetail.orderId;
        String orderTerm = orderDetail.fundId;
        String staffId = orderForm.payDate;
        return ApiClient.getApiService()
                .getAllProductRates(proId, productTerm, amount, disId, "", staffId)
                .compose(RxSchedulers.ioMain());
    }


    /**
     * A new subscriber is built for each use because an RxJava 1 Subscriber is unsubscribed once
     * its stream ends. On success it stores the base, extra and entrust rates and the
     * sign-additional flag, then sets the fee rows.
     */
    private Subscriber<BaseResult<ProFee>> proFeeSubscriber() {
        return new BaseCodeSubscriber<BaseResult<ProFee>>() {
            @Override
            protected void onSuccess(BaseResult<ProFee> t) {
                if (t.data != null) {
                    orderForm.orderRate = t.data.rate;
                    orderForm.orderRate2 = t.data.extRate;
                    orderForm.entrustRate = t.data.entrustRate;//委托费
                    orderForm.isSignAdditional = t.data.isSignAdditional;

                    // The entrust-fee row follows the fee data; its text gets a "%" suffix, e.g.
                    // 1.2 shows as "1.2%".
                    boolean show = t.data.showEntrustRate();
                    TextViewUtils.setVisible(rl_transfer_subsidy, show);//委托费显示
                    TextViewUtils.setTextString(tv_transfer_subsidy, safeText(t.data.entrustRate) + "%");

                    TextViewUtils.setVisible(rl_subsidy, t.data.showFee2());//补贴资费显示
                    // The supplementary-agreement row needs showFee3 and a non-online order, the
                    // same rule as updateAdditionalImgVisibility.
                    TextViewUtils.setVisible(rl_additional_img, t.data.showFee3() && !orderForm.isOnline());//补充协议

                    TextViewUtils.setTextString(tv_annualized, t.data.rate + "%");//收益率
                    TextViewUtils.setTextString(tv_annualized_subsidy, t.data.extRate + "%");//补贴

                }
            }
        };
    }

    /**
     * Only online products let the user choose a sign type; the others get the type with key "1",
     * fixed by selectDefaultSignType.
     */
    private void onSignTypeClick() {
        if (isProductOnline()) {
            if (signTypes == null) {
                loadDicts();
                showToast("数据列表加载...");
                return;
            }
            PosCommonHelper.getInstance().showPickerList(signTypes, context, this::selectSignType);
        }
    }

    /**
     * For a chosen non-online product, this picks the entry whose key is "1" and hides the arrow
     * to show it is fixed. With no product or an online one it shows the arrow so the user can
     * pick. While signTypes is still null nothing is chosen; onDictsLoaded calls this again.
     */
    private void selectDefaultSignType() {
        if (orderForm.selectedProduct != null && !isProductOnline()) {
            if (!CollectionUtils.isEmpty(signTypes)) {
                for (int i = 0; i < signTypes.size(); i++) {
                    if (TextUtils.equals(signTypes.get(i).getKey(), "1")) {
                        UserManager.getInstance().setArrowRight(tv_sign_type, false);
                        selectSignType(i);
                        return;
                    }
                }
            }
        } else {
            UserManager.getInstance().setArrowRight(tv_sign_type, true);
        }
    }


    private boolean isProductOnline() {
        ProductList pro = orderForm.selectedProduct;
        return pro != null && pro.isOnline();
    }

    /**
     * Lets the Rx filter call checkAmountValid; the emitted text is ignored and the view is read
     * again.
     */
    private Boolean checkInputValid(CharSequence s) {
        return checkAmountValid();
    }

    /**
     * Also updates the payment-row visibility as a side effect. Passes only when the product,
     * amount and deadline texts are all non-empty.
     */
    private boolean checkInput() {
        LogUtils.logd("checkInput");
        updateInvestorAmountFlag();
        return !TextUtils.isEmpty(TextViewUtils.getTrimmedText(tv_pro_name))
                && !TextUtils.isEmpty(TextViewUtils.getTrimmedText(et_amount))
                && !TextUtils.isEmpty(TextViewUtils.getTrimmedText(tv_deadline));
    }

    /**
     * The payment rows show when the new amount exceeds the old invested amount. Example: old 50,
     * new 80 shows them; new 40 hides them. Nothing changes until both amounts are present.
     */
    private void updateInvestorAmountFlag() {
        String orderAmountStr = TextViewUtils.getTrimmedText(et_amount);
        if (orderDetail != null)
            if (!TextUtils.isEmpty(orderDetail.investorAmount)
                    && !TextUtils.isEmpty(orderAmountStr)) {
                float investorAmount = Float.parseFloat(orderDetail.investorAmount);
                float orderAmount = Float.parseFloat(orderAmountStr);
                // B is true when the old amount is below the new one, and it is passed on as the
                // hide flag inverted.
                boolean B = investorAmount < orderAmount;
                setPayTypeVisible(!B);
            }
    }

    /**
     * Passing true hides the payment-type and payment-proof rows and clears showPayType;
     * validateAndSubmit then drops any payment data.
     */
    private void setPayTypeVisible(boolean hideOrNot) {
        orderForm.showPayType = !hideOrNot;
        TextViewUtils.setVisible(rl_transfer_type, !hideOrNot);
        TextViewUtils.setVisible(rl_pay_pic, !hideOrNot);
    }

    /**
     * An error ends this inner stream empty, so the et_amount pipeline stays subscribed after a
     * failed request.
     */
    private Observable buildProFeeObservable(CharSequence s) {
        return buildProFeeRequest().onErrorResumeNext(Observable.<BaseResult<ProFee>>empty());
    }

    private void selectOrderSource() {
        if (orderSources == null) {
            loadDicts();
            showToast("数据列表加载...");
            return;
        }
        PosCommonHelper.getInstance().showPickerList(orderSources, context, this::onOrderSourceSelected);
    }

    /**
     * periods is filled by loadPeriods once the product detail arrives.
     */
    private void selectDeadline() {
        PosCommonHelper.getInstance().showPickerList(periods, context, this::selectPeriod);
    }

    /**
     * Stores the Dict and its key as investorTerm, shows the value, then requests fees with the
     * new term. An empty list makes this do nothing.
     */
    private void selectPeriod(int which) {
        if (!CollectionUtils.isEmpty(periods)) {
            Dict dict = periods.get(which);
            orderForm.term = dict;
            orderForm.investorTerm = dict.getKey();
            TextViewUtils.setTextString(tv_deadline, dict.getValue());
            refreshProFee();
        }
    }

    /**
     * Parses the product's period JSON into a mutable list and selects its first entry, which
     * fills the deadline and triggers a fee request.
     */
    private void loadPeriods() {
        if (orderForm.selectedProduct != null) {
            periods = new ArrayList<>(Arrays.asList((Dict[]) AppConstants.GSON.fromJson(orderForm.selectedProduct.periodJsonData, Dict[].class)));
            selectPeriod(0);
        }
    }

    /**
     * Like checkInput, but also requires amount ≥ minMoney. With no product or an empty amount
     * both values stay 0 and pass that test, leaving the text checks to decide. Example: minMoney
     * "100" and typed 80 returns false, so no fee request is sent.
     */
    private boolean checkAmountValid() {

        LogUtils.logd("checkInput2");
        float minMoney = 0, orderAmount = 0;

        if (orderForm.selectedProduct != null)
            if (!TextUtils.isEmpty(TextViewUtils.getTrimmedText(et_amount))) {
                minMoney = Float.parseFloat(orderForm.selectedProduct.minMoney);
                orderAmount = Float.parseFloat(TextViewUtils.getTrimmedText(et_amount));
            }

        LogUtils.logd("checkInput2=== " + minMoney + "--" + orderAmount);

        updateInvestorAmountFlag();
        return !TextUtils.isEmpty(TextViewUtils.getTrimmedText(tv_pro_name))
                && !TextUtils.isEmpty(TextViewUtils.getTrimmedText(et_amount))
                && !TextUtils.isEmpty(TextViewUtils.getTrimmedText(tv_deadline))
                && orderAmount >= minMoney;
    }


    /**
     * Needs the old order, a product and a customer with a complete ID before opening the payment
     * editor. The current payment JSON and the product's payTypeValue are sent with it.
     */
    private void selectTransferType() {
        if (orderDetail == null) {
            showToast("订单详情加载失败");
            return;
        }

        if (orderForm.selectedProduct == null) {
            showToast("请选择下单产品");
            return;
        }

        if (customer == null) {
            showToast("客户详情加载失败");
            return;
        }

        if (customer.needCompleteID()) {
            showToast("请先完善客户信息");
            return;
        }


        ARouter.getInstance()
                .build("/activity2/AddTransTypeActivity")
                .withString("mTransItems", orderForm.paymentJsonData)
                .withString("payTypeValue", orderForm.selectedProduct.payTypeValue)
                .withString("idNo", orderDetail.cardNo)
                .withString("cname", orderDetail.investorName)
                .withString("productId", orderForm.productId)
                .withBoolean("isNoSelect", true)
                .navigation();
    }

    /**
     * A null or empty list leaves the fields as resetForm left them.
     */
    private void setReceiveAccountTypes(List<Dict> dicts) {
        if ((CollectionUtils.isEmpty(dicts)))
            return;

        if ((CollectionUtils.isEmpty(dicts))) {
            return;
        }
        // With one type it is chosen at once and the arrow hidden. With several types the arrow
        // shows and the user picks through selectReceiveAccountType.
        int size = dicts.size();
        boolean b = size > 1;
        UserManager.getInstance().setArrowRight(tv_bank_card_type, b);

        if (!b) {
            Dict d = dicts.get(0);
            orderForm.receiveAccountType = d.getKey();
            orderForm.receiveAccountTypeName = d.getValue();
            TextViewUtils.setTextString(tv_bank_card_type, d.getValue());
        }
    }

    /**
     * Asks the server whether the same order already exists. The overridden onNext decides:
     * success opens the confirmation screen, code "201" opens the duplicate dialog, and any other
     * failure shows the server message.
     */
    private void submitOrder() {
        rxManager.add(ApiClient.getApiService()
                .validateFundOrder(orderForm.productId, orderForm.userId, orderForm.customerId, orderForm.investorAmount, orderForm.oldFundId, null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode t) {

                    }

                    @Override
                    public void onNext(BaseCode baseCode) {
                        if (baseCode.success())
                            navigateToConfirm();
                        else {
                            if (TextUtils.equals("201", baseCode.getCode()))
                                showDuplicateOrderDialog();
                            else
                                showToast(baseCode.getMsg());
                        }
                    }
                }));

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast. Several steps
     * also write into the form (amount, score, contract number, remarks), so the form is complete
     * only when every check passes.
     */
    private void validateAndSubmit() {

        // With the payment rows hidden, payment data entered earlier is dropped so it is not
        // submitted.
        if (!orderForm.showPayType) {
            orderForm.transPhotos = null;
            orderForm.paymentJsonData = null;
        }


        if (customer != null && customer.needCompleteID()) {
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

        String amountStr = TextViewUtils.getTrimmedText(et_amount);
        if (!TextUtils.isEmpty(amountStr)) {
            try {
                // Integer.parseInt accepts only whole numbers, so "12.5" lands in the catch and
                // shows "投资金额异常". With minMoney "100", an amount of 80 is stopped with the minimum
                // in the message.
                int orderAmount = Integer.parseInt(amountStr);
                float productMinMoney = Float.parseFloat(orderForm.selectedProduct.minMoney);

                if (orderAmount < productMinMoney) {
                    showToast("投资金额不得小于" + productMinMoney + "万");
                    return;
                }
                orderForm.investorAmount = amountStr;

            } catch (Exception e) {
                e.printStackTrace();
                showToast("投资金额异常");
                return;
            }
        } else {
            showToast("请输入投资金额");
            return;
        }

        // Products not limited to the wallet get the payment-total check.
        if (!orderForm.selectedProduct.onlyWallet()) {
            Type listType = new TypeToken<List<TransItem>>() {
            }.getType();
            // A null paymentJsonData makes Gson return null, so the sum stays 0.
            List<TransItem> transItems = (List<TransItem>) AppConstants.GSON.fromJson(orderForm.paymentJsonData, listType);
            float sum = 0f;
            if (transItems != null)
                for (TransItem item : transItems)
                    sum += Float.parseFloat(item.getAmount());

            LogUtils.logd("totalPay = " + sum + " 万元");

            float investorAmount = Float.parseFloat(orderDetail.investorAmount);
            float orderAmount = Float.parseFloat(amountStr);

            //老投资人金额与新订单对比
            boolean toOldCus = orderAmount < investorAmount;
            // Example: old 50, new 100, payments 60 gives 110 > 100 with new ≥ old, so submission
            // is stopped. Payments of 40 give 90 and pass. A new amount below the old one (30
            // against 50) skips the check.
            boolean payMoreThanOrder = sum + investorAmount > orderAmount;

            if (!toOldCus && payMoreThanOrder) {
                DialogHelper.getInstance().showTipWithOptions(this
                        , null, "支付总金额不能大于投资金额"
                        , "好的", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                return;
            }
        }

        if (orderForm.signTypeDict == null) {
            showToast("请选择签约方式");
            return;
        }
        // For customers who need no new test, refreshRiskViews has already put their stored risk
        // text here.
        orderForm.riskTotalScore = TextViewUtils.getTrimmedText(tv_risk_score);

        // A paper score is accepted only when the product's tipScore does not flag it; the message
        // quotes the product's lowest score.
        if (!orderForm.isOnlineRisk()// 纸评状态
                && !TextUtils.isEmpty(orderForm.riskTotalScore) // 存在纸评总分
                && orderForm.selectedProduct.tipScore(orderForm.riskTotalScore)) {
            showToast("分数低于" + orderForm.selectedProduct.lowestRiskScore + "分，不符合合格投资者要求");
            return;
        }

        // For paper orders with paper testing and a customer needing a new test, score and
        // attachments must be given together or not at all.
        if (!orderForm.isOnline() && !orderForm.isOnlineRisk() && customer != null && customer.needReRisk()) {
            if (!TextUtils.isEmpty(orderForm.riskTotalScore) && CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                showToast("请添加风险测评附件");
                return;
            }

            if (TextUtils.isEmpty(orderForm.riskTotalScore) && !CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                showToast("请输入风险测评分数");
                return;
            }
        }


        //纸质单 别的输入数据
        if (!orderForm.isOnline()) {

            if (TextUtils.isEmpty(orderForm.signDate)) {
                showToast("请选择签订日期");
                return;
            }

            String orderNo = TextViewUtils.getTrimmedText(et_contract_no);

            if (TextUtils.isEmpty(orderNo)) {
                showToast("请输入合同编号");
                return;
            }

            // The number must be at least 5 characters long and all digits.
            if (orderNo.length() < 5 || !TextUtils.isDigitsOnly(orderNo)) {
                showToast("合同编号输入有误");
                return;
            }

            // The third digit must be 0 or 1: "12045" passes, "12345" fails on its '3'.
            char c = orderNo.charAt(2);
            int index = Integer.parseInt("" + c);
            if (index > 1) {
                LogUtils.logd("c = " + c);
                showToast("合同编号输入有误");
                return;
            }

            // The stored number is the prefix plus the digits, e.g. prefix "AB" and "12045" give
            // "AB12045".
            orderForm.orderNo = orderForm.selectedProduct.prefixLetter + orderNo;

            if (CollectionUtils.isEmpty(orderForm.contractPhotos)) {
                showToast("请添加合同附件");
                return;
            }
        }

        if (orderForm.term == null) {
            showToast("请选择投资期限");
            return;
        }

        if (orderForm.orderSource == null) {
            showToast("请选择订单来源");
            return;
        }

        // The default source needs no channel; other sources need one, named in the message.
        if (!orderForm.isDefSource() && orderForm.channel == null) {
            showToast("请选择" + orderForm.orderSource.getValue() + "名称");
            return;
        }

        orderForm.remarks = TextViewUtils.getTrimmedText(tv_remark);


        // Without prior verification, UserManager.verify runs first with the product and amount,
        // and submitByMode runs from its callback.
        if (UserManager.getInstance().isVerified())
            submitByMode();
        else
            UserManager.getInstance().verify(rxManager, this, orderForm.selectedProduct.id, orderForm.investorAmount
                    , o -> submitByMode());
    }

    /**
     * Online orders go straight to the duplicate check. Paper orders first have their contract
     * number validated on the server, and submitOrder runs only after that succeeds.
     */
    private void submitByMode() {
        if (orderForm.isOnline())
            submitOrder();
        else
            rxManager.add(ApiClient.getApiService()
                    .validateOrderNo(orderForm.productId, orderForm.userId, orderForm.orderNo)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode t) {
                            LogUtils.logd("baseCode = " + t.toString());
                            submitOrder();
                        }
                    }));
    }

    /**
     * Reached only after needProductRisk, which requires a loaded customer. The link is the
     * customer's risk URL with the product's lowest score appended as text. It is shared to
     * WeChat, and the callbacks only log.
     */
    private void shareRiskUrl() {
        String score = orderForm.selectedProduct != null && !TextUtils.isEmpty(orderForm.selectedProduct.lowestRiskScore) ? safeText(orderForm.selectedProduct.lowestRiskScore) : "";
        UMWeb web = new UMWeb(safeText(customer.toRiskUrl) + score);
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));
        web.setTitle("风险测评");
        web.setDescription(safeText(customer.toRiskTitle));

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

    /**
     * Opens the image picker with the current list, a label, a maximum count and 3 columns. The
     * result returns with requestCode and is applied in onAttachmentResult.
     */
    private void pickImages(ArrayList<LocalMedia> list, String tag, int max, int requestCode) {

        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", list)
                .withString("mAttachName", tag)
                .withInt("MAX_ITEM", max)
                .withInt("COLUMN", 3)
                .navigation(context, requestCode);

    }


    /**
     * Clears everything tied to a previous product. The term is not cleared here; loadPeriods
     * replaces it once the new product detail arrives. Needs the dictionaries loaded, since it
     * rebuilds the test options and the default order source.
     */
    private void resetForm() {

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

        // Rebuilding the buttons checks "纸质" again, so the paper risk type is restored before the
        // photos are cleared.
        refreshTestTypeOptions();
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


    /**
     * The first entry of the data_source dictionary is the default, so orderSources must be loaded
     * and non-empty here.
     */
    private void setDefaultOrderSource() {

        Dict dict = orderSources.get(0);
        TextViewUtils.setTextString(tv_order_source, safeText(dict.getValue()));
        orderForm.dataSource = dict.getKey();
        orderForm.orderSource = dict;

    }


    /**
     * isOnline true hides the paper-only rows; the risk rows and the supplementary row are
     * recomputed as well.
     */
    public void onPaperModeChanged(boolean isOnline) {
        refreshRiskViews();
        setPaperOrderRowsVisible(isOnline);//合同编号 签订日期 合同附件 付款委托协议附件 行 显示与否
        updateAdditionalImgVisibility();//补充协议附件 显示与否
    }


    /**
     * The chosen video returns under request code 202.
     */
    private void pickVideo() {
        ARouter.getInstance().build("/activity/PickerVideoActivity")
                .withParcelable("mData", orderForm.video)
                .navigation(context, 202);
    }


    private void setPaperOrderRowsVisible(boolean isOnline) {
        for (View row : paperOrderRows) {
            TextViewUtils.setVisible(row, !isOnline);
        }
    }

    /**
     * Does nothing when the ID is fine. A missing ID opens the ID-type chooser and an expired one
     * opens the editor.
     */
    private void onCustomerClick() {
        if (customer != null && !customer.IDok()) {
            if (customer.needCompleteID()) {
                ARouter.getInstance()
                        .build("/activity2/ChooseIdTypeActivity")
                        .withBoolean("backResult", true)
                        .withString("cid", safeText(customer.id))
                        .withString("cname", safeText(customer.customerName))
                        .navigation();
            } else if (customer.IDExpire()) {
                ARouter.getInstance()
                        .build("/activity2/EditIdActivity")
                        .withString("cid", customer.id)
                        .navigation();
            }
        }
    }

    /**
     * A valid ID shows the name and ID number on two lines. Otherwise it shows the name and a red
     * "证件到期" or "完善信息" tip, with an arrow leading to onCustomerClick.
     */
    private void showCustomerName() {
        if (customer != null) {

            UserManager.getInstance().setArrowRight(tv_name, !customer.IDok());

            if (customer.IDok()) {
                String customerName = safeText(customer.customerName) + "\n" + safeText(customer.cardNo);
                TextViewUtils.setTextString(tv_name, customerName);
            } else {
                String tip = customer.IDExpire() ? "证件到期" : "完善信息";
                SpannableHelper.of(customer.customerName + "\n")
                        .append(tip).foregroundColor(context.getResources().getColor(R.color.red))
                        .into(tv_name);
            }

            refreshRiskViews();
        }
    }

    /**
     * Resets the form's risk fields and hides all three risk rows; riskPhotos becomes an empty
     * list.
     */
    private void clearRiskInfo() {
        orderForm.riskTypeItem = null;
        orderForm.isPaperRisk = null;
        orderForm.riskFileUrl = null;

        orderForm.riskPhotos = new ArrayList<>();

        TextViewUtils.setVisible(rl_test_type, false);
        TextViewUtils.setVisible(rl_risk_score, false);
        TextViewUtils.setVisible(rl_risk_pic, false);
    }

    /**
     * Combines three conditions: the order is paper-signed, the customer is personal, and the
     * product needs a risk test. The type and attachment rows need all three, the score row only
     * the first two.
     */
    private void refreshRiskViews() {

        //已选签约方式且为纸质单
        boolean paperSigned = isPaperSigned();

        //个人客户否
        boolean personalCustomer = isCustomerPersonal();

        //风险测必要性
        boolean requiredRiskTest = needProductRisk();

        boolean visibleRiskInfo = paperSigned && personalCustomer;

        // Companies, and customers who already meet the product's score, have their risk data
        // cleared; the visibility calls below decide the rows again.
        if (customer != null && customer.isCompany()) {
            clearRiskInfo();
        } else if (customer != null && orderForm.selectedProduct != null && !customer.needProRisk(orderForm.selectedProduct.lowestRiskScore)) {
            clearRiskInfo();
        }


        // Re-enabled on every pass so that, after a customer or product change, a customer who now
        // needs a test can type a score.
        tv_risk_score.setEnabled(true);
        // Customers who meet the score get their stored risk text as a read-only score.
        if (customer != null && !customer.isCompany() && orderForm.selectedProduct != null && !customer.needProRisk(orderForm.selectedProduct.lowestRiskScore)) {
            orderForm.riskTotalScore = safeText(customer.riskText);
            TextViewUtils.setTextString(tv_risk_score, orderForm.riskTotalScore);
            tv_risk_score.setEnabled(false);
        }

        TextViewUtils.setVisible(rl_test_type, visibleRiskInfo && requiredRiskTest);
        TextViewUtils.setVisible(rl_risk_score, visibleRiskInfo);

        boolean riskImgVisible = visibleRiskInfo && requiredRiskTest;//风险测评附件

        TextViewUtils.setVisible(rl_risk_pic, riskImgVisible);
    }

    //选择签合约类型
    private void selectSignType(int which) {
        // which indexes signTypes. Storing the Dict and its key then redraws everything that
        // depends on online versus paper.
        Dict st = signTypes.get(which);
        TextViewUtils.setTextString(tv_sign_type, safeText(st.getValue()));
        orderForm.signTypeDict = st;
        orderForm.signType = st.getKey();

        onPaperModeChanged(orderForm.isOnline());
    }

    protected void pickSignDate(TextView tv_start_date) {

        // The picked date goes to setSignDate.
        PosCommonHelper.getInstance().buildDatePickerDefault(context, this::setSignDate);
    }

    private void setSignDate(Date date) {
        // Stored as yyyy-MM-dd text in both the view and the form.
        String signDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(tv_sign_date, signDate);
        orderForm.signDate = signDate;
    }

    /**
     * Each request code maps to one attachment field and its status text: 201 payment proof, 202
     * video, 203 contract, 204 other, 205 risk, 211 supplementary, 212 entrust. An empty result
     * clears the status text.
     */
    private void onAttachmentResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 201:
                orderForm.transPhotos = data.getParcelableArrayListExtra("extra");
                TextViewUtils.setTextString(tv_pay_pic, CollectionUtils.isEmpty(orderForm.transPhotos) ? "" : "已添加");
                break;
            case 202:
                orderForm.video = data.getParcelableExtra("extra");
                TextViewUtils.setTextString(tv_video, orderForm.video == null ? "" : "已添加");
                break;
            case 203:
                orderForm.contractPhotos = data.getParcelableArrayListExtra("extra");
                TextViewUtils.setTextString(tv_contract_pic, CollectionUtils.isEmpty(orderForm.contractPhotos) ? "" : "已添加");
                break;
            case 204:
                orderForm.otherPhotos = data.getParcelableArrayListExtra("extra");
                TextViewUtils.setTextString(tv_other, CollectionUtils.isEmpty(orderForm.otherPhotos) ? "" : "已添加");
                break;
            case 205:
                orderForm.riskPhotos = data.getParcelableArrayListExtra("extra");
                TextViewUtils.setTextString(tv_risk_pic, CollectionUtils.isEmpty(orderForm.riskPhotos) ? "" : "已添加");
                break;
            case 211:
                orderForm.additionalPhotos = data.getParcelableArrayListExtra("extra");
                TextViewUtils.setTextString(tv_additional_img, CollectionUtils.isEmpty(orderForm.additionalPhotos) ? "" : "已添加");
                break;
            case 212:
                orderForm.entrustPhotos = data.getParcelableArrayListExtra("extra");
                TextViewUtils.setTextString(tv_entrust_img, CollectionUtils.isEmpty(orderForm.entrustPhotos) ? "" : "已添加");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the share SDK so share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Attachments are applied only for RESULT_OK with data, so a cancelled picker keeps the
        // earlier selection.
        if (resultCode == RESULT_OK && data != null)
            onAttachmentResult(requestCode, data);
    }

    @OnClick({R.id.rl_bank_card, R.id.rl_product, R.id.tv_sign_date, R.id.rl_deadline, R.id.rl_transfer_type,
            R.id.rl_order_source, R.id.rl_channel_info, R.id.rl_pay_pic, R.id.rl_contract_pic, R.id.rl_video,
            R.id.rl_other, R.id.tv_next, R.id.iv_scan, R.id.rl_sign_type, R.id.rl_customer, R.id.rl_risk_pic,
            R.id.tv_bank_card_type, R.id.rl_additional_img, R.id.rl_entrust_img})
    void onClick(View view) {
        // The keyboard is hidden before any action so pickers and dialogs are not covered.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_scan:
                navigateToScanBarCode();
                break;
            case R.id.rl_additional_img:
                pickImages(orderForm.additionalPhotos, "补充协议附件", 9, 211);
                break;
            case R.id.rl_bank_card:
                selectBankCard();
                break;
            case R.id.rl_channel_info:
                selectChannel();
                break;
            case R.id.rl_contract_pic:
                pickImages(orderForm.contractPhotos, "合同附件", 15, 203);
                break;
            case R.id.rl_customer:
                onCustomerClick();
                break;
            case R.id.rl_deadline:
                selectDeadline();
                break;
            case R.id.rl_entrust_img:
                pickImages(orderForm.entrustPhotos, "付款委托协议附件", 9, 212);
                break;
            case R.id.rl_order_source:
                selectOrderSource();
                break;
            case R.id.rl_other:
                pickImages(orderForm.otherPhotos, "其他附件", 9, 204);
                break;
            case R.id.rl_pay_pic:
                pickImages(orderForm.transPhotos, "支付凭证", 9, 201);
                break;
            case R.id.rl_product:
                // Product picking opens only once the old order has loaded, and passes the old
                // order's product id.
                if (orderDetail != null)
                    ARouter.getInstance()
                            .build("/activity2/ProductListActivity")
                            .withString("productId", orderDetail.productId)
                            .navigation();
                break;
            case R.id.rl_risk_pic:
                onRiskPicClick();
                break;
            case R.id.rl_sign_type:
                onSignTypeClick();
                break;
            case R.id.rl_transfer_type:
                selectTransferType();
                break;
            case R.id.rl_video:
                pickVideo();
                break;
            case R.id.tv_bank_card_type:
                selectReceiveAccountType();
                break;
            case R.id.tv_next:
                validateAndSubmit();
                break;
            case R.id.tv_sign_date:
                pickSignDate((TextView) view);
                break;
            default:
                break;
        }
    }

    /**
     * Back always asks for confirmation because leaving discards everything entered; only
     * confirming closes the screen.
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
