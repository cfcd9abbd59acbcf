/*
 * Screen that lists renewal orders in five status tabs, each shown by its own RenewalListFragment
 * inside a ViewPager. initTabs builds the fragments and the adapter and links the tab strip to the
 * pager. When a page is selected, `currentPage` is updated, the tab is synced and that fragment's
 * lazyLoad is called. The title-bar search icon opens RenewalSearchActivity.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.fragment2.RenewalListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Loadable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity2/RenewalListActivity")
public class RenewalListActivity extends BaseActivity {

  @BindView(R.id.tabLayout)
  SlidingTabLayout tabLayout;
  @BindView(R.id.vp)
  ViewPager viewPager;
  /**
   * Index of the selected tab, starting at 0. It decides which fragment is created as initially
   * selected and which one refreshCurrentFragment refreshes.
   */
  int currentPage;

  private final ArrayList<Fragment> fragments = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_order_list_status3;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    initTabs();
    initTitleBar();
  }

  @Override
  public String getTitleText() {
    return "续期管理";
  }

  private void initTitleBar() {
    setRightIcon(R.mipmap.icon_search3);
    setRightIconClickListener(view -> onSearchClick(view));
  }

  private void initTabs() {
    List<String> tabTitles = new ArrayList<>();
    tabTitles.add("全部");
    tabTitles.add("待签署");
    tabTitles.add("审核中");
    tabTitles.add("审核成功");
    tabTitles.add("已关闭");

    // Clearing first keeps the list at exactly one fragment per title if initTabs runs again.
    fragments.clear();
    for (int i = 0, size = tabTitles.size(); i < size; i++) {
      // Only the fragment whose index equals currentPage gets `true`; with currentPage 0, only the
      // "全部" fragment is flagged.
      fragments.add(RenewalListFragment.newInstance(i, i == currentPage));
    }
    FragmentStateTabAdapter adapter =
        new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
    // The listener keeps currentPage, the tab strip and the fragment loading in step with swipes.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        currentPage = position;
        tabLayout.setCurrentTab(position);
        notifyFragmentSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    viewPager.setAdapter(adapter);
    // With five titles the limit is 4, so every page stays alive once created and switching tabs
    // does not rebuild fragments.
    viewPager.setOffscreenPageLimit(tabTitles.size() - 1);
    tabLayout.setViewPager(viewPager);
    tabLayout.setCurrentTab(currentPage);
    tabLayout.notifyDataSetChanged();
  }

  /**
   * 切换到某一页时通知该页
   */
  private void notifyFragmentSelected(int index) {
    // The cast requires every fragment in `fragments` to implement Loadable; otherwise it throws
    // ClassCastException.
    Loadable selectedFragment = (Loadable) fragments.get(index);
    selectedFragment.lazyLoad();
  }

  private void refreshCurrentFragment() {
    BaseFragment currentFragment = (BaseFragment) fragments.get(currentPage);
    if (currentFragment != null) {
      currentFragment.refresh();
    }
  }

  @OnClick(R.id.iv_back)
  void onClick(View v) {
    if (v.getId() == R.id.iv_back) {
      finish();
    }
  }

  /**
   * Static because it only navigates by route and reads no activity state.
   */
  private static void onSearchClick(View v) {
    ARouter.getInstance().build("/activity2/RenewalSearchActivity").navigation();
  }
}
