/*
 * Loads an existing order by fundId, shows its fields, and saves the edited version back through
 * one of two update endpoints. initView resets the risk section, binds listeners, and then starts
 * two independent loads: the risk-type dictionary and the order detail. Both loads end in
 * refreshRiskSection, which renders only once both results are present. User edits all land in the
 * single orderForm, through click handlers, picker results in onActivityResult and event-bus
 * callbacks. Saving runs validateAndSubmit and then submitOrder. That either posts the form as
 * JSON, or first uploads local files and writes the returned entries into the form in
 * uploadPhotosAndSave.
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
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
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
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.schedulers.Schedulers;

@Route(path = "/activity2/EditOrderActivity")
@Deprecated
public class EditOrderActivity extends BaseActivity {

    /**
     * Filled from the intent extras by the generated injector. It is the key for the detail
     * request and is copied into orderForm; initView finishes the screen when it is empty.
     */
    @Autowired
    String fundId;
    /**
     * Optional prefix for the screen title; getTitleText falls back to a fixed title when it is
     * empty.
     */
    @Autowired
    String title;
    @BindView(R.id.ll_old_order_info)
    LinearLayout ll_old_order_info;
    /**
     * Stays null until the detail request succeeds, so click handlers and validation check it
     * before use.
     */
    private OrderDetail orderDetail;
    /**
     * Set only when loadCustomerDetail succeeds with data; shareRiskLink and
     * applyCustomerRiskScore read it afterwards.
     */
    private CustomerDetail customerDetail;
    /**
     * Only ever set to true, by fillOrderDetail, for full online payment or for a transfer order
     * whose original amount covers the new amount. When true, validateAndSubmit skips the
     * payment-method and payment-voucher pairing checks.
     */
    private boolean skipPaymentCheck;
    /**
     * Entries of the cus_risk_type dictionary, null until loaded. selectRiskTypeButton only acts
     * when there are exactly two.
     */
    private List<Dict> riskTypes;

    @BindViews({R.id.rl_contract_no, R.id.rl_sign_date, R.id.rl_contract_pic})
    List<View> paperOrderRows;
    @BindView(R.id.rg_bank_card_type)
    RadioGroup rg_bank_card_type;
    @BindView(R.id.rg_test_type)
    RadioGroup rg_test_type;
    @BindView(R.id.rl_channel_info)
    RelativeLayout rl_channel_info;
    @BindView(R.id.rl_old_subsidy)
    RelativeLayout rl_old_subsidy;
    @BindView(R.id.rl_pay_pic)
    RelativeLayout rl_pay_pic;
    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;
    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;
    @BindView(R.id.rl_risk_share)
    RelativeLayout rl_risk_share;
    @BindView(R.id.rl_subsidy)
    RelativeLayout rl_subsidy;
    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type;
    @BindView(R.id.rl_transfer_type)
    RelativeLayout rl_transfer_type;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    @BindView(R.id.tv_annualized_subsidy)
    TextView tv_annualized_subsidy;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_contract_pic)
    TextView tv_contract_pic;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_interest_pattern)
    TextView tv_interest_pattern;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.tv_old_annualized)
    TextView tv_old_annualized;
    @BindView(R.id.tv_old_annualized_subsidy)
    TextView tv_old_annualized_subsidy;
    @BindView(R.id.tv_old_contract_no)
    TextView tv_old_contract_no;
    @BindView(R.id.tv_old_deadline)
    TextView tv_old_deadline;
    @BindView(R.id.tv_old_pro_name)
    TextView tv_old_pro_name;
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.tv_pay_pic)
    TextView tv_pay_pic;
    @BindView(R.id.tv_pro_info)
    TextView tv_pro_info;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_receive_type)
    TextView tv_receive_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_risk_pic)
    TextView tv_risk_pic;
    @BindView(R.id.tv_risk_pic_label)
    TextView tv_risk_pic_label;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    @BindView(R.id.tv_risk_share)
    TextView tv_risk_share;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    @BindView(R.id.tv_video)
    TextView tv_video;

    /**
     * The one form object that every handler mutates and that is serialized whole with Gson on
     * save. Being final, all callbacks share the same instance.
     */
    private final NewOrderForm orderForm = new NewOrderForm();

    /**
     * The argument means "electronic", so the rows are hidden when it is true. fillOrderDetail
     * passes !isPaperOrder(), which shows the contract number, sign date and contract picture rows
     * only for paper orders.
     */
    public void setPaperRowsVisible(boolean electronicOrder) {
        for (View row : paperOrderRows)
            TextViewUtils.setVisible(row, !electronicOrder);
    }

    /**
     * The chosen date is written to the given view and also to orderForm.signDate, via
     * onSignDateSet.
     */
    protected void showDatePicker(TextView textView) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context, date -> onSignDateSet(textView, date));
    }

    /**
     * Copies the loaded detail into orderForm and the views. A null detail leaves both untouched.
     * This is also where orderDetail gets its value, so refreshRiskSection at the end can render
     * if the risk types are already loaded.
     */
    private void fillOrderDetail(OrderDetail order) {
        if (order == null)
            return;

        // 保存详情，并从详情原始字段初始化表单余下字段
        this.orderDetail = order;

        // 标识字段
        orderForm.fundId = fundId;
        orderForm.id = order.orderId;
        orderForm.orderNo = order.orderNo;
        orderForm.userId = order.userId;
        orderForm.signDate = order.signDate;
        // 回款账户
        orderForm.receiveAccountType = order.receiveAccountType;
        // 收款方式
        List<TransItem> itemList = UserManager.getInstance().parseTransItems(order.paymentJsonData);
        // The payment items are parsed and serialized again, so the form holds the JSON as
        // produced by GSON; a null parse result gives null.
        orderForm.paymentJsonData = itemList == null ? null : AppConstants.GSON.toJson(itemList);
        // 图片附件
        orderForm.idCardImg = order.idCardImg;
        orderForm.bankCardImg = order.bankCardImg;
        orderForm.transPhotos = UserManager.getInstance().ossToLocalMedia(order.filesJsonData);
        orderForm.contractPhotos = UserManager.getInstance().toLocalMediaList(order.orderVoucherImg);
        orderForm.otherPhotos = UserManager.getInstance().toLocalMediaList(order.otherFiles);
        // Only the first entry of videoFiles is kept, since the form holds a single video.
        orderForm.video = order.noVideo() ? null : UserManager.getInstance().toLocalMediaList(order.videoFiles).get(0);
        // 需要额外上传的JSON
        orderForm.filesJsonData = order.filesJsonData;
        // These JSON fields carry files that are already uploaded. submitOrder rebuilds them from
        // the remote files still listed, and uploadPhotosAndSave appends any new uploads.
        orderForm.orderVoucherImg = UserManager.getInstance().toOssJson(order.orderVoucherImg);
        orderForm.otherFiles = UserManager.getInstance().toOssJson(order.otherFiles);
        orderForm.videoFiles = UserManager.getInstance().toOssJson(order.videoFiles);

        // 收款方式、支付凭证，线上扣款需要跳过
        if (orderDetail.isFullOnlinePay())
            skipPaymentCheck = true;
        // For a transfer order, the amount comparison decides whether payment data is needed at
        // all. For example, an original amount of 10000 against a new 8000 sets the skip flag and
        // hides both payment rows.
        if (order.isTransOrder()) {
            try {
                // The raw amount strings are parsed as floats. A null or non-numeric value throws,
                // is caught below, and leaves the flag and the rows unchanged.
                if (Float.parseFloat(order.orgInvestorAmount) >= Float.parseFloat(order.investorAmount)) {
                    // 原订单金额大于等于转投金额，收款方式、支付凭证跳过
                    skipPaymentCheck = true;
                    // 收款方式、支付凭证隐藏
                    TextViewUtils.setVisible(rl_transfer_type, false);
                    TextViewUtils.setVisible(rl_pay_pic, false);
                }
            } catch (Exception e) {
                // A failed parse only logs; the payment checks then still apply unless full online
                // pay already set the skip flag.
                e.printStackTrace();
                LogUtils.logd("金额转换异常");
            }
        }

        // 投资人、回款账户
        String bankCardName = safeText(order.investorName) + "\n" + safeText(order.cardNo);
        TextViewUtils.setTextString(tv_name, bankCardName);
        // On this screen the receive-account type is shown as read-only text: the radio group is
        // hidden, the label is shown and the card row loses its arrow.
        TextViewUtils.setVisible(rg_bank_card_type, false);
        TextViewUtils.setVisible(tv_receive_type, true);
        UserManager.getInstance().setArrowRight(tv_bank_card, false);
        TextViewUtils.setTextString(tv_receive_type, safeText(order.receiveAccountTypeName));
        String bankInfo = safeText(order.openBankName) + "\n" + safeText(order.bankNo);
        TextViewUtils.setTextString(tv_bank_card, bankInfo);
        // Keeping the existing bankId lets validation pass without the user picking a card again.
        orderForm.bankId = order.bankId;

        // 老订单信息
        TextViewUtils.setVisible(ll_old_order_info, order.isTransOrder());
        TextViewUtils.setTextString(tv_old_contract_no, safeText(order.orgOrderNo));
        TextViewUtils.setTextString(tv_old_pro_name, safeText(order.orgProductName));
        TextViewUtils.setTextString(tv_old_amount, safeText(order.orgInvestorAmountStr));
        TextViewUtils.setTextString(tv_old_deadline, safeText(order.orgInvestorTermName));
        TextViewUtils.setTextString(tv_old_annualized, safeText(order.orgOrderRateStr));
        TextViewUtils.setVisible(rl_old_subsidy, order.showOrgFee2());
        TextViewUtils.setTextString(tv_old_annualized_subsidy, safeText(order.orgExtRateStr));

        // 签单信息和合同附件（纸质订单时显示）
        setPaperRowsVisible(!orderDetail.isPaperOrder());
        TextViewUtils.setTextString(tv_sign_type, order.getSignTypeStr());
        TextViewUtils.setTextString(tv_contract_no, safeText(order.orderNo));
        TextViewUtils.setTextString(tv_sign_date, safeText(order.signDate));

        // 产品信息
        TextViewUtils.setTextString(tv_pro_info, order.isTransOrder() ? "转投产品信息" : "产品信息");
        TextViewUtils.setTextString(tv_pro_name, safeText(order.productName));
        TextViewUtils.setTextString(tv_amount, safeText(order.investorAmountStr));
        TextViewUtils.setTextString(tv_deadline, safeText(order.investorTermName));
        TextViewUtils.setTextString(tv_annualized, safeText(order.orderRateStr));
        TextViewUtils.setVisible(rl_subsidy, order.showFee2());
        TextViewUtils.setTextString(tv_annualized_subsidy, order.extRateStr);
        TextViewUtils.setTextString(tv_interest_pattern, safeText(order.paymentTypeName));

        // 其他
        TextViewUtils.setTextString(tv_order_source, safeText(order.dataSourceName));
        TextViewUtils.setVisible(rl_channel_info, !TextUtils.isEmpty(order.dataIdName));
        TextViewUtils.setTextString(tv_channel_value, safeText(order.dataIdName));
        TextViewUtils.setTextString(tv_remark, safeText(order.remarks));
        // Arrows mark the payment rows as editable; onClick checks the same canEditPayData()
        // before opening their editors.
        UserManager.getInstance().setArrowRight(tv_transfer_type, order.canEditPayData());
        UserManager.getInstance().setArrowRight(tv_pay_pic, order.canEditPayData());
        UserManager.getInstance().showTransTotal(tv_transfer_type, safeText(order.paymentJsonData));
        // Each attachment row only shows whether something exists (the added label) or an empty
        // text; the files themselves live in orderForm.
        TextViewUtils.setTextString(tv_contract_pic, order.noVoucher() ? "" : "已添加");
        TextViewUtils.setTextString(tv_pay_pic, order.noPayFile() ? "" : "已添加");
        TextViewUtils.setTextString(tv_video, order.noVideo() ? "" : "已添加");
        TextViewUtils.setTextString(tv_other, order.noOther() ? "" : "已添加");

        /* 风险测评部分 */
        refreshRiskSection();
    }

    /**
     * Index 0 is taken as the paper button and index 1 as the online one, following the order in
     * which populateRiskTypeButtons adds the dictionary entries.
     */
    private void selectRiskTypeButton(boolean paperRisk) {
        if (riskTypes == null || riskTypes.size() != 2)
            return;
        RadioButton riskButton = (RadioButton) rg_test_type.getChildAt(paperRisk ? 0 : 1);
        if (riskButton != null)
            riskButton.setChecked(true);
    }

    /**
     * Online risk goes through the customer-detail request, which ends in either the share dialog
     * or the customer's stored score. Otherwise the risk attachment picker opens with request code
     * 205.
     */
    private void onRiskPhotoClick() {
        if (orderForm.isOnlineRisk())
            loadCustomerDetail(); // 获取分享地址后，分享到客户
        else
            pickImages(orderForm.riskPhotos, "风险测评附件", 9, 205);
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast. It only calls
     * submitOrder when every check passes.
     */
    private void validateAndSubmit() {
        if (orderDetail == null) {
            showToast("订单详情加载失败");
            return;
        }
        // 回款账户
        if (orderDetail.canEditReceiveType()) {
            // Receive-account checks apply only when the order allows editing it. The type must be
            // set before the card, matching the guard in openBankCardList.
            if (TextUtils.isEmpty(orderForm.receiveAccountType)) {
                showToast("请选择回款账户类型");
                return;
            }
            if (orderForm.bankId == null) {
                showToast("请选择回款账户");
                return;
            }
        }

        // 收款方式、支付凭证，系统扣款，转投金额小于等于原订单金额，跳过验证
        if (!skipPaymentCheck) {
            // Payment method and voucher must be both present or both absent. JSON without photos
            // asks for a voucher, and photos without JSON ask for a method.
            if (!TextUtils.isEmpty(orderForm.paymentJsonData) && CollectionUtils.isEmpty(orderForm.transPhotos)) {
                showToast("请添加支付凭证");
                return;
            }
            if (TextUtils.isEmpty(orderForm.paymentJsonData) && !CollectionUtils.isEmpty(orderForm.transPhotos)) {
                showToast("请选择支付方式");
                return;
            }
        }

        // Read before the score is overwritten below, because it depends only on the loaded
        // detail.
        boolean needReRisk = orderDetail.needReRisk();
        // Once a risk type is chosen, the score shown on screen replaces whatever the form held
        // from the detail.
        if (!TextUtils.isEmpty(orderForm.isPaperRisk)) {
            // 以界面上的风险测评分数为准
            orderForm.riskTotalScore = TextViewUtils.getTrimmedText(tv_risk_score);
        }
        // 风险测评部分，风险测评分数，低于产品要求，不能进行保存
        if (!orderForm.isOnlineRisk() && !TextUtils.isEmpty(orderForm.riskTotalScore))
            if (orderDetail.tipScore(orderForm.riskTotalScore)) {
                // Reached when the score of a non-online risk type fails orderDetail.tipScore; the
                // message quotes the product's lowestRiskScore and saving stops.
                showToast("分数低于" + orderDetail.lowestRiskScore + "分，不符合合格投资者要求");
                return;
            }
        // The score and attachment pairing is enforced only for personal paper orders with a
        // non-online risk type that need a new assessment.
        if (!orderDetail.isCompany() && orderDetail.isPaperOrder() && !TextUtils.isEmpty(orderForm.isPaperRisk) && !orderForm.isOnlineRisk()) {
            if (needReRisk) {
                // 以界面上的风险测评分数为准
                orderForm.riskTotalScore = TextViewUtils.getTrimmedText(tv_risk_score);
                // 风险测评部分
                if (!TextUtils.isEmpty(orderForm.riskTotalScore) && CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                    // A score without attachments is rejected, and so are attachments without a
                    // score. Both empty is allowed.
                    showToast("请添加风险测评附件");
                    return;
                } else if (TextUtils.isEmpty(orderForm.riskTotalScore) && !CollectionUtils.isEmpty(orderForm.riskPhotos)) {
                    showToast("请输入风险测评分数");
                    return;
                }
            }
        }
        // 线上测评不提交分数和附件
        if (orderForm.isOnlineRisk()) {
            // Online assessments send neither score nor files. Clearing riskPhotos also makes
            // riskAdd zero in uploadPhotosAndSave.
            orderForm.riskPhotos = new ArrayList<>();
            orderForm.riskTotalScore = null;
            orderForm.riskFileUrl = null;
        }

        // submitOrder reads orderDetail without a null check; the check at the top of this method
        // covers it.
        submitOrder();
    }

    /**
     * Maps picker results back into the form by request code. Codes 201 to 205 match the
     * pickImages and pickVideo calls, and any other code, including 206 from the bank card list,
     * changes nothing here.
     */
    private void applyPickResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 201: // 支付凭证
                // Each picker returns its whole selection under "extra", replacing the previous
                // list. An empty or missing list clears the row's label.
                orderForm.transPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.transPhotos))
                    TextViewUtils.setTextString(tv_pay_pic, "");
                else
                    TextViewUtils.setTextString(tv_pay_pic, "已添加");
                break;
            case 202: // 录制视频
                orderForm.video = data.getParcelableExtra("extra");
                if (orderForm.video == null)
                    TextViewUtils.setTextString(tv_video, "");
                else
                    TextViewUtils.setTextString(tv_video, "已添加");
                break;
            case 203: // 合同附件
                orderForm.contractPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.contractPhotos))
                    TextViewUtils.setTextString(tv_contract_pic, "");
                else
                    TextViewUtils.setTextString(tv_contract_pic, "已添加");
                break;
            case 204: // 其他
                orderForm.otherPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.otherPhotos))
                    TextViewUtils.setTextString(tv_other, "");
                else
                    TextViewUtils.setTextString(tv_other, "已添加");
                break;
            case 205: // 风测附件
                orderForm.riskPhotos = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(orderForm.riskPhotos))
                    TextViewUtils.setTextString(tv_risk_pic, "");
                else
                    TextViewUtils.setTextString(tv_risk_pic, "已添加");
                break;
        }
    }

    /**
     * Clears every risk field the form sends and hides all four risk rows. refreshRiskSection and
     * applyCustomerRiskScore then show only what applies.
     */
    private void resetRiskSection() {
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
     * Runs in initView before both loads start, so the handlers are attached before
     * fillOrderDetail or populateRiskTypeButtons change any state.
     */
    private void bindListeners() {
        // 订阅其他输入类事件
        rxManager.add(RxRadioGroup.checkedChanges(rg_bank_card_type)
                .subscribe(this::onReceiveTypeChanged));
        // A plain listener, so checks made in code, such as the default selection in
        // populateRiskTypeButtons, also reach onRiskTypeChecked.
        rg_test_type.setOnCheckedChangeListener(this::onRiskTypeChecked);

        // 订阅输入事件总线
        rxManager.on("bank_card_selected", this::onBankCardSelected);
        // Event-bus payloads replace the payment JSON and the chosen card, with no request code
        // involved.
        rxManager.on("select_payment_type", this::onPaymentTypeSelected);
    }

    /**
     * Rebuilds one radio button per dictionary entry, tagging each with its Dict so
     * onRiskTypeChecked can read the key. It then calls refreshRiskSection, because the order
     * detail may have arrived first.
     */
    private void populateRiskTypeButtons() {
        // Clearing first keeps a repeated load from duplicating buttons.
        rg_test_type.removeAllViews();
        for (Dict riskType : riskTypes) {
            RadioButton btn = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_rb_type, null);
            btn.setText(riskType.getValue()); // 显示的文字
            btn.setTag(riskType);
            // The fixed sizes of 75×30 dp with a 10 dp left margin are converted to pixels for the
            // current screen density.
            int w = DensityUtils.dp2px(75.0F); // 单位dp -> px
            int h = DensityUtils.dp2px(30.0F);
            int m = DensityUtils.dp2px(10.0F);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(w, h);
            params.setMargins(m, 0, 0, 0);
            // The button is added before it is checked, so checking the paper entry goes through
            // the group's listener and fills isPaperRisk and riskTypeItem.
            rg_test_type.addView(btn, params);
            // 默认选择纸质
            if (!TextUtils.isEmpty(riskType.getValue()))
                if (TextUtils.equals("纸质", riskType.getValue()))
                    btn.setChecked(true);
        }
        // 按订单刷新风险测评部分
        refreshRiskSection();
    }

    /**
     * Runs on the io scheduler from buildVideoUploadObservable. A local video is compressed and
     * appended last to fileList, which is why uploadPhotosAndSave reads the video from the final
     * uploaded entry.
     */
    private MultipartBody compressVideoMedia(List<LocalMedia> fileList, LocalMedia video) {
        // 视频压缩
        if (orderForm.isLocalVideo()) {
            String compressPath = PosCommonHelper.getInstance().compressVideoIfNeeded(video.getPath());
            video.setCompressPath(compressPath);
            fileList.add(video);
        }
        // 组装上传参数
        return UserManager.getInstance().buildMultipartBody(fileList);
    }

    /**
     * rb1 maps to type "0" and rb2 to type "1". Any other id leaves the type unchanged but still
     * clears the card.
     */
    private void onReceiveTypeChanged(Integer checkedId) {
        switch (checkedId) {
            case R.id.rb1:
                orderForm.receiveAccountType = "0";
                break;
            case R.id.rb2:
                orderForm.receiveAccountType = "1";
                break;
        }
        // 重置回款账户
        orderForm.bankCardItem = null;
        orderForm.bankId = null;
        tv_bank_card.setText("");
    }

    /**
     * The tag is the Dict set in populateRiskTypeButtons. Its key becomes isPaperRisk, which
     * drives isOnlineRisk().
     */
    private void onRiskTypeChecked(RadioGroup group, int i) {
        Object tag = group.findViewById(i).getTag();
        if (tag != null) {
            Dict riskType = (Dict) tag;
            LogUtils.logd("Dict.getValue() = " + riskType.getValue());
            orderForm.isPaperRisk = riskType.getKey();
            orderForm.riskTypeItem = riskType;
            // Online risk shows only the share row; any other type shows the score and attachment
            // rows.
            boolean onlineRisk = orderForm.isOnlineRisk();
            TextViewUtils.setVisible(rl_risk_score, !onlineRisk);
            TextViewUtils.setVisible(rl_risk_share, onlineRisk);
            TextViewUtils.setVisible(rl_risk_pic, !onlineRisk);
        }
    }

    /**
     * A null payload still clears bankCardItem but keeps the previous bankId and label.
     */
    private void onBankCardSelected(BankCardList bankCardList) {
        orderForm.bankCardItem = bankCardList;
        if (bankCardList != null) {
            String bankInfo = bankCardList.openBankName + "\n" + bankCardList.bankNo;
            TextViewUtils.setTextString(tv_bank_card, bankInfo);
            orderForm.bankId = bankCardList.id;
        }
    }

    /**
     * The JSON replaces the form's payment data as is; the row shows the total derived from it.
     */
    private void onPaymentTypeSelected(String payJsonList) {
        orderForm.paymentJsonData = payJsonList;
        // 更新收款方式
        UserManager.getInstance().showTransTotal(tv_transfer_type, payJsonList);
    }

    @SuppressWarnings("unchecked")
    private void onRiskTypesLoaded(Map dictMap) {
        // The dictionary map is untyped, so the cus_risk_type entry is cast to a list of Dict.
        riskTypes = (List<Dict>) dictMap.get("cus_risk_type");
        populateRiskTypeButtons();
    }

    /**
     * Static so it can be used as a method reference in the flatMap chain; it only wraps the
     * upload request.
     */
    private static Observable<BaseResult<List<OssBean>>> uploadVideoFiles(MultipartBody apiParams) {
        return ApiClient.getApiService().uploadFiles(apiParams);
    }

    /**
     * The lists ending in 1 hold the remote entries split out by submitOrder. Because files were
     * appended to the upload list category by category, each category's new files are a contiguous
     * run of ossList in the order contract, payment, other, risk. For example, 3 contract photos
     * with 1 remote and 2 local payment photos give contractAdd 2 (entries 0 and 1) and transAdd 2
     * (entries 2 and 3).
     */
    private Observable uploadPhotosAndSave(List<OssBean> contractPhotos1, List<OssBean> transPhotos1, List<OssBean> otherPhotos1, List<OssBean> riskPhotos1, String api, BaseResult result) {
        List<OssBean> ossList = (List<OssBean>) result.data;
        if (CollectionUtils.isEmpty(ossList))
            return ErrorObservables.of(new BaseResult<>(result.getMsg(), result.getCode()));
        // The counts are taken before any addAll. Each one is the total in the form minus the
        // remote entries, which is the number of local files uploaded for that category.
        int contractAdd = orderForm.contractPhotos.size() - contractPhotos1.size();
        int transAdd = orderForm.transPhotos.size() - transPhotos1.size();
        int otherAdd = orderForm.otherPhotos.size() - otherPhotos1.size();
        int riskAdd = orderForm.riskPhotos.size() - riskPhotos1.size();
        int offset = 0;
        // Categories with no new files keep the JSON that submitOrder already rebuilt from their
        // remote entries.
        if (contractAdd > 0) {
            contractPhotos1.addAll(ossList.subList(offset, offset + contractAdd));
            orderForm.orderVoucherImg = UserManager.getInstance().ossListToJson(contractPhotos1);
            offset += contractAdd;
        }
        if (transAdd > 0) {
            transPhotos1.addAll(ossList.subList(offset, offset + transAdd));
            orderForm.filesJsonData = UserManager.getInstance().ossListToJson(transPhotos1);
            offset += transAdd;
        }
        if (otherAdd > 0) {
            otherPhotos1.addAll(ossList.subList(offset, offset + otherAdd));
            orderForm.otherFiles = UserManager.getInstance().ossListToJson(otherPhotos1);
            offset += otherAdd;
        }
        if (riskAdd > 0) {
            riskPhotos1.addAll(ossList.subList(offset, offset + riskAdd));
            orderForm.riskFileUrl = UserManager.getInstance().ossListToJson(riskPhotos1);
        }
        // 本地视频排在上传列表的最后
        if (orderForm.isLocalVideo()) {
            // The video is the last uploaded entry; with 5 entries it is index 4, and it alone
            // becomes videoFiles.
            List<OssBean> videoOSS = ossList.subList(ossList.size() - 1, ossList.size());
            orderForm.videoFiles = UserManager.getInstance().ossListToJson(videoOSS);
        }

        // The whole form, now pointing only at uploaded files, is posted as JSON to the paper or
        // electronic endpoint chosen in submitOrder.
        RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(orderForm));
        return ApiClient.getApiService().saveOrder(requestBody, api);
    }

    private void onSignDateSet(TextView textView, Date date) {
        // Stored in yyyy-MM-dd form both on screen and in the form.
        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(textView, time);
        orderForm.signDate = time;
    }

    private void loadOrderDetail() {
        rxManager.add(ApiClient.getApiService().getOrderDetail(fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> result) {
                        // Rendering happens on the main thread through ioMain; a null data field
                        // is ignored by fillOrderDetail.
                        fillOrderDetail(result.data);
                    }
                }));
    }

    /**
     * Does nothing before the order detail loads, since it needs the customer id. On success it
     * hands over to onCustomerLoaded; without data it shows the server message.
     */
    private void loadCustomerDetail() {
        if (orderDetail != null)
            rxManager.add(ApiClient.getApiService()
                    .getCustomerDetail(orderDetail.customerId)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                        @Override
                        protected void onSuccess(BaseResult<CustomerDetail> result) {
                            if (result.data != null) {
                                customerDetail = result.data;
                                onCustomerLoaded();
                            } else
                                showToast(result.getMsg());
                        }
                    }));
    }

    private Observable<MultipartBody> buildVideoUploadObservable(List<LocalMedia> fileList) {
        // Starts from the current video, which may be null. Compression and list building run on
        // the io scheduler before the upload.
        return Observable.just(orderForm.video)
                .subscribeOn(Schedulers.io())
                .map(media -> compressVideoMedia(fileList, media));
    }

    /**
     * True only once the detail has loaded and it is not a company.
     */
    private boolean isPersonalCustomer() {
        return orderDetail != null && !orderDetail.isCompany();
    }

    private void loadRiskTypes() {
        UserManager.getInstance().fetchDicts(rxManager, "cus_risk_type", this::onRiskTypesLoaded);
    }

    /**
     * True only for a loaded paper order that needs a new risk assessment.
     */
    private boolean needsReRisk() {
        return orderDetail != null && orderDetail.isPaperOrder() && orderDetail.needReRisk();
    }

    /**
     * The share SDK gets every result first, before the filter below drops cancelled or empty
     * results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers, or pickers that returned no intent, leave the form untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        applyPickResult(requestCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_order;
    }

    /**
     * A non-empty title t gives t followed by the suffix 信息; otherwise the default edit title is
     * used.
     */
    @Override
    public String getTitleText() {
        return TextUtils.isEmpty(title) ? "修改订单信息" : title + "信息";
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().styleRadioGroups(rg_bank_card_type);
        UserManager.getInstance().setTextColors(tv_old_amount);
        UserManager.getInstance().clearViews(tv_next);
    }

    /**
     * Without fundId there is nothing to load, so the screen closes at once.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.logd("fundId = " + fundId);
        if (TextUtils.isEmpty(fundId)) {
            showToast("参数异常");
            finish();
            return;
        }
        // The risk rows start hidden; the two loads below can finish in either order, and
        // whichever finishes second renders the risk section.
        resetRiskSection();
        bindListeners();
        loadRiskTypes();
        loadOrderDetail();
    }

    @OnClick({R.id.rl_bank_card, R.id.tv_next, R.id.rl_contract_pic, R.id.rl_other, R.id.rl_pay_pic, R.id.rl_risk_pic, R.id.rl_risk_share, R.id.rl_transfer_type, R.id.rl_video})
    void onClick(View view) {
        // The keyboard is hidden before any action, so a typed score is not left with an open
        // keyboard over the next screen.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.tv_next:
                validateAndSubmit();
                break;
            case R.id.rl_bank_card: { // 回款账户
                if (orderDetail != null && orderDetail.canEditReceiveType())
                    openBankCardList();
                break;
            }
            case R.id.rl_transfer_type:
                if (orderDetail != null && orderDetail.canEditPayData()) // 收款方式
                    openTransTypeEditor();
                break;
            case R.id.rl_pay_pic: { // 支付凭证
                if (orderDetail != null && orderDetail.canEditPayData()) {
                    pickImages(orderForm.transPhotos, "支付凭证", 9, 201);
                }
                break;
            }
            case R.id.rl_video: // 录制视频
                pickVideo();
                break;
            case R.id.rl_contract_pic: // 合同附件
                pickImages(orderForm.contractPhotos, "合同附件", 15, 203);
                break;
            case R.id.rl_other: // 其他
                pickImages(orderForm.otherPhotos, "其他附件", 9, 204);
                break;
            case R.id.rl_risk_pic: // 风测附件
                pickImages(orderForm.riskPhotos, "风险测评附件", 9, 205);
                break;
            case R.id.rl_risk_share: // 分享风测
                loadCustomerDetail();
                break;
        }
    }

    /**
     * Reached only from onClick after the detail has loaded, so orderDetail is non-null here.
     */
    private void openBankCardList() {
        // 当没有选择回款类型，不能进入回款卡列表页面
        if (TextUtils.isEmpty(orderForm.receiveAccountType)) {
            showToast("请选择回款账户类型！");
            return;
        }
        // Opens the list with request code 206. The chosen card comes back through the
        // bank_card_selected event, not onActivityResult.
        ARouter.getInstance()
                .build("/activity2/BankCardListActivity")
                .withString("cid", orderDetail.customerId)
                .withString("cname", orderDetail.investorName)
                .withBoolean("fromOrder", true)
                .withString("bankType", orderForm.receiveAccountType)
                .withString("idNo", orderDetail.cardNo) // 身份证/营业执照
                .navigation(this, 206);
    }

    /**
     * Passes the current selection, so the picker edits the existing list instead of starting
     * empty. Results return under "extra" to applyPickResult with the same request code.
     */
    private void pickImages(ArrayList<LocalMedia> medias, String title, int maxItem, int requestCode) {
        ARouter.getInstance()
                .build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", medias)
                .withString("mAttachName", title)
                .withInt("MAX_ITEM", maxItem)
                .withInt("COLUMN", 3)
                .navigation(context, requestCode);
    }

    private void openTransTypeEditor() {
        if (orderDetail == null) {
            showToast("订单详情加载失败");
            return;
        }
        // Opened without a request code; the form's payment JSON only changes through the
        // select_payment_type handler.
        ARouter.getInstance()
                .build("/activity2/AddTransTypeActivity")
                .withString("mTransItems", orderForm.paymentJsonData)
                .withString("payTypeValue", orderDetail.payTypeValue)
                .withString("idNo", orderDetail.cardNo)
                .withString("cname", orderDetail.investorName)
                .withBoolean("editPayDate", orderDetail.canEditPayDate())
                .withString("productId", orderDetail.productId)
                .navigation();
    }

    /**
     * Opens with request code 202, passing the current video so it can be kept or replaced.
     */
    private void pickVideo() {
        ARouter.getInstance()
                .build("/activity/PickerVideoActivity")
                .withParcelable("mData", orderForm.video)
                .navigation(context, 202);
    }

    /**
     * The share link is the customer's risk URL with the lowest score and the order id appended. A
     * score of 60 and order 7 add "60&orderId=7".
     */
    private void shareRiskLink() {
        String riskScoreTag = "";
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.lowestRiskScore))
            riskScoreTag = safeText(orderDetail.lowestRiskScore);
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.orderId))
            riskScoreTag += "&orderId=" + orderDetail.orderId;

        // customerDetail is set before this runs, because only the confirm callback in
        // onCustomerLoaded calls it.
        UMWeb web = new UMWeb(safeText(customerDetail.toRiskUrl) + riskScoreTag);
        UMImage image = new UMImage(context, UserManager.getInstance().getShareIcon());
        web.setThumb(image);
        web.setTitle("风险测评");
        web.setDescription(safeText(customerDetail.toRiskTitle));
        new ShareAction(EditOrderActivity.this)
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
     * Used when no share is needed: the customer's stored result is shown as a read-only score,
     * and every other risk field is cleared.
     */
    private void applyCustomerRiskScore() {
        if (customerDetail != null) {
            resetRiskSection();
            TextViewUtils.setVisible(rl_risk_score, true);
            TextViewUtils.setTextString(tv_risk_score, safeText(customerDetail.riskText));
            tv_risk_score.setEnabled(false);
        }
    }

    /**
     * The share dialog is shown only for personal customers whose stored assessment fails the
     * product's lowest score; all other loaded customers get their existing score displayed.
     */
    private void onCustomerLoaded() {
        if (shouldShareRiskToCustomer())
            DialogHelper.getInstance()
                    .showCommonDialogMessage(this, "请转发并协助客户完成风险测评", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            shareRiskLink();
                        }
                    });
        else
            applyCustomerRiskScore();
    }

    /**
     * Requires both details and a non-company customer. needProRisk decides against
     * orderDetail.lowestRiskScore.
     */
    public boolean shouldShareRiskToCustomer() {
        return customerDetail != null && !customerDetail.isCompany()
                && orderDetail != null
                && customerDetail.needProRisk(orderDetail.lowestRiskScore);
    }

    /**
     * Called after both the detail and the risk types load; it only renders when both are present
     * and the order is paper, and otherwise clears the section.
     */
    private void refreshRiskSection() {
        if (orderDetail == null || !orderDetail.isPaperOrder() || riskTypes == null) {
            resetRiskSection();
            return;
        }
        // Re-enabled because applyCustomerRiskScore or an earlier pass may have left the score
        // read-only.
        tv_risk_score.setEnabled(true);
        // Company orders have no risk section.
        if (orderDetail.isCompany()) {
            resetRiskSection();
            return;
        }
        // 需要重新测评
        if (orderDetail.needReRisk()) {
            // The stored type and score are copied into the form, so a save without changes
            // resends them.
            orderForm.isPaperRisk = safeText(orderDetail.isPaperRisk);
            orderForm.riskTotalScore = safeText(orderDetail.riskTotalScore);
            if (orderDetail.isPaperRisk()) {
                // 纸质风险测评
                selectRiskTypeButton(true);
                TextViewUtils.setVisible(rl_test_type, true);
                TextViewUtils.setVisible(rl_risk_score, true);
                TextViewUtils.setVisible(rl_risk_pic, true);
                TextViewUtils.setVisible(rl_risk_share, false);

                TextViewUtils.setTextString(tv_risk_score, safeText(orderDetail.riskTotalScore));
                // Existing attachments are turned into media entries with remote paths;
                // submitOrder later keeps them as already uploaded instead of uploading them
                // again.
                orderForm.riskPhotos = UserManager.getInstance().ossToLocalMedia(orderDetail.riskFileUrl);
                orderForm.riskFileUrl = orderDetail.riskFileUrl;
                TextViewUtils.setTextString(tv_risk_pic, orderDetail.noRiskFile() ? "" : "已添加");
            } else {
                // 线上风险测评
                selectRiskTypeButton(false);
                TextViewUtils.setVisible(rl_test_type, true);
                TextViewUtils.setVisible(rl_risk_share, true);
                TextViewUtils.setVisible(rl_risk_score, false);
                TextViewUtils.setVisible(rl_risk_pic, false);
            }
        } else {
            // When no new assessment is needed, only the stored score is shown, read-only, and the
            // form carries no risk fields.
            resetRiskSection();
            TextViewUtils.setVisible(rl_risk_score, true);
            TextViewUtils.setTextString(tv_risk_score, safeText(orderDetail.riskTotalScore));
            tv_risk_score.setEnabled(false);
        }
    }

    /**
     * Shows error messages in a tip dialog. On success it broadcasts order_edit_success with "0"
     * so other screens can react, then closes.
     */
    public BaseCodeSubscriber<BaseResult<OrderSave>> createSubmitSubscriber() {
        return new BaseCodeSubscriber<BaseResult<OrderSave>>(context) {
            @Override
            protected void showMessage(String msg) {
                DialogHelper.getInstance()
                        .showTipWithOptions(EditOrderActivity.this, null, msg, null, false, null);
            }

            @Override
            protected void onSuccess(BaseResult<OrderSave> result) {
                rxManager.post("order_edit_success", "0");
                finish();
            }
        };
    }

    /**
     * Splits each attachment list into remote entries, whose paths start with http, and local
     * files. Local files go into one upload list in the fixed order contract, payment, other,
     * risk, and uploadPhotosAndSave relies on that order.
     */
    private void submitOrder() {
        List<LocalMedia> videoList = new ArrayList<>();
        List<OssBean> contractPhotos = new ArrayList<>();
        List<OssBean> transPhotos = new ArrayList<>();
        List<OssBean> otherPhotos = new ArrayList<>();
        List<OssBean> riskPhotos = new ArrayList<>();
        // 只上传本地文件，http开头的表示已在OSS上的文件
        if (!CollectionUtils.isEmpty(orderForm.contractPhotos))
            for (LocalMedia media : orderForm.contractPhotos) {
                // Media with an http path is already uploaded and is kept as an entry holding its
                // URL.
                if (media.getPath().startsWith("http"))
                    contractPhotos.add(new OssBean(media.getPath()));
                else
                    videoList.add(media);
            }
        if (!CollectionUtils.isEmpty(orderForm.transPhotos))
            for (LocalMedia media : orderForm.transPhotos) {
                if (media.getPath().startsWith("http"))
                    transPhotos.add(new OssBean(media.getPath()));
                else
                    videoList.add(media);
            }
        if (!CollectionUtils.isEmpty(orderForm.otherPhotos))
            for (LocalMedia media : orderForm.otherPhotos) {
                if (media.getPath().startsWith("http"))
                    otherPhotos.add(new OssBean(media.getPath()));
                else
                    videoList.add(media);
            }
        // Risk files are collected only for paper orders with a non-online risk type, in line with
        // the clearing done in validateAndSubmit.
        if (orderDetail.isPaperOrder() && !orderForm.isOnlineRisk())
            if (!CollectionUtils.isEmpty(orderForm.riskPhotos))
                for (LocalMedia media : orderForm.riskPhotos) {
                    if (media.getPath().startsWith("http"))
                        riskPhotos.add(new OssBean(media.getPath()));
                    else
                        videoList.add(media);
                }

        // The JSON fields are rebuilt from the remote entries alone, so attachments removed in the
        // picker are dropped from the saved order.
        orderForm.orderVoucherImg = UserManager.getInstance().ossListToJson(contractPhotos);
        orderForm.filesJsonData = UserManager.getInstance().ossListToJson(transPhotos);
        orderForm.otherFiles = UserManager.getInstance().ossListToJson(otherPhotos);
        // Clearing the video sends an empty list. A remaining remote video keeps the JSON set by
        // fillOrderDetail, and a local one is replaced after upload.
        if (orderForm.video == null)
            orderForm.videoFiles = UserManager.getInstance().ossListToJson(new ArrayList<OssBean>());

        // 电子/纸质
        String api = orderDetail.isPaperOrder() ? "api/blade-order/order/updatePaperOrder" : "api/blade-order/order/updateEleOrder";
        // With no local files and no local video, the form is saved directly without an upload
        // step.
        if (videoList.size() == 0 && !orderForm.isLocalVideo()) {
            RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(orderForm));
            Observable<BaseResult<OrderSave>> saveObservable = ApiClient.getApiService().saveOrder(requestBody, api);
            // The subscription is added to rxManager so it can be cleared together with the
            // screen's other subscriptions.
            rxManager.add(saveObservable
                    .compose(RxSchedulers.ioMain())
                    .subscribe(createSubmitSubscriber()));
        } else {
            // 图片、视频，先进行OSS上传，压缩代码跟上传视频放在一起
            rxManager.add(buildVideoUploadObservable(videoList) // 压缩
                    .flatMap(EditOrderActivity::uploadVideoFiles) // 上传到OSS
                    .flatMap(result -> uploadPhotosAndSave(contractPhotos, transPhotos, otherPhotos, riskPhotos, api, result)) // 保存订单
                    .compose(RxSchedulers.ioMain())
                    .subscribe(createSubmitSubscriber()));
        }
    }
}
