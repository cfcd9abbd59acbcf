/*
 * Lists a store's products page by page, and each row lets the user show or hide the product, pin
 * it, or delete it. `initView` reads the user id as `token`, then builds the adapter and a
 * `ResultPageLoader`. The loader's request callback calls `loadData`, which asks for the page and
 * row count held in `pageBean`. The show and pin actions change the item first, send the request,
 * put the old value back on error or server failure, and report success through `changeCallback`.
 * Delete waits for the server and then reloads the whole list. Every request needs `token`, so
 * `initView` must run before any loading or row action.
 */
package cn.daltenex.pos.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.WDProductAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.WDProduct;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class StoreProListFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;

    private ResultPageLoader recyclerHelper;
    private WDProductAdapter productAdapter;
    private String storeKey;
    /**
     * Becomes true on the first `lazyLoad`, so later visits do not reload. If it is passed as
     * true, loading relies on the list setup alone.
     */
    boolean started;
    private String token;
    /**
     * May be null. `notifyChanged` checks for that before calling it.
     */
    private ResultCallback<Boolean> changeCallback;

    /**
     * True by default. Only the four-argument `newInstance` can turn pull-to-refresh off.
     */
    private boolean refreshEnabled = true;

    public static StoreProListFragment newInstance(String storeKey, boolean started,
                                                   boolean refreshEnabled,
                                                   ResultCallback<Boolean> callback) {
        StoreProListFragment fragment = new StoreProListFragment();
        fragment.storeKey = storeKey;
        fragment.started = started;
        fragment.refreshEnabled = refreshEnabled;
        fragment.changeCallback = callback;
        return fragment;
    }

    /**
     * Same as the full factory with `refreshEnabled` set to true.
     */
    public static StoreProListFragment newInstance(String storeKey, boolean started,
                                                   ResultCallback<Boolean> callback) {
        return newInstance(storeKey, started, true, callback);
    }

    private void setupRecycler() {
        irc.setRefreshEnabled(refreshEnabled);
        ResultCallback requestCallback = this::onRefreshRequested;
        productAdapter = new WDProductAdapter(context, R.layout.item_wd_product2);
        // Tapping a row does nothing; the row's actions go through the three listeners set below.
        productAdapter.setOnItemClickListener(new OnItemClickListener<WDProduct>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, WDProduct item, int position) {

            }
        });
        // The listeners are passed in this order: show toggle, pin toggle, delete.
        productAdapter.setListeners(this::toggleShow, this::toggleTop, this::deleteProduct);
        // No finish callback is given, so `started` is changed only by `lazyLoad`.
        recyclerHelper = new ResultPageLoader(irc, productAdapter, pageBean, requestCallback);
        PosCommonHelper.getInstance().setupLinearList(irc, context, productAdapter, recyclerHelper, started);
    }

    private void loadData() {
        // The page number and row count both come from `pageBean`, which the loader is assumed to
        // advance. The response goes to the loader.
        rxManager.add(RxApiService.getInstance().requestTwoStringsPagedAlt(storeKey, token,
                pageBean.getLoadPage(), pageBean.getRows(), recyclerHelper));
    }

    private void toggleShow(WDProduct item) {
        // Swaps between "1" and "2" on the item before the request. Listeners are notified only
        // if the server reports success; otherwise the old value is put back. The row is redrawn
        // either way.
        final String previousShow = item.is_show;
        item.is_show = item.isShow() ? "2" : "1";
        // The request carries the new value, not the old one.
        rxManager.add(RetrofitManager.getDefaultService().setProductShow(item.id, token, item.is_show)
                .compose(RxSchedulers.ioMain())
                .doOnError(e -> {
                    item.is_show = previousShow;
                    // The row is redrawn at `item.position`, so that field must match the item's
                    // place in the adapter.
                    productAdapter.notifyItemChanged(item.position);
                })
                .subscribe(new LoadingSubscriber<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (baseBean.success()) {
                            productAdapter.notifyItemChanged(item.position);
                            notifyChanged();
                        } else {
                            item.is_show = previousShow;
                            productAdapter.notifyItemChanged(item.position);
                        }
                    }
                }));
    }

    /**
     * Works like `toggleShow` but on `is_top`. It flips between "1" and "2" before the request,
     * keeps the new value and notifies listeners only on server success, and restores
     * `previousTop` on error or failure.
     */
    private void toggleTop(WDProduct item) {
        final String previousTop = item.is_top;
        item.is_top = item.isTop() ? "2" : "1";
        rxManager.add(RetrofitManager.getDefaultService().setProductTop(item.id, token, item.is_top)
                .compose(RxSchedulers.ioMain())
                .doOnError(e -> {
                    // Restores the value captured before the flip and redraws that row.
                    item.is_top = previousTop;
                    productAdapter.notifyItemChanged(item.position);
                })
                .subscribe(new LoadingSubscriber<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (baseBean.success()) {
                            productAdapter.notifyItemChanged(item.position);
                            notifyChanged();
                        } else {
                            item.is_top = previousTop;
                            productAdapter.notifyItemChanged(item.position);
                        }
                    }
                }));
    }

    /**
     * Nothing changes in the list until the server confirms. On failure or error the list stays as
     * it was.
     */
    private void deleteProduct(WDProduct item) {
        rxManager.add(RetrofitManager.getDefaultService().deleteProduct(item.id, token)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        if (baseBean.success()) {
                            // Reloads the full list through the spinner instead of removing the
                            // row locally.
                            refresh();
                        }
                    }
                }));
    }

    @Override
    protected void initView() {
        // `token` must be set before `setupRecycler`, because the list may start loading once it
        // is set up.
        token = UserManager.getInstance().getUserId();
        setupRecycler();
    }

    @Override
    public void refresh() {
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    @Override
    public void lazyLoad() {
        if (!started) {
            // Set before `refresh` so that repeated calls start only one load.
            started = true;
            refresh();
        }
    }

    private void onRefreshRequested(Object input) {
        loadData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    private void notifyChanged() {
        if (changeCallback != null) {
            // Always reports `true`. Callers learn only that something changed, not what.
            changeCallback.onResult(true);
        }
    }

    public boolean isSelectMode() {
        // Select mode is the adapter's top mode. It is false until `initView` has created the
        // adapter.
        return productAdapter != null && productAdapter.isTopMode();
    }

    public void setSelectMode(boolean selectMode) {
        // Ignored when called before `initView`.
        if (productAdapter != null) {
            productAdapter.setTopMode(selectMode);
        }
    }
}
