/*
 * Shows product categories as tabs, each backed by a StoreProListFragment, with the right-hand
 * menu toggling sort mode on the visible page. loadCategories fetches the category list and hands
 * it to showCategories, which rebuilds the tab titles and pages and reuses fragments by category
 * id. A "save_news_cate_success" event with a non-empty list triggers the same reload. Fragments
 * report product state changes through onProStateChanged, and onStop posts "pro_state_changed"
 * when the last report was true.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.fragment.StoreProListFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/native/wdProManage")
public class StoreProActivity extends BaseActivity{

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept across reloads, so a category that comes back gets the same fragment and its state.
     */
    private Map<String, Fragment> fragmentCache = new HashMap<>();

    @Autowired
    String categoryId;

    private boolean editMode;
    private boolean proStateChanged;


    private FragmentStateTabAdapter pagerAdapter;

    /**
     * Index of the shown page, set from categoryId while the tabs are built and from page
     * selection; it is not reset when the categories are rebuilt.
     */
    private int currentPage;

    private void initRightMenu(){


        setRightText(R.string.sort);
        setRightClickListener((v)->toggleSortMode(v));
    }

    private void showCategories(List<NewsCategory> data){

        fragments.clear();
        titles.clear();

        for (int i = 0; i < data.size(); i++) {

            NewsCategory category = data.get(i);
            String title = category.name;
            titles.add(title);

            Fragment f= fragmentCache.get(category.id);
            if(f==null){
                // The second argument is true only for a fragment first created at index 0; a
                // cached fragment keeps the value it was made with, even if its category moves.
                f = StoreProListFragment.newInstance(category.id,i==0, this::onProStateChanged);
                fragmentCache.put(category.id,f);
            }
            fragments.add(f);

            // For example, categories A, B, C with categoryId B give currentPage 1; with no match
            // the previous value stays.
            if(!TextUtils.isEmpty(categoryId) && TextUtils.equals(categoryId,category.id)){
                //根据指定的category进行初始choose
                currentPage = i;
            }

        }

        // The page listener is added only with the first adapter, so later reloads only swap the
        // adapter's data.
        if(pagerAdapter==null){
            pagerAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(),fragments,titles);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    currentPage = position;

                    StoreProListFragment fragment = (StoreProListFragment)fragments.get(position);
                    // editMode follows the newly shown page's own select mode, so the menu label
                    // matches that page.
                    boolean selectMode = fragment.isSelectMode();

                    setRightText(selectMode?R.string.finish:R.string.sort);
                    editMode = selectMode;


                    tabLayout.setCurrentTab(position);

                    // Page 0 is not reloaded on selection.
                    if(position!=0){
                        refreshPageAt(position);
                    }



                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }else{
            pagerAdapter.setData(fragments,titles);
        }

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the category count, so every page stays alive off screen.
        viewPager.setOffscreenPageLimit(data.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.notifyDataSetChanged();

        // Runs after the pager is attached, so the tab strip can move to the chosen page.
        tabLayout.setCurrentTab(currentPage);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        loadCategories();

        listenCategorySaved();

        initRightMenu();
    }

    @Override
    protected void onStop() {

        // Posted before super.onStop(), and only when the last fragment report was true.
        if(proStateChanged) {
            rxManager.post("pro_state_changed", Boolean.TRUE);
        }

        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wd_product;
    }

    @Override
    public String getTitleText() {
        return "产品管理";
    }

    /**
     * 刷新点击的那页的数据
     *
     */
    private void refreshPageAt(int index){
        Loadable fragment = (Loadable)fragments.get(index);
        fragment.lazyLoad();
    }

    /**
     * 在分类编辑界面，有修改时，需要重新加载数据
     */
    private void listenCategorySaved(){

        rxManager.on("save_news_cate_success", o ->{

            reloadIfNotEmpty((List)o);
        });
    }

    /**
     * A null or empty list leaves the current tabs as they are.
     */
    private void reloadIfNotEmpty(List data){

        if(!CollectionUtils.isEmpty(data)){
            loadCategories();
        }
    }

    /**
     * 切换有没有编辑模式
     */
    private void toggleSortMode(View view){


        // Guards against toggling before any categories are shown, when fragments is empty, and
        // against an old index after a reload with fewer categories.
        if(currentPage >= fragments.size()){
            return;
        }

        editMode = !editMode;

        setRightText(editMode?R.string.finish:R.string.sort);

        //只需要选中当前页就好了
        StoreProListFragment fragment = (StoreProListFragment)fragments.get(currentPage);
        fragment.setSelectMode(editMode);
    }

    /**
     * 记录产品状态是否有变化
     */
    private void onProStateChanged(Boolean hasChanged){
        proStateChanged=hasChanged;
    }

    private void loadCategories(){

        rxManager.add( RetrofitManager.getDefaultService().getWdProductTypes().compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<ResultBean<List<NewsCategory>>>() {
            @Override
            protected void onSuccess(ResultBean<List<NewsCategory>> result) {

                // A failed or empty reply leaves the tabs unchanged and shows the result's message
                // as a toast.
                if(result.success() && !CollectionUtils.isEmpty(result.results)){

                    showCategories(result.results);
                }else{

                    StoreProActivity.this.showToast(result.getMsg());
                }
            }
        }));
    }

}
