/*
 * Shows one contact's visit details for the signed-in user. The screen has a header with avatar,
 * latest access, visit count and total duration; a line chart switched by three tabs; a visit log
 * list; and the chain of sources the contact came through. initView sets up the chart, list,
 * refresh and tabs, then starts two requests keyed by user id and customerId. The visit-info
 * response fills the header, stores the trend data used by the tab listener, draws the chart for
 * the current tab and fills the list. The origins response fills the source chain.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ContactVisitLogBeanAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.ContactVisitLogBean;
import cn.daltenex.pos.bean.LineChartBean;
import cn.daltenex.pos.bean.OriginInfo;
import cn.daltenex.pos.bean.TabEntityBean;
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
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

@Deprecated
@Route(path = "/native/contactDetail3")
public class ContactDetail3Activity extends BaseActivity {
    @Autowired(name = "id")
    String customerId;

    /**
     * Selected chart tab: 0 is visit count, 1 is visit duration, 2 is visit time of day. It starts
     * at 0 and is read by refreshChart.
     */
    private int tabIndex;

    private List<OriginInfo> origins;

    @BindView(R.id.tabLayout1)
    CommonTabLayout tabLayout;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.group_title)
    Group group_title;

    @BindView(R.id.tv_show_icons)
    TextView tv_show_icons;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_access_time)
    TextView tv_access_time;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_times_value)
    TextView tv_times_value;

    @BindView(R.id.tv_duration_value)
    TextView tv_duration_value;

    @BindView(R.id.iv_head1)
    ImageView iv_head1;

    @BindView(R.id.iv_head2)
    ImageView iv_head2;

    @BindView(R.id.iv_head3)
    ImageView iv_head3;

    @BindView(R.id.iv_head4)
    ImageView iv_head4;

    @BindView(R.id.tv_nick1)
    TextView tv_nick1;

    @BindView(R.id.tv_nick2)
    TextView tv_nick2;

    @BindView(R.id.tv_nick3)
    TextView tv_nick3;

    @BindView(R.id.tv_nick4)
    TextView tv_nick4;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;

    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;

    @BindView(R.id.iv_arrow3)
    ImageView iv_arrow3;

    @BindView(R.id.ll_text_icon1)
    LinearLayout ll_text_icon1;

    @BindView(R.id.ll_text_icon2)
    LinearLayout ll_text_icon2;

    @BindView(R.id.ll_text_icon3)
    LinearLayout ll_text_icon3;

    @BindView(R.id.ll_text_icon4)
    LinearLayout ll_text_icon4;

    @BindView(R.id.v_label)
    View v_label;

    @BindView(R.id.v_label1)
    View v_label1;

    @BindView(R.id.v_label2)
    View v_label2;

    @BindView(R.id.iv_no_records)
    ImageView iv_no_records;

    @BindView(R.id.irc)
    IRecyclerView irc;

    @BindView(R.id.tv_view_more)
    TextView tv_view_more;

    /**
     * Chart data from the latest visit-info response. It stays null until that response arrives,
     * so switching tabs before then draws nothing.
     */
    private VisitTrendBean trend;


    private ContactVisitLogBeanAdapter visitLogAdapter;

    /**
     * A null header leaves the header views as they were. Each value passes through safeText
     * before display, and the count gets the "次" suffix.
     */
    private void bindHeader(VisitInfoHeaderBean header) {
        if (header != null) {
            ImageLoader.displayAvatar(context, iv_head, safeText(header.image));

            // 最近访问
            TextViewUtils.setTextString(tv_access_time, getString(R.string.latest_access, safeText(header.max_time)));

            // 名字
            TextViewUtils.setTextString(tv_name, safeText(header.nickname));
            // 次数
            TextViewUtils.setTextString(tv_times_value, safeText(header.num) + "次");
            // 累计时长
            TextViewUtils.setTextString(tv_duration_value, safeText(header.sum_time));
        }
    }

    /**
     * The adapter and vertical layout manager are built on the first call only and reused on later
     * refreshes. The empty image and the view-more link follow count, not the list. For example,
     * count 0 shows the no-records image and hides view more, while count 12 with ten logs shows
     * the ten logs and the link.
     */
    private void showVisitLogs(List<ContactVisitLogBean> logs, int count) {
        if (visitLogAdapter == null) {
            visitLogAdapter = new ContactVisitLogBeanAdapter(context, R.layout.item_analyze_record);
            visitLogAdapter.setOnItemClickListener(new OnItemClickListener<ContactVisitLogBean>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, ContactVisitLogBean bean, int position) {
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            irc.setLayoutManager(layoutManager);
            irc.setAdapter(visitLogAdapter);
        }
        if (CollectionUtils.isEmpty(logs)) {
            visitLogAdapter.clear();
        } else {
            visitLogAdapter.replaceAll(logs);
        }
        boolean hasLogs = count > 0;
        TextViewUtils.setVisible(iv_no_records, !hasLogs);
        TextViewUtils.setVisible(tv_view_more, hasLogs);
    }

    private void setupRefresh() {
        // Places the refresh spinner's start and end positions at 0 and 100 pixels from the top,
        // without scaling.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeColors(UserManager.getInstance().getThemeColorInt());
        // A pull reloads the visit info only; the origin chain is not requested again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadVisitInfo());
    }

    private void setupTabs() {
        // 初始化数据
        String[] titles = getResources().getStringArray(R.array.access_stat);
        ArrayList<CustomTabEntity> mTabInfos = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mTabInfos.add(new TabEntityBean(titles[i], 0, 0));
        }
        tabLayout.setTabData(mTabInfos);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabIndex = position;
                refreshChart();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void loadVisitInfo() {
        final String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService().getVisitInfo(userId, customerId)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<VisitInfo>>(context) {
                    @Override
                    protected void showMessage(String msg) {
                        // Stops the spinner whenever the subscriber shows a message, in addition
                        // to the stop in onSuccess.
                        mSwipeRefreshLayout.setRefreshing(false);
                        super.showMessage(msg);
                    }

                    @Override
                    protected void onSuccess(ResultBean<VisitInfo> resultBean) {
                        mSwipeRefreshLayout.setRefreshing(false);

                        // A response with null results leaves every view unchanged apart from
                        // stopping the spinner.
                        if (resultBean.results != null) {
                            bindHeader(resultBean.results.top);
                            trend = resultBean.results.center;
                            refreshChart();
                            showVisitLogs(resultBean.results.down, resultBean.results.count);
                        }
                    }
                }));
    }

    /**
     * A null or empty origins list never reaches showOrigins, so the group hidden in initView
     * stays hidden.
     */
    private void loadOrigins() {
        final String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService().getOriginInfos(userId, customerId, null)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<OriginInfo>>>() {

                    @Override
                    protected void onSuccess(ResultBean<List<OriginInfo>> resultBean) {
                        List<OriginInfo> list = resultBean.results;
                        if (!CollectionUtils.isEmpty(list)) {
                            showOrigins(list);
                        }
                    }
                }));
    }

    /**
     * A single entry hides the whole group. With 2 entries, slots 1 and 2 are filled. With 3
     * entries, slot 3 is added, while slot 4 and its arrow stay invisible but keep their space.
     * Exactly 4 entries fill all four slots. The show-icons text appears only above 4 entries.
     */
    private void showOrigins(List<OriginInfo> originInfos) {
        origins = originInfos;
        if (originInfos.size() >= 2) {
            TextViewUtils.setVisible(group_title, true);

            TextViewUtils.setVisible(tv_show_icons, false);

            ImageLoader.displayAvatar(context, iv_head1, safeText(originInfos.get(0).image));
            ImageLoader.displayAvatar(context, iv_head2, safeText(originInfos.get(1).image));

            TextViewUtils.setTextString(tv_nick1, safeText(originInfos.get(0).nickname));
            TextViewUtils.setTextString(tv_nick2, safeText(originInfos.get(1).nickname));

            if (originInfos.size() >= 3) {
                TextViewUtils.setVisible(ll_text_icon3, true);
                // 第二个箭头
                TextViewUtils.setVisible(iv_arrow2, true);
                // INVISIBLE keeps slot 4's space in the layout; the size-4 branch below makes it
                // visible again.
                ll_text_icon4.setVisibility(View.INVISIBLE);
                iv_arrow3.setVisibility(View.INVISIBLE);

                ImageLoader.displayAvatar(context, iv_head3, safeText(originInfos.get(2).image));
                TextViewUtils.setTextString(tv_nick3, safeText(originInfos.get(2).nickname));
            }
            if (originInfos.size() == 4) {
                TextViewUtils.setVisible(ll_text_icon4, true);
                TextViewUtils.setVisible(iv_arrow3, true);

                ImageLoader.displayAvatar(context, iv_head4, safeText(originInfos.get(3).image));
                TextViewUtils.setTextString(tv_nick4, safeText(originInfos.get(3).nickname));
            }

            // This branch runs after the three-or-more branch and overrides it. For example, with
            // 6 entries, slot 1 shows entry 0, slot 2 shows the more icon with an empty nickname,
            // and slot 3 shows entry 5 instead of entry 2.
            if (originInfos.size() > 4) {
                TextViewUtils.setVisible(tv_show_icons, true);

                // 多于4个：第三个位置显示最后一个，第二个位置显示“更多”
                ImageLoader.displayAvatar(context, iv_head3, safeText(originInfos.get(originInfos.size() - 1).image));
                TextViewUtils.setTextString(tv_nick3, safeText(originInfos.get(originInfos.size() - 1).nickname));

                TextViewUtils.setVisible(ll_text_icon4, false);
                TextViewUtils.setVisible(iv_arrow3, false);

                ImageLoader.display(context, iv_head2, R.mipmap.icon_more3);
                TextViewUtils.setTextString(tv_nick2, "");
            }
        } else {
            TextViewUtils.setVisible(group_title, false);
        }
    }

    /**
     * Draws nothing until trend is set, nothing for a tab whose series is null, and nothing for a
     * tabIndex outside 0 to 2. The chart then keeps its previous content.
     */
    private void refreshChart() {
        if (trend != null) {
            switch (tabIndex) {
                case 0:
                    // 访问次数
                    if (trend.access_count != null) {
                        final LineChartBean access_count = trend.access_count;
                        drawChart(access_count.time, access_count.count, "访问次数", "次");
                    }
                    break;
                case 1:
                    // 访问时长
                    if (trend.access_time != null) {
                        final LineChartBean access_time = trend.access_time;
                        drawChart(access_time.time, access_time.count, "访问时长", "s");
                    }
                    break;
                case 2:
                    // 访问时段
                    if (trend.access_duan != null) {
                        // 更新时间轴
                        for (int i = 1; i < trend.access_duan.time.size(); i++) {
                            if (i % 4 == 0 || i == trend.access_duan.time.size() - 1) {
                                continue;
                            }

                            trend.access_duan.time.set(i, "");
                        }
                        final LineChartBean access_duan = trend.access_duan;
                        drawChart(access_duan.time, access_duan.count, "访问时段", "s");
                    }
                    break;
            }
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().setBackgroundColors(v_label, v_label1, v_label2);
        tabLayout.setTextSelectColor(UserManager.getInstance().getThemeColorInt());

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lineChart.getLegend().setEnabled(false);

        // The list has no pull-to-refresh or paging of its own; refreshing goes through the outer
        // SwipeRefreshLayout.
        irc.setRefreshEnabled(false);
        irc.setLoadMoreEnabled(false);
        // The origin group and the show-icons text stay hidden until showOrigins decides from the
        // list size.
        TextViewUtils.setVisible(group_title, false);
        TextViewUtils.setVisible(tv_show_icons, false);


        setupRefresh();
        setupTabs();
        // Both requests run independently and may finish in either order. Each one updates its own
        // views, and only visit info touches the refresh spinner.
        loadVisitInfo();
        loadOrigins();
    }

    /**
     * The last argument carries the unit text chosen in refreshChart: "次" for counts, "s" for the
     * two time tabs.
     */
    private void drawChart(List<String> xVals, List<Float> yVals, String name, String xAxisUnit) {
        LineChartHelper.showSingleSeries(lineChart, xVals, yVals, name, false, xAxisUnit);
    }

    @OnClick(R.id.tv_view_more)
    void onClick() {
        // Opens the full access log for the same customer, passing customerId under the
        // "mCustomerId" key.
        ARouter.getInstance().build("/activity/AccessLog3Activity")
                .withString("mCustomerId", customerId)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_detail3;
    }

    @Override
    public String getTitleText() {
        return "联系人详情";
    }
}
