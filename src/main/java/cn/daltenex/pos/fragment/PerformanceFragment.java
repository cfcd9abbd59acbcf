/*
 * Shows the company's performance records as a paged list and reloads it when an
 * add_performance_success event arrives. initView() stores the company id first, then builds the
 * list, then subscribes to the event, so the id is set before any request and the list exists
 * before an event can refresh it. Unlike the other list fragments here, it has no newInstance(),
 * no lazyLoad() override and no dataLoaded flag.
 */
package cn.daltenex.pos.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PerformanceAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.Performance;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class PerformanceFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Holds the company id read in initView(). Requests send it as it is.
     */
    private String token;
    private ResultPageLoader pageHelper;

    private void initList() {
        ResultCallback loadCallback = o -> onLoadMore(o);

        BaseRecyclerAdapter<Performance> adapter = new PerformanceAdapter(activity,
                R.layout.item_performance_list2);
        // Only the load callback is given here; no second callback follows it.
        pageHelper = new ResultPageLoader(irc, adapter, pageBean, loadCallback);

        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, pageHelper);
        adapter.setOnItemClickListener(new OnItemClickListener<Performance>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Performance item, int position) {
                // Opens the detail screen through ARouter, passing the record's id as mId.
                ARouter.getInstance().build("/activity/PerformanceDetailActivity")
                        .withString("mId", item.id)
                        .navigation();
            }
        });
    }

    /**
     * For example, s = "0" starts a refresh, while "1", "" or null leave the list as it is.
     */
    private void onPerformanceAdded(String s) {
        // "0" signals that a performance was added; reload the list
        if(!TextUtils.isEmpty(s) && TextUtils.equals("0", s)){
            irc.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        token = PosCommonHelper.getInstance().getCompanyId();
        initList();
        registerEvents();
    }

    private void registerEvents() {
        // Each event arrives as a String and is handed to onPerformanceAdded().
        rxManager.on("add_performance_success", (String s) -> onPerformanceAdded(s));
    }

    private void onLoadMore(Object o) {
        requestPerformance();
    }

    private void requestPerformance() {
        // The company id goes first, then the page and row count from pageBean, with pageHelper
        // last to receive the result.
        rxManager.add(RxApiService.getInstance()
                .requestStringPagedB(token, pageBean.getLoadPage(), pageBean.getRows(),
                        pageHelper));
    }

}
