/*
 * Shows a paged list of performance records for the current company. Tapping a record opens its
 * detail, and the toolbar icon opens the add page. initView reads the company id, builds the
 * adapter and ResultPageLoader, then wires the toolbar and events. Each page request from the
 * loader calls loadPerformances with pageBean's page and rows, and add, update and delete events
 * set the list refreshing.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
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
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class PerformanceListActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    private ResultPageLoader loader;
    /**
     * The company id, read once in initView and sent with every page request.
     */
    private String token;

    private void initList() {
        // The argument is unused; the page number comes from pageBean.
        ResultCallback callback = (refreshPage) -> onRefreshRequested(refreshPage);
        BaseRecyclerAdapter<Performance> adapter = new PerformanceAdapter(context, R.layout.item_performance_list2);

        loader = new ResultPageLoader(irc, adapter, pageBean, callback);
        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, loader);
        adapter.setOnItemClickListener(new OnItemClickListener<Performance>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Performance performance, int position) {
                // Passes the record id as "mId". PerformanceDetailActivity closes at once when
                // this id is empty.
                ARouter.getInstance().build("/activity/PerformanceDetailActivity")
                        .withString("mId", performance.id).navigation();
            }
        });
    }

    private void setupToolbarAndEvents() {
        setRightIcon(R.mipmap.icon_more);
        setRightIconClickListener(view -> onMoreClick(view));

        // Add and update events refresh on payload "0". The delete event carries a Boolean,
        // matching what PerformanceDetailActivity posts.
        rxManager.on("add_performance_success", (String result) -> onAddSuccess(result));

        rxManager.on("update_performance_success", (String result) -> onUpdateSuccess(result));

        rxManager.on("delete_performance_success", (Boolean refresh) -> onDeleteSuccess(refresh));

    }

    private void onAddSuccess(String result) {
        if (!TextUtils.isEmpty(result) && TextUtils.equals("0", result)) {
            irc.setRefreshing(true);
        }
    }

    private void onUpdateSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            if (TextUtils.equals("0", result)) {
                irc.setRefreshing(true);
            }
        }
    }

    private void onDeleteSuccess(Boolean refresh) {
        if (refresh) {
            irc.setRefreshing(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    private void loadPerformances() {
        rxManager.add(RxApiService.getInstance().requestStringPagedB(token, pageBean.getLoadPage(), pageBean.getRows(), this.loader));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before initList so that token is set before any page request is made.
        token = PosCommonHelper.getInstance().getCompanyId();
        initList();
        setupToolbarAndEvents();
    }

    private void onRefreshRequested(Object refreshPage) {
        loadPerformances();
    }

    private void onMoreClick(View view) {
        openActivity(AddPerformanceActivity.class);
    }

    @Override
    public String getTitleText() {
        return "业绩汇报";
    }
}
