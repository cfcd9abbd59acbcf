/*
 * Shows poster categories as swipeable tabs. initView requests the category list, and a successful
 * non-empty response reaches showCategories, which rebuilds the tab titles and fragment lists and
 * attaches them to the ViewPager and SlidingTabLayout. Fragments are cached by category id in
 * fragmentsById, so a later reload reuses the fragment for any id it has already seen instead of
 * creating a new one. Selecting any tab other than the first asks its fragment to refresh through
 * the Loadable interface.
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
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.fragment.PosterFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 展业海报
 */
@Route(path = "/activity2/PosterActivity")
@Deprecated
public class PosterActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Parallel lists: entry i of tabTitles names the fragment at entry i of tabFragments, and both
     * are cleared and refilled together.
     */
    private final ArrayList<String> tabTitles = new ArrayList<>();
    private final ArrayList<Fragment> tabFragments = new ArrayList<>();
    private FragmentStateTabAdapter tabAdapter;
    /**
     * Unlike the two lists, this map is never cleared, so a category keeps the same fragment
     * instance across calls to showCategories.
     */
    private final Map<String, Fragment> fragmentsById = new HashMap<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        loadCategories();
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    public String getTitleText() {
        return "展业海报";
    }

    /**
     * The cast throws ClassCastException for any fragment that doesn't implement Loadable; index
     * comes from the pager, so it lies within tabFragments.
     */
    private void refreshFragment(int index) {
        Fragment fragment = tabFragments.get(index);
        Loadable loadable = (Loadable) fragment;
        loadable.refresh();
    }

    private void showCategories(List<NewsCategory> categories) {
        tabFragments.clear();
        tabTitles.clear();
        for (int i = 0; i < categories.size(); i++) {
            NewsCategory category = categories.get(i);
            String tabTitle = category.name;
            tabTitles.add(tabTitle);

            Fragment fragment = fragmentsById.get(category.id);
            if (fragment == null) {
                // Only the fragment for the first category gets true as the second argument.
                // Fragments taken from the cache keep the flag they were created with, even if
                // their category has moved position.
                fragment = PosterFragment.newInstance(category.id, i == 0);
                fragmentsById.put(category.id, fragment);
            }
            tabFragments.add(fragment);
        }

        // The page listener is registered only when the adapter is first created, so repeated
        // loads don't stack listeners; later loads hand the refilled lists to the existing
        // adapter.
        if (tabAdapter == null) {
            tabAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    tabLayout.setCurrentTab(i);
                    // Page 0 is never refreshed on selection.
                    if (i != 0) {
                        refreshFragment(i);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            tabAdapter.setData(tabFragments, tabTitles);
        }

        // Setting the adapter again and rebinding the tab layout makes both pick up the new lists,
        // and selection then returns to the first tab.
        viewPager.setAdapter(tabAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
    }

    private void setupListeners() {
    }

    private void loadCategories() {
        rxManager.add(RetrofitManager.getDefaultService().getCategories()
                .compose(RxSchedulers.<ResultBean<List<NewsCategory>>>ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<NewsCategory>>>() {
                    @Override
                    protected void onSuccess(ResultBean<List<NewsCategory>> listResultBean) {
                        // A failed response or an empty list leaves the current tabs unchanged and
                        // only shows the server message.
                        if (listResultBean.success() && !CollectionUtils.isEmpty(listResultBean.results)) {
                            showCategories(listResultBean.results);
                        } else {
                            showToast(listResultBean.getMsg());
                        }
                    }
                }));
    }
}
