/*
 * Lets a user complete the details of an existing order and then moves on to a confirmation
 * screen. Launch extras supply fundId, customerId and the order flags. initView loads the order
 * and the customer in parallel, and the order reply chains into the product, rate, channel and
 * dictionary loads. Every choice and every picker result is written into one shared NewOrderForm.
 * validateAndSubmit checks that form field by field before checkAndConfirm passes it, with the
 * order and customer details, to the confirm screen. Results from other screens come back either
 * through request codes in onActivityResult or through the rxManager events registered in
 * bindListeners.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.SpannableHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 完善订单信息
 * */
@Route(path = "/activity2/CompleteOrder2Activity")
public class CompleteOrder2Activity extends BaseActivity {

    /**
     * The one form that collects every value on this screen. It is final because all callbacks,
     * and the navigation to the confirm page, work on this same instance.
     */
    private final NewOrderForm newOrderForm = new NewOrderForm();
    /**
     * Each list stays null until its reply arrives, and the choose methods treat null as "not
     * loaded yet". Order sources come from the dictionary fetch; channels and workrooms come from
     * per-user requests.
     */
    private List<Dict> dataSourceList, channelList, workroomList;
    /**
     * termList comes from the selected product and riskTypeList drives the risk radio buttons.
     * channelChoices points at whichever of channelList or workroomList chooseChannel last showed,
     * so onChannelSelected indexes the same list the picker displayed.
     */
    private List<Dict> termList, signTypeList, riskTypeList, channelChoices;
    /**
     * Null until loadOrderDetail succeeds. onClick refuses every action while it is null, because
     * most actions read from it.
     */
    private OrderDetail orderDetail;
    /**
     * Set by loadCustomerDetail and again by loadCustomerForRisk. The name row and the risk logic
     * treat null as a customer that has not loaded.
     */
    private CustomerDetail customerDetail;

    /**
     * Rows that only matter for paper signing. setOnlineMode hides all three when the chosen sign
     * type is online.
     */
    @BindViews({R.id.rl_contract_no, R.id.rl_sign_date, R.id.rl_contract_pic})
    List<View> paperOrderRows;
    @BindViews({R.id.tv_bank_card, R.id.tv_sign_type,R.id.tv_sign_date, R.id.tv_deadline, R.id.tv_order_source, R.id.tv_channel_value})
    List<TextView> arrowTextViews;

    @BindView(R.id.ll_old_order_info) LinearLayout ll_old_order_info;
    @BindView(R.id.ll_contract_no) RelativeLayout ll_contract_no;
    @BindView(R.id.rl_entrust_img) RelativeLayout rl_entrust_img;
    @BindView(R.id.rl_transfer_type) RelativeLayout rl_transfer_type;
    @BindView(R.id.rl_transfer_type2) RelativeLayout rl_transfer_type2;
    @BindView(R.id.rl_subsidy) RelativeLayout rl_subsidy;
    @BindView(R.id.rl_old_subsidy) RelativeLayout rl_old_subsidy;
    @BindView(R.id.rl_channel_info) RelativeLayout rl_channel_info;
    @BindView(R.id.rl_additional_img) RelativeLayout rl_additional_img;
    @BindView(R.id.rl_test_type) RelativeLayout rl_test_type;
    @BindView(R.id.rl_risk_score) RelativeLayout rl_risk_score;
    @BindView(R.id.rl_risk_pic) RelativeLayout rl_risk_pic;
    @BindView(R.id.rl_risk_share) RelativeLayout rl_risk_share;
    @BindView(R.id.tv_amount) TextView tv_amount;
    @BindView(R.id.tv_annualized) TextView tv_annualized;
    @BindView(R.id.tv_annualized_subsidy) TextView tv_annualized_subsidy;
    @BindView(R.id.tv_bank_card) TextView tv_bank_card;
    @BindView(R.id.tv_remark) EditText tv_remark;
    @BindView(R.id.tv_channel_name) TextView tv_channel_name;
    @BindView(R.id.tv_channel_value) TextView tv_channel_value;
    @BindView(R.id.tv_contract_pic) TextView tv_contract_pic;
    @BindView(R.id.tv_contract_prefix) TextView tv_contract_prefix;
    @BindView(R.id.tv_deadline) TextView tv_deadline;
    @BindView(R.id.tv_old_contract_no) TextView tv_old_contract_no;
    @BindView(R.id.tv_old_pro_name) TextView tv_old_pro_name;
    @BindView(R.id.tv_old_amount) TextView tv_old_amount;
    @BindView(R.id.tv_old_deadline) TextView tv_old_deadline;
    @BindView(R.id.tv_old_annualized) TextView tv_old_annualized;
    @BindView(R.id.tv_old_annualized_subsidy) TextView tv_old_annualized_subsidy;
    @BindView(R.id.tv_entrust_img) TextView tv_entrust_img;
    @BindView(R.id.tv_interest_pattern) TextView tv_interest_pattern;
    @BindView(R.id.tv_order_source) TextView tv_order_source;
    @BindView(R.id.tv_other) TextView tv_other;
    @BindView(R.id.tv_pay_pic) TextView tv_pay_pic;
    @BindView(R.id.tv_pro_name) TextView tv_pro_name;
    @BindView(R.id.tv_sign_type) TextView tv_sign_type;
    /**
     * Holds the contract number digits. onScanResult fills it from a scan, and validateAndSubmit
     * reads its trimmed text.
     */
    @BindView(R.id.et_contract_no) TextView et_contract_no;
    @BindView(R.id.tv_sign_date) TextView tv_sign_date;
    @BindView(R.id.tv_additional_img) TextView tv_additional_img;
    @BindView(R.id.tv_bank_card_type) TextView tv_bank_card_type;
    @BindView(R.id.tv_video) TextView tv_video;
    @BindView(R.id.tv_risk_pic_label) TextView tv_risk_pic_label;
    @BindView(R.id.tv_risk_share) TextView tv_risk_share;
    /**
     * Risk score input. refreshRiskViews locks it when the customer's existing result is reused,
     * and validateAndSubmit copies its text into riskTotalScore.
     */
    @BindView(R.id.tv_risk_score) TextView tv_risk_score;
    @BindView(R.id.tv_risk_pic) TextView tv_risk_pic;
    @BindView(R.id.tv_product_title) TextView tv_product_title;
    @BindView(R.id.tv_transfer_type2) TextView tv_transfer_type2;
    @BindView(R.id.tv_transfer_type) TextView tv_transfer_type;

    @BindView(R.id.tv_next) TextView tv_next;
    @BindView(R.id.tv_name) TextView tv_name;
    /**
     * The tag of the checked button becomes receiveAccountType through onBankRadioChanged.
     */
    @BindView(R.id.rg_bank_card_type) RadioGroup rg_bank_card_type;
    /**
     * buildRiskTypeButtons fills this group with one button per risk-type dictionary entry.
     */
    @BindView(R.id.rg_test_type) RadioGroup rg_test_type;

