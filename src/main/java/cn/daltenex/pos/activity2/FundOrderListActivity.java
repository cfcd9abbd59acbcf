/*
 * Shows fund orders in four tabs, each backed by an OrderListFragment2 created with its tab index,
 * and offers back and search actions. initTabs builds the fragments, wires the ViewPager to the
 * tab strip and keeps currentPosition in step with the selected page. Each page selection asks
 * that page's fragment to lazy-load its data. The fragments list is the shared state: the adapter,
 * the refresh and the page-load lookups all index it by position.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.fragment2.OrderListFragment2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Loadable;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity2/FundOrderListActivity")
public class FundOrderListActivity extends BaseActivity {
  @BindView(R.id.tabLayout)
  SlidingTabLayout tabLayout;
  @BindView(R.id.vp)
  ViewPager viewPager;

  /**
   * Index of the selected tab. It starts at 0, so the first fragment is the one created as
   * initially selected.
   */
  int currentPosition;

  @Override
  public int getLayoutId() {
    return R.layout.activity_order_list_status3;
  }

  private final ArrayList<Fragment> fragments = new ArrayList<>();

  @Override
  public void initView(Bundle savedInstanceState) {
    initTabs();
    initSearchButton();
  }

  private void initTabs(){
    List<String> titles = new ArrayList<>();
    titles.add("全部");
    titles.add("审核中");
    titles.add("已通过");
    titles.add("未通过");
    // Clearing first means a repeated initTabs call replaces the fragments instead of appending a
    // second set.
    fragments.clear();
    for(int i =0;i<titles.size();i++){
      // The second argument is true only for the tab matching currentPosition, which is index 0 on
      // first launch.
      fragments.add(OrderListFragment2.newInstance(i, i==currentPosition));
    }
    FragmentStateTabAdapter fragmentStateTabAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, titles);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
        currentPosition = i;
        tabLayout.setCurrentTab(i);
        // Data loads on selection rather than on creation, so each tab fetches its data when the
        // user reaches it.
        loadFragmentData(i);
      }

      @Override public void onPageScrollStateChanged(int i) {
      }
    });
    viewPager.setAdapter(fragmentStateTabAdapter);
    // With four titles the limit is 3, which keeps every page alive so the fragments in the list
    // stay the ones shown.
    viewPager.setOffscreenPageLimit(titles.size()-1);
    tabLayout.setViewPager(viewPager);
    tabLayout.setCurrentTab(currentPosition);
    tabLayout.notifyDataSetChanged();
  }

  private void refreshCurrentFragment(){
    BaseFragment baseFragment = (BaseFragment) fragments.get(currentPosition);
    if(baseFragment!=null) {
      baseFragment.refresh();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are also forwarded to UMShareAPI so the Umeng share SDK receives the activity
    // results it waits for.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public String getTitleText() {
    return "基金订单";
  }

  private void loadFragmentData(int i) {
    // Every fragment in the list must implement Loadable, or this cast throws.
    Loadable fragment = (Loadable) fragments.get(i);
      fragment.lazyLoad ();
  }

  private void initSearchButton() {
    setRightIcon(R.mipmap.icon_search3);
    setRightIconClickListener(v -> openSearch(v));
  }

  @OnClick({R.id.iv_back})
  void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_back) {
      finish();
    }
  }

  private static void openSearch(View v){
      ARouter.getInstance().build("/activity2/FundOrderSearchActivity").navigation();
  }
}
