/*
 * Shows transfer orders as tabs, with one TransOrderListFragment per title in the tarns_list_types
 * array. The tabs are held in a ViewPager with a CommonTabLayout above it, and two listeners keep
 * the pager and the tab strip in step. initView builds the tabs and pages, then adds title-bar
 * icons that route to the multiple-order and search screens, then subscribes to two rxManager
 * events. Those events refresh the fragment at position 0 or position 1. currentIndex picks the
 * starting tab and is updated on every page change.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.fragment2.TransOrderListFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/activity2/TransOrderList2Activity")
public class TransOrderList2Activity extends BaseActivity {

    /**
     * An ARouter-autowired field filled from the "mCurrentIndex" intent extra. It doubles as the
     * current page position once onPageSelected has fired.
     */
    @Autowired()int currentIndex;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * Position i holds the fragment created with newInstance(i), matching tab i and tabTitles[i].
     * refreshFragment relies on this ordering.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentStateTabAdapter pagerAdapter;
    private String[] tabTitles;

    /**
     * Both handlers ignore the event payload and refresh a fixed tab position.
     */
    private void registerEvents() {
        rxManager.on("submit_reservation_repayment_success", this::onReservationSubmitSuccess);
        rxManager.on("submit_trans_order_review_success", this::onTradeReviewSuccess);
    }

    private void initTitleBar() {
        setRightBackupIcon(R.mipmap.icon_mutiple);
        setRightBackupIconClickListener(TransOrderList2Activity::openMultipleOrders);
        setRightIcon(R.mipmap.icon_search3);
        setRightIconClickListener(TransOrderList2Activity::openSearchOrders);
    }

    private void initTabsAndPages() {
        tabTitles = getResources().getStringArray(R.array.tarns_list_types);
        // Cleared before refilling, so that fragment positions restart at 0 and stay aligned with
        // tabTitles.
        fragments.clear();
        ArrayList<CustomTabEntity> mTabEntityBeen = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntityBeen.add(new TabEntityBean(tabTitles[i], 0, 0));
            fragments.add(TransOrderListFragment.newInstance(i));
        }
        tabLayout.setTabData(mTabEntityBeen);
        List<String> tabTitleList = Arrays.asList(tabTitles);
        pagerAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, tabTitleList);
        // Keeps every other page alive off screen. For example, with 3 titles the limit is 2, so
        // all 3 fragments stay created. A single title gives 0, which ViewPager raises to its
        // minimum of 1.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update currentIndex and move the tab indicator to match.
                currentIndex = position;
                tabLayout.setCurrentTab(position);
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager, whose page listener then records the new position
                // in currentIndex.
                viewPager.setCurrentItem(position);
            }
        });

        // An injected index at or past the tab count is skipped, so the pager stays on its first
        // page. For example, with 3 tabs and currentIndex 5, neither view is moved.
        if (currentIndex < fragments.size()){
            tabLayout.setCurrentTab(currentIndex);
            viewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * Rewrites one tab's label using the tab_title2 format with the tab's title and the count. For
     * example, position 1 and count 7 pass tabTitles[1] and "7". This only works after
     * initTabsAndPages has filled tabTitles, and position must be within that array.
     */
    public void setTabTitleCount(int position, int count) {
        tabLayout.getTitleView(position).setText(getString(R.string.tab_title2, tabTitles[position], String.valueOf(count)));
    }

    /**
     * Tabs and fragments are built before events are subscribed, so refreshFragment always finds
     * the fragments list populated.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initTabsAndPages();
        initTitleBar();
        registerEvents();
    }

    /**
     * A successful reservation submission reloads the first tab's fragment.
     */
    private void onReservationSubmitSuccess(String key){
        refreshFragment(0);
    }

    /**
     * A successful trans-order review reloads the second tab's fragment.
     */
    private void onTradeReviewSuccess(String key) {
        refreshFragment(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_orderlist2;
    }

    @Override
    public String getTitleText() {
        return "订单转投";
    }

    /**
     * Static with a View parameter so the method reference fits the title-bar click listener. The
     * clicked view is unused.
     */
    private static void openMultipleOrders(View view){
        ARouter.getInstance().build("/activity2/MultipleOrderActivity")
                .navigation();
    }

    private static void openSearchOrders(View view){
        ARouter.getInstance().build("/activity2/TransOrderSearchActivity")
                .navigation();
    }

    /**
     * Throws IndexOutOfBoundsException for a missing tab, and ClassCastException unless the
     * fragment is a Loadable.
     */
    private void refreshFragment(int index){
        ((Loadable)fragments.get(index)).refresh();
    }
}
