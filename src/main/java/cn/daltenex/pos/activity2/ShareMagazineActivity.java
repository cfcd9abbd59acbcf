/*
 * Shows news categories as swipeable tabs, one NewsFragment per category. initView fetches the
 * category list for the current user. A successful, non-empty response rebuilds the tab titles and
 * the fragment list, while any other response shows the server's message. Fragments are cached by
 * category id, so a repeated load reuses existing pages. Switching to any page other than the
 * first asks that page to refresh.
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
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电子杂志
 */
@Route(path = "/activity2/ShareMagazineActivity")
public class ShareMagazineActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * Created on the first populateTabs call and reused afterwards with new data.
     */
    private FragmentStateTabAdapter pagerAdapter;

    private final ArrayList<String> tabTitles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Lets populateTabs reuse the same fragment for a category across loads instead of creating a
     * new one each time.
     */
    private final Map<String, Fragment> fragmentsByCategoryId = new HashMap<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        loadCategories();
        setupListeners();
    }

    private void setupListeners() {

    }

    private void populateTabs(List<NewsCategory> categories) {
        // Both lists are cleared and rebuilt in response order, which keeps the titles and
        // fragments aligned by index.
        fragments.clear();
        tabTitles.clear();
        for (int i = 0; i < categories.size(); i++) {
            NewsCategory category = categories.get(i);
            String name = category.name;
            tabTitles.add(name);

            Fragment fragment = fragmentsByCategoryId.get(category.id);
            if (fragment == null) {
                // The fourth argument is true only for the category at index 0.
                fragment = NewsFragment.newInstance(category.id, null, null, i == 0, true);
                fragmentsByCategoryId.put(category.id, fragment);
            }

            fragments.add(fragment);
        }
        // The page listener is attached only when the first adapter is created, so repeated loads
        // do not stack listeners.
        if(pagerAdapter==null) {
            pagerAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    tabLayout.setCurrentTab(position);
                    // Page 0 is not refreshed on selection. For example, with tabs A, B and C,
                    // selecting index 2 calls refresh on C's fragment.
                    if (position != 0) {
                        refreshPageFragment(position);
                    }
                }
            });
        }
        else {
            pagerAdapter.setData(fragments, tabTitles);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
    }

    private void refreshPageFragment(int position) {
        // Every fragment placed in the list must implement Loadable, otherwise this cast throws.
        Loadable fragment = (Loadable) fragments.get(position);
        fragment.refresh();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_share_news2;
    }

    @Override
    public String getTitleText() {
        return "电子杂志";
    }

    private void loadCategories() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService()
                                   .getNewsCategories(userId)
                                   .compose(RxSchedulers.ioMain())
                                   .subscribe(new LoadingSubscriber<ResultBean<List<NewsCategory>>>() {
                                       @Override
                                       protected void onSuccess(ResultBean<List<NewsCategory>> data) {
                                           // A failed response and a successful but empty list
                                           // both end in the toast, and the tabs stay as they
                                           // were.
                                           if (data.success() && !CollectionUtils.isEmpty(data.results)) {
                                               populateTabs(data.results);
                                           }
                                           else{
                                                    showToast(data.getMsg());
                                           }
                                       }

                                   }));
    }
}