    // 从外部取的参数
    @Autowired String fundId;
    /**
     * Filled from the launch extra "cid", not from an extra named customerId.
     */
    @Autowired String customerId;
    @Autowired boolean isTransOrder;//是否转投订单
    @Autowired boolean isReOrder; // 重新提交订单
    @Autowired String oldFundId; // 原订单ID


    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_normal_trans_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.logd("fundId = " + fundId);
        // Without a fundId no order can be loaded. The screen closes at once, before any load or
        // listener is set up.
        if(TextUtils.isEmpty(fundId)){
            showToast("参数异常");
            finish();
            return;
        }
        // The old-order block and both attachment rows start hidden, and the risk fields start
        // cleared. bindOrderDetail decides what to show once the order arrives.
        hideOldOrderInfo();
        resetRiskFields();
        // The order and customer requests run in parallel. Each reply refreshes the risk rows,
        // because hasProRisk needs both objects.
        loadOrderDetail();
        loadCustomerDetail();
        bindListeners();
    }

    /**
     * Handler for the order_save_success event: closes this screen once a saved order number is
     * reported. An empty number is ignored.
     */
    private void onOrderSaved(String orderNo) {
        if(!TextUtils.isEmpty(orderNo)) {
            finish();
        }
    }

    /**
     * setOnBackClickListener routes the toolbar back button to onBackPressed. The two radio groups
     * get checked-change handlers. The rxManager events carry results from other screens back into
     * the form: payment list, chosen bank card, saved ID card and scanned code.
     */
    private void bindListeners(){
        setOnBackClickListener(this::onBackClicked);
        rxManager.on("order_save_success", this::onOrderSaved);
        rxManager.on("select_payment_type", this::onPaymentTypeSelected);
        rg_bank_card_type.setOnCheckedChangeListener(this::onBankRadioChanged);
        rxManager.on("bank_card_selected", this::onBankCardSelected);
        rxManager.on("save_id_card_success", this::onIdCardSaved);
        rg_test_type.setOnCheckedChangeListener(this::onRiskTypeChanged);
        rxManager.on("scan_qr_success", this::onScanResult);
    }

    /**
     * Puts the short order number from a scanned code into the contract number field. A null
     * result is ignored.
     */
    private void onScanResult(QROrder order) {
        if(order != null){
            TextViewUtils.setTextString(et_contract_no, safeText(order.orderNoShort));
        }
    }

    /**
     * Runs from bindOrderDetail because the channel and workroom requests need orderDetail.userId.
     * It also sets today as the default sign date, so offline orders start with a valid date.
     */
    private void loadDictionaries() {
        fetchDictionaries();
        loadChannelList();
        loadWorkroomList();
        applySignDate(new Date());
    }

    /**
     * Clears the group, then adds a 75 by 30 dp button with a 10 dp left margin for each risk
     * type. Each button keeps its Dict in the tag, so onRiskTypeChanged can read the key and value
     * back without a lookup.
     */
    private void buildRiskTypeButtons() {
        rg_test_type.removeAllViews();
        for (Dict dict : riskTypeList) {
            RadioButton rd = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_rb_type, null);
            rd.setText(dict.getValue());
            rd.setTag(dict);
            int width = DensityUtils.dp2px(75);
            int height = DensityUtils.dp2px(30);
            int leftSpace = DensityUtils.dp2px(10);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(width, height);
            params.setMargins(leftSpace,0,0,0);
            rg_test_type.addView(rd, params);
            // The entry whose value is 纸质 starts checked. The check goes through the group's
            // change listener, so when bindListeners has already run, onRiskTypeChanged records
            // that type in the form.
            if(!TextUtils.isEmpty(dict.getValue()) && TextUtils.equals("纸质", dict.getValue())){
                rd.setChecked(true);
            }
        }
        // Visibility is recomputed after the buttons exist, because the type row depends on them.
        refreshRiskViews();
    }

    /**
     * Requests the rate for the current product, term, amount and earliest pay date. A transfer
     * order sends an empty fund id. It runs again each time applyTerm or onPaymentTypeSelected
     * changes one of these inputs.
     */
    private void loadFeeRate() {
        rxManager.add(ApiClient.getApiService()
                .getAllProductRates(orderDetail.productId,
                        newOrderForm.investorTerm,
                        orderDetail.investorAmount,
                        "",
                        isTransOrder?"":orderDetail.fundId,
                        newOrderForm.payDate)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProFee>>() {
                    @Override
                    protected void onSuccess(BaseResult<ProFee> jsonObj) {
                        // A reply without data leaves the earlier rates and row visibility as they
                        // were.
                        if(jsonObj.data != null) {
                            newOrderForm.orderRate = jsonObj.data.rate;
                            newOrderForm.orderRate2 = jsonObj.data.extRate;
                            newOrderForm.isSignAdditional = jsonObj.data.isSignAdditional;
                            // The subsidy row follows the fee reply. The additional-agreement row
                            // is also limited to sign types that are not online.
                            TextViewUtils.setVisible(rl_subsidy, jsonObj.data.showFee2());
                            TextViewUtils.setVisible(rl_additional_img, !newOrderForm.isOnline() && jsonObj.data.showFee3());
                            // Rates are shown with a percent sign appended; for example, a rate of
                            // 6.5 shows as 6.5%.
                            TextViewUtils.setTextString(tv_annualized, jsonObj.data.rate + "%");
                            TextViewUtils.setTextString(tv_annualized_subsidy, jsonObj.data.extRate + "%");
                        }
                    }
                }));
    }

    /**
     * Needs newOrderForm.selectedProduct to be set. The product's periodJsonData is parsed as a
     * Dict array into a mutable termList.
     */
    private void applyProduct(){
        // 解析产品的期限列表
        termList = new ArrayList<>(Arrays.asList(AppConstants.GSON.fromJson(newOrderForm.selectedProduct.periodJsonData, Dict[].class)));
        // Picking index 0 makes the first period the default term. It also calls loadFeeRate, so a
        // rate appears as soon as the product loads.
        applyTerm(0);
        TextViewUtils.setTextString(tv_contract_prefix, safeText(newOrderForm.selectedProduct.prefixLetter));
        TextViewUtils.setTextString(tv_interest_pattern, safeText(newOrderForm.selectedProduct.reInterestName));
    }

    /**
     * orderNum is a termList index: 0 from applyProduct, or the position chosen in chooseTerm's
     * picker. An empty or null list leaves the term unset, and validateAndSubmit reports that
     * later.
     */
    private void applyTerm(int orderNum) {
        if(!CollectionUtils.isEmpty(termList)) {
            Dict term = termList.get(orderNum);
            newOrderForm.term = term;
            newOrderForm.investorTerm = term.getKey();
            TextViewUtils.setTextString(tv_deadline, term.getValue());
            loadFeeRate();
        }
    }

    /**
     * Only a non-empty reply replaces channelList. An empty reply leaves it null, so chooseChannel
     * asks again on the next tap.
     */
    private void loadChannelList() {
        rxManager.add(ApiClient.getApiService()
                .getUserChannels(orderDetail.userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Dict>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Dict>> data) {
                        if(!CollectionUtils.isEmpty(data.data)) {
                            channelList = data.data;
                        }
                    }
                }));
    }

    /**
     * Same pattern as loadChannelList, for the user's workrooms.
     */
    private void loadWorkroomList() {
        rxManager.add(ApiClient.getApiService()
                .getUserStudios(orderDetail.userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Dict>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Dict>> data) {
                        if(!CollectionUtils.isEmpty( data.data)) {
                            workroomList = data.data;
                        }
                    }
                }));
    }

    /**
     * Start of the load chain. The reply goes to bindOrderDetail, which starts every request that
     * needs orderDetail.
     */
    private void loadOrderDetail() {
        rxManager.add(ApiClient.getApiService()
                .getOrderDetail(fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> data) {
                        bindOrderDetail(data.data);
                    }
                }));
    }

    /**
     * Sends "2" for a transfer order and "1" otherwise, together with the tenant and fund id. A
     * missing product shows the server message and leaves selectedProduct null, so isOnlineProduct
     * stays false.
     */
    private void loadProductDetail() {
        rxManager.add(ApiClient.getApiService()
                .getProductDetailWithTenant(orderDetail.productId, isTransOrder?"2":"1", orderDetail.tenantId, fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProductList>>() {
                    @Override
                    protected void onSuccess(BaseResult<ProductList> data) {
                        if(data.data != null) {
                            newOrderForm.selectedProduct = data.data;
                            applyProduct();
                            // Called both here and after the dictionaries load. Either reply may
                            // come first, and the default needs both the product and signTypeList.
                            applyDefaultSignType();
                        }else{
                            showToast(data.getMsg());
                        }
                    }
                }));
    }

    /**
     * withObject depends on ARouter's SerializationService to carry the form and both detail
     * objects to the confirm screen.
     */
    private void openConfirmPage() {
        ARouter.getInstance().build("/activity2/CompleteOrder2ConfirmActivity")
                .withObject("mNewOrderForm", newOrderForm)
                .withObject("mOrderDetail", orderDetail)
                .withObject("mCustomerDetail", customerDetail)
                .navigation();
    }

    /**
     * Opens the scanner with openFlag 3 and this order's product and fund ids. onScanResult is the
     * handler registered for the scan_qr_success event.
     */
    private void openScanPage() {
        ARouter.getInstance().build("/activity/ScanBarCodeActivity")
                .withInt("openFlag", 3)
                .withString("proId",orderDetail.productId)
                .withString("fundId",orderDetail.fundId)
                .navigation();
    }

    /**
     * Fetches the customer again before an online risk test, so that toRiskUrl and hasProRisk use
     * current data. The test then starts.
     */
    private void loadCustomerForRisk(){
        rxManager.add(ApiClient.getApiService()
                .getCustomerDetail(customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> data) {
                        if(data.data != null) {
                            customerDetail = data.data;
                            startRiskTest();
                        }else{
                            showToast(data.getMsg());
                        }
                    }
                }));
    }

    /**
     * The picker reports the chosen index to applyTerm, which also fetches the matching rate.
     */
    private void chooseTerm() {
        PosCommonHelper.getInstance().showPickerList(termList, context, this::applyTerm);
    }

    /**
     * The checks run in order: an account type is chosen, the customer has loaded, and for isJzt
     * forms the customer has an ID number. Only then does the bank card list open, with request
     * code 206. onBankCardSelected, registered for bank_card_selected, stores the chosen card.
     */
    private void chooseBankCard(){
        if(TextUtils.isEmpty(newOrderForm.receiveAccountType)){
            showToast("请选择回款账户类型！");
        }else if(customerDetail == null){
            showToast("客户详情获取失败！");
        }else if(newOrderForm.isJzt() && !customerDetail.cardExist()){
            showToast("客户证件号码为空，请完善客户信息！");
        }else {
            ARouter.getInstance().build("/activity2/BankCardListActivity")
                    .withString("cid", orderDetail.customerId)
                    .withString("cname", orderDetail.investorName)
                    .withBoolean("fromOrder", true)
                    .withString("bankType", newOrderForm.receiveAccountType)
                    .withString("idNo",orderDetail.cardNo)
                    .navigation(this, 206);
        }
    }

    /**
     * The picker opens only when the order allows a choice. The chosen index goes to
     * onReceiveTypeSelected, which reads the same receiveAccountTypeDict list.
     */
    private void chooseReceiveType() {
        if(orderDetail.canSelectReceiveType()){
            PosCommonHelper.getInstance().showPickerList(orderDetail.receiveAccountTypeDict, context, this::onReceiveTypeSelected);
        }
    }

    /**
     * The list depends on the source value: 渠道 uses channelList and 工作室 uses workroomList. When
     * the needed list is missing, it is requested again and the user is asked to retry instead of
     * seeing an empty picker.
     */
    private void chooseChannel(){
        if(newOrderForm.orderSource == null){
            showToast("请选择订单来源...");
        }else{
            if(TextUtils.equals(newOrderForm.orderSource.getValue(), "渠道")) {
                if (channelList == null) {
                    loadChannelList();
                    showToast("数据列表加载...");
                    return;
                } else {
                    channelChoices = channelList;
                }
            }
            if(TextUtils.equals(newOrderForm.orderSource.getValue(), "工作室")) {
                if (workroomList == null) {
                    loadWorkroomList();
                    showToast("数据列表加载...");
                    return;
                } else {
                    channelChoices = workroomList;
                }
            }
            PosCommonHelper.getInstance().showPickerList(channelChoices, context, this::onChannelSelected);
        }
    }

    /**
     * Opens the multi-image picker in a three-column grid, with the current list preselected. The
     * resultCode argument is passed as the request code, and handleActivityResult matches it
     * against 201 to 212.
     */
    private void pickAttachments(ArrayList<LocalMedia> atts, String name, int maxNum, int resultCode){
        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", atts)
                .withString("mAttachName", name)
                .withInt("MAX_ITEM", maxNum)
                .withInt("COLUMN", 3)
                .navigation(context, resultCode);
    }

    /**
     * Request code 202. handleActivityResult stores the returned video, or clears the label when
     * none comes back.
     */
    private void pickVideo(){
        ARouter.getInstance().build("/activity/PickerVideoActivity")
                .withParcelable("mData", newOrderForm.video)
                .navigation(context, 202);
    }

    /**
     * False until loadProductDetail has stored a product.
     */
    private boolean isOnlineProduct(){
        return newOrderForm.selectedProduct != null && newOrderForm.selectedProduct.isOnline();
    }

    /**
     * The sign type can only be chosen for online products; offline products get the fixed default
     * from applyDefaultSignType. A missing dictionary is fetched again, and the user has to tap
     * once more.
     */
    private void chooseSignType(){
        if(isOnlineProduct()) {
            if (signTypeList == null) {
                fetchDictionaries();
                showToast("数据列表加载...");
                return;
            }
            PosCommonHelper.getInstance().showPickerList(signTypeList, context, this::applySignType);
        }
    }

    /**
     * Uses the same retry-on-missing rule as chooseSignType. The chosen index goes to
     * applyOrderSource.
     */
    private void chooseDataSource(){
        if(dataSourceList == null) {
            fetchDictionaries();
            showToast("数据列表加载...");
            return;
        }
        PosCommonHelper.getInstance().showPickerList(dataSourceList, context, this::applyOrderSource);
    }

    /**
     * Checks each object the transfer-type screen needs, then passes the current payment JSON and
     * the customer's identity. onPaymentTypeSelected, registered for select_payment_type, takes
     * the edited list.
     */
    private void openTransferType() {
        if(orderDetail == null){
            showToast("订单详情加载失败");
        }else if(newOrderForm.selectedProduct == null){
            showToast("产品详情加载失败");
        }else if(customerDetail == null){
            showToast("客户详情加载失败");
        }else if(customerDetail.needCompleteID()){
            showToast("请先完善客户信息");
        }else{
            ARouter.getInstance().build("/activity2/AddTransTypeActivity")
                    .withString("mTransItems", newOrderForm.paymentJsonData)
                    .withString("payTypeValue", newOrderForm.selectedProduct.payTypeValue)
                    .withString("idNo", orderDetail.cardNo)
                    .withString("cname", orderDetail.investorName)
                    .withBoolean("editPayDate", orderDetail.canEditPayDate())
                    .withString("productId", newOrderForm.productId)
                    .navigation();
        }
    }

    /**
     * One request for three dictionary types, comma separated. onDictionariesLoaded reads the
     * returned map with the same three keys.
     */
    private void fetchDictionaries(){
        UserManager.getInstance().fetchDicts(rxManager,"data_source,sign_type,cus_risk_type", this::onDictionariesLoaded);
    }

    /**
     * All three lists are assigned before the defaults are applied, because applyDefaultSignType
     * and buildRiskTypeButtons read them.
     */
    private void onDictionariesLoaded(Map<String, List<Dict>> data) {
        signTypeList = data.get("sign_type");
        dataSourceList = data.get("data_source");
        riskTypeList = data.get("cus_risk_type");
        applyDefaultSource();
        applyDefaultSignType();
        buildRiskTypeButtons();
    }

    /**
     * Uses the first order source as the default. Unlike applyOrderSource, it neither clears the
     * channel nor changes the channel row.
     */
    private void applyDefaultSource() {
        Dict dict = dataSourceList.get(0);
        TextViewUtils.setTextString(tv_order_source, safeText(dict.getValue()));
        newOrderForm.dataSource = dict.getKey();
        newOrderForm.orderSource = dict;
    }
    /**
     * For an offline product, picks the sign type whose key is "1", hides its arrow to show it is
     * fixed, and applies it. Online products, a missing product or an empty list leave the choice
     * to the user.
     */
    private void applyDefaultSignType(){
        if(newOrderForm.selectedProduct != null && !isOnlineProduct() && !CollectionUtils.isEmpty(signTypeList)){
            for (int i = 0; i < signTypeList.size(); i++) {
                Dict dict = signTypeList.get(i);
                if(TextUtils.equals(dict.getKey(),"1")){
                    UserManager.getInstance().setArrowRight(tv_sign_type, false);
                    applySignType(i);
                    break;
                }
            }
        }
    }

    /**
     * With exactly one account type, that type is chosen automatically and the arrow is hidden.
     * With several, the arrow shows and chooseReceiveType lets the user pick. A null or empty list
     * changes nothing.
     */
    private void applyReceiveAccountType(List<Dict> receiveTypes){
        if(!CollectionUtils.isEmpty(receiveTypes)){
            boolean canSelect = receiveTypes.size() > 1;
            UserManager.getInstance().setArrowRight(tv_bank_card_type, canSelect);
            if(!canSelect){
                Dict single = receiveTypes.get(0);
                newOrderForm.receiveAccountType = single.getKey();
                TextViewUtils.setTextString(tv_bank_card_type, single.getValue());
            }
        }
    }

    /**
     * The link is the customer's toRiskUrl, then the order's lowestRiskScore, then an &orderId=
     * parameter. For example, url U, score 60 and order 9 give U60&orderId=9. The link is shared
     * as a web card to the WEIXIN platform.
     */
    private void shareRiskTest(){
        String linkUrl = "";
        if(orderDetail != null && !TextUtils.isEmpty(orderDetail.lowestRiskScore)){
            linkUrl = safeText(orderDetail.lowestRiskScore);
        }
        if(orderDetail != null && !TextUtils.isEmpty(orderDetail.orderId)) {
            linkUrl += "&orderId=" + orderDetail.orderId;
        }
        UMWeb web = new UMWeb(safeText(customerDetail.toRiskUrl) + linkUrl);
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));
        web.setTitle("风险测评");
        web.setDescription(safeText(customerDetail.toRiskTitle));//描述
        // The share listener only logs. The form is not changed after sharing.
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        LogUtils.logd("onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        LogUtils.logd("onResult");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        LogUtils.logd("onError");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        LogUtils.logd("onCancel");
                    }
                })
                .share();
    }

    /**
     * Clears every risk value in the form and hides the four risk rows. refreshRiskViews may show
     * them again.
     */
    private void resetRiskFields(){
        newOrderForm.riskTypeItem = null;
        newOrderForm.isPaperRisk = null;
        newOrderForm.riskFileUrl = null;
        newOrderForm.riskPhotos = new ArrayList<>();
        TextViewUtils.setVisible(rl_test_type, false);
        TextViewUtils.setVisible(rl_risk_score, false);
        TextViewUtils.setVisible(rl_risk_pic, false);
        TextViewUtils.setVisible(rl_risk_share, false);
    }

    /**
     * The score row shows for paper signing by a personal customer. The type row also needs a
     * fresh test, and the photo and share rows split that case between paper and online risk.
     */
    private void refreshRiskViews() {
        boolean showRiskViews = isPaperSigning() && isPersonalCustomer();
        boolean needRisk = hasProRisk();
        // A company customer, or one needing no new test, drops any earlier risk input, so old
        // values do not stay in the form.
        if(!isPersonalCustomer() || !hasProRisk()) {
            resetRiskFields();
            TextViewUtils.setTextString(tv_risk_score, "");
        }
        // Re-enabled first, so the field is editable again whenever the reuse case below does not
        // apply.
        tv_risk_score.setEnabled(true);
        // 无需重新测评时沿用客户已有的测评结果，且不可编辑
        if(customerDetail != null && orderDetail != null && isPersonalCustomer() && !hasProRisk()) {
            newOrderForm.riskTotalScore = safeText(customerDetail.riskText);
            TextViewUtils.setTextString(tv_risk_score, newOrderForm.riskTotalScore);
            tv_risk_score.setEnabled(false);
        }
        TextViewUtils.setVisible(rl_test_type, showRiskViews && needRisk);
        TextViewUtils.setVisible(rl_risk_score, showRiskViews);
        TextViewUtils.setVisible(rl_risk_pic, showRiskViews && needRisk && !newOrderForm.isOnlineRisk());
        TextViewUtils.setVisible(rl_risk_share, showRiskViews && needRisk && newOrderForm.isOnlineRisk());
    }

    /**
     * Runs on each sign-type change through applySignType. The risk rows are recomputed first,
     * because isPaperSigning has just changed.
     */
    public void setOnlineMode(boolean online){
        refreshRiskViews();
        for (View v : paperOrderRows) {
            TextViewUtils.setVisible(v, !online);
        }
        // The additional row needs both a fee flag and paper signing. The entrust row applies only
        // to transfer orders signed on paper.
        TextViewUtils.setVisible(rl_additional_img, newOrderForm.showFee3() && !online);
        TextViewUtils.setVisible(rl_entrust_img, isTransOrder && !online);
    }

    /**
     * For a transfer order, shows the source order's contract, product, amount, term and rates.
     * The product header title changes to match.
     */
    private void showOldOrderInfo(){
        TextViewUtils.setVisible(ll_old_order_info, true);
        TextViewUtils.setTextString(tv_product_title, isTransOrder ? "转投产品信息" : "产品信息");
        TextViewUtils.setTextString(tv_old_contract_no, safeText(orderDetail.orgOrderNo));
        TextViewUtils.setTextString(tv_old_pro_name, safeText(orderDetail.orgProductName));
        TextViewUtils.setTextString(tv_old_amount, safeText(orderDetail.orgInvestorAmountStr));
        TextViewUtils.setTextString(tv_old_deadline, safeText(orderDetail.orgInvestorTermName));
        TextViewUtils.setTextString(tv_old_annualized, safeText(orderDetail.orgOrderRateStr));
        TextViewUtils.setVisible(rl_old_subsidy, orderDetail.showOrgFee2());
        TextViewUtils.setTextString(tv_old_annualized_subsidy, safeText(orderDetail.orgExtRateStr));
    }

    private void hideOldOrderInfo(){
        TextViewUtils.setVisible(ll_old_order_info, false);
        TextViewUtils.setVisible(rl_additional_img, false);
        TextViewUtils.setVisible(rl_entrust_img, false);
    }

    /**
     * A new test is needed only for a loaded personal customer whose result fails the order's
     * lowestRiskScore, as judged by needProRisk.
     */
    public boolean hasProRisk(){
        return customerDetail != null && !customerDetail.isCompany() && orderDetail != null && customerDetail.needProRisk(orderDetail.lowestRiskScore);
    }

    /**
     * If a test is needed, a dialog asks the user to forward it, and the share runs on confirm.
     * Otherwise only the risk rows are refreshed with the reloaded customer.
     */
    private void startRiskTest(){
        if(hasProRisk()) {
            DialogHelper.getInstance().showCommonDialogMessage(this, "请转发并协助客户完成风险测评", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    shareRiskTest();
                }
            });
        }else{
            refreshRiskViews();
        }
    }

    /**
     * Also runs again when onIdCardSaved reports a saved ID, so the name row and risk rows show
     * the new ID state.
     */
    private void loadCustomerDetail(){
        rxManager.add(ApiClient.getApiService()
                .getCustomerDetail(customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> data) {
                        if(data.data != null) {
                            customerDetail = data.data;
                            refreshCustomerName();
                        }else{
                            showToast(data.getMsg());
                        }
                    }
                }));
    }

    /**
     * Stores the order, sets row visibility, fills the form's ids and payment data, then starts
     * the product and dictionary loads that depend on orderDetail. A null reply leaves the screen
     * as it was.
     */
    private void bindOrderDetail(OrderDetail data){
        if(data != null){
            orderDetail = data;
            TextViewUtils.setVisible(rl_additional_img, orderDetail.showAdditional() && orderDetail.isPaperOrder());
            TextViewUtils.setVisible(rl_entrust_img, isTransOrder && orderDetail.isPaperOrder());
            if(isTransOrder){
                showOldOrderInfo();
            }
            if(isReOrder){
                // A resubmission carries the old order id on the form.
                newOrderForm.id = data.orderId;//重新提交时带上原订单ID
            }
            // fundId and userId are copied into the form, which is the one object passed on to the
            // confirm screen.
            newOrderForm.fundId = fundId;
            newOrderForm.userId = orderDetail.userId;
            TextViewUtils.setTextString(tv_pro_name, safeText(data.productName));
            TextViewUtils.setTextString(tv_amount, safeText(data.investorAmountStr));
            // Exactly one of the two payment rows is visible: the editable total on a first
            // submission of an editable order, otherwise the read-only summary.
            TextViewUtils.setVisible(rl_transfer_type, !isReOrder && data.canEditPayData());
            TextViewUtils.setVisible(rl_transfer_type2, !isReOrder && !data.canEditPayData());
            if(!isReOrder && data.canEditPayData()) {
                UserManager.getInstance().showTransTotal(tv_transfer_type, safeText(data.paymentJsonData));
            }else{
                UserManager.getInstance().showTransSummary(tv_transfer_type2, safeText(data.paymentJsonData));
            }
            // The payment JSON is parsed and serialized again, so the form holds the parsed list
            // form. A null parse result leaves the form's payment data null.
            List<TransItem> transItemList = UserManager.getInstance().parseTransItems(data.paymentJsonData);
            newOrderForm.paymentJsonData = transItemList == null ? null : AppConstants.GSON.toJson(transItemList);
            // Existing vouchers are loaded both as local media for the picker and as the order's
            // stored file list, and the voucher label shows them as added.
            if(!TextUtils.isEmpty(data.filesJsonData)) {
                newOrderForm.filesJsonData = data.filesJsonData;
                TextViewUtils.setTextString(tv_pay_pic, "已添加");
                newOrderForm.transPhotos = UserManager.getInstance().ossToLocalMedia(data.filesJsonData);
                newOrderForm.oldTransOss = UserManager.getInstance().parseOssBeans(data.filesJsonData);
            }
            UserManager.getInstance().setArrowRight(tv_pay_pic, data.canEditPayData());
            refreshRiskViews();
            loadProductDetail();
            // The dictionaries are requested after the product. Both replies end in
            // applyDefaultSignType, so whichever arrives second sets the default.
            loadDictionaries();
            applyReceiveAccountType(data.receiveAccountTypeDict);
        }
    }

    /**
     * With a valid ID, shows the name and card number on two lines and hides the arrow. Otherwise
     * shows the name with a red 证件到期 hint for an expired ID, or 完善信息 for any other invalid ID, and
     * shows the arrow that leads to editCustomerInfo.
     */
    private void refreshCustomerName(){
        if(customerDetail != null) {
            UserManager.getInstance().setArrowRight(tv_name, !customerDetail.IDok());
            if(customerDetail.IDok()){
                String subTitle = safeText(customerDetail.customerName) + "\n";
                subTitle += safeText(customerDetail.cardNo);
                TextViewUtils.setTextString(tv_name, subTitle);
            }else{
                String idError = customerDetail.IDExpire() ? "证件到期" : "完善信息";
                SpannableHelper.of(customerDetail.customerName + "\n").append(idError).foregroundColor(context.getResources().getColor(R.color.red)).into(tv_name);
            }
            refreshRiskViews();
        }
    }

    /**
     * An incomplete ID opens the ID-type chooser, asking for a result back. An expired ID opens
     * the ID editor. A valid ID does nothing.
     */
    private void editCustomerInfo(){
        if(customerDetail != null && !customerDetail.IDok()) {
            if(customerDetail.needCompleteID()){
                ARouter.getInstance().build("/activity2/ChooseIdTypeActivity")
                        .withBoolean("backResult", true)
                        .withString("cid", safeText(customerDetail.id))
                        .withString("cname",safeText(customerDetail.customerName)).navigation();
            }else if(customerDetail.IDExpire()) {
                ARouter.getInstance().build("/activity2/EditIdActivity")
                        .withString("cid", customerDetail.id)
                        .navigation();
            }
        }
    }

    /**
     * Formats as yyyy-MM-dd, and the same string is shown and stored, so the label and the form
     * agree.
     */
    private void applySignDate(Date date){
        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(tv_sign_date, time);
        newOrderForm.signDate = time;
    }

    protected void pickSignDate(TextView view){
        PosCommonHelper.getInstance().buildDatePickerDefault(context, this::applySignDate);
    }

    /**
     * Changing the source clears the chosen channel and dataId, because a channel picked from one
     * source's list does not belong to another.
     */
    private void applyOrderSource(Integer i){
        Dict dict = dataSourceList.get(i);
        TextViewUtils.setTextString(tv_order_source, safeText(dict.getValue()));
        newOrderForm.dataSource = dict.getKey();
        newOrderForm.orderSource = dict;
        newOrderForm.channel = null;
        newOrderForm.dataId = null;
        // The default source hides the channel row. Any other source shows it, with a label and
        // hint built from the source name.
        if(newOrderForm.isDefSource()){
            TextViewUtils.setVisible(rl_channel_info, false);
            TextViewUtils.clearText(tv_channel_name);
            TextViewUtils.clearText(tv_channel_value);
        }else{
            TextViewUtils.setVisible(rl_channel_info, true);
            String channelName = getString(R.string.channel_name,dict.getValue());
            TextViewUtils.setTextString(tv_channel_name, channelName);
            TextViewUtils.clearText(tv_channel_value);
            tv_channel_value.setHint("请选择"+channelName);
        }
    }

    /**
     * Applies the chosen sign type, then switches between the online and paper layouts through
     * setOnlineMode.
     */
    private void applySignType(int i) {
        Dict dict = signTypeList.get(i);
        TextViewUtils.setTextString(tv_sign_type, safeText(dict.getValue()));
        newOrderForm.signTypeDict = dict;
        newOrderForm.signType = dict.getKey();
        setOnlineMode(newOrderForm.isOnline());
    }

    private void pickRiskPhotos(){
        if(newOrderForm.isOnlineRisk()){
            loadCustomerForRisk();
        }else {
            pickAttachments(newOrderForm.riskPhotos, "风险测评附件", 9, 205);
        }
    }

    /**
     * True only once a sign type has been chosen and it is not online. A form with no sign type
     * counts as neither paper nor online here.
     */
    public boolean isPaperSigning() {
        return newOrderForm.signTypeDict != null && !newOrderForm.isOnline();
    }

    /**
     * 分享回调及各选择页面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share library sees every result first so its callbacks work. Cancelled or empty
        // results are then ignored, which keeps the earlier attachments.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            handleActivityResult(requestCode, data);
        }
    }

    /**
     * Reads the Dict that buildRiskTypeButtons stored in the tag. The score row is hidden for
     * online risk, and the share and photo rows switch to match paper or online risk.
     */
    private void onRiskTypeChanged(RadioGroup radioGroup, int id){
        RadioButton rb = rg_test_type.findViewById(id);
        Object object = rb.getTag();
        if(object != null){
            Dict dict = (Dict) object;
            LogUtils.logd("Dict.getValue() = " + dict.getValue());
            newOrderForm.isPaperRisk = dict.getKey();
            newOrderForm.riskTypeItem = dict;
            boolean isOnline = newOrderForm.isOnlineRisk();
            // isPersonalCustomer() 如果对公不需要做风险测评
            if(isPaperSigning() && isPersonalCustomer()) {
                TextViewUtils.setVisible(rl_risk_score, !isOnline);
            }
            if(newOrderForm.isPaperRisk != null) {
                TextViewUtils.setVisible(rl_risk_share, isOnline);
                TextViewUtils.setVisible(rl_risk_pic, !isOnline);
            }
        }
    }

    /**
     * The checks run from top to bottom and stop at the first problem, which is shown as a toast.
     * Only when every check passes are the remarks copied and checkAndConfirm called.
     */
    private void validateAndSubmit() {
        if (orderDetail == null) {
            showToast("订单详情加载失败");
        } else if (customerDetail != null && customerDetail.needCompleteID()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(newOrderForm.receiveAccountType)) {
            showToast("请选择回款账户类型");
        } else if (newOrderForm.bankCardItem == null) {
            showToast("请选择回款账户");
        } else if (newOrderForm.signTypeDict == null) {
            showToast("请选择签约方式");
        } else if (newOrderForm.term == null) {
            showToast("请选择投资期限");
        } else {
            // The score is read from the field at this point, because the user may have typed it.
            newOrderForm.riskTotalScore = TextViewUtils.getTrimmedText(tv_risk_score);
            // A paper risk score that tipScore rejects blocks submission, and the message quotes
            // the order's lowestRiskScore.
            if(!newOrderForm.isOnlineRisk() && !TextUtils.isEmpty(newOrderForm.riskTotalScore) && orderDetail.tipScore(newOrderForm.riskTotalScore)){
                showToast("分数低于" + orderDetail.lowestRiskScore + "分，不符合合格投资者要求");
                return;
            }
            // For an offline order with paper risk and a customer who needs a new test, the score
            // and the photos go together. Either one without the other is rejected; neither at all
            // passes.
            if(!newOrderForm.isOnline() && !newOrderForm.isOnlineRisk() && customerDetail.needReRisk()){
                if(!TextUtils.isEmpty(newOrderForm.riskTotalScore) && CollectionUtils.isEmpty(newOrderForm.riskPhotos)){
                    showToast("请添加风险测评附件");
                    return;
                }else if(TextUtils.isEmpty(newOrderForm.riskTotalScore) && !CollectionUtils.isEmpty(newOrderForm.riskPhotos)){
                    showToast("请输入风险测评分数");
                    return;
                }
            }
            if(!newOrderForm.isOnline()){
                if(TextUtils.isEmpty(newOrderForm.signDate)) {
                    showToast("请选择签订日期");
                    return;
                }
                String no = TextViewUtils.getTrimmedText(et_contract_no);
                if (TextUtils.isEmpty(no)) {
                    showToast("请输入合同编号");
                    return;
                } if (no.length() < 5 || !TextUtils.isDigitsOnly(no)) {
                    showToast("合同编号输入有误");
                    return;
                } else {
                    // Index 2 is a digit here, because isDigitsOnly has passed. Values 2 to 9 are
                    // rejected.
                    char c = no.charAt(2);
                    if (Integer.parseInt("" + c) > 1) {
                        LogUtils.logd("c = " + c);
                        showToast("合同编号输入有误");
                        return;
                    } else {
                        // The stored order number is the product's prefix letter followed by the
                        // digits; for example, prefix A and 12034 give A12034.
                        newOrderForm.orderNo = newOrderForm.selectedProduct.prefixLetter + no;
                    }
                }
                if (CollectionUtils.isEmpty(newOrderForm.contractPhotos)) {
                    showToast("请添加合同附件");
                    return;
                }
            }
            // Agreement attachments are required for paper signing. Payment list and vouchers must
            // be both present or both absent. A source other than the default needs a chosen
            // channel.
            if(orderDetail.showAdditional() && isPaperSigning() && CollectionUtils.isEmpty(newOrderForm.additionalPhotos)) {
                showToast("请添加补充协议附件");
            }else if(isTransOrder && isPaperSigning() && CollectionUtils.isEmpty(newOrderForm.entrustPhotos)) {
                showToast("请添加付款委托协议附件");
            }else if(!TextUtils.isEmpty(newOrderForm.paymentJsonData) && CollectionUtils.isEmpty(newOrderForm.transPhotos)) {
                showToast("请添加支付凭证");
            }else if(TextUtils.isEmpty(newOrderForm.paymentJsonData) && !CollectionUtils.isEmpty(newOrderForm.transPhotos)) {
                showToast("请选择支付方式");
            }else if(newOrderForm.orderSource == null){
                showToast("请选择订单来源");
            }else if(!newOrderForm.isDefSource() && newOrderForm.channel == null) {
                showToast("请选择"+newOrderForm.orderSource.getValue()+"名称");
            } else {
                newOrderForm.remarks = TextViewUtils.getTrimmedText(tv_remark);
                checkAndConfirm();
            }
        }
    }

    /**
     * For offline orders, the server must accept the contract number before the confirm page
     * opens. Online orders go straight there.
     */
    private void checkAndConfirm(){
        if(!newOrderForm.isOnline()){
            rxManager.add(ApiClient.getApiService()
                    .validateOrderNoFull(orderDetail.productId, newOrderForm.userId, newOrderForm.orderNo,orderDetail.orderId)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode data) {
                            openConfirmPage();
                        }
                    }));
        }else{
            openConfirmPage();
        }
    }

    /**
     * Each request code maps to one attachment slot opened by pickAttachments or pickVideo. The
     * returned data replaces the old value, and the label shows 已添加, or is cleared when nothing
     * comes back.
     */
    private void handleActivityResult(int requestCode, Intent data) {
        switch (requestCode){
            case 201:
                newOrderForm.transPhotos = data.getParcelableArrayListExtra("extra");
                if(CollectionUtils.isEmpty(newOrderForm.transPhotos)){
                    // Clearing the vouchers also drops the filesJsonData and oldTransOss loaded in
                    // bindOrderDetail.
                    newOrderForm.filesJsonData = null;
                    newOrderForm.oldTransOss = null;
                    TextViewUtils.setTextString(tv_pay_pic, "");
                }else {
                    TextViewUtils.setTextString(tv_pay_pic, "已添加");
                }
                break;
            case 202:
                newOrderForm.video = data.getParcelableExtra("extra");
                if(newOrderForm.video == null){
                    TextViewUtils.setTextString(tv_video, "");
                }else {
                    TextViewUtils.setTextString(tv_video, "已添加");
                }
                break;
            case 203:
                newOrderForm.contractPhotos = data.getParcelableArrayListExtra("extra");
                if(CollectionUtils.isEmpty(newOrderForm.contractPhotos)){
                    TextViewUtils.setTextString(tv_contract_pic, "");
                }else {
                    TextViewUtils.setTextString(tv_contract_pic, "已添加");
                }
                break;
            case 204:
                newOrderForm.otherPhotos = data.getParcelableArrayListExtra("extra");
                if(CollectionUtils.isEmpty(newOrderForm.otherPhotos)){
                    TextViewUtils.setTextString(tv_other, "");
                }else {
                    TextViewUtils.setTextString(tv_other, "已添加");
                }
                break;
            case 205:
                newOrderForm.riskPhotos = data.getParcelableArrayListExtra("extra");
                if(CollectionUtils.isEmpty(newOrderForm.riskPhotos)){
                    TextViewUtils.setTextString(tv_risk_pic, "");
                }else {
                    TextViewUtils.setTextString(tv_risk_pic, "已添加");
                }
                break;
            case 211:
                //补充协议附件
                newOrderForm.additionalPhotos = data.getParcelableArrayListExtra("extra");
                if(CollectionUtils.isEmpty(newOrderForm.additionalPhotos)){
                    TextViewUtils.setTextString(tv_additional_img, "");
                }else {
                    TextViewUtils.setTextString(tv_additional_img, "已添加");
                }
                break;
            case 212:
                //付款委托协议附件
                newOrderForm.entrustPhotos = data.getParcelableArrayListExtra("extra");
                if(CollectionUtils.isEmpty(newOrderForm.entrustPhotos)){
                    TextViewUtils.setTextString(tv_entrust_img, "");
                }else {
                    TextViewUtils.setTextString(tv_entrust_img, "已添加");
                }
                break;
        }
    }

    /**
     * Sorts the items by TransItem's natural order and takes the first item's pay date. The rate
     * is then queried again, because it depends on payDate. An empty or unparsable list sends an
     * empty pay date.
     */
    private void onPaymentTypeSelected(String paymentJsonData) {
        newOrderForm.paymentJsonData = paymentJsonData;
        UserManager.getInstance().showTransTotal(tv_transfer_type, paymentJsonData);
        List<TransItem> transItems = UserManager.getInstance().parseTransItems(paymentJsonData);
        if(transItems != null && !transItems.isEmpty()){
            Collections.sort(transItems);
            newOrderForm.payDate = transItems.get(0).getPayDate();
        }else{
            newOrderForm.payDate = "";
        }
        loadFeeRate();
    }

    /**
     * Changing the account type no longer fits the chosen card, so the card, bank id and label are
     * cleared.
     */
    private void onBankRadioChanged(RadioGroup radioGroup, int id) {
        RadioButton rb = rg_bank_card_type.findViewById(id);
        if(rb != null) {
            newOrderForm.receiveAccountType = String.valueOf(rb.getTag());
            newOrderForm.bankCardItem = null;
            newOrderForm.bankId = null;
            tv_bank_card.setText("");
        }
    }

    /**
     * Shows the bank name and card number on two lines and keeps the card id as bankId.
     */
    private void onBankCardSelected(BankCardList bankCard) {
        newOrderForm.bankCardItem = bankCard;
        if(bankCard != null){
            TextViewUtils.setTextString(tv_bank_card,  bankCard.openBankName + "\n" + bankCard.bankNo);
            newOrderForm.bankId = bankCard.id;
        }
    }

    /**
     * A saved ID reloads the customer, which updates the name row and the risk rows.
     */
    private void onIdCardSaved(String cid) {
        if(!TextUtils.isEmpty(cid)) {
            loadCustomerDetail();
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation, because the unsaved input would be lost. The toolbar back
        // button reaches this method through onBackClicked.
        DialogHelper.getInstance().showCommonDialogMessage(this, "您正在录入订单信息，退出将会导致录入的内容丢失，您是否确定退出？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public String getTitleText() {
        return "完善订单信息";
    }


    /**
     * The index comes from the picker over orderDetail.receiveAccountTypeDict. As with a radio
     * change, the previously chosen card is cleared.
     */
    private void onReceiveTypeSelected(Integer i) {
        Dict dict = orderDetail.receiveAccountTypeDict.get(i);
        newOrderForm.receiveAccountType = dict.getKey();
        newOrderForm.receiveAccountTypeName = dict.getValue();
        TextViewUtils.setTextString(tv_bank_card_type, dict.getValue());
        newOrderForm.bankCardItem = null;
        newOrderForm.bankId = null;
        tv_bank_card.setText("");
    }

    /**
     * The index points into channelChoices, the list chooseChannel showed. dataId holds the
     * channel's key.
     */
    private void onChannelSelected(Integer i) {
        Dict dict = channelChoices.get(i);
        TextViewUtils.setTextString(tv_channel_value, safeText(dict.getValue()));
        newOrderForm.channel = dict;
        newOrderForm.dataId = dict.getKey();
    }

    @OnClick({R.id.rl_bank_card, R.id.rl_sign_type, R.id.tv_sign_date, R.id.rl_deadline,
            R.id.rl_order_source, R.id.rl_channel_info, R.id.rl_video,
            R.id.rl_contract_pic, R.id.rl_other, R.id.rl_pay_pic,
            R.id.rl_risk_pic, R.id.rl_risk_share, R.id.rl_additional_img,
            R.id.iv_scan, R.id.tv_bank_card_type, R.id.tv_next, R.id.rl_customer, R.id.rl_entrust_img,
            R.id.rl_transfer_type})
    void onClick(View view) {
        // Every click first hides the keyboard. While the order has not loaded, a click only shows
        // a warning, because the actions below read orderDetail.
        KeyboardUtils.hideSoftInput(view);
        if(orderDetail == null){
            showToast("订单详情加载失败");
            return;
        }
        switch (view.getId()){
            case R.id.rl_bank_card:
                chooseBankCard();
                break;
            case R.id.tv_bank_card_type:
                chooseReceiveType();
                break;
            case R.id.rl_deadline:
                chooseTerm();
                break;
            case R.id.rl_sign_type:
                chooseSignType();
                break;
            case R.id.tv_sign_date:
                pickSignDate((TextView) view);
                break;
            case R.id.rl_additional_img:
                pickAttachments(newOrderForm.additionalPhotos, "补充协议附件", 9, 211);
                break;
            case R.id.rl_entrust_img:
                pickAttachments(newOrderForm.entrustPhotos, "付款委托协议附件", 9, 212);
                break;
            case R.id.rl_order_source:
                chooseDataSource();
                break;
            case R.id.rl_channel_info:
                chooseChannel();
                break;
            case R.id.rl_video:
                pickVideo();
                break;
            case R.id.rl_contract_pic:
                pickAttachments(newOrderForm.contractPhotos, "合同附件", 15, 203);
                break;
            case R.id.rl_other:
                pickAttachments(newOrderForm.otherPhotos, "其他附件", 9, 204);
                break;
            case R.id.rl_pay_pic:
                // Payment vouchers and the transfer type can be edited only on a first submission
                // of an order that allows payment editing.
                if(!isReOrder && orderDetail.canEditPayData()) {
                    pickAttachments(newOrderForm.transPhotos, "支付凭证", 9, 201);
                }
                break;
            case R.id.rl_transfer_type:
                if(!isReOrder && orderDetail.canEditPayData()) {
                    openTransferType();
                }
                break;
            case R.id.rl_risk_pic:
                pickAttachments(newOrderForm.riskPhotos, "风险测评附件", 9, 205);
                break;
            // Tapping the share row reloads the customer, then shares the test or refreshes the
            // rows.
            case R.id.rl_risk_share:
                loadCustomerForRisk();
                break;
            case R.id.iv_scan:
                openScanPage();
                break;
            case R.id.rl_customer:
                editCustomerInfo();
                break;
            case R.id.tv_next:
                validateAndSubmit();
                break;
        }
    }

    /**
     * True only for a loaded customer that is not a company.
     */
    public boolean isPersonalCustomer(){
        return customerDetail != null && !customerDetail.isCompany();
    }
}
