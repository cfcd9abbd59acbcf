/*
 * Lets the user complete an order for a fund report before confirming it. The screen fills a
 * NewOrderForm from the injected FundReportForm. It loads dictionaries, the user's channel and
 * studio lists, product periods, rates and the customer's detail from the API, and lets the user
 * set further values through pickers, routed screens and named rxManager events. Async results
 * land in fields such as customer and the dictionary lists, which pickers read later; a picker
 * whose list is still null starts a reload and asks the user to tap again. validateAndSubmit
 * checks the form in a fixed order, then either opens the confirm page directly or first has the
 * server validate the contract number.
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
import cn.daltenex.pos.bean2.FundReportForm;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.ProFee;
import cn.daltenex.pos.bean2.QROrder;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

@Route(path = "/activity2/NewOrderActivity")
public class NewOrderActivity extends BaseActivity {

    /**
     * Injected from the mFundReportForm extra. initView finishes the screen when it is null, so
     * the other methods dereference it without checks.
     */
    @Autowired
    FundReportForm fundForm;
    /**
     * Non-null when the order comes from a scanned code, and replaced by each scan_qr_success
     * event. It drives the contract-number prefill and a second default sign-type selection.
     */
    @Autowired
    QROrder       qrOrder;

    @BindView(R.id.tv_contract_prefix)
    TextView tv_contract_prefix;
    @BindView(R.id.et_contract_no)
    TextView et_contract_no;
    @BindView(R.id.tv_interest_pattern)
    TextView tv_interest_pattern;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    @BindView(R.id.tv_annualized_subsidy)
    TextView tv_annualized_subsidy;
    @BindView(R.id.rl_subsidy)
    RelativeLayout rl_subsidy;
    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img;
    @BindView(R.id.tv_additional_img)
    TextView tv_additional_img;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_contract_pic)
    TextView tv_contract_pic;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    @BindView(R.id.tv_risk_pic)
    TextView tv_risk_pic;
    @BindView(R.id.rg_bank_card_type)
    RadioGroup rg_bank_card_type;
    @BindView(R.id.tv_bank_card_type)
    TextView tv_bank_card_type;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    @BindView(R.id.rg_test_type)
    RadioGroup rg_test_type;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.rl_source_info)
    RelativeLayout rl_source_info;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;

    @BindView(R.id.tv_risk_pic_label)
    TextView tv_risk_pic_label;

    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;

    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;

    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type;

    @BindView(R.id.tv_remark)
    TextView  tv_remark;

    @BindView(R.id.tv_name)
    TextView         tv_name;
    @BindView(R.id.tv_back)
    TextView         tv_back;
    @BindView(R.id.tv_next)
    TextView         tv_next;
    //纸质签约时显示的行
    @BindViews({R.id.rl_contract_no, R.id.rl_sign_date, R.id.rl_contract_pic})
    List<View>       paperOrderRows;

    /**
     * Null until a getCustomerDetail request succeeds. isPersonalCustomer and needsProRisk return
     * false while it is null.
     */
    private CustomerDetail customer;
    //期限
    private List<Dict> termList; //depend on product
    //各种类型
    private List<Dict> signTypeList;//签约方式,在线签约/纸质签约
    private List<Dict> orderSourceList;//订单来源
    private List<Dict> userChannelList;//用户的渠道名称列表
    private List<Dict> userSourceList;//用户的工作室名称列表
    /**
     * Holds the same list as userChannelList or userSourceList, depending on the chosen source.
     * onChannelPicked indexes into it, so it must be the list the picker was last shown with.
     */
    private List<Dict> channelList;//当前订单来源可选的名称列表
    private List<Dict> testTypeList;//测评,在线测评/纸质测评
    //订单模型
    private final NewOrderForm orderForm = new NewOrderForm();

    /**
     * Every bound row and button routes here. The soft keyboard is hidden before any branch runs.
     */
    @OnClick({R.id.rl_customer, R.id.rl_source_info, R.id.rl_contract_pic, R.id.tv_next, R.id
            .rl_deadline, R.id.rl_risk_pic, R.id.rl_additional_img, R.id.rl_video, R.id
            .rl_other, R.id.iv_scan, R.id.tv_bank_card_type, R.id.rl_bank_card, R.id
            .tv_sign_date, R.id.rl_sign_type, R.id.rl_order_source, R.id.tv_back})
    void onClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.iv_scan:
                openScanBarCode();
                break;
            case R.id.rl_customer:
                // Acts only when the customer is loaded and their ID is not OK. An ID needing
                // completion goes to the ID-type chooser with backResult true, and an expired ID
                // goes to the ID editor. Any other not-OK state does nothing.
                if (customer != null && !customer.IDok()) {
                    if (customer.needCompleteID()) {
                        ARouter.getInstance().build("/activity2/ChooseIdTypeActivity")
                                .withBoolean("backResult", true)
                                .withString("cid", safeText(customer.id))
                                .withString("cname", safeText(customer.customerName))
                                .navigation();
                    } else if (customer.IDExpire()) {
                        ARouter.getInstance().build("/activity2/EditIdActivity").withString
                                ("cid", customer.id).navigation();
                    }
                }
                break;
            case R.id.tv_bank_card_type:
                pickReceiveAccountType();
                break;
            case R.id.rl_bank_card:
                openBankCardList();
                break;
            case R.id.tv_sign_date:
                pickSignDate((TextView) v);
                break;
            case R.id.rl_sign_type:
                showSignTypePicker();
                break;
            case R.id.rl_source_info:
                pickOrderSourceInfo();
                break;
            case R.id.rl_order_source:
                showOrderSourcePicker();
                break;
            case R.id.rl_deadline:
                showTermPicker();
                break;
            case R.id.rl_risk_pic:
                onRiskPicClick();
                break;
            case R.id.rl_additional_img:
                // Request codes are 201 for supplementary files, 203 for contract files and 204
                // for other files; they are matched in handleImageResult. Up to 9 items are
                // allowed for the supplementary and other lists, and up to 15 for contract files.
                pickImages(orderForm.additionalPhotos, "补充协议附件", 9, 201);
                break;
            case R.id.rl_contract_pic:
                pickImages(orderForm.contractPhotos, "合同附件", 15, 203);
                break;
            case R.id.rl_other:
                pickImages(orderForm.otherPhotos, "其他附件", 9, 204);
                break;
            case R.id.rl_video:
                pickVideo();
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_next:
                validateAndSubmit();
                break;
        }
    }

    /**
     * 打开扫描二维码界面
     */
    private void openScanBarCode() {
        // Navigation is started without a request code, so onActivityResult gets nothing back from
        // this screen.
        ARouter.getInstance().build("/activity/ScanBarCodeActivity")
                .withInt("openFlag", 3)
                .withString("proId", fundForm.productId)
                .navigation();
    }

    /**
     * 重新下载客户详情信息,以便审核个人信息及风险评测
     */
    private void loadCustomerDetail() {
        // Sends the same request as reloadCustomer, but ends in checkRiskEvaluation instead of
        // updateCustomerName. This way the customer's risk data is re-read before deciding whether
        // the online risk test must be shared.
        rxManager.add(ApiClient.getApiService().getCustomerDetail(fundForm.customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> t) {
                        if (t.data != null) {
                            customer = t.data;
                            checkRiskEvaluation();
                        } else {
                            showToast(t.getMsg());
                        }
                    }
                }));
    }

    /**
     * 打开银行卡列表
     */
    private void openBankCardList() {
        // Preconditions are checked in this order: an account type is chosen, the customer is
        // loaded, and for Jzt accounts the customer has an ID number. Request code 206 has no case
        // in handleImageResult; the form's card is set by onBankCardSelected when a
        // bank_card_selected event fires.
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
        ARouter.getInstance().build("/activity2/BankCardListActivity")
                .withString("cid", fundForm.customerId)
                .withString("cname", customer.customerName)
                .withBoolean("fromOrder", true)
                .withString("bankType", orderForm.receiveAccountType)
                .withString("idNo", customer.cardNo)
                .navigation(this, 206);
    }

    /**
     * choose receive account type
     */
    private void pickReceiveAccountType() {
        // Taps are ignored unless the product allows choosing. The picked index is resolved
        // against the same receiveAccountTypeDict list in onReceiveAccountPicked.
        if (fundForm.product.canSelectReceiveType()) {
            PosCommonHelper.getInstance().showPickerList(fundForm.product
                    .receiveAccountTypeDict, context, this::onReceiveAccountPicked);
        }
    }

    /**
     * 选择渠道名称
     */
    private void pickOrderSourceInfo() {
        // A missing source stops with a toast. For 渠道 or 工作室, a list that is still null triggers a
        // reload and the user must tap again. For any other source value, channelList keeps
        // whatever it held from an earlier pick.
        if (orderForm.orderSource == null) {
            showToast("请选择订单来源...");
            return;
        }
        if (TextUtils.equals(orderForm.orderSource.getValue(), "渠道")) {
            if (userChannelList == null) {
                loadUserChannels();
                showToast("数据列表加载...");
                return;
            } else {
                channelList = userChannelList;
            }
        }
        if (TextUtils.equals(orderForm.orderSource.getValue(), "工作室")) {
            if (userSourceList == null) {
                loadUserOrderSources();
                showToast("数据列表加载...");
                return;
            } else {
                channelList = userSourceList;
            }
        }

        PosCommonHelper.getInstance().showPickerList(channelList, context, this::onChannelPicked);
    }

    /**
     * 默认选择key为"1"的签约方式
     */
    private void selectDefaultSignType(boolean isCompany) {
        // Selects the first sign type whose key is "1", passing !isCompany to setArrowRight. An
        // empty list or no key "1" leaves the sign type unchanged.
        if (!CollectionUtils.isEmpty(signTypeList)) {
            for (int i = 0; i < signTypeList.size(); i++) {
                Dict dict = signTypeList.get(i);
                if (TextUtils.equals(dict.getKey(), "1")) {
                    UserManager.getInstance().setArrowRight(tv_sign_type, !isCompany);
                    selectSignType(i);
                    break;
                }
            }
        }
    }

    /**
     * 选择图片附件
     */
    private void pickImages(ArrayList<LocalMedia> list, String attachName, int maxNum, int
            activityForResultRequestCode) {
        // The current list is passed in so the picker starts from the files already chosen.
        // Starting with a request code lets onActivityResult hand the returned list to
        // handleImageResult.
        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", list)
                .withString("mAttachName", attachName)
                .withInt("MAX_ITEM", maxNum)
                .withInt("COLUMN", 3)
                .navigation(context, activityForResultRequestCode);
    }

    /**
     * choose sign type:online/paper
     */
    private void showSignTypePicker() {
        // Only products that allow online signing let the user change the sign type; otherwise the
        // default set in applyDefaultSignTypes stays.
        if (isProductOnline()) {
            if (signTypeList == null) {
                loadDicts();
                showToast("数据列表加载...");
                return;
            }
            PosCommonHelper.getInstance()
                    .showPickerList(signTypeList, context, (index) -> selectSignType((int) index));
        }
    }

    /**
     * choose order source:渠道、个人/理财工作室、团队...
     */
    private void showOrderSourcePicker() {
        // While dictionaries are still loading, a tap starts another loadDicts and returns. Once
        // onDictsLoaded fills the list, the next tap shows it.
        if (orderSourceList == null) {
            loadDicts();
            showToast("数据列表加载...");
            return;
        }
        PosCommonHelper.getInstance().showPickerList(orderSourceList, context, this::onOrderSourcePicked);
    }

    /**
     * Uses request code 202; handleImageResult reads a single Parcelable back into
     * orderForm.video.
     */
    private void pickVideo() {
        //选择视频
        ARouter.getInstance().build("/activity/PickerVideoActivity")
                .withParcelable("mData", orderForm.video)
                .navigation(context, 202);
    }

    //默认选第一项
    private void applyDefaultOrderSource() {
        // Assumes the data_source list has at least one entry, since onDictsLoaded calls this
        // right after assigning it. Unlike onOrderSourcePicked, it does not clear the channel or
        // change rl_source_info.
        Dict dict = orderSourceList.get(0);
        TextViewUtils.setTextString(tv_order_source, safeText(dict.getValue()));
        orderForm.dataSource = dict.getKey();
        orderForm.orderSource = dict;
    }

    /**
     * Both branches can run in turn. For an offline-only product that came from a QR order, key
     * "1" is selected first with setArrowRight given false, then again with true.
     */
    private void applyDefaultSignTypes() {
        //产品不支持在线签约
        if (!isProductOnline()) {
            selectDefaultSignType(true);
        }
        //扫码带入的订单
        if (qrOrder != null) {
            selectDefaultSignType(false);
        }
    }

    private void shareRiskEvaluation() {
        // An empty or null lowestRiskScore appends nothing; otherwise it is appended as-is to the
        // customer's risk URL.
        String riskText = TextUtils.isEmpty(fundForm.product.lowestRiskScore) ? "" : safeText
                (fundForm.product.lowestRiskScore);
        UMWeb web = new UMWeb(safeText(customer.toRiskUrl) + riskText);
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));
        web.setTitle("风险测评");
        web.setDescription(safeText(customer.toRiskTitle));
        // Shares to WeChat. All four callbacks only log, so the outcome does not change the form.
        new ShareAction(NewOrderActivity.this).setPlatform(SHARE_MEDIA
                .WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.logd("onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                //有结果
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
        }).share();
    }

    private void updateRiskViews() {
        // pa means paper signing for a personal customer. pr means the customer's score falls
        // short of the product's lowest risk score.
        boolean pa = hasOfflineSignType() && isPersonalCustomer();//个人客户且纸质签约
        boolean pr = needsProRisk();//产品风险倾向 >  客户风险评测
        // Risk inputs are cleared unless a personal customer still needs a new test.
        // resetRiskFields also hides all three rows, which the setVisible calls below then re-show
        // as needed.
        if (!isPersonalCustomer() || !pr) {
            //重置风测信息
            resetRiskFields();
            TextViewUtils.setTextString(tv_risk_score, "");
        }
        tv_risk_score.setEnabled(true);
        // When the customer's existing score suffices, it is copied into the form and the field is
        // locked. Example: a personal customer with paper signing and pr false sees the score row,
        // filled and disabled, while the test-type and picture rows stay hidden.
        if (customer != null
                && isPersonalCustomer()
                && !needsProRisk()) {
            orderForm.riskTotalScore = safeText(customer.riskText);
            TextViewUtils.setTextString(tv_risk_score, orderForm.riskTotalScore);
            tv_risk_score.setEnabled(false);
        }

        TextViewUtils.setVisible(rl_test_type, pa && pr);
        TextViewUtils.setVisible(rl_risk_score, (pa));
        TextViewUtils.setVisible(rl_risk_pic, (pa) && pr);

    }


    private void checkRiskEvaluation() {
        // When a new test is needed, a dialog asks the user to forward the online test, and the
        // views are not refreshed here; otherwise updateRiskViews runs. customer was assigned just
        // before this call, so needsProRisk sees the fresh data.
        boolean pr = needsProRisk();//产品风险倾向 >  客户风险评测
        if (pr) {//需要客户在线风测,分享给客户
            DialogHelper.getInstance()
                    .showCommonDialogMessage(this, "请转发并协助客户完成风险测评", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            shareRiskEvaluation();
                        }
                    });
        } else {
            updateRiskViews();
        }
    }

    /**
     * Runs on every sign-type change. The supplementary-file row needs both paper signing and the
     * form's showFee3. The three paperOrderRows are shown only for paper signing.
     */
    private void updatePaperOrderRows(boolean online) {
        updateRiskViews();
        TextViewUtils.setVisible(rl_additional_img, !online && orderForm.showFee3());
        for (View v : paperOrderRows) {
            TextViewUtils.setVisible(v, !online);
        }
    }


    private void updateCustomerName() {
        if (customer != null) {
            // The arrow is shown only when the ID is not OK, which is the case onClick acts on. A
            // not-OK customer shows their name above a red label for an expired or an incomplete
            // ID.
            UserManager.getInstance().setArrowRight(tv_name, !customer.IDok());
            if (customer.IDok()) {
                String nameCard = safeText(customer.customerName) + "\n" + safeText(customer.cardNo);
                TextViewUtils.setTextString(tv_name, nameCard);
            } else {
                String empty = customer.IDExpire() ? "证件到期" : "完善信息";
                SpannableHelper.of(customer.customerName + "\n")
                        .append(empty)
                        .foregroundColor(context.getResources().getColor(R.color.red))
                        .into(tv_name);
            }
            // Refreshing the risk rows here uses the newly loaded customer's company flag and
            // score.
            updateRiskViews();
        }
    }

    //期限改变--->重新加载利率
    private void selectTerm(int index) {
        // The index comes from the term picker, or is 0 from loadPeriods. A null or empty termList
        // makes this a no-op. Each term change starts a new rate request.
        if (!CollectionUtils.isEmpty(termList)) {
            Dict dict = termList.get(index);
            orderForm.term = dict;
            orderForm.investorTerm = dict.getKey();
            TextViewUtils.setTextString(tv_deadline, dict.getValue());
            //获取费率
            loadFundRate();
        }
    }

    private void onRiskPicClick() {
        // For an online test, the customer detail is re-fetched to check the result. For a paper
        // test, the photo picker opens with request code 205.
        if (orderForm.isOnlineRisk()) {
            loadCustomerDetail();
        } else {
            pickImages(orderForm.riskPhotos, "风险测评附件", 9, 205);
        }
    }

    private void showContractNo() {
        // Fills the contract number only when a QR order exists, so typed input is kept otherwise.
        // This also runs after each scan event.
        if (qrOrder != null) {
            TextViewUtils.setTextString(et_contract_no, safeText(qrOrder.orderNoShort));
        }
    }

    private void submitOrder() {
        //线上签约直接确认,否则先校验合同编号
        if (orderForm.isOnline()) {
            openConfirmPage();
        } else {
            rxManager.add(ApiClient.getApiService().validateOrderNo(fundForm.productId, orderForm.userId,
                    orderForm.orderNo).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                @Override
                protected void onSuccess(BaseCode t) {
                    openConfirmPage();
                }

            }));
        }
    }

    /**
     * 打开确认订单页面
     */
    private void openConfirmPage() {
        // withObject serializes through ARouter's SerializationService. The fund form goes under
        // the same mFundReportForm key that the injector reads.
        ARouter.getInstance().build("/activity2/NewOrderConfirmActivity")
                .withObject("mFundReportForm", fundForm).withObject("mNewOrderForm", orderForm)
                .withObject("mCustomerDetail", customer).navigation();
    }

    private void loadFundRate() {
        //参数:产品,期限,金额
        rxManager.add(ApiClient.getApiService().getAllProductRates(fundForm.productId, orderForm
                .investorTerm, fundForm.investorAmount, "", fundForm.id, "").compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProFee>>() {
                    @Override
                    protected void onSuccess(BaseResult<ProFee> t) {
                        if (t.data != null) {
                            orderForm.orderRate = t.data.rate;
                            orderForm.orderRate2 = t.data.extRate;
                            orderForm.isSignAdditional = t.data.isSignAdditional;

                            TextViewUtils.setVisible(rl_subsidy, t.data.showFee2());
                            TextViewUtils.setVisible(rl_additional_img, t.data.showFee3());
                            TextViewUtils.setTextString(tv_annualized, t.data.rate + "%");
                            TextViewUtils.setTextString(tv_annualized_subsidy, t.data.extRate + "%");
                        }
                    }
                }));
    }

    private void validateAndSubmit() {
        // Each check stops at the first failure with a toast. The order is: ID, account type,
        // card, sign type, risk score, the paper risk pair, paper date, number and attachments,
        // then term, source and channel.
        if (customer != null && customer.needCompleteID()) {
            showToast("请完善客户信息");
            return;
        }
        //回款账号类型
        if (TextUtils.isEmpty(orderForm.receiveAccountType)) {
            showToast("请选择回款账户类型");
            return;
        }
        if (orderForm.bankCardItem == null) {
            showToast("请选择回款账户");
            return;
        }

        if (orderForm.signTypeDict == null) {
            showToast("请选择签约方式");
            return;
        }
        //风险测评（在线、纸质）分数填写校验
        orderForm.riskTotalScore = TextViewUtils.getText(tv_risk_score);
        // Only a typed score for a paper test is compared; a true tipScore result blocks the
        // order.
        if (!orderForm.isOnlineRisk() && !TextUtils.isEmpty(orderForm.riskTotalScore) &&
                fundForm.product.tipScore(orderForm.riskTotalScore)) {//产品要求测评风险大于客户风测分数
            showToast("分数低于" + fundForm.product.lowestRiskScore + "分，不符合合格投资者要求");
            return;
        }
        //纸质风测：若有分数，则必须有附件；若有附件，则必须有分数
        if (!orderForm.isOnline() && !orderForm.isOnlineRisk() && needsProRisk()) {
            if (!TextUtils.isEmpty(orderForm.riskTotalScore) &&
                    CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                showToast("请添加风险测评附件");
                return;
            }
            if (TextUtils.isEmpty(orderForm.riskTotalScore) &&
                    !CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                showToast("请输入风险测评分数");
                return;
            }
        }

        if (!orderForm.isOnline()) {
            if (TextUtils.isEmpty(orderForm.signDate)) {
                showToast("请选择签订日期");
                return;
            }
            String no = TextViewUtils.getText(et_contract_no);
            if (TextUtils.isEmpty(no)) {
                showToast("请输入合同编号");
                return;
            }
            // The number must be at least five digits, with 0 or 1 as its third digit. "12045"
            // passes because its third digit is 0; "12345" fails because 3 > 1. The length check
            // guarantees charAt(2) exists.
            if (no.length() < 5 || !TextUtils.isDigitsOnly(no)) {
                showToast("合同编号输入有误");
                return;
            }
            char c = no.charAt(2);
            int n = Integer.parseInt("" + c);
            if (n > 1) {
                LogUtils.logd("c = " + c);
                showToast("合同编号输入有误");
                return;
            }

            // Set before the attachment check, so it stays on the form even if that check fails.
            // Example: prefix "A" and input "12045" give "A12045".
            orderForm.orderNo = fundForm.product.prefixLetter + no;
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
        // Sources for which isDefSource holds need no channel; all others need one picked through
        // pickOrderSourceInfo.
        if (!orderForm.isDefSource() && orderForm.channel == null) {
            showToast("请选择" + orderForm.orderSource.getValue() + "名称");
            return;
        }
        orderForm.remarks = TextViewUtils.getText(tv_remark);

        submitOrder();
    }

    //签订日期选择
    private void onSignDateSelected(Date date) {
        // The same year-month-day string is shown and stored, so the view and the form always
        // match.
        String TimeType = "yyyy-MM-dd";
        String dateTime = DateUtils.formatDate(date, TimeType);
        TextViewUtils.setTextString(tv_sign_date, dateTime);
        orderForm.signDate = dateTime;
    }

    private void onReceiveAccountPicked(Integer index) {
        // Clears the card and bankId, so a card must be picked again for the new type.
        Dict dict = fundForm.product.receiveAccountTypeDict.get(index);
        orderForm.receiveAccountType = dict.getKey();
        orderForm.receiveAccountTypeName = dict.getValue();
        TextViewUtils.setTextString(tv_bank_card_type, dict.getValue());
        //清空数据
        orderForm.bankCardItem = null;
        orderForm.bankId = null;
        tv_bank_card.setText("");
    }

    private void onChannelPicked(Integer index) {
        // The index refers to channelList, the list last handed to the picker by
        // pickOrderSourceInfo.
        Dict dict = channelList.get(index);
        TextViewUtils.setTextString(tv_channel_value, safeText(dict.getValue()));
        orderForm.channel = dict;
        orderForm.dataId = dict.getKey();
    }

    private void onOrderSourcePicked(Integer index) {
        // Every pick clears the previous channel. Default sources hide the channel row; others
        // show it with a label built from R.string.channel_name and the source value, plus a
        // matching hint.
        Dict dict = orderSourceList.get(index);
        TextViewUtils.setTextString(tv_order_source, safeText(dict.getValue()));
        orderForm.dataSource = dict.getKey();
        orderForm.orderSource = dict;
        orderForm.channel = null;
        orderForm.dataId = null;
        if (orderForm.isDefSource()) {
            TextViewUtils.setVisible(rl_source_info, false);
            TextViewUtils.clearText(tv_channel_name);
            TextViewUtils.clearText(tv_channel_value);
        } else {
            TextViewUtils.setVisible(rl_source_info, true);
            String channelNameText = getString(R.string.channel_name, dict.getValue());
            TextViewUtils.setTextString(tv_channel_name, channelNameText);
            TextViewUtils.clearText(tv_channel_value);
            tv_channel_value.setHint("请选择" + channelNameText);
        }
    }

    private void selectSignType(int index) {
        // Each change refreshes the paper rows, and through updatePaperOrderRows the risk rows as
        // well.
        Dict dict = signTypeList.get(index);
        TextViewUtils.setTextString(tv_sign_type, safeText(dict.getValue()));
        orderForm.signTypeDict = dict;
        orderForm.signType = dict.getKey();
        updatePaperOrderRows(orderForm.isOnline());
    }


    private void handleImageResult(int requestCode, Intent data) {
        // Runs only for RESULT_OK with data. Each case replaces the form's value with the returned
        // "extra" and shows 已添加 only when it is non-empty. Other codes, such as 206, change
        // nothing.
        switch (requestCode) {
            case 201:
                orderForm.additionalPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                    TextViewUtils.setTextString(tv_additional_img, "");
                } else {
                    TextViewUtils.setTextString(tv_additional_img, "已添加");
                }
                break;
            case 202:
                orderForm.video = data.getParcelableExtra("extra");
                if (orderForm.video == null) {
                    TextViewUtils.setTextString(tv_video, "");
                } else {
                    TextViewUtils.setTextString(tv_video, "已添加");
                }
                break;
            case 203:
                orderForm.contractPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.contractPhotos)) {
                    TextViewUtils.setTextString(tv_contract_pic, "");
                } else {
                    TextViewUtils.setTextString(tv_contract_pic, "已添加");
                }
                break;
            case 204:
                orderForm.otherPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.otherPhotos)) {
                    TextViewUtils.setTextString(tv_other, "");
                } else {
                    TextViewUtils.setTextString(tv_other, "已添加");
                }
                break;
            case 205:
                orderForm.riskPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                    TextViewUtils.setTextString(tv_risk_pic, "");
                } else {
                    TextViewUtils.setTextString(tv_risk_pic, "已添加");
                }
                break;
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Applies the user's theme color to the prefix background, with a corner value of 5 for
        // both buttons.
        tv_contract_prefix.setBackgroundColor(UserManager.getInstance().getThemeColorInt());
        UserManager.getInstance().setShapeBackground(tv_next, 5);
        UserManager.getInstance().setOutlineBackground(tv_back, 5);
    }

    private void resetRiskFields() {
        // Clears the test choice, file URL and photos, and hides the three risk rows. Called from
        // initView and from updateRiskViews.
        orderForm.riskTypeItem = null;
        orderForm.isPaperRisk = null;
        orderForm.riskFileUrl = null;
        orderForm.riskPhotos = new ArrayList<>();
        TextViewUtils.setVisible(rl_test_type, false);
        TextViewUtils.setVisible(rl_risk_score, false);
        TextViewUtils.setVisible(rl_risk_pic, false);
    }

    /**
     * 初始化回款账户类型
     */
    private void initReceiveAccountType() {
        // For bank-only products, the first entry is preset as the account type and shown;
        // receiveAccountTypeName and the card stay unset.
        List<Dict> dicts = fundForm.product.receiveAccountTypeDict;
        if (!CollectionUtils.isEmpty(dicts)) {
            boolean isBankOnly = fundForm.product.isBankOnly();//只能回款银行卡
            boolean canSelect = fundForm.product.canSelectReceiveType();
            UserManager.getInstance().setArrowRight(tv_bank_card_type, canSelect);
            if (isBankOnly) {
                Dict dict = dicts.get(0);
                orderForm.receiveAccountType = dict.getKey();
                TextViewUtils.setTextString(tv_bank_card_type, dict.getValue());
            }
        }
    }

    private void loadPeriods() {
        // Parses periodJsonData as a Dict array with the shared Gson and copies it into a mutable
        // list. Selecting index 0 also starts the first rate request. With a null product,
        // termList stays null.
        if (fundForm.product != null) {
            termList = new ArrayList<Dict>(
                    Arrays.asList(AppConstants.GSON.fromJson(fundForm.product.periodJsonData,
                            Dict[].class)));
            //默认选第一个
            selectTerm(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order3;
    }

    @Override
    public String getTitleText() {
        return "完善投资信息";
    }

    private void bindListeners() {
        // order_save_success finishes the screen when the payload is non-empty. bank_card_selected
        // sets the card, save_id_card_success reloads the customer, and scan_qr_success replaces
        // qrOrder.
        setOnBackClickListener((v) -> onBackClicked(v));
        //订单保存成功后关闭页面
        rxManager.on("order_save_success", (String t) ->
                onOrderSaved(t));
        //选择银行卡事件
        rxManager.on("bank_card_selected", (BankCardList t) ->
                onBankCardSelected(t));
        rxManager.on("save_id_card_success", (String t) ->
                onIdCardSaved(t));
        rxManager.on("scan_qr_success", (QROrder t) ->
                onQrScanned(t));

        // The checked button's tag becomes the account type, and the chosen card is cleared.
        rg_bank_card_type.setOnCheckedChangeListener(
                (RadioGroup group, int checkedId) ->
                        onBankCardTypeChanged(group, checkedId));


        rg_test_type.setOnCheckedChangeListener(
                (RadioGroup group, int checkedId) ->
                        onTestTypeChanged(group, checkedId));


    }

    /**
     * 加载默认数据
     */
    private void initData() {
        //字典数据
        loadDicts();
        //某一用户的渠道名称列表
        loadUserChannels();
        //某一用户的工作室名称列表
        loadUserOrderSources();
        //签约时间
        onSignDateSelected(new Date());
        //期限列表
        loadPeriods();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Logs the form as JSON before any field is filled.
        LogUtils.logd("mNewOrderForm = " + AppConstants.GSON.toJson(orderForm));
        // Nothing below runs without the fund form, since almost every step reads it.
        if (fundForm == null) {
            showToast("参数异常");
            finish();
            return;
        }
        //重置风测信息
        resetRiskFields();
        //回款账户类型
        initReceiveAccountType();
        // Starts the async loads and sets today's sign date. It also selects the first term, which
        // starts a rate request.
        initData();
        //绑定监听事件
        bindListeners();
        //基本信息
        fillFormFromFund();
        showContractNo();
        //更新客户名称
        reloadCustomer();
        //补充协议附件默认隐藏
        TextViewUtils.setVisible(rl_additional_img, false);
    }

    /**
     * 基于fund 填充订单
     */
    private void fillFormFromFund() {
        // Copies the ids the order needs from the fund, and shows the product's contract prefix
        // and interest pattern.
        orderForm.fundId = fundForm.id;
        orderForm.userId = fundForm.userId;
        //合同编号前缀
        TextViewUtils.setTextString(tv_contract_prefix, safeText(fundForm.product.prefixLetter));
        //计息方式
        TextViewUtils.setTextString(tv_interest_pattern, safeText(fundForm.product.reInterestName));
    }

    /**
     * 测评方式(在线/纸质)
     */
    private void buildTestTypeButtons() {
        // Buttons are rebuilt on every dictionary load. The option whose value is 纸质 starts
        // checked, and checking it calls the group's change listener if one is set.
        rg_test_type.removeAllViews();
        for (Dict testType : testTypeList) {
            RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout
                    .item_rb_type, null);
            button.setText(testType.getValue());
            button.setTag(testType);
            // Each button is 75 by 30 dp with a 10 dp left margin, converted to pixels.
            int w75 = DensityUtils.dp2px(75);
            int h30 = DensityUtils.dp2px(30);
            int margin = DensityUtils.dp2px(10);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(w75, h30);
            params.setMargins(margin, 0, 0, 0);
            rg_test_type.addView(button, params);
            //默认纸质
            if (!TextUtils.isEmpty(testType.getValue()) && TextUtils.equals("纸质", testType
                    .getValue())) {
                button.setChecked(true);
            }
        }
    }

    /**
     * 订单保存成功
     */
    private void onOrderSaved(String t) {
        // An empty payload is ignored; any other value closes the screen.
        if (!TextUtils.isEmpty(t)) {
            finish();
        }
    }

    /**
     * 获取已选择的银行卡
     */
    private void onBankCardSelected(BankCardList t) {
        orderForm.bankCardItem = t;
        // Shows the bank name above the card number and keeps the card's id as bankId.
        if (t != null) {
            String bankText = t.openBankName + "\n" + t.bankNo;
            TextViewUtils.setTextString(tv_bank_card, bankText);
            orderForm.bankId = t.id;
        }
    }

    /**
     * 证件变更后
     */
    private void onIdCardSaved(String t) {
        // An empty payload is ignored; otherwise the customer is fetched again.
        if (!TextUtils.isEmpty(t)) {
            reloadCustomer();
        }
    }

    private void onQrScanned(QROrder qrOrder) {
        // A null scan result keeps the current qrOrder.
        if (qrOrder != null) {
            this.qrOrder = qrOrder;
            showContractNo();
        }
    }

    private void onBankCardTypeChanged(RadioGroup group, int checkedId) {
        // The checked button's tag becomes the account type, and the previously chosen card is
        // cleared.
        RadioButton rba = rg_bank_card_type.findViewById(checkedId);
        if (rba != null) {
            orderForm.receiveAccountType = String.valueOf(rba.getTag());
            orderForm.bankCardItem = null;
            orderForm.bankId = null;
            tv_bank_card.setText("");
        }
    }

    private void onTestTypeChanged(RadioGroup group, int checkedId) {
        // The dict key is stored as isPaperRisk. An online test hides the score row and relabels
        // the file row. The file row shows 已添加 only for a paper test that already has photos.
        Object tag = rg_test_type.findViewById(checkedId).getTag();
        if (tag != null) {
            Dict dict = (Dict) tag;
            LogUtils.logd("Dict.getValue() = " + dict.getValue());
            //不能线上签约,判定是在线测评还纸质测评
            orderForm.isPaperRisk = dict.getKey();
            orderForm.riskTypeItem = dict;
            boolean online = orderForm.isOnlineRisk();
            //分数
            TextViewUtils.setVisible(rl_risk_score, !online);
            String label = online ? "风险测评" : "风险测评附件";
            String hint = online ? "请完成风险测评" : "请添加风险测评附件";
            TextViewUtils.setTextString(tv_risk_pic_label, label);
            //传过的文件显示
            TextViewUtils.setHintText(tv_risk_pic, hint);
            String isAdd = (online || CollectionUtils.isEmpty(orderForm.riskPhotos)) ? "" : "已添加";
            TextViewUtils.setTextString(tv_risk_pic, isAdd);
        }
    }

    /**
     * The keys match those requested in loadDicts, and the map values are cast unchecked to Dict
     * lists. Defaults are then applied: the first source, the sign type with key "1", and the
     * test-type buttons.
     */
    private void onDictsLoaded(Map t) {
        signTypeList = (List<Dict>) t.get("sign_type");
        orderSourceList = (List<Dict>) t.get("data_source");
        testTypeList = (List<Dict>) t.get("cus_risk_type");
        applyDefaultOrderSource();
        applyDefaultSignTypes();
        buildTestTypeButtons();
    }

    /**
     * Runs at start and after an ID change, then refreshes the name row and the risk rows.
     */
    private void reloadCustomer() {
        //获取客户信息
        rxManager.add(ApiClient.getApiService().getCustomerDetail(fundForm.customerId).compose
                (RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> t) {
                        if (t.data != null) {
                            customer = t.data;
                            updateCustomerName();
                        } else {
                            showToast(t.getMsg());
                        }
                    }
                }));
    }

    private void loadUserChannels() {
        rxManager.add(ApiClient.getApiService().getUserChannels(fundForm.userId).compose(RxSchedulers.ioMain
                ())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Dict>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Dict>> t) {
                        // An empty list counts as a failure: the field stays null, so the channel
                        // picker keeps reloading.
                        if (!CollectionUtils.isEmpty(t.data)) {
                            userChannelList = t.data;
                        } else {
                            showToast(t.getMsg());
                        }
                    }
                }));
    }

    private void loadUserOrderSources() {
        rxManager.add(ApiClient.getApiService().getUserStudios(fundForm.userId).compose(RxSchedulers
                .ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Dict>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Dict>> t) {
                        // An empty studio list is treated the same way and leaves userSourceList
                        // null.
                        if (!CollectionUtils.isEmpty(t.data)) {
                            userSourceList = t.data;
                        } else {
                            showToast(t.getMsg());
                        }
                    }
                }));
    }

    /**
     * The picked index goes to selectTerm, which also reloads the rate.
     */
    private void showTermPicker() {
        PosCommonHelper.getInstance()
                .showPickerList(termList, context, (index) -> selectTerm((int) index));
    }

    /**
     * A null product counts as not online.
     */
    private boolean isProductOnline() {
        return fundForm.product != null && fundForm.product.isOnline();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * A single fetch covers all three dictionary types, given as one comma-separated string.
     */
    private void loadDicts() {
        UserManager.getInstance().fetchDicts(rxManager, "data_source,sign_type,cus_risk_type",
                this::onDictsLoaded);
    }

    protected void pickSignDate(final TextView text) {
        // The chosen date goes through onSignDateSelected, the same path as the default date set
        // in initData.
        PosCommonHelper.getInstance().buildDatePickerDefault(context, (date) -> onSignDateSelected(date));
    }

    //是否为个人客户
    public boolean isPersonalCustomer() {
        // Returns false while the customer is not loaded.
        if (customer != null) {
            return !customer.isCompany();
        }
        return false;
    }

    //是否签约方式为纸质
    public boolean hasOfflineSignType() {
        // Stays false until a sign type has been picked.
        return orderForm.signTypeDict != null && !orderForm.isOnline();
    }

    //产品风险倾向> 客户测评分数
    public boolean needsProRisk() {
        // Returns false for a null customer, a company or a null product; otherwise
        // customer.needProRisk decides against the product's lowest risk score.
        return customer != null && !customer.isCompany() && fundForm.product != null &&
                customer.needProRisk(fundForm.product.lowestRiskScore);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI receives every result first, including failures, so share callbacks still
        // arrive. After that, results that are not OK or carry no data are dropped.
        UMShareAPI.get(NewOrderActivity.this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        handleImageResult(requestCode, data);
    }

    @Override
    public void onBackPressed() {
        // Each back action, including tv_back and the title back button, shows this dialog; the
        // screen finishes only on confirm.
        DialogHelper.getInstance().showCommonDialogMessage(this, "您正在录入订单信息，退出将会导致录入的内容丢失，您是否确定退出？",
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }
}
