/*
 * Lists market activities in tabs whose keys and titles come from the server, with one
 * MarketAct2Fragment per tab inside a ViewPager. initView adds a right title-bar action that
 * routes to the declaration screen and starts loadTabs. Only a response with a non-empty map lets
 * initTabs build the tabs, pages and adapter. The tab bar and pager keep each other in sync
 * through two listeners, and each page except the first is told to load when it becomes selected.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.fragment.MarketAct2Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * @Description: 市场活动
 */
@Route(path = "/activity/MarketActActivity")
public class MarketActActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * Maps tab key to tab title and is filled only from a non-empty server response. initTabs
     * reads it, so initTabs must not run before loadTabs succeeds.
     */
    private Map<String, String> tabMap;
    /**
     * Holds the pages in the same order as the tab entries and titles, so a position means the
     * same tab in the pager, the tab bar and notifyFragmentSelected.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_tab_viewpager;
    }

    @Override
    public String getTitleText() {
        return "市场活动";
    }

    private void initTitleBar() {
        setRightText("申报");
        setRightClickListener(v -> openNewAct(v));
    }

    private void initTabs() {
        // Clearing lets initTabs run again without stacking a second set of pages.
        fragments.clear();
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, String> entry : tabMap.entrySet()) {
            String title = entry.getValue();
            titles.add(title);
            mTabEntities.add(new TabEntityBean(title, 0, 0));
            // Only the first entry gets true, because the first page is shown without any
            // onPageSelected call and so never reaches notifyFragmentSelected.
            fragments.add(MarketAct2Fragment.newInstance(entry.getKey(), title, i == 0));
            i++;
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setCurrentTab(0);
        FragmentStateTabAdapter adapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit equal to the tab count keeps every page alive once it is created. With three
        // tabs the limit is 3, which is more than the two neighbors any page can have on one side.
        viewPager.setOffscreenPageLimit(tabMap.size());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Position 0 is skipped because its fragment was created with the first-page flag
                // set.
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

    private void loadTabs() {
        rxManager.add(RetrofitManager.getDefaultService().getMarketTabs()
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<Map<String, String>>>() {
                    @Override
                    protected void onSuccess(ResultBean<Map<String, String>> t) {
                        // An empty or missing map leaves the screen without tabs and shows the
                        // server message instead.
                        if (t.results != null && t.results.size() > 0) {
                            tabMap = t.results;
                            initTabs();
                        } else {
                            MarketActActivity.this.showToast(t.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        loadTabs();
    }

    private void notifyFragmentSelected(int position) {
        // The cast needs every fragment from MarketAct2Fragment.newInstance to extend this Loadable, otherwise a
        // ClassCastException is thrown.
        com.jaydenxiao.common.base.Loadable page = (com.jaydenxiao.common.base.Loadable) fragments.get(position);
        page.lazyLoad();
    }

    private static void openNewAct(View v) {
        ARouter.getInstance().build("/activity/MarketActNewActivity").navigation();
    }
}
