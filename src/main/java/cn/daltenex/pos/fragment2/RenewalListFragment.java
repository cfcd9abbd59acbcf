/*
 * Shows the orders for one page type, opens an order's details when it is tapped, and lets the
 * user withdraw its renewal request after confirming. The adapter's delay button leads to
 * confirmRenewal. On confirm, its dialog calls applyRenewal, which sends cancelDelayApply for the
 * order id and refreshes the list on success. Each refresh goes through the PageListLoader, whose
 * request callback runs requestList with the page number and row count read from pageBean.
 * markLoaded sets loaded after a load, so lazyLoad() refreshes only while nothing has loaded yet.
 */
package cn.daltenex.pos.fragment2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.DelayOrderAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class RenewalListFragment extends BaseFragment{

    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Set at creation and sent as a query argument on every page request.
     */
    private int pageType;
    /**
     * Becomes true once a load finishes. Passing true skips the refresh in lazyLoad().
     */
    private boolean loaded;

    private PageListLoader presenter;
    public static RenewalListFragment newInstance(int pageType, boolean loaded){
        RenewalListFragment baseFragment = new RenewalListFragment();
        baseFragment.pageType = pageType;
        baseFragment.loaded = loaded;
        return baseFragment;
    }

    private DelayOrderAdapter adapter;

    private void initList(){
        irc.setEmptyHint("暂无续期", R.mipmap.icon_no_fund_order);
        ResultCallback resultCallback = this::onRefreshRequest;

        adapter = new DelayOrderAdapter(context, R.layout.item_renewal_list);
        presenter = new PageListLoader(irc,adapter,pageBean,resultCallback,this::markLoaded);
        UserManager.getInstance().setupLinearRecycler(irc,context,adapter,presenter,loaded);


        adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {

            @Override
            public void onItemClick(ViewGroup parent, View view, OrderList data, int position) {
                // Opens the detail screen by route path, passing only the order id as the string
                // extra "id".
                ARouter.getInstance().build("/activity2/RenewalDetailsActivity")
                        .withString("id",data.id)
                        .navigation();
            }
        });
        adapter.setDelayListener(this::confirmRenewal);

    }

    private void confirmRenewal(OrderList order){
        // The order number goes into the prompt so the user can see which order the dialog is
        // about.
        String tip = "确定取消订单" + order.orderNo +"的续期申请吗？";
        DialogHelper.getInstance().showCommonDialogMessage(getActivity()
                , tip
                , new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        applyRenewal(order);
                    }
                });
    }

    //取消续期申请
    private void applyRenewal(OrderList order){
        UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().cancelDelayApply(order.id)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        // Reloads the list so the order shows its state after the withdrawal.
                        refresh();
                    }
                }));
    }

    private void requestList(){
        // Both values are read when the method is called, so each request uses whatever page
        // pageBean names at that moment.
        int pageNo = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        // The first argument is always null, so pageType is the only filter this list sends.
        rxManager.add(RxApiService.getInstance().queryTimeRangeStat(null,pageNo,pageType,rows,presenter));
    }

    @Override
    public void refresh() {
        // Guards against calls before binding or after unbind, when irc is null.
        if(irc!=null){
            irc.setRefreshing(true);
        }
    }

    @Override
    public void lazyLoad() {
        if(!loaded){
            refresh();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        initList();
        initExtras();
    }

    private void initExtras() {
    }

    private void onRefreshRequest(Object data){
        requestList();
    }
    private void markLoaded(Object data){
        loaded = true;
    }
}
