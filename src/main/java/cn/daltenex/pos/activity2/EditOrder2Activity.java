/*
 * Lets the user edit an existing order. The order id from the launch extras drives a detail
 * request whose result fills the views and a shared NewOrderForm, while a separate dictionary
 * request builds the risk-assessment type buttons; both replies call refreshRiskSection, which
 * acts fully only once both have arrived. Clicks and event-bus messages (bank card, payment
 * method, card attachments, scanned contract number) update the same form. Tapping next runs
 * validateAndSave, then confirmOrderInfo, then saveOrder, which uploads local attachments in one
 * multipart request, maps the returned file records into the form's JSON fields and posts the form
 * to the paper or electronic update endpoint.
 */
package cn.daltenex.pos.activity2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import cn.daltenex.pos.bean2.OrderSave;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.QROrder;
import cn.daltenex.pos.bean2.TransItem;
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
import com.jakewharton.rxbinding.widget.RxRadioGroup;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功能：修改订单页面
 */
@Route(path = "/activity2/EditOrder2Activity")
public class EditOrder2Activity extends BaseActivity {

    /**
     * Single form built up by bindOrderDetail, the pickers and the event handlers; saveOrder
     * serializes the whole object with GSON as the request body, so a value left from an earlier
     * step is sent unless cleared first, which resetRiskViews and the online-risk branch of
     * validateAndSave do for risk data.
     */
    private final NewOrderForm orderForm = new NewOrderForm();
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.tv_pay_pic)
    TextView tv_pay_pic;
    @BindView(R.id.ll_old_order_info)
    LinearLayout ll_old_order_info;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_msg)
    TextView tv_order_msg;
    @BindView(R.id.tv_contract_pic)
    TextView tv_contract_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id_card_name)
    TextView tv_id_card_name;
    @BindView(R.id.rl_id_card_pic)
    RelativeLayout rl_id_card_pic;
    @BindView(R.id.rl_bank_card_pic)
    RelativeLayout rl_bank_card_pic;
    @BindView(R.id.rg_bank_card_type)
    RadioGroup rg_bank_card_type;
    @BindView(R.id.rl_old_annualized)
    RelativeLayout rl_old_annualized;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;
    @BindView(R.id.tv_pro_info)
    TextView tv_pro_info;
    @BindView(R.id.tv_contract_prefix)
    TextView tv_contract_prefix;
    @BindView(R.id.et_contract_no)
    TextView et_contract_no;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_annualized_subsidy)
    TextView tv_annualized_subsidy;
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.tv_old_annualized)
    TextView tv_old_annualized;
    @BindView(R.id.tv_trans_amount)
    TextView tv_trans_amount;
    @BindView(R.id.tv_old_contract_no)
    TextView tv_old_contract_no;
    @BindView(R.id.tv_old_pro_name)
    TextView tv_old_pro_name;
    @BindView(R.id.tv_old_deadline)
    TextView tv_old_deadline;
    @BindView(R.id.rl_old_pro_name)
    RelativeLayout rl_old_pro_name;
    @BindView(R.id.rl_old_deadline)
    RelativeLayout rl_old_deadline;
    @BindView(R.id.rl_trans_amount)
    RelativeLayout rl_trans_amount;
    @BindView(R.id.tv_old_amount_tip)
    TextView tv_old_amount_tip;
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;
    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type;
    @BindView(R.id.rg_test_type)
    RadioGroup rg_test_type;
    @BindView(R.id.rl_channel_info)
    RelativeLayout rl_channel_info;
    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;
    @BindView(R.id.tv_old_annualized_subsidy)
    TextView tv_old_annualized_subsidy;
    @BindView(R.id.rl_old_subsidy)
    RelativeLayout rl_old_subsidy;
    @BindView(R.id.rl_org_transfer_subsidy)
    RelativeLayout rl_org_transfer_subsidy;
    @BindView(R.id.tv_org_transfer_subsidy)
    TextView tv_org_transfer_subsidy;
    @BindView(R.id.tv_transfer_subsidy)
    TextView tv_transfer_subsidy;
    @BindView(R.id.rl_transfer_subsidy)
    RelativeLayout rl_transfer_subsidy;
    @BindView(R.id.rl_transfer_type)
    RelativeLayout rl_transfer_type;
    @BindView(R.id.rl_transfer_type2)
    RelativeLayout rl_transfer_type2;
    @BindView(R.id.tv_transfer_type2)
    TextView tv_transfer_type2;
    @BindView(R.id.rl_pay_pic)
    RelativeLayout rl_pay_pic;
    @BindView(R.id.rl_subsidy)
    RelativeLayout rl_subsidy;
    @BindView(R.id.tv_id_card_pic)
    TextView tv_id_card_pic;
    @BindView(R.id.tv_bank_card_pic)
    TextView tv_bank_card_pic;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;
    @BindView(R.id.rl_risk_share)
    RelativeLayout rl_risk_share;
    @BindView(R.id.tv_risk_pic_label)
    TextView tv_risk_pic_label;
    @BindView(R.id.tv_risk_pic)
    TextView tv_risk_pic;
    @BindView(R.id.tv_entrust_img)
    TextView tv_entrust_img;
    @BindView(R.id.tv_interest_pattern)
    TextView tv_interest_pattern;
    @BindView(R.id.tv_receive_type)
    TextView tv_receive_type;
    @BindView(R.id.tv_additional_img)
    TextView tv_additional_img;
    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img;
    @BindView(R.id.rl_entrust_img)
    RelativeLayout rl_entrust_img;
    /**
     * Contract number, sign date and contract attachment rows; setPaperRowsVisible toggles all
     * three together, and bindOrderDetail makes them appear only for paper orders.
     */
    @BindViews({R.id.rl_contract_no, R.id.rl_sign_date, R.id.rl_contract_pic})
    List<View> paperOrderRows;
    /**
     * Filled from the "fundId" extra before initView; initView closes the page when it is empty,
     * otherwise it keys getOrderDetail and is copied into orderForm.fundId.
     */
    @Autowired
    String fundId;
    /**
     * Optional extra; getTitleText appends a suffix to it, or falls back to a default title when
     * it is empty.
     */
    @Autowired
    String title;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_risk_share)
    TextView tv_risk_share;
    /**
     * Null until the detail request succeeds; validateAndSave checks it first, so confirmOrderInfo
     * and saveOrder, reached only from there, use it directly.
     */
    private OrderDetail orderDetail;
    /**
     * Entries of the "cus_risk_type" dictionary, one radio button each; refreshRiskSection treats
     * null as not yet loaded, and checkRiskType selects a button only when exactly two entries
     * exist.
     */
    private List<Dict> riskTypes;
    /**
     * Set when the detail lists source orders of a transfer; the two totals below then replace the
     * single original amount in the fully-paid check and in the summary rows.
     */
    private boolean hasOldOrders = false;
    private float oldInvestorTotal = 0;
    private float oldEntrustTotal = 0;
    /**
     * When true, validateAndSave skips the pairing check between payment method and voucher; only
     * ever set to true, by bindOrderDetail for full online payment or when the original amount
     * covers the new one.
     */
    private boolean fullyPaid;
    /**
     * Guards saveOrder against a second submission while one is running; the save subscriber
     * resets it on success or when it shows a server message.
     */
    private boolean saving;
    /**
     * Loaded on demand by loadCustomerDetail just before the share flow; shareRisk, needsRiskCheck
     * and showRiskScoreText read it.
     */
    private CustomerDetail customerDetail;

    /**
     * Builds the assessment link by appending the product's lowest risk score and "&orderId=" plus
     * the order id to the customer's risk URL, e.g. score "60" and id "9" append "60&orderId=9",
     * then shares it to WeChat through the Umeng share API. Reached only after loadCustomerDetail
     * stored a non-null customerDetail; the listener just logs each outcome.
     */
    private void shareRisk() {
        String lowestRiskScore = "";
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.lowestRiskScore)) {
            lowestRiskScore = safeText(orderDetail.lowestRiskScore);
        }
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.orderId)) {
            lowestRiskScore = lowestRiskScore + "&orderId=" + orderDetail.orderId;
        }
        UMWeb web = new UMWeb(safeText(customerDetail.toRiskUrl) + lowestRiskScore);
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));
        web.setTitle("风险测评");
        web.setDescription(safeText(customerDetail.toRiskTitle));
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
     * 展示风险分数文本
     */
    private void showRiskScoreText() {
        if (customerDetail != null) {
            // Clears the risk form fields and hides every risk row first, then shows only the
            // score row with the customer's risk text, disabled so it reads as display-only.
            resetRiskViews();
            TextViewUtils.setVisible(rl_risk_score, true);
            TextViewUtils.setTextString(tv_risk_score, safeText(customerDetail.riskText));
            tv_risk_score.setEnabled(false);
        }
    }

    /**
     * When needsRiskCheck is true the user confirms a dialog before the link is shared; otherwise
     * the customer's current risk result is shown in place of the share row.
     */
    private void handleRiskShare() {
        if (needsRiskCheck()) {
            DialogHelper.getInstance().showCommonDialogMessage(this, "请转发并协助客户完成风险测评", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    shareRisk();
                }
            });
        } else {
            showRiskScoreText();
        }
    }


    /**
     * Decides which risk rows show and what risk data the form carries. Company customers,
     * non-paper orders and the state before both the order and the dictionary arrive all get
     * cleared rows. For personal paper orders needing reassessment, the order's stored type
     * selects paper mode (score and attachment rows) or online mode (share row); otherwise the
     * stored score is shown read-only.
     */
    private void refreshRiskSection() {
        boolean needRisk = orderDetail != null && orderDetail.isPaperOrder() && riskTypes != null;
        if (needRisk) {
            // Re-enabled here because showRiskScoreText and the no-reassessment branch below
            // disable it.
            tv_risk_score.setEnabled(true);
            boolean isCompany = orderDetail.isCompany();
            if (isCompany) {
                // 非个人客户，不显示风险 。
                resetRiskViews();
            } else {
                boolean needReRisk = orderDetail.needReRisk();
                if (needReRisk) {
                    // 需要重新风险测评
                    orderForm.isPaperRisk = safeText(orderDetail.isPaperRisk);
                    orderForm.riskTotalScore = safeText(orderDetail.riskTotalScore);
                    if (orderDetail.isPaperRisk()) {
                        // 纸质测评
                        checkRiskType(true);
                        TextViewUtils.setVisible(rl_test_type, true);
                        TextViewUtils.setVisible(rl_risk_score, true);
                        TextViewUtils.setVisible(rl_risk_pic, true);
                        TextViewUtils.setVisible(rl_risk_share, false);
                        TextViewUtils.setTextString(tv_risk_score, safeText(orderDetail.riskTotalScore));
                        // Loads the stored risk files into the list the image picker edits and
                        // keeps their JSON as riskFileUrl; saveOrder rebuilds that field from the
                        // list on save.
                        orderForm.riskPhotos = UserManager.getInstance().ossToLocalMedia(orderDetail.riskFileUrl);
                        orderForm.riskFileUrl = orderDetail.riskFileUrl;
                        TextViewUtils.setTextString(tv_risk_pic, orderDetail.noRiskFile() ? "" : "已添加");
                    } else {
                        // 线上测评
                        checkRiskType(false);
                        TextViewUtils.setVisible(rl_test_type, true);
                        TextViewUtils.setVisible(rl_risk_share, true);
                        TextViewUtils.setVisible(rl_risk_score, false);
                        TextViewUtils.setVisible(rl_risk_pic, false);
                    }
                } else {
                    // 不需要重新风险测评(分数符合)
                    resetRiskViews();
                    TextViewUtils.setVisible(rl_risk_score, true);
                    TextViewUtils.setTextString(tv_risk_score, safeText(orderDetail.riskTotalScore));
                    tv_risk_score.setEnabled(false);
                }
            }
        } else {
            // 不需要风险测评
            resetRiskViews();
        }
    }

    /**
     * Copies a loaded order into the views and orderForm; null data is ignored and the page stays
     * empty. Attachments are converted twice: into LocalMedia lists that the pickers edit, and
     * into the JSON fields the save request sends when nothing local replaces them. Ends with
     * refreshRiskSection, which also needs riskTypes.
     */
    private void bindOrderDetail(OrderDetail data) {
        if (data != null) {
            orderDetail = data;
            // isEmpty already excludes size zero; a non-empty list marks a transfer from several
            // orders, and the totals from OrderDetail replace the single original amount further
            // down.
            if (!CollectionUtils.isEmpty(data.oldOrderDatas) && data.oldOrderDatas.size() > 0) {
                hasOldOrders = true;
                oldInvestorTotal = data.getOldTotalInvestorAmount();
                oldEntrustTotal = data.getOldTotalEntrustAmount();
            }
            // auditFailType is searched as text: containing "2" shows the ID-document row and "3"
            // the bank-card row, so "2,3" shows both; validateAndSave later requires each shown
            // attachment to have been re-saved.
            if (!TextUtils.isEmpty(data.auditFailType)) {
                orderForm.auditFailType = data.auditFailType;
                if (orderForm.auditFailType.contains("2")) {
                    // 需要上传身份证
                    TextViewUtils.setTextString(tv_id_card_name, safeText(data.cardTypeName) + "附件");
                    TextViewUtils.setVisible(rl_id_card_pic, true);
                }
                if (data.auditFailType.contains("3")) {
                    // 需要上传银行卡
                    TextViewUtils.setVisible(rl_bank_card_pic, true);
                }
            }
            TextViewUtils.setVisible(rl_additional_img, data.isPaperOrder() && data.showAdditional());
            TextViewUtils.setVisible(rl_entrust_img, data.isPaperOrder() && data.isTransOrder());
            orderForm.fundId = fundId;
            orderForm.id = data.orderId;
            orderForm.orderNo = data.orderNo;
            orderForm.userId = data.userId;
            orderForm.signDate = data.signDate;
            orderForm.receiveAccountType = data.receiveAccountType;
            // The payment JSON is parsed and re-serialized so the form holds GSON output of
            // TransItem; a null parse leaves it null, which validateAndSave reads as no payment
            // method chosen.
            List<TransItem> transItems = UserManager.getInstance().parseTransItems(data.paymentJsonData);
            orderForm.paymentJsonData = transItems == null ? null : AppConstants.GSON.toJson(transItems);
            orderForm.idCardImg = data.idCardImg;
            orderForm.bankCardImg = data.bankCardImg;
            orderForm.transPhotos = UserManager.getInstance().ossToLocalMedia(data.filesJsonData);
            orderForm.contractPhotos = UserManager.getInstance().toLocalMediaList(data.orderVoucherImg);
            orderForm.otherPhotos = UserManager.getInstance().toLocalMediaList(data.otherFiles);
            // Only the first video entry is kept, since the form holds a single video.
            orderForm.video = data.noVideo() ? null : UserManager.getInstance().toLocalMediaList(data.videoFiles).get(0);
            orderForm.additionalPhotos = UserManager.getInstance().toLocalMediaList(data.additionalImg);
            orderForm.entrustPhotos = UserManager.getInstance().toLocalMediaList(data.entrustImg);
            orderForm.filesJsonData = data.filesJsonData;
            orderForm.orderVoucherImg = UserManager.getInstance().toOssJson(data.orderVoucherImg);
            orderForm.otherFiles = UserManager.getInstance().toOssJson(data.otherFiles);
            orderForm.videoFiles = UserManager.getInstance().toOssJson(data.videoFiles);
            orderForm.additionalImg = UserManager.getInstance().toOssJson(data.additionalImg);
            orderForm.entrustImg = UserManager.getInstance().toOssJson(data.entrustImg);
            if (orderDetail.isFullOnlinePay()) {
                fullyPaid = true;
            }

            if (data.isTransOrder()) {
                // 转投订单
                try {
                    // Example: old orders totalling 50 and a new amount of "30" give 50 >= 30, so
                    // no extra payment is needed and both payment rows are hidden. A null or
                    // malformed amount string is caught below and leaves fullyPaid as it was.
                    float orgInvestorAmount = hasOldOrders ? oldInvestorTotal : Float.parseFloat(data.orgInvestorAmount);
                    float investorAmount = Float.parseFloat(data.investorAmount);
                    if (orgInvestorAmount >= investorAmount) {
                        // 原订单投资金额大于等于新订单投资金额，无需填写支付方式和支付凭证
                        fullyPaid = true;
                        TextViewUtils.setVisible(rl_transfer_type, false);
                        TextViewUtils.setVisible(rl_pay_pic, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logd("金额转换异常");
                }
            }

            // 投资者
            String nameAndCardNo = safeText(data.investorName) + "\n" + safeText(data.cardNo);
            // Investor name and ID number are shown on two lines of one view.
            TextViewUtils.setTextString(tv_name, nameAndCardNo);

            // 回款账户类型
            TextViewUtils.setVisible(rg_bank_card_type, false);
            // Receive account type and card show as read-only text: the radio group is hidden, the
            // type label shown and the card row's arrow removed; a tap still opens the card list
            // when canEditReceiveType allows.
            TextViewUtils.setVisible(tv_receive_type, true);
            UserManager.getInstance().setArrowRight(tv_bank_card, false);
            TextViewUtils.setTextString(tv_receive_type, safeText(data.receiveAccountTypeName));
            String bankAndBankNo = safeText(data.openBankName) + "\n" + safeText(data.bankNo);
            TextViewUtils.setTextString(tv_bank_card, bankAndBankNo);
            orderForm.bankId = data.bankId;

            // 转投原信息
            TextViewUtils.setVisible(ll_old_order_info, data.isTransOrder());
            // Single-order original details are filled first; when several old orders exist the
            // block below overwrites the contract-number and amount rows with combined values and
            // hides the per-order rows.
            TextViewUtils.setTextString(tv_old_contract_no, safeText(data.orgOrderNo));
            TextViewUtils.setTextString(tv_old_pro_name, safeText(data.orgProductName));
            TextViewUtils.setTextString(tv_old_amount, safeText(data.orgInvestorAmountStr));
            TextViewUtils.setTextString(tv_old_deadline, safeText(data.orgInvestorTermName));
            TextViewUtils.setTextString(tv_old_annualized, safeText(data.orgOrderRateStr));
            TextViewUtils.setVisible(rl_old_subsidy, data.showOrgFee2());
            TextViewUtils.setTextString(tv_old_annualized_subsidy, safeText(data.orgExtRateStr));
            TextViewUtils.setVisible(rl_org_transfer_subsidy, data.showOrgEntrustRateStr());
            TextViewUtils.setTextString(tv_org_transfer_subsidy, safeText(data.orgEntrustRateStr));
            TextViewUtils.setVisible(rl_transfer_subsidy, data.showEntrustRateStr());
            TextViewUtils.setTextString(tv_transfer_subsidy, safeText(data.entrustRateStr));
            if (!CollectionUtils.isEmpty(data.oldOrderDatas) && data.oldOrderDatas.size() > 0) {
                // 存在转投原订单列表，显示汇总信息
                TextViewUtils.setTextString(tv_old_amount_tip, "投资总金额");
                TextViewUtils.setVisible(rl_trans_amount, true);
                TextViewUtils.setVisible(rl_old_pro_name, false);
                TextViewUtils.setVisible(rl_old_deadline, false);
                TextViewUtils.setVisible(rl_old_annualized, false);
                // Two decimal places, e.g. a total of 12.5f displays as "12.50万元".
                DecimalFormat df = new DecimalFormat("0.00");
                TextViewUtils.setTextString(tv_old_contract_no, data.getOldOrderNo());
                TextViewUtils.setTextString(tv_old_amount, df.format(oldInvestorTotal) + "万元");
                TextViewUtils.setTextString(tv_trans_amount, df.format(oldEntrustTotal) + "万元");
            }

            // setPaperRowsVisible hides its rows when passed true, so passing !isPaperOrder()
            // shows contract number, sign date and contract attachment only for paper orders.
            setPaperRowsVisible(!orderDetail.isPaperOrder());

            TextViewUtils.setTextString(tv_sign_type, data.getSignTypeStr());
            TextViewUtils.setTextString(tv_contract_prefix, safeText(data.prefixLetter));
            // Shows the contract number without its prefix, e.g. prefix "AB" and order number
            // "AB12345" give "12345"; validateAndSave prepends the prefix again. replace removes
            // every occurrence of the prefix, not only the leading one.
            TextViewUtils.setTextString(et_contract_no, safeText(data.orderNo).replace(safeText(data.prefixLetter), ""));
            TextViewUtils.setTextString(tv_sign_date, safeText(data.signDate));
            TextViewUtils.setTextString(tv_pro_info, data.isTransOrder() ? "转投产品信息" : "产品信息");
            TextViewUtils.setTextString(tv_pro_name, safeText(data.productName));
            TextViewUtils.setTextString(tv_amount, safeText(data.investorAmountStr));
            TextViewUtils.setTextString(tv_deadline, safeText(data.investorTermName));
            TextViewUtils.setTextString(tv_annualized, safeText(data.orderRateStr));
            TextViewUtils.setVisible(rl_subsidy, data.showFee2());
            TextViewUtils.setTextString(tv_annualized_subsidy, data.extRateStr);
            TextViewUtils.setTextString(tv_interest_pattern, safeText(data.paymentTypeName));
            TextViewUtils.setTextString(tv_order_source, safeText(data.dataSourceName));
            TextViewUtils.setVisible(rl_channel_info, !TextUtils.isEmpty(data.dataIdName));
            TextViewUtils.setTextString(tv_channel_value, safeText(data.dataIdName));
            TextViewUtils.setTextString(tv_remark, safeText(data.remarks));

            // Either the editable payment row with arrows or a read-only detail row, chosen by
            // canEditPayData; onClick repeats that check before opening the payment pickers.
            TextViewUtils.setVisible(rl_transfer_type2, !data.canEditPayData());
            TextViewUtils.setVisible(rl_transfer_type, data.canEditPayData());
            UserManager.getInstance().setArrowRight(tv_transfer_type, data.canEditPayData());
            UserManager.getInstance().setArrowRight(tv_pay_pic, data.canEditPayData());
            UserManager.getInstance().showTransTotal(tv_transfer_type, safeText(data.paymentJsonData));
            UserManager.getInstance().showTransDetail(tv_transfer_type2, safeText(data.paymentJsonData));
            // Attachment rows show a marker text when files exist and stay blank otherwise;
            // handlePickResult keeps the same convention.
            TextViewUtils.setTextString(tv_contract_pic, data.noVoucher() ? "" : "已添加");
            TextViewUtils.setTextString(tv_pay_pic, data.noPayFile() ? "" : "已添加");
            TextViewUtils.setTextString(tv_video, data.noVideo() ? "" : "已添加");
            TextViewUtils.setTextString(tv_other, data.noOther() ? "" : "已添加");
            TextViewUtils.setTextString(tv_additional_img, data.noAdditionalFile() ? "" : "已添加");
            TextViewUtils.setTextString(tv_entrust_img, data.noEntrustFile() ? "" : "已添加");

            refreshRiskSection();
        }
    }

    /**
     * Checks the first button for paper and the second for online assessment, so the dictionary
     * order must match that; does nothing unless exactly two types are loaded. Checking a button
     * fires onRiskTypeChecked, which updates the form and row visibility.
     */
    private void checkRiskType(boolean paperRisk) {
        if (riskTypes != null && riskTypes.size() == 2) {
            RadioButton radioButton = (RadioButton) rg_test_type.getChildAt(paperRisk ? 0: 1);
            if (radioButton != null) {
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * 风险测评-选填附件
     */
    private void onRiskPhotoClick() {
        // Online mode goes to the share flow; otherwise the risk image picker opens with request
        // code 205, whose result handlePickResult stores.
        boolean onlineRisk = orderForm.isOnlineRisk();
        if (onlineRisk) {
            // 线上测评，分享到微信
            loadCustomerDetail();
        } else {
            // 风险测评，批量上传图片
            pickImages(orderForm.riskPhotos, "风险测评附件", 9, 205);
        }
    }

    /**
     * 保存订单信息
     */
    private void confirmOrderInfo() {
        // Electronic orders save directly. Paper orders first ask the server to validate the
        // contract number for this product, customer and order, and saveOrder runs only from the
        // success callback, so a rejected number starts no upload.
        if (!orderDetail.isPaperOrder()) {
            saveOrder();
        } else {
            rxManager.add(ApiClient.getApiService().validateOrderNoFull(orderDetail.productId, orderForm.userId, orderForm.orderNo, orderDetail.orderId)
                    .compose(RxSchedulers.<BaseCode>ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>() {
                        @Override
                        protected void onSuccess(BaseCode data) {
                            saveOrder();
                        }
                    }));
        }
    }

    /**
     * 点击下一步
     */
    private void validateAndSave() {
        // Checks run in this order and each failure shows one toast and returns, so the user sees
        // only the first problem.
        if (orderDetail == null) {
            showToast("订单详情加载失败");
            return;
        }

        // region 验证回款账户类型和银行卡
        if (orderDetail.canEditReceiveType()) {
            // Enforced only when the order allows changing the receive account; otherwise the
            // loaded values are kept as they are.
            if (TextUtils.isEmpty(orderForm.receiveAccountType)) {
                showToast("请选择回款账户类型");
                return;
            }
            if (orderForm.bankId == null) {
                showToast("请选择回款账户");
                return;
            }
        }
        // endregion

        // region 验证支付方式支付凭证，两者须同时填写
        if (!fullyPaid) {
            // Payment method and voucher must be both present or both absent; e.g. a method with
            // no voucher images fails with the voucher prompt, and images with no method fail with
            // the method prompt.
            if (!TextUtils.isEmpty(orderForm.paymentJsonData) && CollectionUtils.isEmpty(orderForm.transPhotos)) {
                showToast("请添加支付凭证");
                return;
            }
            if (TextUtils.isEmpty(orderForm.paymentJsonData) && !CollectionUtils.isEmpty(orderForm.transPhotos)) {
                showToast("请选择支付方式");
                return;
            }
        }
        // endregion

        // region 验证风险测评
        boolean needReRisk = orderDetail.needReRisk();
        // With a risk type chosen, the score is re-read from the view so edits to it count; it may
        // be empty, since the score is optional.
        if (!TextUtils.isEmpty(orderForm.isPaperRisk)) {
            // 风险分数非必填
            orderForm.riskTotalScore = TextViewUtils.getTrimmedText(tv_risk_score);
        }

        // An offline score that tipScore flags against the product's lowest score blocks saving;
        // online assessments and empty scores skip this check.
        if (!orderForm.isOnlineRisk() && !TextUtils.isEmpty(orderForm.riskTotalScore) && orderDetail.tipScore(orderForm.riskTotalScore)) {
            showToast("分数低于" + orderDetail.lowestRiskScore + "分，不符合合格投资者要求");
            return;
        }

        // 风险测评， 非机构，非线上，风险等级需要变化
        if (!orderDetail.isCompany() && orderDetail.isPaperOrder() && !TextUtils.isEmpty(orderForm.isPaperRisk) &&
                !orderForm.isOnlineRisk() && needReRisk) {
            // region 风险分数和风险测评附件必须同时存在或不存在
            orderForm.riskTotalScore = TextViewUtils.getTrimmedText(tv_risk_score);
            // 有风险分数，必须添加风险测评附件
            if (!TextUtils.isEmpty(orderForm.riskTotalScore) && CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                // For a personal paper order needing reassessment in paper mode, score and
                // attachment must come together: a score without images fails here, images without
                // a score fail below.
                showToast("请添加风险测评附件");
                return;
            }
            // 有风险附件，必须添加风险分数
            if (TextUtils.isEmpty(orderForm.riskTotalScore) && !CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                showToast("请输入风险测评分数");
                return;
            }
            // endregion
        }
        // endregion

        if (orderDetail.isPaperOrder()) {
            // region 验证签订日期
            if (TextUtils.isEmpty(orderForm.signDate)) {
                showToast("请选择签订日期");
                return;
            }
            // endregion

            // region 验证合同编号
            String shortContractNo = TextViewUtils.getTrimmedText(et_contract_no);
            // The view holds only the short number; the order's prefix is added back after
            // validation.
            if (TextUtils.isEmpty(shortContractNo)) {
                showToast("请输入合同编号");
                return;
            }
            // The short number must be at least five digits and its third digit 0 or 1: "12045"
            // passes, "12345" fails since '3' > 1. The digit check makes the charAt(2) parse below
            // safe from a non-number.
            if (shortContractNo.length() < 5 || !TextUtils.isDigitsOnly(shortContractNo)) {
                showToast("合同编号输入有误");
                return;
            }
            char c = shortContractNo.charAt(2);
            if (Integer.parseInt("" + c) > 1) {
                LogUtils.logd("c = " + c);
                showToast("合同编号输入有误");
                return;
            }
            // Example: prefix "AB" and "12045" give "AB12045", replacing the loaded orderNo in the
            // save request.
            orderForm.orderNo = orderDetail.prefixLetter + shortContractNo;
            // endregion

            // region 验证合同附件
            if (CollectionUtils.isEmpty(orderForm.contractPhotos)) {
                showToast("请添加合同附件");
                return;
            }
            // endregion

            // region 验证补充协议附件
            if (orderDetail.showAdditional() && CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                showToast("请添加补充协议附件");
                return;
            }
            // endregion

            // region 验证付款委托协议附件
            if (orderDetail.isTransOrder() && CollectionUtils.isEmpty(orderForm.entrustPhotos)) {
                showToast("请添加付款委托协议附件");
                return;
            }
            // endregion
        }

        // 分享测评时清空风险测评附件
        if (orderForm.isOnlineRisk()) {
            // Online assessment sends no score or risk files, so locally picked risk images are
            // dropped before saving.
            orderForm.riskPhotos = new ArrayList<>();
            // 分享测评，不需要风险分数和风险附件
            orderForm.riskTotalScore = null;
            orderForm.riskFileUrl = null;
        }

        if (!TextUtils.isEmpty(orderDetail.auditFailType)) {
            // The flags are set only in onIdCardSaved and onBankCardSaved, so each attachment the
            // audit rejected must be re-saved on its editor page first.
            if (orderDetail.auditFailType.contains("2") && !orderForm.idCardSelected) {
                showToast("请修改" + safeText(orderDetail.cardTypeName) + "附件");
                return;
            }
            if (orderDetail.auditFailType.contains("3") && !orderForm.bankCardSelected) {
                showToast("请修改银行卡附件");
                return;
            }
        }

        confirmOrderInfo();
    }

    /**
     * Maps each picker request code to the form list it replaces and that row's marker text: 201
     * payment vouchers, 202 video, 203 contract, 204 other, 205 risk, 211 supplementary agreement,
     * 212 payment entrustment. The returned list replaces the whole selection, so removals count
     * too. Code 206 from the bank card list has no case; a card reaches the form through
     * onBankCardSelected.
     */
    private void handlePickResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 201:
                orderForm.transPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.transPhotos)) {
                    TextViewUtils.setTextString(tv_pay_pic, "");
                } else {
                    TextViewUtils.setTextString(tv_pay_pic, "已添加");
                }
                break;
            case 202:
                orderForm.video = data.getParcelableExtra("extra");
                if (orderForm.video == null) {
                    // Clearing videoFiles too keeps the previously stored video JSON from being
                    // sent after the user removes the video.
                    orderForm.videoFiles = null;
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

            case 212:
                orderForm.entrustPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.entrustPhotos)) {
                    TextViewUtils.setTextString(tv_entrust_img, "");
                } else {
                    TextViewUtils.setTextString(tv_entrust_img, "已添加");
                }
                break;

            case 211:
                orderForm.additionalPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                    TextViewUtils.setTextString(tv_additional_img, "");
                } else {
                    TextViewUtils.setTextString(tv_additional_img, "已添加");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears risk type, paper flag, file URL and photos in the form and hides all four risk rows;
     * riskTotalScore is left untouched. Runs on start and whenever an order needs no risk input,
     * so stale risk data is not saved.
     */
    private void resetRiskViews() {
        //测评方式
        orderForm.riskTypeItem = null;
        orderForm.isPaperRisk = null;
        orderForm.riskFileUrl = null;
        orderForm.riskPhotos = new ArrayList<>();
        TextViewUtils.setVisible(rl_test_type, false);
        TextViewUtils.setVisible(rl_risk_score, false);
        TextViewUtils.setVisible(rl_risk_pic, false);
        TextViewUtils.setVisible(rl_risk_share, false);
    }

    /**
     * Registers view listeners and event-bus handlers through rxManager; the events come from
     * pages this activity opens (card list, payment type, ID and bank card editors, scanner), so
     * this runs in initView before any of them can be opened.
     */
    private void bindListeners() {
        // RxBus注册事件
        rxManager.add(RxRadioGroup.checkedChanges(rg_bank_card_type).subscribe(integer -> this.onReceiveTypeChecked(integer)));
        rg_test_type.setOnCheckedChangeListener((radioGroup, integer) ->  this.onRiskTypeChecked(radioGroup, integer));
        rxManager.on("bank_card_selected", (BankCardList bankCardList) -> this.onBankCardSelected(bankCardList));
        rxManager.on("select_payment_type", (String s) -> this.onPaymentTypeSelected(s));
        rxManager.on("save_id_card_success", (String s) -> this.onIdCardSaved(s));
        rxManager.on("save_bank_card_success", (String s) -> this.onBankCardSaved(s));
        rxManager.on("scan_qr_success", (QROrder order) -> onScanSuccess(order));
    }

    /**
     * Rebuilds rg_test_type with one 75x30dp button per dictionary entry, 10dp apart, each tagged
     * with its Dict so onRiskTypeChecked can read the key. The entry whose value is "纸质" starts
     * checked, then refreshRiskSection may change that choice to match the order.
     */
    private void buildRiskTypeButtons() {
        rg_test_type.removeAllViews();
        for (Dict item : riskTypes) {
            RadioButton rowView = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_rb_type, null);
            rowView.setText(item.getValue());
            rowView.setTag(item);
            int width = DensityUtils.dp2px(75);
            int height = DensityUtils.dp2px(30);
            int leftMarginSpace = DensityUtils.dp2px(10);
            RadioGroup.LayoutParams rowViewLayoutParams = new RadioGroup.LayoutParams(width, height);
            rowViewLayoutParams.setMargins(leftMarginSpace, 0, 0, 0);
            rg_test_type.addView(rowView, rowViewLayoutParams);
            if (!TextUtils.isEmpty(item.getValue())) {
                if (TextUtils.equals("纸质", item.getValue())) {
                    rowView.setChecked(true);
                }
            }
        }
        refreshRiskSection();
    }

    /**
     * Runs on an io thread from compressLocalMedia. A local video is compressed if needed and
     * appended last to the media list, which is why handleUploadResult takes the video record from
     * the end. Returns one multipart body with every queued file.
     */
    private MultipartBody filterLocalVideos(List<LocalMedia> compressedMedia, LocalMedia one) {
        if (orderForm.isLocalVideo()) {
            String path = one.getPath();
            String compressPath = PosCommonHelper.getInstance().compressVideoIfNeeded(path);
            one.setCompressPath(compressPath);
            compressedMedia.add(one);
        }
        return UserManager.getInstance().buildMultipartBody(compressedMedia);
    }

    /**
     * rb1 maps to type "0" and rb2 to "1"; the chosen card is cleared because openBankCardList
     * passes this type as bankType to filter the card list.
     */
    private void onReceiveTypeChecked(Integer integer) {
        switch (integer) {
            case R.id.rb1:
                orderForm.receiveAccountType = "0";
                break;
            case R.id.rb2:
                orderForm.receiveAccountType = "1";
                break;
        }

        // 重置银行卡
        orderForm.bankCardItem = null;
        orderForm.bankId = null;
        tv_bank_card.setText("");
    }

    /**
     * 风险类型选中
     * @param radioGroup 默认radiogroup
     */
    private void onRiskTypeChecked(RadioGroup radioGroup, int integer) {
        // The checked id is looked up in the group and its Dict tag supplies the form's paper-risk
        // key; isOnlineRisk, computed from that key, shows either the score and attachment rows or
        // the share row.
        RadioButton radioButton = rg_test_type.findViewById(integer);
        Object tag = radioButton.getTag();
        if (tag != null) {
            Dict dict = (Dict) tag;
            LogUtils.logd("Dict.getValue() = " + dict.getValue());
            // 风险类型
            orderForm.isPaperRisk = dict.getKey();
            orderForm.riskTypeItem = dict;
            boolean onlineRisk = orderForm.isOnlineRisk();
            TextViewUtils.setVisible(rl_risk_score, !onlineRisk);
            TextViewUtils.setVisible(rl_risk_share, onlineRisk);
            TextViewUtils.setVisible(rl_risk_pic, !onlineRisk);
        }
    }

    private void onBankCardSelected(BankCardList bankCardList) {
        orderForm.bankCardItem = bankCardList;
        // A null selection clears bankCardItem but keeps the previous bankId and card text.
        if (bankCardList != null) {
            String bankAndBankNo = bankCardList.openBankName + "\n" + bankCardList.bankNo;
            TextViewUtils.setTextString(tv_bank_card, bankAndBankNo);
            orderForm.bankId = bankCardList.id;
        }
    }

    /**
     * Stores the payment JSON sent back by the payment type page and shows its total;
     * validateAndSave pairs it with the voucher images.
     */
    private void onPaymentTypeSelected(String paymentJsonData) {
        orderForm.paymentJsonData = paymentJsonData;
        UserManager.getInstance().showTransTotal(tv_transfer_type, paymentJsonData);
    }

    /**
     * Marks the ID attachment as re-saved, which validateAndSave requires when auditFailType
     * contains "2".
     */
    private void onIdCardSaved(String s) {
        orderForm.idCardSelected = true;
        TextViewUtils.setTextString(tv_id_card_pic, "已添加");
    }

    /**
     * Marks the bank card attachment as re-saved, which validateAndSave requires when
     * auditFailType contains "3".
     */
    private void onBankCardSaved(String s) {
        orderForm.bankCardSelected = true;
        TextViewUtils.setTextString(tv_bank_card_pic, "已添加");
    }

    /**
     * Reads the list stored under the "cus_risk_type" key of the dictionary map and rebuilds the
     * type buttons from it.
     */
    private void onRiskTypesLoaded(Map data) {
        riskTypes = (List<Dict>) data.get("cus_risk_type");
        buildRiskTypeButtons();
    }

    /**
     * Sends the whole multipart body, images and video together, in one upload request.
     */
    private static Observable<BaseResult<List<OssBean>>> uploadVideo(MultipartBody requestBody) {
        return ApiClient.getApiService().uploadFiles(requestBody);
    }

    /**
     * The upload returns one record per file in upload order. An empty result becomes an error
     * carrying the server's message and code. Otherwise each category's local count is its list
     * size minus the remote records already collected, and consecutive slices are appended to
     * those records in the order saveOrder queued files: contract, supplementary, entrustment,
     * payment, other, risk.
     */
    private Observable<BaseResult<OrderSave>> handleUploadResult(List<OssBean> contractOss, List<OssBean> additionalOss, List<OssBean> entrustOss, List<OssBean> transOss, List<OssBean> otherOss, List<OssBean> riskOss, String apiPath, BaseResult<List<OssBean>> data) {
        List<OssBean> ossBeen = data.data;
        if (CollectionUtils.isEmpty(ossBeen)) {
            return ErrorObservables.of(new BaseResult(data.getMsg(), data.getCode()));
        } else {
            // Example: 3 contract photos with 1 remote, plus 1 local payment photo, give
            // contractSize 2 and transSize 1; records 0 and 1 go to the contract, record 2 to
            // payment, and startIndex ends at 3.
            int contractSize = orderForm.contractPhotos.size() - contractOss.size();
            int additionalSize = orderForm.additionalPhotos.size() - additionalOss.size();
            int entrustSize = orderForm.entrustPhotos.size() - entrustOss.size();
            int transSize = orderForm.transPhotos.size() - transOss.size();
            int otherSize = orderForm.otherPhotos.size() - otherOss.size();
            int riskSize = orderForm.riskPhotos.size() - riskOss.size();
            int startIndex = 0;

            // 合同
            if (contractSize > 0) {
                contractOss.addAll(ossBeen.subList(startIndex, startIndex + contractSize));
                orderForm.orderVoucherImg = UserManager.getInstance().ossListToJson(contractOss);
            }
            startIndex += contractSize;

            // 补充协议
            if (additionalSize > 0) {
                additionalOss.addAll(ossBeen.subList(startIndex, startIndex + additionalSize));
                orderForm.additionalImg = UserManager.getInstance().ossListToJson(additionalOss);
            }
            startIndex += additionalSize;

            // 付款委托协议
            if (entrustSize > 0) {
                entrustOss.addAll(ossBeen.subList(startIndex, startIndex + entrustSize));
                orderForm.entrustImg = UserManager.getInstance().ossListToJson(entrustOss);
            }
            startIndex += entrustSize;

            // 支付凭证
            if (transSize > 0) {
                transOss.addAll(ossBeen.subList(startIndex, startIndex + transSize));
                orderForm.filesJsonData = UserManager.getInstance().ossListToJson(transOss);
            }
            startIndex += transSize;

            // 其他附件
            if (otherSize > 0) {
                otherOss.addAll(ossBeen.subList(startIndex, startIndex + otherSize));
                orderForm.otherFiles = UserManager.getInstance().ossListToJson(otherOss);
            }
            startIndex += otherSize;

            // 风险测评附件
            if (riskSize > 0) {
                riskOss.addAll(ossBeen.subList(startIndex, startIndex + riskSize));
                orderForm.riskFileUrl = UserManager.getInstance().ossListToJson(riskOss);
            }

            // 视频只有一条
            if (orderForm.isLocalVideo()) {
                // The video record is taken from the end, matching filterLocalVideos appending it
                // after all images.
                List<OssBean> videoOss = ossBeen.subList(ossBeen.size() - 1, ossBeen.size());
                orderForm.videoFiles = UserManager.getInstance().ossListToJson(videoOss);
            }

            // The form is serialized only after every JSON field has been rewritten, and goes to
            // the endpoint saveOrder chose.
            RequestBody orderRequestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(orderForm));
            return ApiClient.getApiService().saveOrder(orderRequestBody, apiPath);
        }
    }


    /**
     * Hides the keyboard first, then routes each bound view. Payment and bank card rows open only
     * when the order permits editing them; card-attachment rows open editor pages whose save
     * events set the flags validateAndSave checks.
     */
    @OnClick({R.id.iv_scan, R.id.rl_contract_pic, R.id.rl_pay_pic, R.id.rl_video, R.id.rl_bank_card, R.id.tv_sign_date, R.id.rl_other, R.id.rl_id_card_pic, R.id.rl_bank_card_pic, R.id.rl_transfer_type, R.id.rl_entrust_img, R.id.tv_next, R.id.rl_additional_img, R.id.rl_risk_pic, R.id.rl_risk_share})
    void onClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.iv_scan:
                openScanCode();
                break;
            case R.id.tv_next:
                validateAndSave();
                break;
            case R.id.rl_risk_share:
                // 分享测评
                loadCustomerDetail();
                break;
            case R.id.rl_risk_pic:
                // 上传风险测评附件
                pickImages(orderForm.riskPhotos, "风险测评附件", 9, 205);
                break;
            case R.id.rl_additional_img:
                // 补充协议附件
                pickImages(orderForm.additionalPhotos, "补充协议附件", 9, 211);
                break;
            case R.id.rl_entrust_img:
                // 付款委托协议附件
                pickImages(orderForm.entrustPhotos, "付款委托协议附件", 9, 212);
                break;
            case R.id.rl_id_card_pic:
                // 跳转编辑证件附件
                if (orderDetail != null) {
                    // A successful save there is picked up through the "save_id_card_success"
                    // event registered in bindListeners.
                    ARouter.getInstance().build("/activity2/EditIdCardActivity").withBoolean("fromEditOrder", true).withString("cid", orderDetail.customerId).navigation();
                }
                break;
            case R.id.rl_bank_card_pic:
                // 跳转编辑银行卡附件
                if (orderDetail != null) {
                    ARouter.getInstance().build("/activity2/BankCardEditActivity").withString("cardId", orderDetail.bankId).withString("customerName", orderDetail.investorName).navigation();
                }
                break;
            case R.id.rl_video:
                pickVideo();
                break;
            case R.id.rl_other:
                pickImages(orderForm.otherPhotos, "其他附件", 9, 204);
                break;
            case R.id.rl_contract_pic:
                // Contract attachments allow up to 15 images; other image categories allow 9.
                pickImages(orderForm.contractPhotos, "合同附件", 15, 203);
                break;
            case R.id.tv_sign_date:
                showDatePicker((TextView) v);
                break;
            case R.id.rl_pay_pic:
                if (orderDetail != null && orderDetail.canEditPayData()) {
                    pickImages(orderForm.transPhotos, "支付凭证", 9, 201);
                }
                break;
            case R.id.rl_transfer_type:
                if (orderDetail != null && orderDetail.canEditPayData()) {
                    openTransType();
                }
                break;
            case R.id.rl_bank_card:
                if (orderDetail != null && orderDetail.canEditReceiveType()) {
                    openBankCardList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否需要风险重新风险测评
     * @return true需要，false不需要
     */
    public boolean needsRiskCheck() {
        // True only for a non-company customer whose needProRisk check against the product's
        // lowest risk score returns true; a null customer or order gives false.
        if (customerDetail != null && !customerDetail.isCompany()) {
            if (orderDetail != null && customerDetail.needProRisk(orderDetail.lowestRiskScore)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the "scan_qr_success" event after openScanCode; only the short contract number is
     * filled, the prefix comes from the order.
     */
    private void onScanSuccess(QROrder order) {
        if (order != null) {
            TextViewUtils.setTextString(et_contract_no, safeText(order.orderNoShort));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_order2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.logd("fundId = " + fundId);
        // Without fundId there is no order to load, so the page closes at once.
        if (TextUtils.isEmpty(fundId)) {
            showToast("参数异常");
            finish();
            return;
        }
        // Card attachment rows stay hidden unless bindOrderDetail finds them in auditFailType.
        TextViewUtils.setVisible(rl_id_card_pic, false);
        TextViewUtils.setVisible(rl_bank_card_pic, false);
        resetRiskViews();
        bindListeners();
        // The dictionary and detail requests run in parallel; refreshRiskSection runs after each
        // and acts fully once both are in.
        registerRiskTypeCallback();
        loadOrderDetail();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share API needs the result forwarded for its callbacks; pick results are applied
        // only for RESULT_OK with data, so a cancelled picker leaves the form as it was.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            handlePickResult(requestCode, data);
        }
    }

    /**
     * Wraps the current video in an Observable so compression and multipart building in
     * filterLocalVideos run on the io scheduler, off the main thread.
     */
    private Observable<MultipartBody> compressLocalMedia(List<LocalMedia> compressedMedia) {
        return Observable.just(orderForm.video).subscribeOn(Schedulers.io()).map(new Func1<LocalMedia, MultipartBody>() {
            @Override
            public MultipartBody call(LocalMedia localMedia) {
                return filterLocalVideos(compressedMedia, localMedia);
            }
        });
    }

    /**
     * 是否是个人客户
     * @return true 个人，false 机构
     */
    private boolean isPersonalOrder() {
        return orderDetail != null && !orderDetail.isCompany();
    }

    private void registerRiskTypeCallback() {
        // Requests the "cus_risk_type" dictionary; onRiskTypesLoaded runs with the returned map.
        UserManager.getInstance().fetchDicts(rxManager, "cus_risk_type", data -> EditOrder2Activity.this.onRiskTypesLoaded(data));
    }

    private boolean isPaperRiskRequired() {
        return orderDetail != null && orderDetail.isPaperOrder() && orderDetail.needReRisk();
    }


    @Override
    public String getTitleText() {
        // A non-empty title gets "信息" appended; an empty one gives the default page title.
        return TextUtils.isEmpty(title) ? "修改订单信息" : title + "信息";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // The reply is delivered on the main thread through ioMain and handed to bindOrderDetail,
        // which ignores a null payload.
        rxManager.add(ApiClient.getApiService().getOrderDetail(fundId)
                .compose(RxSchedulers.<BaseResult<OrderDetail>>ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> data) {
                        bindOrderDetail(data.data);
                    }
                }));
    }


    protected void showDatePicker(TextView textView) {
        // The picked date goes to onSignDatePicked together with the tapped view.
        PosCommonHelper.getInstance().buildDatePickerDefault(context, date -> EditOrder2Activity.this.onSignDatePicked(textView, date));
    }

    private void onSignDatePicked(TextView textView, Date date) {
        // Written both to the view and to orderForm.signDate, which validateAndSave requires for
        // paper orders.
        String signDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(textView, signDate);
        orderForm.signDate = signDate;
    }

    public void setPaperRowsVisible(boolean visible) {
        // Each row's visibility is the opposite of the argument: true hides the rows, false shows
        // them.
        for (View view : paperOrderRows) {
            TextViewUtils.setVisible(view, !visible);
        }
    }

    /**
     * Passes openFlag 3 with the product and order ids; the scanned number comes back as the
     * "scan_qr_success" event.
     */
    private void openScanCode() {
        if (orderDetail == null) {
            showToast("订单详情加载失败");
            return;
        }
        ARouter.getInstance().build("/activity/ScanBarCodeActivity")
                .withInt("openFlag", 3)
                .withString("proId", orderDetail.productId)
                .withString("fundId", orderDetail.fundId)
                .navigation();
    }

    /**
     * 风险测评-分享到微信前，先加载客户信息
     */
    private void loadCustomerDetail() {
        // Customer data is fetched again on each call before sharing; a null payload shows the
        // server message instead.
        if (orderDetail != null) {
            rxManager.add(ApiClient.getApiService().getCustomerDetail(orderDetail.customerId)
                    .compose(RxSchedulers.<BaseResult<CustomerDetail>>ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                        @Override
                        protected void onSuccess(BaseResult<CustomerDetail> customerDetailBaseResult) {
                            if (customerDetailBaseResult.data != null) {
                                customerDetail = customerDetailBaseResult.data;
                                // 请转发并协助客户完成风险测评
                                handleRiskShare();
                            } else {
                                EditOrder2Activity.this.showToast(customerDetailBaseResult.getMsg());
                            }
                        }
                    }));
        }
    }


    /**
     * A fresh subscriber per save. Success clears saving, posts "order_edit_success" on the event
     * bus and closes this page; a server message clears saving and is shown in a dialog so the
     * user can correct and resubmit.
     */
    public BaseCodeSubscriber<BaseResult<OrderSave>> createSaveSubscriber() {
        return new BaseCodeSubscriber<BaseResult<OrderSave>>(context) {
            @Override
            protected void onSuccess(BaseResult<OrderSave> data) {
                saving = false;
                rxManager.post("order_edit_success", "0");
                EditOrder2Activity.this.finish();
            }

            @Override
            protected void showMessage(String msg) {
                saving = false;
                DialogHelper.getInstance().showTipWithOptions(EditOrder2Activity.this, null, msg, null, false, null);
            }
        };
    }

    /**
     * Splits each attachment list: entries whose path starts with "http" become OssBean records as
     * they are, others are queued for upload. A category with no local file gets its JSON field
     * rebuilt now from the remote records; an empty category sets its field to null. With nothing
     * to upload the form is posted directly, otherwise upload and save are chained.
     */
    private void saveOrder() {
        if (saving) {
            showToast("订单正在保存，请稍候...");
        } else {
            saving = true;
            // The order of the regions below fixes the order files are queued in, which
            // handleUploadResult follows when slicing the upload result; changing one side alone
            // mismaps attachments.
            List<LocalMedia> compressedMedia = new ArrayList<>();
            List<OssBean> contractOss = new ArrayList<>();
            List<OssBean> additionalOss = new ArrayList<>();
            List<OssBean> entrustOss = new ArrayList<>();
            List<OssBean> transOss = new ArrayList<>();
            List<OssBean> otherOss = new ArrayList<>();
            List<OssBean> riskOss = new ArrayList<>();
            // Each flag stays true while its category has no local file; false means its JSON
            // field is filled later from the upload result.
            boolean isContract = true;
            boolean isAdditional = true;
            boolean isEntrust = true;
            boolean isTrans = true;
            boolean isOther = true;
            boolean isRisk = true;

            // region 合同附件
            if (!CollectionUtils.isEmpty(orderForm.contractPhotos)) {
                for (LocalMedia contractPhoto : orderForm.contractPhotos) {
                    if (contractPhoto.getPath().startsWith("http")) {
                        contractOss.add(new OssBean(contractPhoto.getPath()));
                    } else {
                        compressedMedia.add(contractPhoto);
                        isContract = false;
                    }
                }
                if (isContract) {
                    orderForm.orderVoucherImg = UserManager.getInstance().ossListToJson(contractOss);
                }
            } else {
                orderForm.orderVoucherImg = null;
            }
            // endregion

            // region 补充协议附件
            if (!CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                for (LocalMedia additionalPhoto : orderForm.additionalPhotos) {
                    if (additionalPhoto.getPath().startsWith("http")) {
                        additionalOss.add(new OssBean(additionalPhoto.getPath()));
                    } else {
                        compressedMedia.add(additionalPhoto);
                        isAdditional = false;
                    }
                }
                if (isAdditional) {
                    orderForm.additionalImg = UserManager.getInstance().ossListToJson(additionalOss);
                }
            } else {
                orderForm.additionalImg = null;
            }
            // endregion

            // region 付款委托协议附件
            if (!CollectionUtils.isEmpty(orderForm.entrustPhotos)) {
                for (LocalMedia localMedia : orderForm.entrustPhotos) {
                    if (localMedia.getPath().startsWith("http")) {
                        entrustOss.add(new OssBean(localMedia.getPath()));
                    } else {
                        compressedMedia.add(localMedia);
                        isEntrust = false;
                    }
                }
                if (isEntrust) {
                    orderForm.entrustImg = UserManager.getInstance().ossListToJson(entrustOss);
                }
            } else {
                orderForm.entrustImg = null;
            }
            // endregion

            // region 支付凭证
            if (!CollectionUtils.isEmpty(orderForm.transPhotos)) {
                for (LocalMedia transPhoto : orderForm.transPhotos) {
                    if (transPhoto.getPath().startsWith("http")) {
                        transOss.add(new OssBean(transPhoto.getPath()));
                    } else {
                        compressedMedia.add(transPhoto);
                        isTrans = false;
                    }
                }
                if (isTrans) {
                    orderForm.filesJsonData = UserManager.getInstance().ossListToJson(transOss);
                }
            } else {
                orderForm.filesJsonData = null;
            }
            // endregion

            // region 其他附件
            if (!CollectionUtils.isEmpty(orderForm.otherPhotos)) {
                for (LocalMedia otherPhoto : orderForm.otherPhotos) {
                    if (otherPhoto.getPath().startsWith("http")) {
                        otherOss.add(new OssBean(otherPhoto.getPath()));
                    } else {
                        compressedMedia.add(otherPhoto);
                        isOther = false;
                    }
                }
                if (isOther) {
                    orderForm.otherFiles = UserManager.getInstance().ossListToJson(otherOss);
                }
            } else {
                orderForm.otherFiles = null;
            }
            // endregion

            // region 风险测评附件
            if (!orderDetail.isPaperOrder() || orderForm.isOnlineRisk()) {
                // Risk files go out only for paper orders in paper-assessment mode; in other cases
                // riskFileUrl is cleared and nothing is queued.
                orderForm.riskFileUrl = null;
            } else {
                if (!CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                    for (LocalMedia riskPhoto : orderForm.riskPhotos) {
                        if (riskPhoto.getPath().startsWith("http")) {
                            riskOss.add(new OssBean(riskPhoto.getPath()));
                        } else {
                            compressedMedia.add(riskPhoto);
                            isRisk = false;
                        }
                    }
                    if (isRisk) {
                        orderForm.riskFileUrl = UserManager.getInstance().ossListToJson(riskOss);
                    }
                } else {
                    orderForm.riskFileUrl = null;
                }
            }
            // endregion

            String apiPath = orderDetail.isPaperOrder() ? "api/blade-order/order/updatePaperOrder" : "api/blade-order/order/updateEleOrder";

            // region 决定要不要上传文件
            if (compressedMedia.size() == 0 && !orderForm.isLocalVideo()) {
                // No local image and no local video: the form is posted as it is to the paper or
                // electronic update path chosen above.
                RequestBody orderRequestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(orderForm));
                Observable<BaseResult<OrderSave>> observable = ApiClient.getApiService().saveOrder(orderRequestBody, apiPath);
                rxManager.add(observable
                        .compose(RxSchedulers.<BaseResult<OrderSave>>ioMain())
                        .subscribe(createSaveSubscriber()));
            } else {
                // Compression and upload run on io, the result is mapped into the form and the
                // save request is chained, so saving starts only after every file has a remote
                // record.
                rxManager.add(compressLocalMedia(compressedMedia)
                        .flatMap(requestBody2 -> EditOrder2Activity.uploadVideo(requestBody2))
                        .flatMap(ossReusltBaseResult -> handleUploadResult(contractOss, additionalOss, entrustOss, transOss, otherOss, riskOss, apiPath, ossReusltBaseResult))
                        .compose(RxSchedulers.<BaseResult<OrderSave>>ioMain())
                        .subscribe(createSaveSubscriber()));
            }
            // endregion
        }
    }

    /**
     * A receive account type is required first because it is passed as bankType to filter the card
     * list; the chosen card comes back as the "bank_card_selected" event.
     */
    private void openBankCardList() {
        if (TextUtils.isEmpty(orderForm.receiveAccountType)) {
            showToast("请选择回款账户类型！");
            return;
        }
        ARouter.getInstance().build("/activity2/BankCardListActivity")
                .withString("cid", orderDetail.customerId)
                .withString("cname", orderDetail.investorName)
                .withBoolean("fromOrder", true)
                .withString("bankType", orderForm.receiveAccountType)
                .withString("idNo", orderDetail.cardNo)
                .navigation(this, 206);
    }

    /**
     * Passes the current list so the picker starts from the existing selection, with a 3-column
     * grid and the given maximum; its result returns to onActivityResult under requestCode.
     */
    private void pickImages(ArrayList<LocalMedia> selectList, String title, int MAX_ITEM, int requestCode) {
        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", selectList)
                .withString("mAttachName", title)
                .withInt("MAX_ITEM", MAX_ITEM)
                .withInt("COLUMN", 3)
                .navigation(context, requestCode);
    }

    /**
     * Passes the current payment JSON and order data to the payment type page, with payment dates
     * editable per canEditPayDate; the result arrives as the "select_payment_type" event.
     */
    private void openTransType() {
        if (orderDetail == null) {
            showToast("订单详情加载失败");
            return;
        }
        ARouter.getInstance().build("/activity2/AddTransTypeActivity")
                .withString("mTransItems", orderForm.paymentJsonData)
                .withString("payTypeValue", orderDetail.payTypeValue)
                .withString("idNo", orderDetail.cardNo)
                .withString("cname", orderDetail.investorName)
                .withBoolean("editPayDate", orderDetail.canEditPayDate())
                .withString("productId", orderDetail.productId)
                .navigation();
    }

    /**
     * Opens the video picker with the current video; its result is handled under request code 202.
     */
    private void pickVideo() {
        ARouter.getInstance().build("/activity/PickerVideoActivity")
                .withParcelable("mData", orderForm.video)
                .navigation(context, 202);
    }

}
