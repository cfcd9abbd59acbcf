/*
 * Shows one order's details, fetched by fundId, and turns the server's button list into actions.
 * initView checks the id, hides the two collapsible groups, loads the order and subscribes to save
 * and edit events, each of which reloads it. Every successful load runs showOrderDetail, which
 * stores the order in a field and rebuilds texts, row visibility, linked-order rows and action
 * buttons from it. Button taps go by btnCode through handleButton, which mostly opens other routed
 * pages with the stored order's ids. Cancelling goes through a confirmation dialog and a server
 * call, and linked orders open further instances of this page.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.OrderButtonPopupWindow;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OldOrderDetailsRecords;
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderRecords;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

@Route(path = "/activity2/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity {
    /**
     * Filled from the "fundId" launch extra by the ARouter injector; initView closes the page when
     * it is still empty, and loadOrder sends it as the request id.
     */
    @Autowired
    String fundId;
    /**
     * The branch, area and bank line number rows, toggled together by setBankViewsVisible; they
     * are shown only when the order is paid into a bank card.
     */
    @BindViews({R.id.rl_branch_name, R.id.rl_bank_area, R.id.rl_bank_line_no})
    List<View> bankViews;
    @BindView(R.id.ll_group1)
    LinearLayout ll_group1;
    @BindView(R.id.rl_order_msg)
    RelativeLayout rl_order_msg;
    @BindView(R.id.tv_order_msg)
    TextView tv_order_msg;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_customer_mobile)
    TextView tv_customer_mobile;
    @BindView(R.id.tv_id_card_type)
    TextView tv_id_card_type;
    @BindView(R.id.tv_id_card_no)
    TextView tv_id_card_no;
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_card_no)
    TextView tv_bank_card_no;
    @BindView(R.id.tv_bank_line_no)
    TextView tv_bank_line_no;
    @BindView(R.id.tv_bank_area)
    TextView tv_bank_area;
    @BindView(R.id.tv_branch_name)
    TextView tv_branch_name;
    @BindView(R.id.rl_delay_order_info)
    RelativeLayout rl_delay_order_info;
    @BindView(R.id.tv_delay_order_info)
    TextView tv_delay_order_info;
    @BindView(R.id.tv_delay_order_no)
    TextView tv_delay_order_no;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.rl_channel_info)
    RelativeLayout rl_channel_info;
    @BindView(R.id.tv_amount_name)
    TextView tv_amount_name;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.rl_trans_amount)
    RelativeLayout rl_trans_amount;
    @BindView(R.id.rl_terminate_amount)
    RelativeLayout rl_terminate_amount;
    @BindView(R.id.rl_transfer_subsidy)
    RelativeLayout rl_transfer_subsidy;
    @BindView(R.id.tv_transfer_subsidy)
    TextView tv_transfer_subsidy;
    @BindView(R.id.tv_terminate_amount)
    TextView tv_terminate_amount;
    @BindView(R.id.tv_trans_amount)
    TextView tv_trans_amount;
    @BindView(R.id.rl_new_amount)
    RelativeLayout rl_new_amount;
    @BindView(R.id.tv_new_amount)
    TextView tv_new_amount;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    @BindView(R.id.rl_subsidy)
    RelativeLayout rl_subsidy;
    @BindView(R.id.tv_annualized_subsidy)
    TextView tv_annualized_subsidy;
    @BindView(R.id.tv_interest_pattern)
    TextView tv_interest_pattern;
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_warrant_no)
    TextView tv_warrant_no;
    @BindView(R.id.tv_effective_date)
    TextView tv_effective_date;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_order_person)
    TextView tv_order_person;
    @BindView(R.id.tv_adviser)
    TextView tv_adviser;
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;
    @BindView(R.id.rl_jmd_channel_name)
    RelativeLayout rl_jmd_channel_name;
    @BindView(R.id.tv_jmd_channel_name)
    TextView tv_jmd_channel_name;
    @BindView(R.id.rl_sign_type)
    RelativeLayout rl_sign_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_test_type)
    TextView tv_test_type;
    @BindView(R.id.ll_group2)
    LinearLayout ll_group2;
    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    /**
     * Holds one inflated TextView per entry of buttonDetail, in list order; it is emptied and
     * refilled on every render.
     */
    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;

    @BindView(R.id.rl_customer_band_time)
    RelativeLayout rl_customer_band_time;
    @BindView(R.id.rl_channel_band_time)
    RelativeLayout rl_channel_band_time;
    @BindView(R.id.tv_customer_band_time)
    TextView tv_customer_band_time;
    @BindView(R.id.tv_channel_band_time)
    TextView tv_channel_band_time;

    @BindView(R.id.tv_show_more)
    TextView tv_show_more;

    @BindView(R.id.rl_old_order_info)
    RelativeLayout rl_old_order_info;
    @BindView(R.id.tv_old_order_info)
    TextView tv_old_order_info;
    @BindView(R.id.tv_old_order_no)
    TextView tv_old_order_no;

    /**
     * Filled with one clickable row per entry of oldOrderDatas, each row opening that earlier
     * order.
     */
    @BindView(R.id.ll_multiple_orders)
    LinearLayout ll_multiple_orders;
    /**
     * Filled with one clickable row per entry of transferList when showTransferOrders allows it.
     */
    @BindView(R.id.ll_receive_orders)
    LinearLayout ll_receive_orders;
    @BindView(R.id.tv_receive_order_info)
    TextView tv_receive_order_info;
    /**
     * The last order shown; it is set only by showOrderDetail, and the button handlers and click
     * handlers read their ids from it, so they depend on a load having succeeded.
     */
    private OrderDetail orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail2;
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without an id nothing can be fetched, so the page shows a toast and closes, and returns
        // early so no request or event listener is set up.
        if (TextUtils.isEmpty(fundId)) {
            showToast("订单id不能为空");
            finish();
            return;
        }
        // Both detail groups start collapsed; toggleGroup opens them when tv_toggle1 or tv_toggle2
        // is tapped.
        TextViewUtils.setVisible(ll_group1, false);
        TextViewUtils.setVisible(ll_group2, false);
        // The load runs asynchronously, and the listeners registered next reload the same order
        // whenever another page reports a save or an edit.
        loadOrder();
        registerEventListeners();
    }

    /**
     * Renders the order; a null order, for example a response with no data, leaves the page and
     * the stored order unchanged.
     */
    private void showOrderDetail(OrderDetail orderDetail) {
        if (orderDetail == null) {
            return;
        }

        // Stored first so the click lambdas and handleButton act on this order even after later
        // reloads replace it.
        this.orderDetail = orderDetail;
        // order type
        TextViewUtils.setVisible(tv_order_type, orderDetail.isTransOrder());
        //订单状态
        TextViewUtils.setTextString(tv_order_status,safeText(orderDetail.orderStatusName));
        // delay order
        TextViewUtils.setVisible(tv_delay_order_info, orderDetail.isDelayOrder());
        TextViewUtils.setVisible(rl_delay_order_info, orderDetail.isDelayOrder());
        // The number is written even while the delay row is hidden; isDelayOrder alone decides
        // what the user sees.
        TextViewUtils.setTextString(tv_delay_order_no, safeText(orderDetail.delayOrderData.delayOrderNo));
        // fail remark
        TextViewUtils.setVisible(rl_tip, orderDetail.showAuditFailRemark());
        TextViewUtils.setTextString(tv_tip, safeText(orderDetail.auditFailRemark));
        // The operate-type message row follows showOperateType, while its text is always filled.
        TextViewUtils.setVisible(rl_order_msg, orderDetail.showOperateType());
        TextViewUtils.setTextString(tv_order_msg, safeText(orderDetail.operateType));
        // 客户信息
        TextViewUtils.setTextString(tv_customer_name, safeText(orderDetail.investorName));
        TextViewUtils.setTextString(tv_customer_mobile, safeText(orderDetail.mobileDes));
        TextViewUtils.setTextString(tv_id_card_type, safeText(orderDetail.cardTypeName));
        TextViewUtils.setTextString(tv_id_card_no, safeText(orderDetail.cardNoDes));
        TextViewUtils.setTextString(tv_bankcard_type, safeText(orderDetail.receiveAccountTypeName));

        // 银行卡信息
        TextViewUtils.setTextString(tv_bank_name, safeText(orderDetail.openBankName));
        TextViewUtils.setTextString(tv_bank_card_no, safeText(orderDetail.bankNoDes));
        // Bank detail texts are only refreshed when the order is paid to a bank card, because the
        // rows are hidden otherwise.
        setBankViewsVisible(bankViews, orderDetail.isBankCardReceive());
        if (orderDetail.isBankCardReceive()) {
            TextViewUtils.setTextString(tv_bank_line_no, safeText(orderDetail.bankLineNo));
            TextViewUtils.setTextString(tv_bank_area, safeText(orderDetail.addressDetail));
            TextViewUtils.setTextString(tv_branch_name, safeText(orderDetail.subbranch));
        }
        // 产品信息
        TextViewUtils.setTextString(tv_pro_name, safeText(orderDetail.productName));
        // For an order with a before and after amount, the first amount row shows
        // beforeTransferAmount under the original-amount label, and investorAmountStr moves to the
        // new-amount row shown at rl_new_amount; otherwise the first row shows investorAmountStr.
        if (orderDetail.showNewOld()) {
            TextViewUtils.setTextString(tv_amount_name, "原投资金额");
            TextViewUtils.setTextString(tv_amount, safeText(orderDetail.beforeTransferAmount));
        } else {
            TextViewUtils.setTextString(tv_amount_name, "投资金额");
            TextViewUtils.setTextString(tv_amount, safeText(orderDetail.investorAmountStr));
        }
        TextViewUtils.setVisible(rl_transfer_subsidy, orderDetail.showEntrustRateStr());
        TextViewUtils.setTextString(tv_transfer_subsidy, orderDetail.getEntrustRateStr());
        // The transfer and terminate amount rows are shown independently, each by its own flag,
        // while both texts are always filled.
        TextViewUtils.setVisible(rl_trans_amount, orderDetail.showTransferAmount());
        TextViewUtils.setVisible(rl_terminate_amount, orderDetail.showTerminateAmount());

        TextViewUtils.setTextString(tv_trans_amount, safeText(orderDetail.transferAmount));
        TextViewUtils.setTextString(tv_terminate_amount, safeText(orderDetail.cancelAmount));

        TextViewUtils.setVisible(rl_new_amount, orderDetail.showNewOld());
        TextViewUtils.setTextString(tv_new_amount, safeText(orderDetail.investorAmountStr));
        TextViewUtils.setTextString(tv_deadline, safeText(orderDetail.investorTermName));
        TextViewUtils.setTextString(tv_annualized, safeText(orderDetail.orderRateStr));
        // The subsidy rate row is shown only when showFee2 is true.
        TextViewUtils.setVisible(rl_subsidy, orderDetail.showFee2());
        TextViewUtils.setTextString(tv_annualized_subsidy, safeText(orderDetail.extRateStr));
        TextViewUtils.setTextString(tv_interest_pattern, safeText(orderDetail.paymentTypeName));
        //交易明细
        UserManager.getInstance().showTransDetail(tv_transfer_type, safeText(orderDetail.paymentJsonData));

        // 风险评分
        TextViewUtils.setVisible(rl_risk_score, false);
        // The risk row is hidden first so a reload cannot leave it visible; it is shown only for a
        // paper order of a non-company customer. A score of "85" is shown as "85分", and an empty
        // score leaves the text empty rather than showing the suffix alone.
        if (!orderDetail.isCompany() && orderDetail.isPaperOrder()) {
            TextViewUtils.setVisible(rl_risk_score, true);
            String score = TextUtils.isEmpty(safeText(orderDetail.riskTotalScore)) ? "" : safeText(orderDetail.riskTotalScore) + "分";
            TextViewUtils.setTextString(tv_risk_score, score);
        }

        // 协议信息
        TextViewUtils.setTextString(tv_sign_type, orderDetail.getSignTypeStr());
        TextViewUtils.setTextString(tv_contract_no, safeText(orderDetail.orderNo));
        TextViewUtils.setTextString(tv_warrant_no, safeText(orderDetail.warrantNo));
        TextViewUtils.setTextString(tv_effective_date, safeText(orderDetail.validDate));
        TextViewUtils.setTextString(tv_pay_status, safeText(orderDetail.payStatusName));
        // 其他信息
        TextViewUtils.setTextString(tv_order_person, safeText(orderDetail.createUserName) + "\n" + safeText(orderDetail.createUserPhone));
        TextViewUtils.setTextString(tv_adviser, safeText(orderDetail.userName) + "\n" + safeText(orderDetail.userPhone));

        // The channel name row follows hasJmdChannelName, and its text comes from
        // getJmdChannelName rather than safeText.
        TextViewUtils.setVisible(rl_jmd_channel_name, orderDetail.hasJmdChannelName());
        TextViewUtils.setTextString(tv_jmd_channel_name, orderDetail.getJmdChannelName());

        // Both binding-time rows share the showCustomerBandInfo flag, so they are always shown or
        // hidden together.
        TextViewUtils.setVisible(rl_customer_band_time, orderDetail.showCustomerBandInfo());
        TextViewUtils.setVisible(rl_channel_band_time, orderDetail.showCustomerBandInfo());
        TextViewUtils.setTextString(tv_customer_band_time, safeText(orderDetail.customerBandTime));
        TextViewUtils.setTextString(tv_channel_band_time, safeText(orderDetail.channelBandTime));

        TextViewUtils.setTextString(tv_order_source, safeText(orderDetail.dataSourceName));
        // The channel row appears only when dataIdName is non-empty; a null value counts as empty
        // for TextUtils.isEmpty.
        TextViewUtils.setVisible(rl_channel_info, !TextUtils.isEmpty(orderDetail.dataIdName));
        TextViewUtils.setTextString(tv_channel_value, safeText(orderDetail.dataIdName));
        TextViewUtils.setTextString(tv_remark, safeText(orderDetail.remarks));

        // The single old-order row needs both the order number to display and the fund id to open;
        // if either is empty the row and its header stay hidden.
        boolean showOldOrder = !TextUtils.isEmpty(orderDetail.orgOrderNo) && !TextUtils.isEmpty(orderDetail.orgFundId);
        TextViewUtils.setVisible(tv_old_order_info, showOldOrder);
        TextViewUtils.setVisible(rl_old_order_info, showOldOrder);

        if (showOldOrder) {
            TextViewUtils.setTextString(tv_old_order_no, safeText(orderDetail.orgOrderNo));
            rl_old_order_info.setOnClickListener(v -> onOldOrderClick(orderDetail, v));
        }

        // A list of earlier orders turns the shared header on even when the single old-order row
        // is hidden.
        if (!CollectionUtils.isEmpty(orderDetail.oldOrderDatas) && orderDetail.oldOrderDatas.size() > 0) {
            TextViewUtils.setVisible(tv_old_order_info, true);
            TextViewUtils.setVisible(ll_multiple_orders, true);
            // The container is cleared before inflating so that child index i is always the row
            // inflated in the same loop pass.
            ll_multiple_orders.removeAllViews();
            for (int i = 0; i < orderDetail.oldOrderDatas.size(); i++) {
                OldOrderDetailsRecords record = orderDetail.oldOrderDatas.get(i);
                // With a parent given, inflate attaches the row and returns the parent rather than
                // the row, so the new row is fetched back with getChildAt(i).
                LayoutInflater.from(context).inflate(R.layout.item_order_record, ll_multiple_orders);
                RelativeLayout itemView = (RelativeLayout) ll_multiple_orders.getChildAt(i);
                TextView tvOrderNo = itemView.findViewById(R.id.tv_order_no);
                TextViewUtils.setTextString(tvOrderNo, safeText(record.oldOrderNo) + " 查看");
                itemView.setOnClickListener(v -> onOldOrderRecordClick(record, v));
            }
        }

        // Received orders are shown only when the order allows them and transferList has at least
        // one entry.
        boolean showReceiveOrder = orderDetail.showTransferOrders()&&!CollectionUtils.isEmpty( orderDetail.transferList);
        TextViewUtils.setVisible(tv_receive_order_info, showReceiveOrder);
        TextViewUtils.setVisible(ll_receive_orders, showReceiveOrder);
        // Cleared unconditionally, so rows from an earlier render disappear even when the list is
        // now hidden.
        ll_receive_orders.removeAllViews();
        if (showReceiveOrder) {
            for (int i = 0; i < orderDetail.transferList.size(); i++) {
                OrderRecords record = orderDetail.transferList.get(i);
                LayoutInflater.from(context).inflate(R.layout.item_order_record, ll_receive_orders);
                RelativeLayout itemView = (RelativeLayout) ll_receive_orders.getChildAt(i);
                TextView tvOrderNo = itemView.findViewById(R.id.tv_order_no);
                TextViewUtils.setTextString(tvOrderNo,safeText( record.orderNo));
                itemView.setOnClickListener(v -> onReceiveOrderClick(record, v));
            }
        }
        // The more trigger is shown only when there are overflow buttons, because showMoreButtons
        // builds its popup from moreButtonDetail.
        TextViewUtils.setVisible(tv_show_more, !CollectionUtils.isEmpty(orderDetail.moreButtonDetail));
        // Cleared before the loop so that getChildAt(i) returns the button just inflated for entry
        // i.
        ll_actions.removeAllViews();
        if (!CollectionUtils.isEmpty(orderDetail.buttonDetail)) {
            for (int i = 0; i < orderDetail.buttonDetail.size(); i++) {
                OrderButton btn = orderDetail.buttonDetail.get(i);
                // Highlighted buttons use a different item layout; both layouts must have a
                // TextView as their root, or the cast below fails.
                int id = btn.isHighLight() ? R.layout.item_textview_highlight : R.layout.item_textview_normal;
                LayoutInflater.from(context).inflate(id, ll_actions);
                TextView tv = (TextView) ll_actions.getChildAt(i);
                // The tag keeps the button with its view, and the click lambda captures the same
                // button.
                tv.setTag(btn);
                tv.setText(safeText(btn.btnText));
                tv.setOnClickListener(v -> onActionButtonClick(btn, v));
            }
        }
    }

    private void onOldOrderClick(OrderDetail orderDetail, View view) {
        openOrderDetailPage(orderDetail.orgFundId);
    }

    private void onOldOrderRecordClick(OldOrderDetailsRecords record, View view) {
        openOrderDetailPage(record.oldFundId);
    }

    private void onReceiveOrderClick(OrderRecords record, View view) {
        openOrderDetailPage(record.fundId);
    }

    private void onActionButtonClick(OrderButton button, View v) {
        handleButton(button);
    }

    /**
     * Dispatches on btnCode; an empty code or a code not listed below does nothing. Most cases
     * open a routed page with the current order's ids.
     */
    private void handleButton(OrderButton btn) {
        if (!TextUtils.isEmpty(btn.btnCode)) {
            LogUtils.logd("btnCode = " + btn.btnCode);
            switch (btn.btnCode) {
                case "changeReceiveAccountButton":
                    // go2List picks between the list of change applications for this order and a
                    // fresh change application page opened with isNewAdd true.
                    if(orderDetail.go2List()){
                        ARouter.getInstance().build("/activity2/BankCardApplyListActivity").withString("orderId", orderDetail.orderId).withString("fundId", orderDetail.fundId).navigation();
                    }else {
                        ARouter.getInstance().build("/activity2/BankCardChangeApplyActivity").withString("fundId", orderDetail.fundId).withBoolean("isNewAdd", true).navigation();
                    }
                    break;
                case "uploadOtherFilesButton":
                    ARouter.getInstance().build("/activity2/UploadOtherFilesActivity").withString("mAttachName", "其他附件").withString("fundId", orderDetail.fundId).withInt("MAX_ITEM", 9).withInt("COLUMN", 3).navigation();
                    break;
                // Cancelling cannot be undone, so it first asks for confirmation; the server call
                // runs only from the dialog's confirm callback.
                case "closeButton":
                    confirmCancel(orderDetail.fundId);
                    break;
                // Both the re-save and the complete buttons open the same page and differ only in
                // the isReOrder flag passed by openCompleteOrder.
                case "reSaveOrderButton":
                    openCompleteOrder(true);
                    break;
                case "transferButton":
                    ARouter.getInstance().build("/activity2/AssignOrderActivity").withString("fundId", orderDetail.fundId).withString("cid", orderDetail.customerId).navigation();
                    break;
                case "editOrderButton":
                    openEditOrder(btn.btnText);
                    break;
                case "delayButton":
                    ARouter.getInstance().build("/activity2/RenewalOrderActivity").withString("orderNo", orderDetail.orderNo).withString("orderId", orderDetail.orderId).withString("delayType", orderDetail.delayType).withString("fundId", orderDetail.fundId).navigation();
                    break;
                case "eleSignButton":
                    startEleSign();
                    break;
                case "uploadVideoFilesButton":
                    ARouter.getInstance().build("/activity2/UploadVideoActivity").withString("fundId", orderDetail.fundId).navigation();
                    break;
                case "additionButton":
                    // Shares the button's URL as a web page titled with the supplementary
                    // agreement label, with a single space as description.
                    shareWebPage(btn.btnUrl, "补充协议", " ");
                    break;
                case "completeOrderButton":
                    openCompleteOrder(false);
                    break;
                case "cancelButton":
                    ARouter.getInstance().build("/activity2/TerminateOrderActivity").withString("fundId", orderDetail.fundId).withString("cid", orderDetail.customerId).navigation();
                    break;
                case "viewEleSignButton":
                    viewEleSignContract(btn.btnUrl);
                    break;

            }
        }
    }

    /**
     * Passes isReSave as "isReOrder" together with whether the order is a transfer order.
     */
    private void openCompleteOrder(boolean isReSave) {
        ARouter.getInstance().build("/activity2/CompleteOrder2Activity").withString("fundId", orderDetail.fundId).withString("cid", orderDetail.customerId).withBoolean("isTransOrder", orderDetail.isTransOrder()).withBoolean("isReOrder", isReSave).navigation();
    }

    private void cancelOrder(String fundId) {
        // On success, posts "order_cancel_success" with value "0" on rxManager so other screens
        // can react, then closes this page; the page stays open when onSuccess is not reached.
        rxManager.add(ApiClient.getService().cancelOrder(fundId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>(context) {
            @Override
            protected void onSuccess(BaseCode baseCode) {
                OrderDetailActivity.this.rxManager.post("order_cancel_success", "0");
                finish();
            }
        }));
    }

    private void openEditOrder(String title) {
        ARouter.getInstance().build("/activity2/EditOrder2Activity").withString("fundId", orderDetail.fundId).withString("title", title).navigation();
    }

    private void startEleSign() {
        // Starts signing for the stored order id, passing true for the fourth flag when the order
        // is not a paper order.
        UserManager.getInstance().openSignPage(rxManager, null, false, orderDetail.orderId, !orderDetail.isPaperOrder(), orderDetail.isTransOrder());
    }

    /**
     * Opens a new instance of this same route on top of the current one, so each linked order gets
     * its own page and back returns here.
     */
    private void openOrderDetailPage(String fundId) {
        ARouter.getInstance().build("/activity2/OrderDetailActivity").withString("fundId", fundId).navigation();
    }

    /**
     * Both events are handled the same way: the current order is fetched again and the whole page
     * re-rendered.
     */
    private void registerEventListeners() {
        rxManager.on("order_save_success", this::onOrderSaveSuccess);
        rxManager.on("order_edit_success", this::onOrderEditSuccess);
    }

    private void onOrderSaveSuccess(String value) {
        loadOrder();
    }

    private void onOrderEditSuccess(String value) {
        loadOrder();
    }

    /**
     * Runs the chosen overflow action first, then closes the popup.
     */
    private void onMoreButtonSelected(OrderButtonPopupWindow popupWindow, OrderButton btn) {
        handleButton(btn);
        popupWindow.dismiss();
    }

    /**
     * Fetches the order for fundId off the main thread and renders the result on the main thread
     * via RxSchedulers.ioMain; the subscription is added to rxManager.
     */
    private void loadOrder() {
        rxManager.add(ApiClient.getService().getOrderDetail(fundId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
            @Override
            protected void onSuccess(BaseResult<OrderDetail> orderDetailBaseResult) {
                showOrderDetail(orderDetailBaseResult.data);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK learns the outcome of the share screen it launched only through this
        // forwarded result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the fixed views bound by the annotation: the overflow popup, the two group toggles,
     * the delay order row and the attachments entry.
     */
    @OnClick({R.id.tv_show_more, R.id.tv_toggle1, R.id.tv_toggle2, R.id.rl_delay_order_info, R.id.tv_att_info})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_more:
                showMoreButtons(view);
                break;
            case R.id.tv_toggle1:
                toggleGroup(ll_group1, ((TextView) view));
                break;
            case R.id.tv_toggle2:
                toggleGroup(ll_group2, (TextView) view);
                break;
            case R.id.rl_old_order_no:
                openOrderDetailPage(orderDetail.orgFundId);
                break;
            case R.id.rl_delay_order_info:
                // Opens the delayed order's own detail page using delayFundId from the stored
                // order.
                openOrderDetailPage(orderDetail.delayOrderData.delayFundId);
                break;
            case R.id.tv_att_info:
                // withObject sends the whole stored order through ARouter's SerializationService,
                // so the attachments page gets a copy of it rather than an id to fetch.
                ARouter.getInstance().build("/activity2/OrderAttachActivity").withObject("mOrderDetail", orderDetail).navigation();
                break;
        }
    }

    /**
     * Shares a link card with the given title and description plus the app's share icon as
     * thumbnail; the callbacks only log, so the outcome is not shown to the user.
     */
    private void shareWebPage(String url, String title, String des) {
        UMWeb web = new UMWeb(url);//分享链接地址
        web.setTitle(title);
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));//缩略图
        web.setDescription(des);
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
                }).share();
    }

    /**
     * A null or empty list is skipped, so a missing view binding does nothing here.
     */
    private void setBankViewsVisible(List<View> views, boolean visible) {
        if (!CollectionUtils.isEmpty(views)) {
            for (View view : views) {
                TextViewUtils.setVisible(view, visible);
            }
        }
    }

    private void confirmCancel(String fundId) {
        DialogHelper.getInstance().showCommonDialogMessage(this, "取消订单后不可恢复，确定取消？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                cancelOrder(fundId);
            }
        });
    }

    private void showMoreButtons(View v) {
        // The popup lists moreButtonDetail, and a selection goes back through handleButton like an
        // inline button.
        OrderButtonPopupWindow popupWindow = new OrderButtonPopupWindow(context, orderDetail.moreButtonDetail);
        popupWindow.setListener(btn -> {
            onMoreButtonSelected(popupWindow, btn);
        });
        //move to show at button top
        int[] location = new int[2];
        // The anchor's window position is used as the base, and the popup is shifted up by its
        // estimated height.
        v.getLocationInWindow(location);

        // The height estimate is one fixed part plus one row per button, e.g. three buttons give
        // DensityUtils.dp2px(15) + 3 × DensityUtils.dp2px(30). It must match the popup's real row height, or the popup will
        // overlap the button or leave a gap.
        int popupWindowHeight = DensityUtils.dp2px(15) + DensityUtils.dp2px(30) * orderDetail.moreButtonDetail.size();
        // The popup's top edge is placed at the anchor's top minus the estimated height, so it
        // sits just above the button; for an anchor at y = 1200 px and an estimate of 300 px the
        // popup starts at y = 900.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindowHeight);
    }

    /**
     * Flips the group between GONE and shown; only GONE counts as hidden, so an INVISIBLE group is
     * treated as shown and gets collapsed.
     */
    private void toggleGroup(View view, TextView tv) {
        boolean isHidden = view.getVisibility() == View.GONE;
        LogUtils.logd("toggleView isHidden = " + isHidden);
        TextViewUtils.setVisible(view, isHidden);
        // Index 2 is the right-hand compound drawable, whose level switches the arrow state; the
        // toggle TextView must have one or this throws NullPointerException.
        tv.getCompoundDrawables()[2].setLevel(isHidden ? 1 : 0);
        TextViewUtils.setTextString(tv, isHidden ? "收起" : "显示更多");
    }

    /**
     * An empty contract URL only shows a toast; otherwise the contract opens in the app's web view
     * with the electronic contract title.
     */
    private void viewEleSignContract(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("合同地址为空");
        } else {
            PosCommonHelper.getInstance().openWebViewWithRefresh(context, "电子合同", url, false);
        }
    }

}
