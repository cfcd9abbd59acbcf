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
import com.jaydenxiao.common.base.a_2;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.f_2;

/**
 * Renewal orders for one pageType. A row opens its details, and the delay button cancels the
 * renewal request after a confirm dialog.
 */
public class RenewalListFragment extends a_2{

    @BindView(R.id.irc)
    IRecyclerView irc;
    private int pageType;
    /**
     * Becomes true once a load finishes. Passing true skips the refresh in w().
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
        irc.G("暂无续期", R.mipmap.icon_no_fund_order);
        ResultCallback resultCallback = this::onRefreshRequest;

        adapter = new DelayOrderAdapter(e, R.layout.item_renewal_list);
        presenter = new PageListLoader(irc,adapter,f,resultCallback,this::markLoaded);
        // presenter and adapter must both exist before this call, since both are passed in.
        UserManager.getInstance().setupLinearRecycler(irc,e,adapter,presenter,loaded);


        adapter.v(new f_2<OrderList>() {

            @Override
            public void b(ViewGroup parent, View view, OrderList data, int position) {
                // The detail page receives the order id under the key "id".
                ARouter.getInstance().build("/activity2/RenewalDetailsActivity")
                        .withString("id",data.id)
                        .navigation();
            }
        });
        adapter.setDelayListener(this::confirmRenewal);

    }

    private void confirmRenewal(OrderList order){
        String tip = "确定取消订单" + order.orderNo +"的续期申请吗？";
        DialogHelper.getInstance().showCommonDialogMessage(getActivity()
                , tip
                , new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The request is sent only on confirm. Dismissing the dialog sends
                        // nothing.
                        applyRenewal(order);
                    }
                });
    }

    //取消续期申请
    private void applyRenewal(OrderList order){
        UserManager.getInstance().getUserId();
        c.a(ApiClient.getApiService().cancelRenewalApply(order.id)
                .w0(com.jaydenxiao.common.baserx.f_2.a()).u5(new BaseCodeSubscriber<BaseCode>(e) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        // The list is refreshed only on success; otherwise it is left unchanged
                        // here.
                        refresh();
                    }
                }));
    }

    private void requestList(){
        // Page number and row count are read from f again on every request.
        int pageNo = f.getLoadPage();
        int rows = f.getRows();
        // The first argument is always null.
        c.a(RxApiService.getInstance().queryTimeRangeStat(null,pageNo,pageType,rows,presenter));
    }

    @Override
    public void refresh() {
        if(irc!=null){
            irc.setRefreshing(true);
        }
    }

    @Override
    public void w() {
        if(!loaded){
            // Auto-refreshes only until the first successful load.
            refresh();
        }
    }

    @Override
    protected int d() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void m() {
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
