/*
 * Shows the orders of one orderType under an optional filter, lets the user open, cancel or share
 * an order, and reloads the list after any of four app events. The adapter's close listener leads
 * through confirmCancel to cancelOrder, which cancels by fundId and refreshes on success. Its
 * button listener leads to shareOrder, which shares the button's link to WeChat. Each refresh
 * reaches requestList through the PageListLoader callback, and requestList maps orderType and the
 * filter onto the queryDelayList arguments. initView sets up the list before registering the
 * events, and markLoaded stops the lazyLoad() refresh once a load finishes.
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
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 预约单列表
 */
public class RservationListFragment extends BaseFragment{

    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Passed to the adapter and also decides the query arguments. The value 5 is handled as its
     * own case in requestList.
     */
    private int orderType;
    /**
     * Set by markLoaded after a load. Passing true at creation skips the lazyLoad() refresh.
     */
    private boolean loaded;
    /**
     * May be null. In that case requestList creates a default OrderListFilter on first use and
     * keeps it.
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
        irc.setEmptyHint("暂无订单", R.mipmap.icon_no_order);
        ResultCallback resultCallback = this::onLoadRequest;

        adapter = new OrderListAdapter2(context, R.layout.item_order_list_status,orderType);
        adapter.setRxManager(rxManager);
        adapter.setCloseListener(this::confirmCancel);
        adapter.setButtonListener(this::shareOrder);


        presenter = new PageListLoader(irc,adapter,pageBean,resultCallback,this::markLoaded);
        UserManager.getInstance().setupLinearRecycler(irc,context,adapter,presenter,loaded);
        adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {

            @Override
            public void onItemClick(ViewGroup parent, View view, OrderList data, int position) {
                // Opens the details by route path with the fundId, the same id that cancelOrder
                // uses.
                ARouter.getInstance().build("/activity2/OrderDetailActivity")
                        .withString("fundId",data.fundId)
                        .navigation();
            }
        });
    }

    private void registerEvents(){
        // Each of these four tags only triggers refresh(), so any save, edit, cancel or sign event
        // reloads this list.
        rxManager.on("order_save_success",this::onOrderSaved);
        rxManager.on("order_edit_success",this::onOrderEdited);
        rxManager.on("order_cancel_success",this::onOrderCanceled);
        rxManager.on("sign_success",this::onSignSuccess);
    }

    private void confirmCancel(OrderList order){
        DialogHelper.getInstance().showCommonDialogMessage(getActivity()
                , "取消订单后不可恢复，确定取消？"
                , new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        cancelOrder(order);
                    }
                });
    }

    private void cancelOrder(OrderList order){
        // Cancels by fundId. The list changes only if the call succeeds.
        rxManager.add(ApiClient.getApiService().cancelOrder(order.fundId)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        refresh();
                    }
                }));
    }

    private void requestList(){
        // Because the filter is created once and kept, later requests reuse the same default
        // object.
        if(filter==null)
            filter = new OrderListFilter();

        int pageNo = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        String status = null;
        // For orderType 5 the query is fixed: status "1", belong "4" and sub type "6", and the
        // filter's belong type is ignored. Any other type sends status null, the filter's belong
        // type and the type itself as text, so 3 gives sub type "3".
        if(orderType ==5){
            status = "1";
        }
        String orderBelong = orderType ==5?"4":filter.orderBelongType;
        String orderSubType = orderType ==5?"6":orderType+"";
        // The filter's name, period and date fields are sent for every orderType, including 5.
        rxManager.add(RxApiService.getInstance().queryDelayList(orderBelong,filter.proOrCusName, filter.period, filter.startDate, filter.endDate, orderSubType,status,pageNo,rows,presenter));
    }

    private void shareOrder(OrderButton button){

        // Both the URL and the title pass through safeText() before use.
        UMWeb umWeb = new UMWeb(safeText(button.btnUrl));

        umWeb.setTitle(safeText(button.btnText));
        // The thumbnail is the app-wide share icon from UserManager, not anything taken from the
        // button.
        umWeb.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));
        umWeb.setDescription(" ");

        // The share goes to WeChat only. Each callback just logs, so the user sees no result
        // inside the app.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umWeb)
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

    @Override
    public void refresh() {
        // irc is null until binding and after unbind, so calls at those times are no-ops.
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
