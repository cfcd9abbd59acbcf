/*
 * Lists the market reports of one report type for the current company as a paged list. initView()
 * wires a ResultPageLoader to irc and pageBean. The loader's load callback issues requestReports()
 * for pageBean's current page and row count, and its second callback runs onRefreshed(). refresh()
 * only sets irc refreshing, and lazyLoad() calls it while dataLoaded is false.
 */
package cn.daltenex.pos.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.MarketReportAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.MarketReport;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class MarketReportFragment extends BaseFragment {

    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Sent together with the company id on every page request; it is assigned only in
     * newInstance().
     */
    private String reportType;
    private ResultPageLoader pageHelper;
    boolean dataLoaded;

    public static MarketReportFragment newInstance(String reportType,
                                                   boolean dataLoaded) {
        MarketReportFragment fragment = new MarketReportFragment();
        fragment.reportType = reportType;
        fragment.dataLoaded = dataLoaded;
        return fragment;
    }

    private void initRecycler() {
        ResultCallback loadCallback = o -> onLoadMore(o);
        // Rows use the item_market_act layout.
        BaseRecyclerAdapter<MarketReport> adapter = new MarketReportAdapter(context
                , R.layout.item_market_act);
        adapter.setOnItemClickListener(new OnItemClickListener<MarketReport>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MarketReport item, int position) {
                // Opens the report with its title, URL, file path and id; the constant 107, the
                // empty string and the three flags are passed as they stand.
                PosCommonHelper.getInstance().openWebViewNative(
                        item.title, item.report_url, item.filepath,
                        item.report_id, 107, "", false,
                        true, false);
            }
        });
        pageHelper = new ResultPageLoader(irc, adapter, pageBean, loadCallback,
                o -> onRefreshed(o));
        // dataLoaded is also read here at setup time, before any refresh can change it.
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, pageHelper, dataLoaded);
    }

    private void requestReports() {
        // Read anew for each page, so every page request sends whatever company id is current at
        // that moment.
        String companyId = PosCommonHelper.getInstance().getCompanyId();
        rxManager.add(RxApiService.getInstance().requestTwoStringsPagedB(pageHelper, companyId, reportType,
                pageBean.getLoadPage(), pageBean.getRows()));
    }

    @Override
    public void refresh() {
        if (null != irc) {
            // Does nothing when called before the views are bound, because irc is still null.
            irc.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    public void lazyLoad() {
        if (!dataLoaded) {
            refresh();
        }
    }

    /**
     * Marks the data as loaded so that later lazyLoad() calls skip the refresh.
     */
    private void onRefreshed(Object o) {
        dataLoaded = true;
    }

    private void onLoadMore(Object o) {
        requestReports();
    }
}
