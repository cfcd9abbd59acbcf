/*
 * Shows one poster category as tabs over a ViewPager, with one Poster2Fragment page per
 * sub-category. When the category has no sub-categories, it shows a single page with the tab bar
 * hidden. initViews fills in that single child first. setupPages then rebuilds the index-aligned
 * title and fragment lists, reusing page fragments cached by child id. The pager adapter and the
 * page listener are created on the first call only, and later calls pass the new lists to the
 * existing adapter. Selecting a page syncs the tab strip and triggers that page's lazy load.
 */
package cn.daltenex.pos.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.bean2.PosterCategory;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.widget.SlidingTabLayout;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PosterTypeFragment extends BaseFragment {

    /**
     * Whether the page at index 0 is created ready to load; the other pages always wait for their
     * first selection.
     */
    private boolean loadFirst;
    private boolean showTabs;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private PosterCategory category;

    private FragmentStateTabAdapter pagerAdapter;
    /**
     * titles and fragments are index-aligned: entry i of each belongs to sub-category i.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Keyed by sub-category id and kept across setupPages calls, so a rebuilt page list reuses
     * existing page fragments; children that share an id get one and the same fragment instance.
     */
    private final Map<String, Fragment> fragmentCache = new HashMap<>();

    public static PosterTypeFragment newInstance(PosterCategory category, boolean showTabs, boolean loadFirst) {
        PosterTypeFragment f = new PosterTypeFragment();
        f.category = category;
        f.showTabs = showTabs;
        f.loadFirst = loadFirst;
        return f;
    }

    public static PosterTypeFragment newInstance(PosterCategory category, boolean showTabs) {
        return newInstance(category, showTabs, true);
    }

    private void setupPages() {
        // Both lists are cleared so that a repeated call rebuilds them instead of appending a
        // second set of pages.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < category.children.size(); i++) {
            final PosterCategory.ChildrenBean ct = category.children.get(i);

            final String title = ct.categoryName;
            titles.add(title);

            final Fragment pageFragment;
            Fragment cachedF = fragmentCache.get(ct.id);
            if (cachedF == null) {
                // Only index 0 loads on creation, and only when loadFirst is set. A reused fragment
                // keeps the loadFirst it was created with.
                pageFragment = Poster2Fragment.newInstance(ct.id, loadFirst && i == 0);
                fragmentCache.put(ct.id, pageFragment);
            } else {
                pageFragment = cachedF;
            }
            fragments.add(pageFragment);
        }

        // The listener is attached only when the adapter is first created, so repeated calls do
        // not stack listeners.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentStateTabAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tabLayout.setCurrentTab(position);
                    // the first page loads on creation when loadFirst is set, the others on first selection
                    if (position != 0) {
                        // Poster2Fragment.lazyLoad refreshes only while nothing has loaded, so
                        // selecting a page again after its first load fetches nothing.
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

        // The limit equals the page count, for example 5 for five sub-categories, so every page
        // stays alive and keeps its loaded list while swiping.
        viewPager.setOffscreenPageLimit(category.children.size());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);
        // Each rebuild returns the tab strip to the first tab.
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
    }

    private void lazyLoadPage(int index) {
        // Every page fragment must implement Loadable, or this cast throws ClassCastException.
        Loadable fa = (Loadable) fragments.get(index);
        fa.lazyLoad();
    }

    private void initViews() {
        // Covers a null children list as well as an empty one.
        if (CollectionUtils.isEmpty(category.children)) {
            // without sub-categories the category itself is the only page
            TextViewUtils.setVisible(tabLayout, false);
            PosterCategory.ChildrenBean ct = new PosterCategory.ChildrenBean(
                    category.id, category.categoryName);
            // Replaces the children list on the passed-in category object itself, so any other
            // holder of that object also sees the added child.
            category.children = new ArrayList<>();
            category.children.add(ct);
        }
        setupPages();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_poster_type;
    }

    @Override
    protected void initView() {
        initViews();
    }
}
