/*
 * Shows one paged list of orders that can be transferred, with orderType choosing the server query
 * that loadOrders uses. initView restores orderType from the arguments, builds the list through
 * PageListLoader and subscribes to four bus events that refresh the list on a "0" payload. Tapping
 * a row opens its detail. The item action opens the transfer screen, but for an order with a
 * reservation repayment it first asks to cancel the reservation; a swipe always asks to cancel.
 * Each list result's total is pushed to the host activity's tab.
 */
package cn.daltenex.pos.fragment2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.TransOrderList2Activity;
import cn.daltenex.pos.adapter2.OrderAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class TransOrderListFragment extends BaseFragment {

    @BindView(R.id.irc)
    com.jaydenxiao.common.irecyclerview.IRecyclerView irc;

    private PageListLoader listHelper;
    /**
     * 0 selects appSwitchOrderPage and any other value selects appSwitchOrderNoDealPage; it is
     * also the tab index reported to the host activity.
     */
    private int orderType;

    @Override
    protected int getLayoutResource() {

        return R.layout.common_irecycleview;
    }


    private void initListView() {

        irc.setEmptyHint("暂无可转投订单", R.mipmap.icon_no_trans_order);
        // onPageRequest is given to PageListLoader as its load callback and updateTabCount as its
        // result callback. Both share the inherited pageBean with loadOrders.
        ResultCallback loadcallback = this::onPageRequest;

        OrderAdapter rpAdapter = new OrderAdapter(context, R.layout.item_order_list_switch2);

        ResultCallback<BaseListResult> listResultCallback = this::updateTabCount;
        listHelper = new PageListLoader(irc, rpAdapter, pageBean, loadcallback,listResultCallback);
        UserManager.getInstance().setupRecycler(irc, context, rpAdapter, listHelper);

        rpAdapter.setOnItemClickListener(new com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener<OrderList>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderList item, int position) {

                openOrderDetail(item);

            }
        });

        // Swipe leads to onSwipeCancel and the row's action leads to handleItemAction.
        rpAdapter.setListeners(this::onSwipeCancel, this::handleItemAction);
    }

    public static TransOrderListFragment newInstance(int itemType) {
        TransOrderListFragment fragment = new TransOrderListFragment();
        // orderType is kept in the arguments so it survives recreation; it picks the query type in loadOrders.
        fragment.orderType = itemType;
        Bundle args = new Bundle();
        args.putInt("orderType", itemType);
        fragment.setArguments(args);
        return fragment;
    }

    private void openOrderDetail(OrderList orderList) {
        ARouter.getInstance().build("/activity2/OrderDetailActivity").withString("fundId", orderList.fundId).navigation();
    }

    private void openTransfer(OrderList item) {
        ARouter.getInstance().build("/activity2/TransOrderActivity").withString("fundId", item.fundId).withString("cid", item.customerId).withString("tenantId", item.tenantId).navigation();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // If the key is absent, the value already in the field is kept.
            orderType = getArguments().getInt("orderType", orderType);
        }
        initListView();
        registerRxBus();
    }

    private void registerRxBus() {
        rxManager.on("sign_success", this::onSignSuccess);
        rxManager.on("change_card_success", this::onChangeCardSuccess);
        rxManager.on("transfer_success", this::onTransferSuccess);
        rxManager.on("order_save_success", this::onOrderSaveSuccess);

    }

    private void updateTabCount(BaseListResult result) {

        if(result==null || result.data==null) return;
        // The host is cast to TransOrderList2Activity, so this fragment must be attached to that
        // activity. A detached fragment skips the update.
        if(getActivity()==null) return;
        ((TransOrderList2Activity) getActivity()).setTabTitleCount(orderType, result.data.total);
    }

    @Override
    public void refresh() {
        if (irc==null) {
            return;
        }
        // Puts the list into its refreshing state rather than calling loadOrders directly. It
        // returns without effect while irc is unbound.
        irc.setRefreshing(true);
    }

    /**
     * 签约成功
     */
    private void onSignSuccess(String param) {

        // Only a payload of exactly "0" refreshes; null, empty or any other value is ignored.
        if(!TextUtils.isEmpty(param) && "0".equals(param)){
            refresh();
        }
    }

    /**
     * 更换卡成功
     */

    private void onChangeCardSuccess(String param) {

        if(!TextUtils.isEmpty(param) && "0".equals(param)){
            refresh();
        }
    }

    /**
     * 订单转投成功
     */

    private void onTransferSuccess(String param) {
        if(!TextUtils.isEmpty(param) && "0".equals(param)){
            refresh();
        }
    }

    /**
     * 订单保存成功
     */

    private void onOrderSaveSuccess(String param) {
        if(!TextUtils.isEmpty(param) && "0".equals(param)){
            refresh();
        }
    }

    private void onPageRequest(Object result) {
        loadOrders();
    }

    private void loadOrders() {
        // The page number and row count come from the pageBean shared with PageListLoader.
        int loadPage = pageBean.getLoadPage();
        int rows = pageBean.getRows();

        String type = orderType == 0 ? "appSwitchOrderPage":"appSwitchOrderNoDealPage";

        // listHelper is handed to the query to receive the page, and the subscription is kept in
        // rxManager.
        rxManager.add(RxApiService.getInstance().queryFullOrderList(type, null, null, null, null,loadPage, rows,listHelper));
    }

    private void onSwipeCancel(OrderList item) {

        confirmCancelReservation(item, true);
    }

    private void handleItemAction(OrderList item) {

        if (item.isReservationRepayment()) {

            confirmCancelReservation(item, false);

        } else {

            openTransfer(item);
        }
    }


    /**
     * isSwipe chooses the wording. A swipe asks plainly, while the action on a reserved order
     * explains that the reservation must be cancelled before transfer.
     */
    private void confirmCancelReservation(OrderList orderList, boolean isSwipe) {

        String msg = "请确认，是否取消预约还款？";

        if (!isSwipe && orderList.isReservationRepayment()) {
            msg = "此订单已预约还款，需取消预约后才可操作转投，请确认，是否取消预约？";
        }

        DialogHelper.getInstance().showConfirmDialog(getActivity(), "", msg, "暂不取消", "确认取消", new DialogCallback() {
            @Override
            public void onConfirm() {

                // Dismissing the dialog does nothing; only confirming sends the cancel request.
                cancelReservation(orderList, isSwipe);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * After a successful cancel the list refreshes. If the request came from the action on a
     * reserved order, the transfer screen then opens for the same item.
     */
    private void cancelReservation(OrderList orderList, boolean isSwipe) {

        rxManager.add(ApiClient.getApiService().cancelRepaymentReservation(orderList.orderId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>(context) {
            @Override
            protected void onSuccess(BaseCode baseCode) {
                refresh();
                if (!isSwipe && orderList.isReservationRepayment()) {
                    openTransfer(orderList);
                }
            }
        }));
    }

}
