/*
 * Builds one product-list page and one tab per product type fetched from the server, and keeps the
 * tab strip and the ViewPager in step. initView hides the title and starts loadProductTypes. A
 * non-empty result is stored in productTypes, and setupTabs then rebuilds the pages, the tab data
 * and the adapter. A tab click moves the pager, and the pager's page-selected callback moves the
 * tab and calls refreshPage, so a page reloads on each change of selection by either route.
 * onPageSelected, onResume and lazyLoad all use currentPosition, so once pages exist they all
 * reload the same page.
 */
package cn.daltenex.pos.fragment2;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.bean2.ProductType;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class ProductTabFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Pages in tab order: index i matches productTypes index i and tab i. setupTabs clears and
     * refills it.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the last page selected through the pager. It stays 0 until a selection, so resume
     * and lazyLoad() reload the first page by default.
     */
    private int currentPosition;

    /**
     * Records the selected index so that resume and lazyLoad() act on the same page. Every page must be
     * an Loadable, or the cast throws.
     */
    private void refreshPage(int position){
        this.currentPosition = position;
        Loadable loadablePage = (Loadable) fragments.get(position);
        loadablePage.lazyLoad();
    }

    /**
     * Null until the first non-empty type list arrives. setupTabs reads it, so setupTabs must not
     * run before then.
     */
    private List<ProductType> productTypes;
    private boolean autoLoad;

    private void setupTabs(){
        // With more than one type the indicator uses color_333, and with exactly one it uses
        // white; a single type gives a white indicator.
        int defaultColor = ContextCompat.getColor(context,productTypes.size()>1?R.color.color_333:R.color.white);
        tabLayout.setIndicatorColor(defaultColor);
        // Clearing first keeps fragments the same length as productTypes when the list is rebuilt.
        fragments.clear();

        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabInfos = new ArrayList<>();
        List<String> pageTitles = new ArrayList<>();
        for(int i=0;i<productTypes.size();i++){
            ProductType productType = productTypes.get(i);
            pageTitles.add(productType.proTypeName);
            tabInfos.add(new TabEntityBean(productType.proTypeName,0,0));
            // The first page, or every page with autoLoad, refreshes as it is built; the tab's pages
            // never pick for an entrust order. autoLoad is read here, so it must be set before the
            // type list arrives to reach any page.
            fragments.add(ProductListFragment.newInstanceByType(productType.proType, i == 0 || autoLoad,false));
        }
        tabLayout.setTabData(tabInfos);

        FragmentStateTabAdapter fragmentStateTabAdapter = new FragmentStateTabAdapter(getChildFragmentManager(), fragments,pageTitles);
        // A limit equal to the page count keeps every other page alive beside the current one, so
        // switching tabs does not recreate pages. With 4 types, a limit of 4 covers the 3 others.
        viewPager.setOffscreenPageLimit(productTypes.size());
        viewPager.setAdapter(fragmentStateTabAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step when the user swipes, then reloads the page that is
                // now shown.
                tabLayout.setCurrentTab(i);
                refreshPage(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only moves the pager. The tab highlight and the reload happen in onPageSelected.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void refreshCurrentPage(){
        // Before the type list loads there are no pages, so resume and lazyLoad() do nothing.
        if(fragments.size()>0){
            Loadable loadablePage = (Loadable) fragments.get(currentPosition);
            loadablePage.lazyLoad();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void initView() {
        TextViewUtils.setVisible(tv_title,false);
        // Tabs appear only after this request succeeds; until then the pager has no adapter.
        loadProductTypes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the visible page each time this fragment resumes, not only when it is first
        // shown.
        refreshCurrentPage();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Passes the parent's lazyLoad() down to the page at currentPosition.
        refreshCurrentPage();
    }

    public static ProductTabFragment newInstance(){
        ProductTabFragment subFragment = new ProductTabFragment();
        return subFragment;
    }

    private void loadProductTypes(){
        //获取商品类型
        rxManager.add(ApiClient.getApiService().getProductTypes()
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<List<ProductType>>>() {
            @Override
            protected void onSuccess(BaseResult<List<ProductType>> productTypeList) {
                // When CollectionUtils.isEmpty(data) is true, nothing is rebuilt and any existing tabs stay as they
                // are.
                if(!CollectionUtils.isEmpty(productTypeList.data)){
                    // The response list is kept as it is, so its order sets the order of tabs and
                    // pages.
                    productTypes = productTypeList.data;
                    setupTabs();
                }
            }
        }));
    }

    public void setAutoLoad(boolean autoLoad) {
        // Pages that are already built keep the flag they were created with, so a later call has
        // no effect on them.
        this.autoLoad = autoLoad;
    }
}
