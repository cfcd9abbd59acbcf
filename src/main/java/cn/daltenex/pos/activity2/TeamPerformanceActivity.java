/*
 * Shows a tabbed group-performance screen with one tab and one TeamPerformanceFragment page for
 * each entry of the group_performance string array, keeping the tab strip and the ViewPager in
 * step in both directions. initView first sets up the toolbar's rule button, then builds the tabs
 * and pages. Selecting a tab moves the pager. Any page change, by tap or swipe, highlights the
 * matching tab and asks that page to load, except for the first page. The rule button opens a tip
 * dialog that explains how the totals and counts are computed.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentTabAdapter2;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.fragment2.TeamPerformanceFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 集团业绩
 */
@Route(path = "/activity2/TeamPerformanceActivity")
public class TeamPerformanceActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Pages in tab order: index i holds the fragment created with newInstance(i), which lets
     * refreshFragment map a pager position to its page.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_team_performance;
    }


    @Override
    public String getTitleText() {
        return "集团业绩";
    }

    private void initToolbar() {
        setRightText("统计规则");
        setRightClickListener(this::showRuleDialog);
    }

    private class MyOnTabSelectListener implements OnTabSelectListener {

        @Override
        public void onTabReselect(int position) {
        }

        @Override
        public void onTabSelect(int position) {
            // Changing the pager item fires onPageSelected below, which then updates the tab and
            // triggers the page's load.
            viewPager.setCurrentItem(position);
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.setCurrentTab(position);
            // Position 0 is not reloaded on selection; every other page calls lazyLoad each time
            // it becomes current.
            if (position != 0) {
                refreshFragment(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private void initTabsAndPager() {
        // Cleared first so that calling this again does not append a second set of pages after the
        // old ones.
        fragments.clear();
        String[] titles = getResources().getStringArray(R.array.group_performance);
        ArrayList<CustomTabEntity> tabInfos = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            tabInfos.add(new TabEntityBean(title, 0, 0));
            fragments.add(TeamPerformanceFragment.newInstance(i));
        }

        tabLayout.setTabData(tabInfos);

        FragmentTabAdapter2 fragmentTabAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, titles);
        // A limit of titles.length is at least the page count minus one, so the pager keeps every
        // page alive instead of destroying off-screen ones.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(fragmentTabAdapter);

        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        tabLayout.setOnTabSelectListener(new MyOnTabSelectListener());

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        initTabsAndPager();

    }


    /**
     * Every page must be a Loadable, or this cast throws.
     */
    private void refreshFragment(int position) {
        ((Loadable) fragments.get(position)).lazyLoad();
    }

    private void showRuleDialog(View v) {
        DialogHelper.getInstance().showTipWithOptions(this,
                "",
                "统计规则<br/>总业绩：财务确认收款的总金额<br/>总件数：财务确认收款的总件数",
                "好的",
                true,
                null
        );
    }
}
