/*
 * Shows reservation orders as tabs over a ViewPager, with one ReservationOrderListFragment per
 * title in the reservation_order_status string array, opened at the autowired currentIndex. The
 * tab layout and the pager drive each other: a tab tap moves the pager, and a page change updates
 * currentIndex, highlights the tab and asks that fragment to load. The title bar's right icon
 * opens the reservation order search screen.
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
import cn.daltenex.pos.bean2.Icon;
import cn.daltenex.pos.fragment2.ReservationOrderListFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/activity2/ReservationOrderListActivity")
public class ReservationOrderListActivity extends BaseActivity {

	/**
	 * Starting tab index taken from the intent extra; it must be a valid index into the status
	 * titles, and it is updated as the user changes pages.
	 */
	@Autowired
	int currentIndex;

	private final ArrayList<Fragment> fragments = new ArrayList<>();

	@Autowired
	List<Icon> icons;

	@BindView(R.id.vp)
	ViewPager viewPager;
	@BindView(R.id.tabLayout)
	CommonTabLayout tabLayout;

	@Override
	public int getLayoutId() {
		return R.layout.activity_reservation_order_list;
	}

	@Override
	public String getTitleText() {
		return "预约单";
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setupTabs();
		initPlaceholder();
		initRightButton();
	}

	private void initPlaceholder() {

	}

	private void initRightButton() {
		setRightIcon(R.mipmap.icon_search3);
		setRightClickListener(v -> openSearch(v));
	}

	private static void openSearch(View v) {
		ARouter.getInstance().build("/activity2/ReservationOrderSearchActivity").navigation();
	}

	private void setupTabs() {
		String[] titles = getResources().getStringArray(R.array.reservation_order_status);
		fragments.clear();
		ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
		for (int i = 0, ii = titles.length; i < ii; i++) {
			tabEntities.add(new TabEntityBean(titles[i], 0, 0));
			// The second argument is true only for the fragment at the starting tab.
			fragments.add(ReservationOrderListFragment.newInstance(i, i == currentIndex));
		}
		tabLayout.setTabData(tabEntities);
		tabLayout.setCurrentTab(currentIndex);

		FragmentTabAdapter2 tabAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, titles);

		// A limit of titles minus one keeps every other page alive; for example, 4 titles give a
		// limit of 3, so no fragment is destroyed while swiping between tabs.
		viewPager.setOffscreenPageLimit(titles.length - 1);
		viewPager.setAdapter(tabAdapter);
		viewPager.setCurrentItem(currentIndex);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				tabLayout.setCurrentTab(position);
				refreshFragment(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabReselect(int position) {
			}

			@Override
			public void onTabSelect(int position) {
				// Selecting a tab only moves the pager, and the page listener then syncs
				// currentIndex and triggers the load.
				viewPager.setCurrentItem(position);
			}
		});
	}

	/**
	 * Every fragment in the list must implement Loadable, otherwise this cast throws when its page
	 * is selected.
	 */
	private void refreshFragment(int position) {
		((Loadable) fragments.get(position)).lazyLoad();
	}
}
