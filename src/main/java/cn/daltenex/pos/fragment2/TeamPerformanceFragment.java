/*
 * Shows team performance for one performance type. It builds a tab strip of time ranges from
 * R.array.time_range, a ViewPager with one TeamPerformanceTabFragment per range, and a header of
 * totals. Each tab reports its GroupStat back through showGroupStat, which fills the header using
 * the current tab's range name. The tab strip and the pager drive each other, and selecting a page
 * calls lazyLoad on that tab so it can load or re-report its totals. The query icon opens a query
 * screen whose title, subtitle and stat type are picked from resource arrays by performanceType.
 */
package cn.daltenex.pos.fragment2;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentTabAdapter2;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.bean2.GroupStat;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

public class TeamPerformanceFragment extends BaseFragment {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.fix4)
    TextView tv_count_text;
    @BindView(R.id.fix5)
    TextView tv_amount_text;
    @BindView(R.id.tv_unit1)
    TextView tv_unit1;
    @BindView(R.id.tv_unit2)
    TextView tv_unit2;
    /**
     * Indexes both tabFragments and timeRanges. It changes only in onPageSelected, so it stays 0
     * until the user changes page.
     */
    private int currentTab;
    private final ArrayList<Fragment> tabFragments = new ArrayList<>();
    private String[] timeRanges;
    private int performanceType;

    /**
     * performanceType indexes group_performance, group_performance_title and
     * group_performance_type, both here and in each tab fragment. It must be within the bounds of
     * all three arrays.
     */
    public static TeamPerformanceFragment newInstance(int performanceType) {
        TeamPerformanceFragment fragment = new TeamPerformanceFragment();
        fragment.performanceType = performanceType;
        return fragment;
    }

    private void initTabs() {
        // Cleared first so that tab fragments from an earlier call are not kept alongside the new
        // ones.
        tabFragments.clear();
        timeRanges = getResources().getStringArray(R.array.time_range);
        ArrayList<CustomTabEntity> tabInfoList = new ArrayList<>();
        for (int i = 0; i < timeRanges.length; i++) {
            tabInfoList.add(new TabEntityBean(timeRanges[i], 0, 0));
            // Index i selects both the tab's label and, inside the tab fragment, its entry in
            // query_period. query_period therefore needs at least as many entries as time_range,
            // or newInstance throws.
            tabFragments.add(TeamPerformanceTabFragment.newInstance(performanceType, i, this::showGroupStat));
        }
        tabLayout.setTabData(tabInfoList);
        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getChildFragmentManager(), tabFragments, timeRanges);
        // The limit equals the number of tabs, so every page stays alive once created and a tab
        // keeps its loaded data when swiped away.
        viewPager.setOffscreenPageLimit(timeRanges.length);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentTab is updated before refreshTab because the tab's lazyLoad reports its
                // GroupStat synchronously, and showGroupStat labels that stat with
                // timeRanges[currentTab].
                currentTab = position;
                tabLayout.setCurrentTab(position);
                refreshTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // This only moves the pager. onPageSelected then updates currentTab and loads the
                // tab, so a tap and a swipe follow the same path.
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        if (!CollectionUtils.isEmpty(tabFragments)) {
            ((TeamPerformanceTabFragment) tabFragments.get(currentTab)).setRefreshEnabled(offset == 0);
        }
    }

    /**
     * A null stat leaves the header unchanged; a tab reports null from lazyLoad before its first
     * load has returned. The two labels are the current range name plus a fixed suffix, so the
     * range at currentTab followed by 总件数 becomes the count label.
     */
    public void showGroupStat(GroupStat statGroup) {
        if (statGroup != null) {
            TextViewUtils.setTextString(tv_count, safeText(statGroup.count));
            TextViewUtils.setTextString(tv_amount, safeText(statGroup.amount));
            TextViewUtils.setTextString(tv_unit2, safeText(statGroup.unit).trim());
            TextViewUtils.setTextString(tv_count_text, timeRanges[currentTab] + "总件数");
            TextViewUtils.setTextString(tv_amount_text, timeRanges[currentTab] + "总业绩");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_team_performance2;
    }

    @Override
    protected void initView() {
        bindAppBar();
        initTabs();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void refresh() {
    }

    @OnClick(R.id.iv_query)
    void onclick() {
        // All three arrays are read at the same performanceType index, so their entries must stay
        // in the same order.
        String[] groupPerformance = getResources().getStringArray(R.array.group_performance);
        String[] groupPerformanceTitle = getResources().getStringArray(R.array.group_performance_title);
        String[] groupPerformanceType = getResources().getStringArray(R.array.group_performance_type);
        String title = groupPerformance[performanceType];
        String title2 = groupPerformanceTitle[performanceType];
        String statType = groupPerformanceType[performanceType];

        ARouter.getInstance()
                .build("/activity2/TeamPerformanceQueryActivity")
                .withString("title",title)
                .withString("title2",title2)
                .withString("statType",statType)
                .navigation();
    }

    /**
     * Relies on each tab fragment being Loadable. A later tab's lazyLoad starts its first fetch,
     * and every tab's lazyLoad re-reports its stored totals to the header.
     */
    private void refreshTab(int index) {
        ((Loadable) tabFragments.get(index)).lazyLoad();
    }

    private void bindAppBar() {
        // The lambda's appBarLayout parameter shadows the field; it is the bar that reports the
        // offset.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> onOffsetChanged(appBarLayout, offset));
    }
}
