/*
 * Screen that shows visit statistics. On init it reads the current user, hides the chart legend,
 * sets up the segment tabs and requests analysis data for that user. When the data arrives it is
 * kept in a field, three counters are filled, and the line chart is drawn for the selected tab.
 * Switching tabs redraws from the stored data without a new request. Clicking the new-visitor
 * count or its label opens another activity.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.AccessRadarHeaderBean;
import cn.daltenex.pos.bean.AnalyzeBean;
import cn.daltenex.pos.bean.VisitTrendBean;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.chart.LineChartHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 访问分析
 */
@Route(path = "/activity/AccessAnalyze2Activity")
public class AccessAnalyze2Activity extends BaseActivity {

    /**
     * These fields are filled by the AccessAnalyze2Activity_ViewBinding constructor and set back
     * to null by its unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.tv_today_count)
    TextView tv_today_count;
    @BindView(R.id.tv_access_new)
    TextView tv_access_new;
    @BindView(R.id.tv_total_times)
    TextView tv_total_times;
    @BindView(R.id.tabLayout1)
    SegmentTabLayout tabLayout;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    /**
     * Selected tab segment: 0, 1 and 2 pick visit count, visit duration and visit time slot in
     * refreshChart, and any other value draws nothing. It starts at 0, so the first draw shows
     * visit counts.
     */
    private int tabIndex;

    /**
     * Tab titles come from the access_stat string array, so their order must match the cases in
     * refreshChart. Reselecting the current tab does nothing; only a new selection stores the
     * index and redraws.
     */
    private void setupTabs() {
        String[] stringArray = getResources().getStringArray(R.array.access_stat);
        tabLayout.setTabData(stringArray);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                tabIndex = position;
                refreshChart();
            }
        });
    }

    /**
     * 访问趋势
     */
    private void loadVisitTrend() {
        // The subscription is registered with rxManager, and the request is keyed by the current
        // user's id, so user must already be set.
        rxManager.add(RetrofitManager.getDefaultService().getVisitTrend(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<VisitTrendBean>>(){

                    @Override
                    protected void onSuccess(ResultBean<VisitTrendBean> resultBean) {
                        VisitTrendBean visitTrendBean = resultBean.results;
                    }
                }));
    }

    /**
     * 访问雷达头部数据
     */
    private void loadAccessRadar() {
        // The header counts are requested by company id, while the other loaders use the user id.
        String cp_id = PosCommonHelper.getInstance().getCompanyId();
        rxManager.add(RetrofitManager.getDefaultService().getAccessRadarHeader(cp_id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<AccessRadarHeaderBean>>(){

                    @Override
                    protected void onSuccess(ResultBean<AccessRadarHeaderBean> resultBean) {
                        // A null results body leaves the three counters showing whatever they held
                        // before.
                        if (resultBean.results != null) {
                            TextViewUtils.setTextString(tv_today_count, resultBean.results.today_count);
                            TextViewUtils.setTextString(tv_access_new, resultBean.results.today_add_count);
                            TextViewUtils.setTextString(tv_total_times, resultBean.results.all_count);
                        }
                    }
                }));
    }

    /**
     * Draws nothing until loadAnalyze has stored data, and nothing for a tab whose series is null.
     * That is why it is called both after data arrives and on every tab change.
     */
    private void refreshChart() {
        if (analyzeBean != null) {
            switch (tabIndex) {
                case 0:
                    if (analyzeBean.access_count != null) {
                        drawChart(analyzeBean.access_count.time, analyzeBean.access_count.count, "访问次数",
                                "次");
                    }
                    break;
                case 1:
                    if (analyzeBean.access_time != null) {
                        drawChart(analyzeBean.access_time.time, analyzeBean.access_time.count, "访问时长",
                                "s");
                    }
                    break;
                case 2:
                    if (analyzeBean.access_duan != null) {
                        // 只保留每第 4 个和最后一个时段标签
                        for (int i = 1; i < analyzeBean.access_duan.time.size(); i++) {
                            if (i % 4 != 0 && i != analyzeBean.access_duan.time.size() - 1) {
                                analyzeBean.access_duan.time.set(i, "");
                            }
                        }
                        drawChart(analyzeBean.access_duan.time, analyzeBean.access_duan.count, "访问时段",
                                "s");
                    }
                    break;
            }
        }
    }

    /**
     * Set in initView from UserManager; loadAnalyze and loadVisitTrend read its id.
     */
    private User user;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The user is read first because loadAnalyze reads user.id as soon as it is called.
        user = UserManager.getInstance().getUser();
        lineChart.getLegend().setEnabled(false);
        setupTabs();
        loadAnalyze();
    }

    private void loadAnalyze() {
        // Unlike the other two loaders, this subscriber is built with the activity context.
        rxManager.add(RetrofitManager.getDefaultService().getAnalyze(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<AnalyzeBean>>(context){

                    @Override
                    protected void onSuccess(ResultBean<AnalyzeBean> resultBean) {
                        if (resultBean.results != null) {
                            // Stored before refreshChart so that both this draw and later tab
                            // switches read the same data.
                            analyzeBean = resultBean.results;
                            refreshChart();
                            // These are the same three counters the radar-header loader fills,
                            // here passed through safeText first.
                            TextViewUtils.setTextString(tv_today_count, safeText(resultBean.results.today_count));
                            TextViewUtils.setTextString(tv_access_new, safeText(resultBean.results.today_add_count));
                            TextViewUtils.setTextString(tv_total_times, safeText(resultBean.results.all_count));
                        }
                    }
                }));
    }

    /**
     * Null until the first successful analysis response. refreshChart checks it, and tab 2 changes
     * its time-slot labels in place.
     */
    private AnalyzeBean analyzeBean;

    /**
     * Every tab draws through this one call, so all three series replace each other on the same
     * chart, whose legend initView disabled.
     */
    private void drawChart(List<String> labels, List<Float> values, String title, String unit) {
        LineChartHelper.showSingleSeries(lineChart, labels, values, title, false, unit);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_access_analyze;
    }

    @Override
    public String getTitleText() {
        return "访问分析";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    /**
     * The binding class wires both the count and its label to this method, each through a
     * debouncing listener.
     */
    @OnClick(value = {R.id.tv_access_new_label, R.id.tv_access_new})
    void onClick() {
        openActivity(ContactTodayNew2Activity.class);
    }

}
