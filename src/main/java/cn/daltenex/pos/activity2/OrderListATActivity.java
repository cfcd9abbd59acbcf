/*
 * Lists OrderListAT records for the current user in a pull-to-refresh IRecyclerView. Reloads come
 * from a pull, from refresh(), or from three rxManager events, and all of them go through
 * loadOrders. loadOrders replaces the adapter content or shows a no-data footer, and it stops the
 * refreshing indicator on success or error. Tapping a row opens an assign or a terminate detail
 * screen, chosen by the row, with the row passed along.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.OrderListAtAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OrderListAT;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

@Route(path = "/activity2/OrderListATActivity")
public class OrderListATActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Created in initRecycler and filled only through replaceAll in loadOrders.
     */
    private OrderListAtAdapter adapter;



    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        initRecycler();
        registerEvents();

    }

    private void initRecycler() {
        irc.setOnRefreshListener(() -> loadOrders());
        int layoutId = R.layout.item_order_list_at_status;
        // isZxMode switches to the alternate row layout; the adapter receives the chosen layout id
        // and a fixed 5.
        if(UserManager.getInstance().isZxMode()){
            layoutId= R.layout.item_order_list_at_status_zx365;
        }
        adapter = new OrderListAtAdapter(context, layoutId, 5);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(mLinearLayoutManager);

        irc.setAdapter(adapter);
        // The refreshing indicator is shown at once and is turned off in the onSuccess or onError
        // of loadOrders.
        irc.setRefreshing(true);
        adapter.setOnItemClickListener(new OnItemClickListener<OrderListAT>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderListAT item, int position) {
                // isAssignOrder picks the detail route, and the row goes along as the
                // "mOrderListAT" extra. ARouter's withObject serializes it through a
                // SerializationService.
                String routerPath = item.isAssignOrder() ? "/activity2/AssignOrderDetailActivity" : "/activity2/TerminateOrderDetailActivity";
                ARouter.getInstance().build(routerPath)
                        .withObject("mOrderListAT", item)
                        .navigation();

            }
        });
    }

    /**
     * Each of the three events reloads the whole list, and the string payload is ignored.
     */
    private void registerEvents() {
        rxManager.on("order_save_success", (String param) -> onOrderSaved(param));
        rxManager.on("order_edit_success", (String param) -> onOrderEdited(param));
        rxManager.on("sign_success", (String param) -> onSignSuccess(param));
    }

    private void initToolbar() {
        setRightIcon(R.mipmap.icon_search3);
        setRightIconClickListener((v) -> openSearch(v));
    }

    private static void openSearch(View v) {
        // Opens the shared search screen with isTransOrder set to true.
        ARouter.getInstance().build("/activity2/OrderSearchActivity")
                .withBoolean("isTransOrder", true)
                .navigation();

    }

    @Override
    public String getTitleText() {
        return "解约/转让";
    }

    private void loadOrders() {
        // The whole list for this user id comes back in one call, with no paging.
        String userId = UserManager.getInstance().getUserId();

        rxManager.add(ApiClient.getApiService().getOrderListAT(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<OrderListAT>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<OrderListAT>> data) {
                        irc.setRefreshing(false);
                        // An empty result shows the NO_DATA footer and leaves the earlier items in
                        // the adapter. Otherwise the items are replaced and the footer is hidden.
                        if (CollectionUtils.isEmpty(data.data)) {
                            irc.setLoadMoreStatus(LoadMoreFooterView.Status.NO_DATA);

                        } else {
                            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                            adapter.replaceAll(data.data);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super runs the shared error handling first, then the indicator is
                        // stopped so the list does not stay in the refreshing state.
                        super.onError(e);
                        irc.setRefreshing(false);
                    }
                }));

    }


    private void onOrderSaved(String s) {
        refresh();
    }

    private void onOrderEdited(String s) {
        refresh();

    }

    private void onSignSuccess(String s) {
        refresh();

    }

    /**
     * The single reload entry point, used by all three event handlers.
     */
    @Override
    public void refresh() {
        loadOrders();
    }
}
