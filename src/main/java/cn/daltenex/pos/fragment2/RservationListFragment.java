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
import com.jaydenxiao.common.base.a_2;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.commonutils.q_2;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.f_2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 预约单列表
 */
public class RservationListFragment extends a_2{

    @BindView(R.id.irc)
    IRecyclerView irc;
    private int orderType;
    private boolean loaded;
    /**
     * May be null. requestList replaces a null with a default OrderListFilter.
     */
    private OrderListFilter filter;

    private PageListLoader presenter;
    public static RservationListFragment newInstance(int orderType, boolean loaded, OrderListFilter filter){
        RservationListFragment baseFragment = new RservationListFragment();
        baseFragment.orderType = orderType;
        baseFragment.loaded = loaded;
        baseFragment.filter = filter;
        return baseFragment;
    }

    private OrderListAdapter2 adapter;

    private void initList(){
        irc.G("暂无订单", R.mipmap.icon_no_order);
        ResultCallback resultCallback = this::onLoadRequest;

        adapter = new OrderListAdapter2(e, R.layout.item_order_list_status,orderType);
        // The adapter gets the same c that this fragment uses for its requests and events.
        adapter.setRxManager(c);
        adapter.setCloseListener(this::confirmCancel);
        adapter.setButtonListener(this::shareOrder);


        presenter = new PageListLoader(irc,adapter,f,resultCallback,this::markLoaded);
        UserManager.getInstance().setupLinearRecycler(irc,e,adapter,presenter,loaded);
        adapter.v(new f_2<OrderList>() {

            @Override
            public void b(ViewGroup parent, View view, OrderList data, int position) {
                // The detail page is keyed by fundId, not by the order id.
                ARouter.getInstance().build("/activity2/OrderDetailActivity")
                        .withString("fundId",data.fundId)
                        .navigation();
            }
        });
    }

    private void registerEvents(){
        // Any of these four events refreshes this list, whatever its orderType. The handlers
        // ignore the tag.
        c.c("order_save_success",this::onOrderSaved);
        c.c("order_edit_success",this::onOrderEdited);
        c.c("order_cancel_success",this::onOrderCanceled);
        c.c("sign_success",this::onSignSuccess);
    }

    private void confirmCancel(OrderList order){
        DialogHelper.getInstance().showCommonDialogMessage(getActivity()
                , "取消订单后不可恢复，确定取消？"
                , new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Cancels only on confirm. Dismissing the dialog sends nothing.
                        cancelOrder(order);
                    }
                });
    }

    private void cancelOrder(OrderList order){
        c.a(ApiClient.getApiService().cancelFundOrder(order.fundId)
                .w0(com.jaydenxiao.common.baserx.f_2.a()).u5(new BaseCodeSubscriber<BaseCode>(e) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        refresh();
                    }
                }));
    }

    private void requestList(){
        // Created lazily, so a fragment built without a filter still sends a request, using the
        // default fields.
        if(filter==null)
            filter = new OrderListFilter();

        int pageNo = f.getLoadPage();
        int rows = f.getRows();
        String status = null;
        // orderType 5 overrides the filter: status "1", belong "4" and subtype "6". Any other type
        // sends status null, belong taken from the filter, and the type as text, so 3 sends "3".
        if(orderType ==5){
            status = "1";
        }
        String orderBelong = orderType ==5?"4":filter.orderBelongType;
        String orderSubType = orderType ==5?"6":orderType+"";
        c.a(RxApiService.getInstance().queryDelayList(orderBelong,filter.proOrCusName, filter.period, filter.startDate, filter.endDate, orderSubType,status,pageNo,rows,presenter));
    }

    private void shareOrder(OrderButton button){

        // Both the URL and the title pass through i() before use.
        UMWeb umWeb = new UMWeb(i(button.btnUrl));

        umWeb.setTitle(i(button.btnText));
        umWeb.setThumb(new UMImage(e, UserManager.getInstance().getShareIcon()));
        umWeb.setDescription(" ");

        // Shares to WeChat only. Every callback just logs, so no outcome changes the list.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        q_2.b("onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        q_2.b("onResult");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {


                        q_2.b("onError");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        q_2.b("onCancel");
                    }
                }).share();
    }

    @Override
    public void refresh() {
        if(irc!=null){
            irc.setRefreshing(true);
        }
    }

    @Override
    public void w() {
        // Auto-refreshes only until the first successful load.
        if(!loaded){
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
        registerEvents();
    }

    private void onEventRefresh(String tag){
        refresh();
    }
    private void onLoadRequest(Object data){
        requestList();
    }
    private void markLoaded(Object data){
        loaded = true;
    }
    private void onOrderSaved(String tag){
        refresh();
    }
    private void onOrderEdited(String tag){
        refresh();
    }
    private void onOrderCanceled(String tag){
        refresh();
    }
    private void onSignSuccess(String tag){
        refresh();
    }
}
