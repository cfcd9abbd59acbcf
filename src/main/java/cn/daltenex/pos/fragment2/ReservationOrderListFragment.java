/*
 * Shows the current user's reservation orders of one orderType and lets the user cancel one after
 * a confirm dialog. initList connects the adapter's cancel listener to confirmCancel and builds a
 * PageListLoader whose request callback runs requestList. On confirm, cancelReservation sends the
 * user id and the order's reservationId and refreshes the list on success. markLoaded sets loaded
 * after a load, so lazyLoad() starts a refresh only until the first load finishes.
 */
package cn.daltenex.pos.fragment2;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.ReservationOrderListAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.ReservationOrderList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

/**
 * 预约单列表
 */
public class ReservationOrderListFragment extends BaseFragment{

    @BindView(R.id.irc)
    IRecyclerView irc;
    private int orderType;
    /**
     * Becomes true once a load finishes. Creating the fragment with true skips the refresh in
     * lazyLoad().
     */
    private boolean loaded;

    private PageListLoader presenter;
    public static ReservationOrderListFragment newInstance(int orderType, boolean loaded){
        ReservationOrderListFragment baseFragment = new ReservationOrderListFragment();
        baseFragment.orderType = orderType;
        baseFragment.loaded = loaded;
        return baseFragment;
    }

    private ReservationOrderListAdapter adapter;

    private void initList(){
        irc.setEmptyHint("暂无订单", R.mipmap.icon_no_order);
        ResultCallback resultCallback = this::onRefreshRequest;

        adapter = new ReservationOrderListAdapter(context, R.layout.item_reservation_order_list);
        adapter.setListener(this::confirmCancel);


        presenter = new PageListLoader(irc,adapter,pageBean,resultCallback,this::markLoaded);
        UserManager.getInstance().setupLinearRecycler(irc,context,adapter,presenter,loaded);
    }

    private void confirmCancel(ReservationOrderList order){
        // Only the confirm path is handled; no action is attached to the close button.
        DialogHelper.getInstance().showCommonDialogFull(getActivity()
                , "取消后额度释放，不可恢复，确认取消？"
                , ""
                , "关闭", "确认取消"
                , false, true
                , new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        cancelReservation(order);
                    }
                }, false);
    }

    private void cancelReservation(ReservationOrderList order){
        String userId  = UserManager.getInstance().getUserId();
        // Both the user id and the reservationId go to the server. The refresh after success
        // reloads the list so the cancelled order shows its new state.
        rxManager.add(ApiClient.getApiService().cancelReservationOrder(userId,order.reservationId)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        refresh();
                    }
                }));
    }

    private void requestList(){
        int pageNo = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        String userId  = UserManager.getInstance().getUserId();

        // orderType is sent as text, so 2 becomes "2". The third argument is always null.
        rxManager.add(RxApiService.getInstance().queryVisitCount(userId,String.valueOf(orderType),null,pageNo,rows,presenter));
    }

    @Override
    public void refresh() {
        if(irc!=null){
            // Does nothing while irc is unbound and null.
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
