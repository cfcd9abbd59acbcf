/*
 * Lists news categories for the current user as tabs, each a NewsFragment, using the flyco
 * SlidingTabLayout. initView starts the category request and subscribes to the
 * save_news_cate_success event. A successful, non-empty response, first or after each save, goes
 * to showCategories. It refills the titles and fragments lists and binds them to the pager and tab
 * strip. The add button opens the subscription manager without any extra.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.fragment2.NewsFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
@Route(path = "/activity2/ShareNewsActivity")
public class ShareNewsActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private FragmentStateTabAdapter adapter;
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Parallel to titles: the fragment at index n belongs to the tab titled titles[n].
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Keyed by category id, so a reload reuses the fragment already made for a category, except
     * at the first position.
     */
    private final Map<String, Fragment> fragmentCache = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_news;
    }

    @Override
    public String getTitleText() {
        return "获客资讯";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The request runs asynchronously, so the tabs stay empty until showCategories receives a
        // list.
        loadCategories();
        registerCategoryListener();
    }

    @OnClick(R.id.iv_add)
    void onClick() {
        // No cateId is attached here, unlike in ShareNews2Activity.
        ARouter.getInstance().build("/activity2/ManageSubscriptionActivity")
            .navigation();
    }

    private void showCategories(List<NewsCategory> result) {
        fragments.clear();
        titles.clear();
        for (int i = 0, len = result.size(); i < len; i++) {
            final NewsCategory cate = result.get(i);
            String cateName = cate.name;
            titles.add(cateName);
            Fragment fragment = fragmentCache.get(cate.id);
            // The first position always gets a fresh fragment, created with the fourth argument
            // true, and it replaces any cached one for that id. Example: loading [A, B] twice
            // gives a new fragment for A the second time and reuses B's.
            if (fragment == null || i == 0) {
                fragment = NewsFragment.newInstance(cate.id, null, null, i == 0, true);
                fragmentCache.put(cate.id, fragment);
            }
            fragments.add(fragment);
        }
        // The adapter and page listener are created together once. Later rebuilds reuse the
        // adapter through setData, so no second listener is attached.
        if (adapter == null) {
            adapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    tabLayout.setCurrentTab(i);
                    // Position 0 is left out, so this listener never lazy-loads the first tab's
                    // fragment.
                    if (i != 0) {
                        lazyLoadFragment(i);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            adapter.setData(fragments, titles);
        }
        // Reassigned after each rebuild, after which the strip is rebound and reset to the first
        // tab. A reload therefore always returns the user to tab 0.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
    }

    /**
     * Receives the list carried by the save_news_cate_success event. It is a raw List, so its
     * element type is not checked.
     */
    private void onCategoriesSaved(List saved) {
        // Returns without reloading when CollectionUtils.isEmpty reports true for the saved list.
        if (CollectionUtils.isEmpty(saved)) {
            return;
        }
        loadCategories();
    }

    private void loadCategories() {
        // The current user's id is the only request argument.
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService().getNewsCategories(userId).compose(RxSchedulers.ioMain())
            .subscribe(new LoadingSubscriber<ResultBean<List<NewsCategory>>>() {
                @Override
                protected void onSuccess(ResultBean<List<NewsCategory>> result) {
                    // Only a successful result whose list also passes the CollectionUtils.isEmpty check rebuilds the
                    // tabs. Otherwise the current tabs stay.
                    if (!result.success() || CollectionUtils.isEmpty(result.results)) {
                        // The toast shows the server message both for a failed result and for an
                        // empty list.
                        showToast(result.getMsg());
                    } else {
                        showCategories(result.results);
                    }
                }
            }));
    }

    /**
     * Every fragment in the list must be a com.jaydenxiao.common.base.Loadable, or this cast throws
     * ClassCastException.
     */
    private void lazyLoadFragment(int i) {
        ((com.jaydenxiao.common.base.Loadable) fragments.get(i)).lazyLoad();
    }

    // Reloads the tabs once the subscribed categories have been saved.
    private void registerCategoryListener() {
        // The event key must match the one posted when subscriptions are saved.
        rxManager.on("save_news_cate_success", this::onCategoriesSaved);
    }

}
