/*
 * Lists performance items of one stat type and keeps the latest summary that comes with them. A
 * ResultPageLoader drives paging: its load callback calls requestItems(), and its second callback
 * receives a PerformanceStatResult. onStatLoaded() stores that result and posts
 * query_performance_success, after which other code can read it through getStatResult().
 * lazyLoad() starts a refresh through irc while dataLoaded is false.
 */
package cn.daltenex.pos.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PerformanceItemAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.PerformanceItem;
import cn.daltenex.pos.bean.PerformanceStatResult;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class PerformanceListFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Latest non-null summary; it stays null until the first one arrives.
     */
    private PerformanceStatResult<PerformanceItem> statResult;
    /**
     * Picks one of two request statuses; see requestItems().
     */
    private int statType;
    private ResultPageLoader pageHelper;
    /**
     * Assigned only in newInstance(), so lazyLoad() refreshes on every call unless true was
     * passed.
     */
    private boolean dataLoaded;

    public static PerformanceListFragment newInstance(int statType, boolean dataLoaded) {
        PerformanceListFragment fragment = new PerformanceListFragment();
        fragment.statType = statType;
        fragment.dataLoaded = dataLoaded;
        return fragment;
    }

    private void initList() {
        ResultCallback loadCallback = o -> onLoadMore(o);
        // Cast so the lambda takes the stat result type; it fills the loader slot that the other
        // fragments use for their refreshed callback.
        ResultCallback statCallback = (ResultCallback<PerformanceStatResult<PerformanceItem>>) result -> onStatLoaded(result);

        PerformanceItemAdapter adapter = new PerformanceItemAdapter(context,
                R.layout.item_performance_stat3);
        adapter.setEditable(true);
        pageHelper = new ResultPageLoader(irc, adapter, pageBean, loadCallback,
                statCallback);

        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, pageHelper);
        adapter.setOnItemClickListener(new OnItemClickListener<PerformanceItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PerformanceItem item, int position) {
                // Opens the order detail for the item, passing its order number and mType 1.
                ARouter.getInstance().build("/activity2/OrderDetailActivity")
                        .withString("conNumber", item.orderNo)
                        .withInt("mType", 1)
                        .navigation();
            }
        });
    }

    private void onStatLoaded(PerformanceStatResult<PerformanceItem> statResult) {
        // A null result keeps the previous one and posts nothing.
        if (statResult != null) {
            this.statResult = statResult;
            rxManager.post("query_performance_success",
                    "0");
        }
    }

    public PerformanceStatResult<PerformanceItem> getStatResult() {
        return statResult;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        initList();
    }

    @Override
    public void lazyLoad() {
        if (!dataLoaded) {
            refresh();
        }
    }

    private void onLoadMore(Object o) {
        requestItems();
    }

    private void requestItems() {
        // statType 0 sends status "1"; statType 1, 2 or any other value sends "0".
        String status = statType == 0 ? "1" : "0";
        String companyId = PosCommonHelper.getInstance().getCompanyId();
        rxManager.add(RxApiService.getInstance().requestPerformanceItems(
                companyId, status, pageBean.getLoadPage(), pageBean.getRows(),
                pageHelper));
    }

    @Override
    public void refresh() {
        if (null != irc) {
            irc.setRefreshing(true);
        }
    }

}
