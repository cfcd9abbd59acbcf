/*
 * Shows tabs for the child categories of one parent category, whose id, type and page title arrive
 * as ARouter extras. initView requests the categories for the current user and that parent. It
 * also registers for a save event that triggers a fresh request. Each successful, non-empty
 * response rebuilds the tabs in showCategories. The add button opens the subscription manager for
 * the same parent id. Fragments are cached by child id, but the first position always gets a new
 * one.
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
import cn.daltenex.pos.common.widget.SlidingTabLayout;
import cn.daltenex.pos.fragment2.NewsFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity2/ShareNews2Activity")
public class ShareNews2Activity extends BaseActivity {
    /**
     * Filled by the ARouter injector from the cateId extra. It is passed to the request, to every
     * new NewsFragment and to the subscription manager.
     */
    @Autowired(name = "cateId")
    String categoryId;
    @Autowired(name = "cateType")
    String categoryType;
    @Autowired(name = "title")
    String pageTitle;


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private FragmentStateTabAdapter adapter;
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Handed to the adapter together with titles, index for index.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private final Map<String, Fragment> fragmentCache = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_news2;
    }

    @Override
    public String getTitleText() {
        // Null unless the title extra was present when the injector ran.
        return pageTitle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadCategories();
        registerCategoryListener();
    }

    @OnClick(R.id.iv_add)
    void onClick() {
        // The parent id travels on as cateId, so the manager screen receives the category being
        // viewed.
        ARouter.getInstance().build("/activity2/ManageSubscriptionActivity")
            .withString("cateId", categoryId)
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
            // Index 0 always gets a new fragment even when one is cached, and it replaces that
            // cache entry; other indexes reuse. Example: a reload with [B, C] after [A, B] creates
            // a new fragment for B at index 0 and a new one for C. A's old fragment stays in the
            // cache unused.
            if (fragment == null || i == 0) {
                fragment = NewsFragment.newInstance(cate.id, categoryId, categoryType, i == 0, true);
                fragmentCache.put(cate.id, fragment);
            }
            fragments.add(fragment);
        }
        // Only the first call builds the adapter and attaches the page listener. Later calls hand
        // the refilled lists to setData instead.
        if (adapter == null) {
            adapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    tabLayout.setCurrentTab(i);
                    // This listener never lazy-loads the fragment at position 0.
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
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
    }

    /**
     * Receives the payload of the save_news_cate_success event registered in
     * registerCategoryListener.
     */
    private void onCategoriesSaved(List saved) {
        // Returns without reloading when CollectionUtils.isEmpty reports true for the saved list. Otherwise the
        // child categories are fetched again.
        if (CollectionUtils.isEmpty(saved)) {
            return;
        }
        loadCategories();
    }

    private void loadCategories() {
        String userId = UserManager.getInstance().getUserId();
        // The parent categoryId is the second request argument, after the user id from
        // UserManager.
        rxManager.add(RetrofitManager.getDefaultService().getNewsCategories(userId, categoryId).compose(RxSchedulers.ioMain())
            .subscribe(new LoadingSubscriber<ResultBean<List<NewsCategory>>>() {
                @Override
                protected void onSuccess(ResultBean<List<NewsCategory>> result) {
                    // A failed result and a result rejected by CollectionUtils.isEmpty both leave the current tabs
                    // in place.
                    if (!result.success() || CollectionUtils.isEmpty(result.results)) {
                        // The toast carries the server message both for a failure and for an empty
                        // list.
                        showToast(result.getMsg());
                    } else {
                        showCategories(result.results);
                    }
                }
            }));
    }

    /**
     * Reached only for positions other than 0. It indexes the list built by the latest
     * showCategories, and each fragment there must implement Loadable for the cast to succeed.
     */
    private void lazyLoadFragment(int i) {
        ((com.jaydenxiao.common.base.Loadable) fragments.get(i)).lazyLoad();
    }

    // Reloads the tabs once the subscribed categories have been saved.
    private void registerCategoryListener() {
        // The event key must match the one posted when subscriptions are saved, or reloads never
        // happen.
        rxManager.on("save_news_cate_success", this::onCategoriesSaved);
    }

}
