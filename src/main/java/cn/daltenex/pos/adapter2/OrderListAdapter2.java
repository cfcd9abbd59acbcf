/*
 * Shows order cards and turns each order's server-supplied buttons into actions. convert fills the
 * text fields, inflates one TextView into ll_actions for each entry of buttonDetail, and shows a
 * more trigger whose popup lists moreButtonDetail. Inline buttons and popup entries both end in
 * handleButtonClick, which dispatches on btnCode. Most codes navigate to another screen through
 * ARouter with the order's ids as extras; two codes pass the item or button to listener callbacks,
 * one opens signing through UserManager with the RxManager from setRxManager, and one opens a
 * contract URL in a web page.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class OrderListAdapter2 extends BaseRecyclerAdapter<OrderList> {

    /**
     * Created once from the adapter context and reused for every action button inflated in
     * convert.
     */
    private final LayoutInflater inflater;
    /**
     * Optional. Taps on closeButton and additionButton do nothing while the matching listener is
     * null.
     */
    private ResultCallback<OrderList> closeListener;
    private ResultCallback<OrderButton> buttonListener;

    /**
     * Passed to the signing flow. eleSignButton hands over whatever value was last set, which may
     * be null.
     */
    private RxManager rxManager;

    public OrderListAdapter2(Context context, int layoutId, int colorFromResource) {
        super(context, layoutId);
        inflater = LayoutInflater.from(mContext);
    }

    public void setCloseListener(ResultCallback<OrderList> closeListener) {
        this.closeListener = closeListener;
    }

    public void setRxManager(RxManager rxManager) {
        this.rxManager = rxManager;
    }

    public void setButtonListener(ResultCallback<OrderButton> buttonListener) {
        this.buttonListener = buttonListener;
    }

    private void onButtonClick(OrderList item, OrderButton btn, View v) {
        handleButtonClick(item, btn);
    }

    /**
     * A null or empty btnCode, or a code not listed below, does nothing. Codes are matched as
     * exact strings.
     */
    private void handleButtonClick(OrderList item, OrderButton btn) {
        if(!TextUtils.isEmpty(btn.btnCode)){
            LogUtils.logd("btnCode = "+btn.btnCode);
            switch (btn.btnCode){
                // This code passes the button, not the order, to its listener.
                case "additionButton":
                    if(buttonListener != null)
                        buttonListener.onResult(btn);
                    break;
                //完善订单
                case "completeOrderButton":
                    // Complete and re-save open the same screen and differ only in isReOrder,
                    // which is false here and true for reSaveOrderButton.
                    navigateCompleteOrder(item, false);
                    break;
                //修改订单
                case "editOrderButton":
                    // The button's own text becomes the edit screen's title.
                    navigateEditOrder(item, btn.btnText);
                    break;
                //上传视频文件
                case "uploadVideoFilesButton":
                    ARouter.getInstance().build("/activity2/UploadVideoActivity")
                            .withString("fundId", item.fundId).navigation();
                    break;
                case "delayButton":
                    //续单
                    ARouter.getInstance().build("/activity2/RenewalOrderActivity")
                            .withString("orderNo", item.orderNo)
                            .withString("orderId", item.orderId)
                            .withString("delayType", item.delayType)
                            .withString("fundId", item.fundId).navigation();
                    break;
                //关闭
                case "closeButton":
                    if(closeListener != null)
                        closeListener.onResult(item);
                    break;
                //更换/新增收款账号
                case "changeReceiveAccountButton":
                    // go2List chooses the screen. One branch opens the account list with the order
                    // id and fund id. The other opens the new-account form with isNewAdd set to
                    // true.
                    if(item.go2List()){
                        ARouter.getInstance().build("/activity2/BankCardApplyListActivity")
                                .withString("orderId", item.orderId)
                                .withString("fundId", item.fundId)
                                .navigation();
                    }else{
                        ARouter.getInstance().build("/activity2/BankCardChangeApplyActivity")
                                .withString("fundId",item.fundId)
                                .withBoolean("isNewAdd", true)
                                .navigation();
                    }
                    break;
                //电子签名
                case "eleSignButton":
                    signElectronically(item);//电子签名
                    break;
                //上传其他文件
                case "uploadOtherFilesButton":
                    // Passes MAX_ITEM 9 and COLUMN 3 to the attachment upload screen, together
                    // with the fund id.
                    ARouter.getInstance().build("/activity2/UploadOtherFilesActivity")
                            .withString("mAttachName", "其他附件")
                            .withString("fundId", item.fundId)
                            .withInt("MAX_ITEM", 9)
                            .withInt("COLUMN", 3).navigation();
                    break;
                //重新完善
                case "reSaveOrderButton":
                    navigateCompleteOrder(item, true);
                    break;
                //转交订单
                case "transferButton":
                    ARouter.getInstance().build("/activity2/AssignOrderActivity")
                            .withString("fundId", item.fundId)
                            .withString("cid", item.customerId)
                            .navigation();
                    break;
                //查看电子合同
                case "viewEleSignButton":
                    // The URL comes from the button, not from the order.
                    viewElectronicContract(btn.btnUrl);
                    break;
                //解约
                case "cancelButton":
                    //解约
                    ARouter.getInstance().build("/activity2/TerminateOrderActivity")
                            .withString("fundId",item.fundId)
                            .withString("cid", item.customerId)
                            .navigation();
                    break;
            }
        }
    }

    /**
     * isTransOrder is read from the order, while isReOrder comes from the caller.
     */
    private void navigateCompleteOrder(OrderList item, boolean isReOrder) {
        ARouter.getInstance().build("/activity2/CompleteOrder2Activity")
                .withString("fundId", item.fundId)
                .withString("cid", item.customerId)
                .withBoolean("isTransOrder", item.isTransOrder())
                .withBoolean("isReOrder", isReOrder).navigation();
    }

    private void navigateEditOrder(OrderList item, String title) {
        ARouter.getInstance().build("/activity2/EditOrder2Activity")
                .withString("fundId", item.fundId)
                .withString("title", title)
                .navigation();
    }

    /**
     * The order id and transfer flag are taken from the item, and the shared rxManager is passed
     * along.
     */
    private void signElectronically(OrderList item) {
        //传过来的状态和原来的状态是相反的（即传电子签为去纸签）
        UserManager.getInstance().openSignPage(rxManager, null,
                false, item.orderId, !item.isPaperOrder(), item.isTransOrder());
    }

    /**
     * Runs the same dispatch as an inline button, then closes the popup.
     */
    private void onMorePopupButtonClick(OrderList item, OrderButtonPopupWindow popupWindow, OrderButton btn) {
        handleButtonClick(item, btn);
        popupWindow.dismiss();
    }

    /**
     * Opens the overflow popup upward, with its top h above the anchor's window position. h is one
     * DensityUtils.dp2px(40f) per overflow button plus one DensityUtils.dp2px(5f). For example, 3 buttons give 3 *
     * DensityUtils.dp2px(40f) + DensityUtils.dp2px(5f). This assumes moreButtonDetail is non-null.
     */
    private void showMoreMenu(View view, OrderList item) {
        OrderButtonPopupWindow popupWindow = new OrderButtonPopupWindow(mContext, item.moreButtonDetail);
        popupWindow.setListener(btn -> onMorePopupButtonClick(item, popupWindow, btn));
        // getLocationInWindow fills this array with the anchor's x and y in its window, and the
        // popup keeps that x.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int h = DensityUtils.dp2px(40f) * item.moreButtonDetail.size()+DensityUtils.dp2px(5f);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]-h);
    }

    private void onShowMoreClick(OrderList item, View v) {
        showMoreMenu(v, item);
    }

    /**
     * A null or empty URL shows a toast instead of opening the page.
     */
    private void viewElectronicContract(String url) {
        if(TextUtils.isEmpty(url)){
            ToastUtils.showShort("合同地址为空");
        }else{
            PosCommonHelper.getInstance().openWebViewPage(mContext, "电子合同", url, false, false, false, true);
        }
    }

    @Override
    public void convert(ViewHolder holder, OrderList item) {
        holder.setVisible(R.id.tv_order_type, item.isTransOrder());
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_order_status, nonNullText(item.orderStatusName));
        holder.setText(R.id.tv_customer_name, "客户姓名："+nonNullText(item.investorName));
        holder.setText(R.id.tv_order_no, nonNullText(item.orderNo));
        holder.setText(R.id.tv_effective_date, "生效日期："+nonNullText(item.validDate));
        //投资金额
        TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);
        SpannableHelper.of("投资金额：").append(nonNullText(item.investorAmountStr))
                .foregroundColor(ContextCompat.getColor(mContext, R.color.col_85490E)).into(tvAmount);
        //提示文字
        holder.setVisible(R.id.tv_msg, item.showMsg());
        holder.setText(R.id.tv_msg, nonNullText(item.alertMsg));
        LinearLayout llActions = (LinearLayout) holder.getView(R.id.ll_actions);
        // Rows are recycled, so the previous order's buttons are removed before this order's
        // buttons are added.
        llActions.removeAllViews();
        if(!com.jaydenxiao.common.commonutils.CollectionUtils.isEmpty(item.buttonDetail)){
            for (int i = 0; i < item.buttonDetail.size(); i++) {
                OrderButton btn = item.buttonDetail.get(i);
                int id = btn.isHighLight() ? R.layout.item_textview_highlight : R.layout.item_textview_normal;
                // Inflating with llActions as root attaches the view. getChildAt(i) finds it only
                // because the layout was emptied above and buttons are added in order, so child i
                // belongs to button i.
                inflater.inflate(id, llActions);
                TextView tv = (TextView) llActions.getChildAt(i);
                // The tag stores the button on its own view.
                tv.setTag(btn);
                tv.setText(nonNullText(btn.btnText));
                tv.setOnClickListener(v -> onButtonClick(item, btn, v));
            }
        }
        //多个按钮
        holder.setVisible(R.id.rl_buttons, !com.jaydenxiao.common.commonutils.CollectionUtils.isEmpty(item.buttonDetail)
                || !com.jaydenxiao.common.commonutils.CollectionUtils.isEmpty(item.moreButtonDetail));
        // The more trigger shows only when there are overflow buttons, while the button bar above
        // shows when either list is non-empty.
        holder.setVisible(R.id.tv_show_more, !com.jaydenxiao.common.commonutils.CollectionUtils.isEmpty(item.moreButtonDetail));
        // The lambda captures this bind's item, so the popup lists the overflow buttons of the
        // order now shown in the row.
        holder.setOnClickListener(R.id.tv_show_more, v -> onShowMoreClick(item, v));
    }

}
