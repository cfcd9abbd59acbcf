/*
 * Shows a swipeable row of tabs, one per news category fetched for the current user, each backed
 * by a NewsFragment. initView starts loadCategories. A successful, non-empty response goes to
 * showCategories, which rebuilds the parallel titles and fragments lists. On its first call it
 * also creates the adapter and page listener, and it binds the pager to the tab strip each time.
 * Fragments are cached by category id, so a later rebuild reuses the existing fragment for any id
 * already seen, at every position.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.fragment2.NewsFragment;
import cn.daltenex.pos.common.widget.SlidingTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity2/ShareMediaActivity")
public class ShareMediaActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private FragmentStateTabAdapter adapter;
    /**
     * Kept in step with fragments: index n of each list describes the same tab.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Keyed by category id. Entries are only ever added or replaced, so it holds every fragment
     * made during the activity's life.
     */
    private final Map<String, Fragment> fragmentCache = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_media;
    }

    @Override
    public String getTitleText() {
        return "音视频";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The request is asynchronous, so the tabs appear only when the response arrives, after
        // onViewsReady has already run.
        loadCategories();
        onViewsReady();
    }

    private void onViewsReady() {

    }

    private void showCategories(List<NewsCategory> result) {
        // Both lists are cleared and refilled in the same loop, so their sizes stay equal.
        // Example: categories [A, B] give titles [A.name, B.name] and fragments for ids A and B. A
        // later list [B, C] reuses B's cached fragment and creates one for C.
        fragments.clear();
        titles.clear();
        for (int i = 0, len = result.size(); i < len; i++) {
            final NewsCategory cate = result.get(i);
            String cateName = cate.name;
            titles.add(cateName);
            Fragment fragment = fragmentCache.get(cate.id);
            if (fragment == null) {
                // The fourth argument is true only for the category at index 0 when its fragment
                // is first made.
                fragment = NewsFragment.newInstance(cate.id, null, null, i == 0, true);
                fragmentCache.put(cate.id, fragment);
            }
            fragments.add(fragment);
        }
        // The page listener is attached only alongside the first adapter, so repeated reloads do
        // not stack extra listeners.
        if (adapter == null) {
            adapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    tabLayout.setCurrentTab(i);
                    // Position 0 is excluded, so this listener never lazy-loads the fragment at
                    // the first tab, even when the user swipes back to it.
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
        // Set after every rebuild, the first as well as later ones. The tab strip is then rebound
        // and moved back to the first tab.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
    }

    private void loadCategories() {
        // The current user's id is the only argument of the category request.
        String userId = UserManager.getInstance().getUserId();
        // The subscription is handed to rxManager, the holder the base class provides.
        rxManager.add(RetrofitManager.getDefaultService().getNewsCategories(userId).compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<NewsCategory>>>() {
                    @Override
                    protected void onSuccess(ResultBean<List<NewsCategory>> result) {
                        // Only a successful result whose list also passes the CollectionUtils.isEmpty check reaches
                        // showCategories; otherwise the current tabs stay as they are.
                        if (!result.success() || CollectionUtils.isEmpty(result.results)) {
                            // The toast shows the server's message both for a failure and for an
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
}
