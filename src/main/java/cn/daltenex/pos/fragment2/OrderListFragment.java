/*
 * Lists orders for one status through a paging helper and lets the user cancel an order or share
 * an order link. PageListLoader drives requests: it calls back for each page, and a first-page
 * callback marks the fragment loaded. Order save, edit, cancel and sign events, plus a completed
 * cancellation, all lead to refresh, which puts the list into its refreshing state. Status 5 is
 * mapped to different query values than the other statuses.
 */
package cn.daltenex.pos.fragment2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.OrderListAdapter2;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.bean2.OrderListFilter;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class OrderListFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;

    private OrderListFilter filter;
    /**
     * Built in setupAdapter from irc, adapter and the shared pageBean; requestOrders passes it as
     * the subscriber for each page.
     */
    private PageListLoader pagingHelper;
    /**
     * Set when the first page arrives, not when a request starts, so lazyLoad retries until one
     * page has loaded.
     */
    private boolean isLoaded;
    private OrderListAdapter2 adapter;
    /**
     * Status this list shows; also passed to the adapter and mapped into the query in
     * requestOrders.
     */
    private int orderStatus;

    /**
     * A successful cancellation reloads the whole list.
     */
    private void cancelOrder(OrderList list) {
        rxManager.add(ApiClient.getApiService()
                .cancelOrder(list.fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        refresh();
                    }
                }));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    /**
     * State goes into fields directly; isLoaded is handed to the recycler setup as its load flag.
     */
    public static OrderListFragment newInstance(int status, boolean isLoaded, OrderListFilter filter) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.orderStatus = status;
        fragment.isLoaded = isLoaded;
        fragment.filter = filter;
        return fragment;
    }

    @Override
    protected void initView() {
        setupAdapter();
        subscribeOrderEvents();
    }

    private void setupAdapter() {
        irc.setEmptyHint("暂无订单", R.mipmap.icon_no_order);
        // PageListLoader calls this for each page it needs; the data argument is not used.
        ResultCallback pageRequestCallback = (data) -> onPageRequested(data);
        adapter = new OrderListAdapter2(context, R.layout.item_order_list_status, orderStatus);
        adapter.setRxManager(rxManager);
        adapter.setCloseListener((item) -> confirmCancel(item));
        adapter.setButtonListener((button) -> shareOrder(button));
        pagingHelper = new PageListLoader(irc, adapter, pageBean,
                pageRequestCallback, (data) -> onFirstPageLoaded(data));
        // Recycler setup is delegated to UserManager with the paging helper and the load flag.
        UserManager.getInstance().setupLinearRecycler(irc,
                context, adapter, pagingHelper, isLoaded);
        // Tapping an order opens its detail screen by fund id.
        adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, OrderList order, int position) {
                ARouter.getInstance().build("/activity2/OrderDetailActivity")
                        .withString("fundId", order.fundId).navigation();
            }
        });
    }

    private void subscribeOrderEvents() {
        rxManager.on("order_save_success", (item) -> onOrderSaved((String) item));
        rxManager.on("order_edit_success", (item) -> onOrderEdited((String) item));
        rxManager.on("order_cancel_success", (item) -> onOrderCancelled((String) item));
        rxManager.on("sign_success", (item) -> onSignSuccess((String) item));
    }

    @Override
    public void refresh() {
        // Only sets the refreshing state on the list; no request is made directly here, and it is
        // skipped before the view is bound.
        if (irc != null) irc.setRefreshing(true);
    }

    @Override
    public void lazyLoad() {
        // isLoaded is not changed here; it becomes true only in onFirstPageLoaded.
        if (!isLoaded) {
            refresh();
        }
    }

    private void onStatusChanged(String status) {
        refresh();
    }

    private void onPageRequested(Object data) {
        requestOrders();
    }

    private void onFirstPageLoaded(Object item) {
        isLoaded = true;
    }

    private void onOrderSaved(String item) {
        refresh();
    }

    private void onOrderEdited(String item) {
        refresh();
    }

    private void onOrderCancelled(String item) {
        refresh();
    }

    private void onSignSuccess(String item) {
        refresh();
    }

    private void requestOrders() {
        // Creates an empty filter lazily so the field reads below never meet null.
        if (filter == null) filter = new OrderListFilter();
        int page = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        // Status 5 sends tipsType "1", orderBelongType "4" and status "6". Status 2 sends null,
        // the filter's belong type and "2".
        String tipsType = orderStatus == 5 ? "1" : null;
        String orderBelongType = orderStatus == 5 ? "4" : filter.orderBelongType;
        String orderStatusString = orderStatus == 5 ? "6" : "" + orderStatus;
        rxManager.add(RxApiService.getInstance().queryDelayList(orderBelongType,
                filter.proOrCusName, filter.period, filter.startDate, filter.endDate,
                orderStatusString, tipsType, page, rows, pagingHelper));
    }

    private void shareOrder(OrderButton button) {
        // The order button supplies the link URL and title; the description is a single space.
        UMWeb web = new UMWeb(safeText(button.btnUrl));
        web.setTitle(safeText(button.btnText));
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));
        web.setDescription(" ");
        // Shares only to the WEIXIN platform; each share outcome is just logged.
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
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

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.logd("onStart");
                    }
                }).share();
    }

    private void confirmCancel(OrderList order) {
        // The order is cancelled only after the user confirms the dialog.
        DialogHelper.getInstance().showCommonDialogMessage(getActivity(), "取消订单后不可恢复，确定取消？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                cancelOrder(order);
            }
        });
    }
}
