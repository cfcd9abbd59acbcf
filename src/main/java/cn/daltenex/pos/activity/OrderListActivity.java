/*
 * Shows a paged, pull-to-refresh list of orders and lets the user open or cancel an order.
 * initView sets the title, builds the adapter and a ResultPageLoader around the shared pageBean,
 * and subscribes to sign, card-change and transfer events. Each page request from the loader calls
 * loadOrders. loadOrders picks one of two paged queries, depending on whether a cardId was passed
 * in, and reports the results to that same loader.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.OrderAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ChangeCardInfo;
import cn.daltenex.pos.bean.OrderDetail;
import cn.daltenex.pos.bean.OrderInfo;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

@Route(path = "/activity/OrderListActivity")
public class OrderListActivity extends BaseActivity {
    /**
     * Filled from the "mCardId" launch extra. When it is empty or null, the per-user mixed query
     * runs and the title depends on type.
     */
    @Autowired
    String cardId;
    /**
     * Filled from the "mType" extra. It is passed to the adapter, the detail page and the mixed
     * query, and the value 0 selects the first title.
     */
    @Autowired
    int type;
    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * Created in initList. Both queries in loadOrders report into it, so initList must run before
     * any page is requested.
     */
    private ResultPageLoader loader;

    /**
     * Asks the server about a bank card change for this order's id and, on success, opens the
     * change card page with the returned results.
     */
    private void queryChangeCard(OrderInfo order) {
        rxManager.add(RetrofitManager.getDefaultService().checkBankChange(order.orderId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<ChangeCardInfo>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<ChangeCardInfo> bean) {
                        ARouter.getInstance().build("/activity/ChangeCardActivity")
                                .withObject("mChangeCardInfo", bean.results)
                                .navigation(context);
                    }
                }));
    }

    /**
     * Fetches the full order by its id through PosCommonHelper, then routes to routerPath with the
     * detail attached as "mOrderDetail".
     */
    private void queryOrderDetail(OrderInfo order, String routerPath) {
        PosCommonHelper.getInstance().fetchOrderDetailByNo(rxManager, context,
                order.orderId, orderDetail -> navigateToRoute(routerPath, orderDetail));
    }

    /**
     * Opens the detail page keyed by contract number and forwards this list's type as "mType".
     */
    private void openOrderDetail(OrderInfo order) {
        ARouter.getInstance().build("/activity2/OrderDetailActivity")
                .withString("conNumber", order.conNumber)
                .withInt("mType", type).navigation();
    }

    /**
     * Cancels by contract number. On success it shows the server message and refreshes. On failure
     * with code "7000" it opens the sign page for this order without showing the message. Any
     * other failure only shows the message.
     */
    private void cancelOrder(OrderInfo order) {
        rxManager.add(RetrofitManager.getDefaultService().cancelOrder(order.conNumber)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<String>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<String> bean) {
                        if (bean.success()) {
                            OrderListActivity.this.showToast(bean.getMsg());
                            OrderListActivity.this.refresh();
                        } else {
                            if (TextUtils.equals("7000", bean.getCode())) {
                                PosCommonHelper.getInstance().openSignPage(OrderListActivity.this.rxManager, null, false,
                                        order.conNumber, order.isOnLine());
                            } else {
                                OrderListActivity.this.showToast(bean.getMsg());
                            }
                        }

                    }
                }));
    }

    private void initList() {
        // The loader calls this whenever it needs a page. The argument is ignored because
        // loadOrders reads the page and row count from pageBean.
        ResultCallback callback = (page) -> onPageRequested(page);
        OrderAdapter adapter = new OrderAdapter(context, R.layout.item_sell_order2, type);
        adapter.setOnItemClickListener(new com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener<OrderInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderInfo order, int position) {
                openOrderDetail(order);
            }
        });
        // The adapter's sign action runs cancelOrder for that row.
        adapter.setOnSignListener(order -> {
            cancelOrder(order);
        });

        // The loader shares pageBean with loadOrders, which reads the current loadPage and rows
        // from it for each request.
        loader = new ResultPageLoader(irc, adapter, pageBean, callback);
        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, loader);
    }

    private void registerEventListeners() {
        // Each handler refreshes only when its payload is exactly "0".
        rxManager.on("sign_success", (String result) -> onSignSuccess(result));

        rxManager.on("change_card_success", (String result) -> onChangeCardSuccess(result));

        rxManager.on("transfer_success", (String result) -> onTransferSuccess(result));
    }

    private void navigateToRoute(String path, OrderDetail orderDetail) {
        ARouter.getInstance().build(path)
                .withObject("mOrderDetail", orderDetail).navigation(context);
    }

    private void onSignSuccess(String result) {
        // Only "0" refreshes; for example, "1", an empty string or null leaves the list unchanged.
        if (!TextUtils.isEmpty(result) && "0".equals(result)) {
            refresh();
        }
    }

    private void onChangeCardSuccess(String result) {
        if (!TextUtils.isEmpty(result) && "0".equals(result)) {
            refresh();
        }
    }

    private void onTransferSuccess(String result) {
        if (!TextUtils.isEmpty(result) && "0".equals(result)) {
            refresh();
        }
    }

    /**
     * With no cardId, this requests orders of this type for the logged-in user. Otherwise it sends
     * cardId and the user id. Both branches use pageBean's current page and row count, for example
     * page 2 with 10 rows.
     */
    private void loadOrders() {
        int loadPage = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        String userId = PosCommonHelper.getInstance().getLoginUserId();
        if (TextUtils.isEmpty(cardId)) {
            rxManager.add(RxApiService.getInstance().requestMixedPaged(type, userId, null, null, loadPage, rows, loader));
        } else {
            rxManager.add(RxApiService.getInstance().requestTwoStringsPagedF(cardId, userId, loadPage, rows, this.loader));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no cardId, type 0 gets the first title and any other type gets the second. With a
        // cardId, the second title is always used.
        if (TextUtils.isEmpty(cardId)) {
            setTitleText(type == 0 ? "我的订单" : "我的客户订单");
        } else {
            setTitleText("我的客户订单");
        }
        initList();
        registerEventListeners();
    }

    @Override
    public String getTitleText() {
        return null;
    }

    private void sendOrderRequest(String contractId, String uId, String userId) {
        PosCommonHelper.getInstance().requestElectronicSign(rxManager, contractId, uId, userId);
    }

    private void onPageRequested(Object refreshPage) {
        loadOrders();
    }

    @Override
    public void refresh() {
        irc.setRefreshing(true);
    }
}
