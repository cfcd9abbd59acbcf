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
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.f_2;

/**
 * Single-list screen of orders with a search button. Tapping a row opens the order's detail by
 * fundId.
 */
@Deprecated
@Route(path = "/activity2/TransOrderListActivity")
public class TransOrderListActivity extends BaseActivity{

    @BindView(R.id.irc)
    IRecyclerView irc;
    private PageListLoader orderLoader;

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        registerRefreshEvents();
        initTitleBar();
    }

    @Override
    public int J() {
        return R.layout.common_irecycleview;
    }

    @Override
    public String N() {
        return "可转投订单";
    }

        /**
         * Page loading goes through loadCallback to onPageLoad, which ignores its argument and
         * queries the page and size taken from e.
         */
        private void initRecyclerView() {
            irc.G("暂无可转投订单", R.mipmap.icon_no_trans_order);
            ResultCallback loadCallback = this::onPageLoad;
            a_2<OrderList> adapter = new OrderAdapter(c, R.layout.item_order_list_switch);
            orderLoader = new PageListLoader(irc, adapter, e, loadCallback);
            UserManager.getInstance().setupRecycler(irc, c, adapter, orderLoader);
            // Opens the detail screen for the tapped row's item.
            adapter.v(new f_2<OrderList>() {
                @Override
                public void b(ViewGroup parent, View view, OrderList item, int position) {
                    openOrderDetail(item);
                }
            });
        }

    private void openOrderDetail(OrderList order){
        ARouter.getInstance()
                .build("/activity2/OrderDetailActivity")
                .withString("fundId", order.fundId)
                .navigation();
    }

    @Override
    public void refresh() {
        // Reloads by putting the list into its refreshing state rather than calling requestOrders
        // directly.
        irc.setRefreshing(true);
    }

    /**
     * All four events reload the list the same way. Each handler acts only when its key is exactly
     * "0".
     */
    private void registerRefreshEvents(){
        d.c("sign_success", this::onSignSuccess);
        d.c("change_card_success", this::onChangeCardSuccess);
        d.c("transfer_success", this::onTransferSuccess);
        d.c("order_save_success", this::onOrderSaveSuccess);
    }

    private static void openSearch(View view){
        ARouter.getInstance()
                .build("/activity2/TransOrderSearchActivity")
                .navigation();
    }

    private void initTitleBar() {
        l0(R.mipmap.icon_search3);
        m0(TransOrderListActivity::openSearch);
    }

    /**
     * A null, empty or any other key is ignored and the list is left as is.
     */
    private void onSignSuccess(String key){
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

    /**
     * Page number and page size are read fresh on each call. The first four query arguments are
     * passed as null, and orderLoader goes along with the call.
     */
    private void requestOrders(){
        int page = e.getLoadPage();
        int pageSize = e.getRows();
        d.a(RxApiService.getInstance()
                .queryOrderSwitchPage(null, null, null, null,
                        page, pageSize, orderLoader));
    }

    /**
     * The result argument is unused. Every load request maps to the same query.
     */
    private void onPageLoad(Object result) {
        requestOrders();
    }
}
