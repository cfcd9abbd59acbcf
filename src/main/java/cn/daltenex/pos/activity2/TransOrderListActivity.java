/*
 * Shows a paged list of orders available for transfer in one IRecyclerView, and is marked
 * deprecated. initRecyclerView pairs an OrderAdapter with a PageListLoader whose callback,
 * onPageLoad, calls requestOrders. requestOrders queries one page at the page and size reported by
 * pageBean, with orderLoader as the result handler. Tapping an item opens the order detail screen
 * with its fundId, and the title-bar icon opens search. Four rxManager events carrying the payload
 * "0" trigger refresh(), which puts the list into its refreshing state.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.OrderAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

@Deprecated
@Route(path = "/activity2/TransOrderListActivity")
public class TransOrderListActivity extends BaseActivity{

    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Created in initRecyclerView and passed to each page query, so requestOrders depends on
     * initRecyclerView having run first.
     */
    private PageListLoader orderLoader;

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        registerRefreshEvents();
        initTitleBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public String getTitleText() {
        return "可转投订单";
    }

        private void initRecyclerView() {
            irc.setEmptyHint("暂无可转投订单", R.mipmap.icon_no_trans_order);
            // Each load callback from the loader starts a new server request through onPageLoad.
            ResultCallback loadCallback = this::onPageLoad;
            BaseRecyclerAdapter<OrderList> adapter = new OrderAdapter(context, R.layout.item_order_list_switch);
            orderLoader = new PageListLoader(irc, adapter, pageBean, loadCallback);
            UserManager.getInstance().setupRecycler(irc, context, adapter, orderLoader);
            adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, OrderList item, int position) {
                    openOrderDetail(item);
                }
            });
        }

    /**
     * Only the order's fundId is passed on to the detail screen.
     */
    private void openOrderDetail(OrderList order){
        ARouter.getInstance()
                .build("/activity2/OrderDetailActivity")
                .withString("fundId", order.fundId)
                .navigation();
    }

    /**
     * Only flags the list as refreshing. Any reload follows from the list and loader reacting to
     * that state.
     */
    @Override
    public void refresh() {
        irc.setRefreshing(true);
    }

    /**
     * All four events share the same rule: refresh only when the payload is "0".
     */
    private void registerRefreshEvents(){
        rxManager.on("sign_success", this::onSignSuccess);
        rxManager.on("change_card_success", this::onChangeCardSuccess);
        rxManager.on("transfer_success", this::onTransferSuccess);
        rxManager.on("order_save_success", this::onOrderSaveSuccess);
    }

    private static void openSearch(View view){
        ARouter.getInstance()
                .build("/activity2/TransOrderSearchActivity")
                .navigation();
    }

    private void initTitleBar() {
        setRightIcon(R.mipmap.icon_search3);
        setRightIconClickListener(TransOrderListActivity::openSearch);
    }

    private void onSignSuccess(String key){
        // Only a payload of exactly "0" refreshes. Null, empty or any other string is ignored.
        if(!TextUtils.isEmpty(key) && "0".equals(key)){
            refresh();
        }
    }
    private void onChangeCardSuccess(String key){
        if(!TextUtils.isEmpty(key) && "0".equals(key)){
            refresh();
        }
    }
    private void onTransferSuccess(String key){
        if(!TextUtils.isEmpty(key) && "0".equals(key)){
            refresh();
        }
    }
    private void onOrderSaveSuccess(String key){
        if(!TextUtils.isEmpty(key) && "0".equals(key)){
            refresh();
        }
    }

    private void requestOrders(){
        // Page and page size both come from pageBean. For example, a load page of 2 with 10 rows
        // requests page 2 of size 10.
        int page = pageBean.getLoadPage();
        int pageSize = pageBean.getRows();
        // The four leading query arguments are passed as null. orderLoader receives the response,
        // and the subscription is added to rxManager.
        rxManager.add(RxApiService.getInstance()
                .queryOrderSwitchPage(null, null, null, null,
                        page, pageSize, orderLoader));
    }

    /**
     * The callback result is ignored. Every call simply issues a request for whatever page
     * pageBean currently reports.
     */
    private void onPageLoad(Object result) {
        requestOrders();
    }
}
