/*
 * Fetches poster categories and builds one tab and one PosterTypeFragment per category, in the
 * order returned, inside a ViewPager. The tab strip and the pager drive each other: a tab tap
 * moves the pager, and a page change highlights the tab. Every page except the first is asked to
 * load through its Loadable interface each time it is selected, while the first fragment is
 * created with the second argument true. An empty category list shows the server message instead
 * of tabs.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentTabAdapter2;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.bean2.PosterCategory;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.fragment.PosterTypeFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 展业海报列表,多个Tab的ViewPager
 */
@Route(path = "/activity2/Poster2Activity")
public class Poster2Activity extends BaseActivity {

    /**
     * Indexed like the tabs and pages, so a page position is also the index of its fragment;
     * setupTabs rebuilds it from scratch.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    private void setupTabs(List<PosterCategory> list) {
        fragments.clear();
        ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
        // Example: three categories give three titles, three tabs and three fragments, and only
        // index 0 is created with true.
        String[] titles = new String[list.size()];
        String title;
        for (int i = 0; i < list.size(); i++) {
            PosterCategory posterCategory = list.get(i);
            title = posterCategory.categoryName;
            titles[i] = title;
            mTabs.add(new TabEntityBean(title, 0, 0));
            PosterTypeFragment posterFragment = PosterTypeFragment.newInstance(posterCategory, i == 0);
            fragments.add(posterFragment);
        }
        tabLayout.setTabData(mTabs);
        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, titles);
        // The limit equals the page count, so every page stays in memory once created.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Position 0 is skipped; any other page calls lazyLoad each time it becomes
                // current, not only the first time.
                if (position != 0) {
                    refreshFragment(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which highlights the tab and loads the
                // page.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void refreshFragment(int index) {
        // Every entry is a PosterTypeFragment, and this cast requires it to implement Loadable.
        Loadable lazyFragment = (Loadable) fragments.get(index);
        lazyFragment.lazyLoad();
    }

    private void loadCategories() {
        rxManager.add(ApiClient.getApiService()
                .getPosterCategories()
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseResult<List<PosterCategory>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<PosterCategory>> result) {
                        // An empty category list takes the toast path and builds no tabs.
                        if (!CollectionUtils.isEmpty(result.data)) {
                            setupTabs(result.data);
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster2;
    }

    @Override
    public String getTitleText() {
        return "展业海报";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadCategories();
    }

}
