/*
 * Shows one contact's visit statistics: a header with avatar and totals, a line chart switched by
 * tabs, the latest visit records and a row of source icons. customerId drives both network
 * requests and the "view more" navigation. initView wires the widgets and starts two independent
 * requests. The visit request feeds the header, the chart and the log list, and the origin request
 * feeds the icon grid. visitTrend and tabIndex are the shared state read by refreshChart, so a tab
 * change redraws without a new request.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ContactVisitLogBeanAdapter;
import cn.daltenex.pos.adapter2.OriginInfoAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.ContactVisitLogBean;
import cn.daltenex.pos.bean.LineChartBean;
import cn.daltenex.pos.bean.OriginInfo;
import cn.daltenex.pos.bean.VisitInfo;
import cn.daltenex.pos.bean.VisitInfoHeaderBean;
import cn.daltenex.pos.bean.VisitTrendBean;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.chart.LineChartHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Description: <BR>
 * 联系人详情
 */
@Route(path = "/native/contactDetail")
public class ContactDetailActivity extends BaseActivity {

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_access_time)
    TextView tv_access_time;
    @BindView(R.id.tv_view_more)
    TextView tv_view_more;

    /**
     * Filled from the "id" intent extra by the ARouter injector; nothing here initializes it, so
     * it is null unless injected, and it is passed unchanged to both requests.
     */
    @Autowired
    String customerId;
    @BindView(R.id.rv_icons)
    RecyclerView rv_icons;
    @BindView(R.id.tv_duration_value)
    TextView tv_duration_value;
    @BindView(R.id.tv_times_value)
    TextView tv_times_value;
    @BindView(R.id.ll_icons)
    LinearLayout ll_icons;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Chart data from the last successful visit request; while it is null, refreshChart draws
     * nothing.
     */
    private VisitTrendBean visitTrend;
    /**
     * Selected chart tab, 0 by default, so the first successful load draws the visit count series.
     */
    private int tabIndex;
    /**
     * Created on the first showVisitLogs call and reused on each refresh.
     */
    private ContactVisitLogBeanAdapter visitLogAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_detail;
    }

    @Override
    public String getTitleText() {
        return "联系人详情";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lineChart.getLegend().setEnabled(false);
        // The list's own pull-to-refresh is off because the surrounding SwipeRefreshLayout
        // refreshes the whole page.
        irc.setRefreshEnabled(false);
        irc.setNestedScrollingEnabled(false);
        rv_icons.setNestedScrollingEnabled(false);
        initRefresh();
        initTabs();
        // Only the visit request is repeated on pull-to-refresh; the origin icons are loaded once
        // here.
        loadVisitInfo();
        loadOriginInfo();
    }

    /**
     * A null header leaves the previous values on screen; each value goes through safeText, and
     * the visit count gets its unit appended.
     */
    private void showHeader(VisitInfoHeaderBean data) {
        if (data != null) {
            ImageLoader.display(context, iv_head, safeText(data.image));
            TextViewUtils.setTextString(tv_access_time, safeText(data.max_time));
            TextViewUtils.setTextString(tv_name, safeText(data.nickname));
            TextViewUtils.setTextString(tv_times_value, safeText(data.num) + "次");
            TextViewUtils.setTextString(tv_duration_value, safeText(data.sum_time));
        }
    }

    /**
     * The adapter and a vertical layout manager are attached only on the first call. The "view
     * more" link depends only on total, not on the size of data.
     */
    private void showVisitLogs(List<ContactVisitLogBean> data, int total) {
        if (visitLogAdapter == null) {
            visitLogAdapter = new ContactVisitLogBeanAdapter(context, R.layout.item_analyze_record);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            irc.setLayoutManager(mLayoutManager);
            irc.setAdapter(visitLogAdapter);
        }
        // An empty or null list turns load-more on only so that the footer can show its no-data
        // view, which is then stretched to 200dp; a non-empty list turns the footer off and
        // replaces the adapter's contents.
        if (CollectionUtils.isEmpty(data)) {
            visitLogAdapter.clear();
            irc.setLoadMoreEnabled(true);
            irc.setNoDataText("暂无访问记录");
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.NO_DATA);
            View noDataView = irc.getLoadMoreFooterView().findViewById(R.id.noDataView);
            ViewGroup.LayoutParams layoutParams = noDataView.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(200.0F);
            noDataView.setLayoutParams(layoutParams);
        } else {
            irc.setLoadMoreEnabled(false);
            visitLogAdapter.clear();
            visitLogAdapter.addAll(data);
        }
        boolean enable = total>0;
        TextViewUtils.setVisible(tv_view_more,enable);
    }

    private void initRefresh() {
        // The spinner moves from 0 to 100 pixels below the top and uses the user's theme colour.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeColors(UserManager.getInstance().getThemeColorInt());
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadVisitInfo();
        });
    }

    private void initTabs() {
        String[] titles = getResources().getStringArray(R.array.access_stat);
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab only stores the index and redraws from the cached visitTrend;
                // reselecting the current tab does nothing.
                tabIndex = position;
                refreshChart();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void loadVisitInfo() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService()
                .getVisitInfo(userId, customerId).compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<VisitInfo>>(context) {
                    @Override
                    protected void showMessage(String string) {
                        // Both the message path and the success path stop the refresh spinner, so
                        // a failed pull-to-refresh does not leave it spinning.
                        mSwipeRefreshLayout.setRefreshing(false);
                        super.showMessage(string);
                    }

                    @Override
                    protected void onSuccess(ResultBean<VisitInfo> result) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A response without results leaves the header, chart and list untouched;
                        // visitTrend must be set before refreshChart, which reads it.
                        if (result.results != null) {
                            showHeader(result.results.top);
                            visitTrend = result.results.center;
                            refreshChart();
                            showVisitLogs(result.results.down, result.results.count);
                        }
                    }
                }));
    }

    private void loadOriginInfo() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService()
                .getOriginInfos(userId, customerId, null).compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<OriginInfo>>>() {
                    @Override
                    protected void onSuccess(ResultBean<List<OriginInfo>> result) {
                        List<OriginInfo> originInfo = result.results;
                        if (!CollectionUtils.isEmpty(originInfo)) {
                            showOriginIcons(originInfo);
                        } else {
                            // An empty or null list hides the whole icon row.
                            TextViewUtils.setVisible(ll_icons, false);
                        }
                    }
                }));
    }

    /**
     * The row is shown only with two or more entries. Up to four entries give four grid columns.
     * More give five, showing entries 0 to 3 and the last one; for seven entries that is indices
     * 0, 1, 2, 3 and 6. The column count also goes to the adapter.
     */
    private void showOriginIcons(List<OriginInfo> originInfo) {
        TextViewUtils.setVisible(ll_icons, originInfo.size() > 1);
        int iconSize = originInfo.size() > 4 ? 5 : 4;
        if (iconSize > 4) {
            // first four entries plus the last one
            List<OriginInfo> shownInfo = originInfo.subList(0, 4);
            shownInfo.add(originInfo.get(originInfo.size() - 1));
            originInfo = shownInfo;
        }
        OriginInfoAdapter originInfoAdapter = new OriginInfoAdapter(context, R.layout.item_access_head_nick, originInfo, iconSize);
        GridLayoutManager layoutManager = new GridLayoutManager(context, iconSize, GridLayoutManager.VERTICAL, false);
        rv_icons.setLayoutManager(layoutManager);
        rv_icons.setAdapter(originInfoAdapter);
    }

    /**
     * Tab 0 draws visit counts, 1 visit duration and 2 visits by time slot; a missing series or
     * any other index leaves the chart as it was.
     */
    private void refreshChart() {
        if (visitTrend != null) {
            switch (tabIndex) {
                case 0:
                    if (visitTrend.access_count != null) {
                        LineChartBean chartData = visitTrend.access_count;
                        drawChart(chartData.time, chartData.count, "访问次数", "次");
                    }
                    break;
                case 1:
                    if (visitTrend.access_time != null) {
                        LineChartBean chartData = visitTrend.access_time;
                        drawChart(chartData.time, chartData.count, "访问时长", "s");
                    }
                    break;
                case 2:
                    if (visitTrend.access_duan != null) {
                        // Only the x labels at index 0, at multiples of 4 and at the last index
                        // keep their text; with 24 labels that is 0, 4, 8, 12, 16, 20 and 23. The
                        // list is changed in place, and a rerun only blanks labels that are
                        // already blank, so returning to this tab gives the same chart.
                        for (int i = 1; i < visitTrend.access_duan.time.size(); i++) {
                            if (i % 4 != 0 && i != visitTrend.access_duan.time.size() - 1) {
                                visitTrend.access_duan.time.set(i, "");
                            }
                        }
                        LineChartBean chartData = visitTrend.access_duan;
                        drawChart(chartData.time, chartData.count, "访问时段", "s");
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.tv_view_more)
    void onClick() {
        // Opens the access log screen for the same customer, passing the id under the key
        // "mCustomerId".
        ARouter.getInstance().build("/activity/AccessLog3Activity").withString("mCustomerId", customerId).navigation();
    }

    private void drawChart(List<String> timeStr, List<Float> count, String title, String units) {
        LineChartHelper.showSingleSeries(lineChart, timeStr, count, title, false, units);
    }
}
