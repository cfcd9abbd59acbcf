/*
 * Shows a refreshable list of products and opens or hands off the tapped one. An instance is built
 * either by page type or by keyword and query id; loadProducts sends the type and keyword to one
 * endpoint, or, when useSecondApi is set, only the query id to another. Loading starts only from
 * the refresh listener, which refresh() and the initial autoRefresh flag drive. In entrust mode a
 * tapped product is posted as an event instead of opened, unless it is finished or a fund product.
 */
package cn.daltenex.pos.fragment2;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.ProductListAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

public class ProductListFragment extends BaseFragment {
    private ProductListAdapter adapter;
    /**
     * When true the list starts refreshing as soon as it is built; set to true after the first
     * load ends, on success or error.
     */
    private boolean autoRefresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private String keyword;
    private String queryId;
    /**
     * Entrust mode sends peer order "2" to the list API, posts taps as events, and passes "2" as
     * isEntrust to the detail page.
     */
    private boolean entrust;
    private boolean useSecondApi;
    private int pageType;

    /**
     * keyword and queryId stay null and useSecondApi stays false, so loads use getProductList with
     * this type.
     */
    public static ProductListFragment newInstanceByType(int type, boolean autoRefresh, boolean entrust) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.autoRefresh = autoRefresh;
        fragment.entrust = entrust;
        fragment.pageType = type;
        return fragment;
    }

    /**
     * pageType stays 0 here, so the adapter is not in grid mode and type "0" is sent when
     * useSecondApi is false.
     */
    public static ProductListFragment newInstanceWithQuery(boolean autoRefresh, boolean entrust, String keyword, boolean useSecondApi, String queryId) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.keyword = keyword;
        fragment.queryId = queryId;
        fragment.useSecondApi = useSecondApi;
        fragment.autoRefresh = autoRefresh;
        fragment.entrust = entrust;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_product_list2;
    }

    @Override
    protected void initView() {
        TextViewUtils.setVisible(tv_title, false);
        initList();
    }

    private void initList() {
        irc.setEmptyHint("暂无可转投的产品", R.mipmap.icon_no_trans_order);
        irc.setLoadMoreEnabled(true);
        // Page types 4 and above put the adapter in grid mode: type 4 gives true, type 3 false;
        // the layout manager is a vertical list either way.
        boolean useGrid = pageType >= 4;
        adapter = new ProductListAdapter(useGrid, context, R.layout.item_home_product);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(manager);
        irc.setAdapter(adapter);
        // refresh() only sets the refreshing state, so loading depends on this listener.
        irc.setOnRefreshListener(() -> ProductListFragment.this.loadProducts());
        irc.setRefreshing(autoRefresh);

        adapter.setOnItemClickListener(new OnItemClickListener<ProductList>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ProductList list, int position) {
                // Checks run in order: finished products are blocked with a toast, fund products
                // open without verification even in entrust mode, entrust taps go to
                // "trans_order_product_selected", and all others pass UserManager.verify with the
                // product id and minimum amount before the detail opens.
                if (list.isFinish()) {
                    showToast("该产品已结束");
                    return;
                }
                if (list.isFundPro()) {
                    openProductDetail(list);
                    return;
                }
                if (entrust) {
                    rxManager.post("trans_order_product_selected", list);
                    return;
                }
                UserManager.getInstance().verify(rxManager, activity, list.id, list.minMoney, data -> this.openDetail(list, data));
            }

            // The verify callback data is not passed on; the detail page gets only the product.
            private void openDetail(ProductList list, Object data) {
                openProductDetail(list);
            }
        });
    }

    private void openProductDetail(ProductList list) {
        ARouter.getInstance().build("/activity2/ProductDetail2Activity")
                .withObject("mProductList", list)
                .withObject("isEntrust", entrust ? "2" : "1")
                .navigation();
    }

    private void loadProducts() {
        // peerOrder is null outside entrust mode.
        String peerOrder = entrust ? "2" : null;
        Observable<BaseResult<Object>> sub;
        if (!useSecondApi) {
            sub = ApiClient.getApiService().getProductList(peerOrder, String.valueOf(pageType), keyword);
        } else {
            sub = ApiClient.getApiService().getProductListById(queryId);
        }

        rxManager.add(sub.compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<Object>>() {

                    @Override
                    protected void onSuccess(BaseResult<Object> data) {
                        irc.setRefreshing(false);
                        autoRefresh = true;
                        // The payload arrives untyped; if it is a List it is serialised back to
                        // JSON and parsed with this TypeToken into ProductList objects. Any other
                        // shape leaves list null and is handled as empty.
                        Type type = new TypeToken<List<ProductList>>() {
                        }.getType();
                        Object rawData = data.data;
                        List<ProductList> list = null;
                        if (rawData instanceof List) {
                            String json = AppConstants.GSON.toJson(rawData);
                            list = AppConstants.GSON.fromJson(json, type);
                        }
                        // With data the list is replaced and load-more turned off, as there is no
                        // paging; with none, load-more is enabled only to show the NO_DATA footer.
                        if (!CollectionUtils.isEmpty(list)) {
                            adapter.replaceAll(list);
                            irc.setLoadMoreEnabled(false);
                        } else {
                            irc.setLoadMoreEnabled(true);
                            irc.setLoadMoreStatus(LoadMoreFooterView.Status.NO_DATA);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Refreshing is stopped before the base subscriber handles the error.
                        autoRefresh = true;
                        irc.setRefreshing(false);
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void refresh() {
        // irc is null until the view is bound, so calls made before that are ignored.
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

}
