/*
 * Visitor radar screen: three tab fragments in a ViewPager kept in step with a tab strip, under a
 * header with today's visitors, today's new visitors and total visits. currentIndex is shared
 * state. It is seeded from the route extra, updated on each page change, and read by the app bar
 * listener to toggle refresh on the visible fragment. The header stats are fetched once in
 * initView. The title's right text and the arrow both open the analysis route. The new-visitor
 * label and number open the today-new list.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.AccessRadarHeaderBean;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment.AccessRadarTab1Fragment;
import cn.daltenex.pos.fragment.AccessRadarTab2Fragment;
import cn.daltenex.pos.fragment.AccessRadarTab3Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 访问雷达
 */
@Route(path = "/activity/AccessRadar2Activity")
public class AccessRadar2Activity extends BaseActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.tv_today_count)
    TextView tv_today_count;//今日访客数
    @BindView(R.id.tv_access_new)
    TextView tv_access_new;//今日新增访客数
    @BindView(R.id.tv_total_times)
    TextView tv_total_times;//累计访问次数
    //fragment列表
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Autowired
    int currentIndex;//当前tab

    @Override
    public int getLayoutId() {
        return R.layout.layout_access_radar;
    }

    @Override
    public String getTitleText() {
        return "访问雷达";
    }

    @Override
    public void initTheme() {
        super.initTheme();
        setupTitleAction();
    }

    private void setupTitleAction() {
        setRightText(R.string.analyze);
        // Same destination as the arrow click below.
        setRightClickListener(AccessRadar2Activity::openAnalyze);
    }

    /*
    * 跳转到analyze2页面
    * */
    private static void openAnalyze(View v) {
        ARouter.getInstance().build("/activity/AccessAnalyze2Activity").navigation();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupAppBarListener();
        setupTabs();
        loadHeaderStats();
    }

    private void setupTabs() {
        // One tab is built per title, while exactly three fragments are added, so the title array
        // is expected to hold three entries.
        String[] titles = getResources().getStringArray(R.array.access_radar2);

        // Clearing first keeps the list at three fragments if setupTabs runs again.
        fragments.clear();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++)
            tabs.add(new TabEntityBean(titles[i], 0, 0));
        // Each fragment is told whether it starts visible. For example, with currentIndex 1 only
        // the second fragment gets true.
        fragments.add(AccessRadarTab1Fragment.newInstance(currentIndex == 0));
        fragments.add(AccessRadarTab2Fragment.newInstance(currentIndex == 1));
        fragments.add(AccessRadarTab3Fragment.newInstance(currentIndex == 2));
        tabLayout.setTabData(tabs);
        tabLayout.setCurrentTab(currentIndex);

        List<String> titleList = Arrays.asList(titles);
        FragmentStateTabAdapter adapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, titleList);
        // With three titles the limit is 2, which keeps every page alive, so switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        viewPager.setAdapter(adapter);
        // The page is selected before the change listener is attached, so this initial selection
        // does not call refreshFragment. The starting fragment relies on the flag it got from
        // newInstance.
        viewPager.setCurrentItem(currentIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // currentIndex is updated first, because the app bar listener and refreshFragment
                // both read the current page from it.
                currentIndex = index;
                tabLayout.setCurrentTab(index);
                // Every page selection triggers lazyLoad, so returning to a tab reloads its data.
                refreshFragment(index);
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
                // Tab taps only move the pager; the page listener then syncs the tab strip and
                // refreshes, so taps and swipes share one path.
                viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Every fragment in the list must extend com.jaydenxiao.common.base.Loadable, or this cast throws.
     */
    private void refreshFragment(int index) {
        ((com.jaydenxiao.common.base.Loadable) fragments.get(index)).lazyLoad();
    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // setupAppBarListener runs before setupTabs, so offset events can arrive while the list is
        // still empty; the guard skips them. Each fragment must also be a BaseFragment for this
        // cast.
        if (!CollectionUtils.isEmpty(fragments))
            ((BaseFragment) fragments.get(currentIndex)).setRefreshEnabled(verticalOffset == 0);
    }

    private void loadHeaderStats() {
        // The user id is read when the request is made, not cached.
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService().getAccessRadarHeader(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<AccessRadarHeaderBean>>() {
                    @Override
                    protected void onSuccess(ResultBean<AccessRadarHeaderBean> results) {
                        // If the response carries no results, the three counters keep whatever the
                        // layout shows.
                        if (results.results != null) {
                            TextViewUtils.setTextString(tv_today_count, results.results.today_count);//今日访客数
                            TextViewUtils.setTextString(tv_access_new, results.results.today_add_count);//今日新增访客数
                            TextViewUtils.setTextString(tv_total_times, results.results.all_count);//累计访问次数
                        }
                    }
                }));
    }

    @OnClick(R.id.tv_arrow)
    void click(View v) {//分析
        ARouter.getInstance().build("/activity/AccessAnalyze2Activity").navigation();
    }

    @OnClick({R.id.tv_access_new_label, R.id.tv_access_new})
    void onClick() {//今日新增访客页
            // Bound to both the label and the number, so tapping either opens the same page.
            openActivity(ContactTodayNew2Activity.class);
    }
}
