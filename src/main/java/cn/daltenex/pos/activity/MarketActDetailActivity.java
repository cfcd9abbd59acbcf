/*
 * Shows one market activity in tabbed pages: info, files, report and, unless hideShare is set,
 * share, all keyed by the routed actId. initView sets the indicator width and calls initTabs,
 * which picks the tab titles, builds the fragments, opens the page at mCurrentIndex and links the
 * tab bar with the pager. Later pages are asked to load when selected, and activity results are
 * passed on to UMShareAPI.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentTabAdapter2;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.fragment.MarketActInfoFragment;
import cn.daltenex.pos.fragment.MarketActShareFragment;
import cn.daltenex.pos.fragment.MarketFileFragment;
import cn.daltenex.pos.fragment.MarketReportFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * @Description: 活动详情
 */
@Route(path = "/activity/MarketActDetailActivity")
public class MarketActDetailActivity extends BaseActivity {

    /**
     * These are route extras: actName becomes the title, and mCurrentIndex is the page opened
     * first. mCurrentIndex must be below the page count, which is 3 with hideShare and 4 without.
     */
    @Autowired
    String actName;
    @Autowired
    String actId;
    @Autowired
    boolean hideShare;
    @Autowired
    int mCurrentIndex;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_tab_viewpager;
    }

    @Override
    public String getTitleText() {
        return actName;
    }

    private void initTabs() {
        fragments.clear();
        // The chosen title array must hold one entry per fragment added below, because the tab bar
        // is built from the titles and the adapter is built from both lists.
        String[] tabs = getResources().getStringArray(hideShare ? R.array.activity_detail_tabs2 : R.array.activity_detail_tabs);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        fragments.add(MarketActInfoFragment.newInstance(actId));
        // Each later page gets true only if it is the page opened first. For example,
        // mCurrentIndex 2 flags only the report page.
        fragments.add(MarketFileFragment.newInstance(actId, mCurrentIndex == 1));
        fragments.add(MarketReportFragment.newInstance(actId, mCurrentIndex == 2));
        if (!hideShare) {
            fragments.add(MarketActShareFragment.newInstance(actId, mCurrentIndex == 3));
        }
        for (String tab : tabs) {
            mTabEntities.add(new TabEntityBean(tab, 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, tabs);
        // One less than the tab count keeps all pages alive. With four tabs the limit is 3, so
        // even from the first page the last page stays loaded.
        viewPager.setOffscreenPageLimit(tabs.length - 1);
        viewPager.setAdapter(adapter);
        // The current item is selected before the listener below is added, so the starting page
        // gets no onPageSelected call. That is why its fragment is flagged when it is created.
        viewPager.setCurrentItem(mCurrentIndex);
        tabLayout.setCurrentTab(mCurrentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                if (position != 0) notifyFragmentSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(
                new OnTabSelectListener() {
                    @Override
                    public void onTabReselect(int position) {

                    }

                    @Override
                    public void onTabSelect(int position) {
                        viewPager.setCurrentItem(position);
                    }
                }
        );
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout.setIndicatorWidth(50f);
        initTabs();

    }

    /**
     * 将回调结果转交给 UMShareAPI
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void notifyFragmentSelected(int position) {
        // The cast needs the fragments at positions 1 to 3 to extend Loadable.
        Loadable page = (Loadable) fragments.get(position);
        page.lazyLoad();
    }

}
