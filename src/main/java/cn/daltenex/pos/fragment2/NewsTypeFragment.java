/*
 * Builds a tab strip and ViewPager of article lists for one top-level news category. The
 * sub-category list is fetched from the server, and each entry becomes a NewsFragment2 page kept
 * in a cache by sub-category id, so a reload reuses existing pages. The selected page is tracked
 * as currentFragment: isReady() asks it whether its list is at the top, and page scroll callbacks
 * enable the shared SwipeRefreshLayout only when both the list and the activity's app bar are at
 * the top. A saved-subscription event triggers a new fetch.
 */
package cn.daltenex.pos.fragment2;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MagicBox2Activity;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ReadyChecker;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.widget.SlidingTabLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsTypeFragment extends BaseFragment implements ReadyChecker {

    private final boolean canRefresh = true;
    /**
     * The fragments and titles lists are rebuilt in place on each setupTabs and stay in step by
     * index.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Keyed by sub-category id, so a sub-category that survives a reload keeps its page, its
     * loaded data and its original load flag.
     */
    private final Map<String, NewsFragment2> fragmentCache = new HashMap<>();

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private FragmentStateTabAdapter pagerAdapter;
    private NewsCategory category;
    private boolean isLoaded;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page whose ready state isReady forwards; null only before the first tab setup.
     */
    private ReadyChecker currentFragment;

    /**
     * Holds the parent's SwipeRefreshLayout so child pages can toggle it. When load is true,
     * categories are requested during initView.
     */
    public static NewsTypeFragment newInstance(SwipeRefreshLayout swipeRefreshLayout,
                                               boolean load,
                                               NewsCategory category) {
        NewsTypeFragment newsTypeFragment = new NewsTypeFragment();
        newsTypeFragment.swipeRefreshLayout = swipeRefreshLayout;
        newsTypeFragment.isLoaded = load;
        newsTypeFragment.category = category;
        return newsTypeFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news_type;
    }

    @Override
    protected void initView() {
        if (isLoaded) {
            requestCategories();
        }
        // The event subscription is made whether or not loading was deferred.
        subscribeCategoryEvent();
    }

    @OnClick(R.id.iv_add)
    void onClick() {
        // Opens subscription management for this category; the matching save event later reloads
        // the tabs.
        ARouter.getInstance().build("/activity2/ManageSubscriptionActivity")
                .withString("cateId", category.id).navigation();
    }

    @Override
    public void lazyLoad() {
        if (!isLoaded) {
            isLoaded = true;
            refresh();
        }
    }

    /**
     * Only the first entry of a fresh page is created with load true. A cached page keeps its old
     * flag, which is why page 0 is also lazy-loaded after posting.
     */
    private void setupTabs(List<NewsCategory> list) {
        fragments.clear();
        titles.clear();
        for (int i = 0; i < list.size(); i++) {
            NewsCategory item = list.get(i);
            String title = item.name;
            titles.add(title);
            NewsFragment2 fragment = fragmentCache.get(item.id);
            if (fragment == null) {
                fragment = NewsFragment2.newInstance(item.id, i == 0, category);
                fragment.setScrollTopCallback((enabled) -> updateRefreshEnabled(enabled));
                fragmentCache.put(item.id, fragment);
            }
            fragments.add(fragment);
        }
        // Adapter and page listener are created once, so repeated reloads do not stack duplicate
        // listeners.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentStateTabAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Tracks the shown page so isReady reflects the list the user sees.
                    currentFragment = (ReadyChecker) fragments.get(position);
                    tabLayout.setCurrentTab(position);
                    // Page 0 is not lazy-loaded here, because setupTabs loads it.
                    if (position != 0) {
                        lazyLoadPage(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            pagerAdapter.setData(fragments, titles);
        }
        // Setting the adapter again after setData makes the pager rebuild its pages from the new
        // lists.
        viewPager.setAdapter(pagerAdapter);
        //关联ViewPager和tab
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
        // Resets to the first tab, matching setCurrentTab(0) above.
        currentFragment = (ReadyChecker) fragments.get(0);
        // A cached page that becomes the first tab may never have been loaded.
        viewPager.post(() -> lazyLoadPage(0));
    }

    /**
     * Every page in fragments is a NewsFragment2, so the cast to Loadable holds; lazyLoad fetches
     * at most once per page.
     */
    private void lazyLoadPage(int position) {
        Loadable fragment = (Loadable) fragments.get(position);
        fragment.lazyLoad();
    }

    @Override
    public boolean isReady() {
        // With no page yet, refresh is allowed.
        if (currentFragment != null) {
            return currentFragment.isReady();
        } else {
            return true;
        }
    }

    /**
     * Refresh is enabled only when the list is at its top and the activity reports its app bar at
     * the top; it assumes the host is MagicBox2Activity.
     */
    private void updateRefreshEnabled(Boolean readyToRefreshTop) {
        MagicBox2Activity activity = (MagicBox2Activity) getActivity();
        if (activity != null) {
            boolean isAppBarTop = activity.isAppBarTop();
            LogUtils.logd("mIsRecyclerViewTop = " + readyToRefreshTop + " ," +
                    "getIsAppBarTop = " + isAppBarTop);
            swipeRefreshLayout.setEnabled(readyToRefreshTop && isAppBarTop);
        }
    }

    @Override
    public void refresh() {
        requestCategories();
    }

    private void requestCategories() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService()
                .getNewsCategories(userId, category.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<ResultBean<List<NewsCategory>>>() {
                    @Override
                    protected void onSuccess(ResultBean<List<NewsCategory>> bean) {
                        // A failed call or an empty list leaves existing tabs unchanged and shows
                        // the server message.
                        if (bean.success() && !CollectionUtils.isEmpty(bean.results)) {
                            setupTabs(bean.results);
                        } else {
                            showMessage(bean.getMsg());
                        }
                    }
                })
        );
    }

    private void subscribeCategoryEvent() {
        // Reloads the tab list whenever subscriptions are saved elsewhere.
        rxManager.on("save_news_cate_success", (List item) -> {
            onCategoriesUpdated(item);
        });
    }

    private void onCategoriesUpdated(List item) {
        // An empty or null payload is ignored.
        if (!CollectionUtils.isEmpty(item)) refresh();
    }
}
