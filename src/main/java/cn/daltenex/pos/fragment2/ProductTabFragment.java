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
import com.jaydenxiao.common.base.a_2;
import com.jaydenxiao.common.base.f_2;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.commonutils.e_2;

import java.util.ArrayList;
import java.util.List;

import tab.b_2;

/**
 * Hosts one product list page per product type. Pages and tabs are built only after the type list
 * arrives from the server.
 */
public class ProductTabFragment extends a_2 {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the pages in tab order, so page i, tab i and productTypes index i always match. It
     * stays empty until the type list loads.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private int currentPosition;

    /**
     * Records the selected index so that resume and w() act on the same page. Every page must be
     * an f_2, or the cast throws.
     */
    private void refreshPage(int position){
        this.currentPosition = position;
        f_2 loadablePage = (f_2) fragments.get(position);
        loadablePage.w();
    }

    private List<ProductType> productTypes;
    private boolean autoLoad;

    private void setupTabs(){
        // The indicator is color_333 only when there is more than one type. A single type gets
        // white.
        int defaultColor = ContextCompat.getColor(e,productTypes.size()>1?R.color.color_333:R.color.white);
        tabLayout.setIndicatorColor(defaultColor);
        fragments.clear();

        ArrayList<n0.a_2> tabInfos = new ArrayList<>();
        List<String> pageTitles = new ArrayList<>();
        for(int i=0;i<productTypes.size();i++){
            ProductType productType = productTypes.get(i);
            pageTitles.add(productType.proTypeName);
            tabInfos.add(new TabEntityBean(productType.proTypeName,0,0));
            // Only the first page gets true for its second flag. autoLoad is read here, so it must
            // be set before the type list arrives to reach any page.
            fragments.add(ProductListFragment.newInstanceByType(productType.proType, i == 0,autoLoad));
        }
        tabLayout.setTabData(tabInfos);

        FragmentStateTabAdapter fragmentStateTabAdapter = new FragmentStateTabAdapter(getChildFragmentManager(), fragments,pageTitles);
        // The limit equals the page count, so every created page stays attached. For example, 4
        // types keep all 4 pages.
        viewPager.setOffscreenPageLimit(productTypes.size());
        viewPager.setAdapter(fragmentStateTabAdapter);
        // The pager and the tab strip drive each other. A swipe selects the tab; a tab tap moves
        // the pager, which then refreshes through onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
                refreshPage(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabLayout.setOnTabSelectListener(new b_2() {
            @Override
            public void b(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void a(int position) {

            }
        });
    }

    private void refreshCurrentPage(){
        // Before the type list loads there are no pages, so resume and w() do nothing.
        if(fragments.size()>0){
            f_2 loadablePage = (f_2) fragments.get(currentPosition);
            loadablePage.w();
        }
    }

    @Override
    protected int d() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void m() {
        TextViewUtils.setVisible(tv_title,false);
        loadProductTypes();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCurrentPage();
    }

    @Override
    public void w() {
        super.w();
        refreshCurrentPage();
    }

    public static ProductTabFragment newInstance(){
        ProductTabFragment subFragment = new ProductTabFragment();
        return subFragment;
    }

    private void loadProductTypes(){
        //获取商品类型
        c.a(ApiClient.getApiService().getProductTypes()
                .w0(com.jaydenxiao.common.baserx.f_2.a()).u5(new BaseCodeSubscriber<BaseResult<List<ProductType>>>() {
            @Override
            protected void onSuccess(BaseResult<List<ProductType>> productTypeList) {
                // When e_2.a(data) is true, nothing is rebuilt and any existing tabs stay as they
                // are.
                if(!e_2.a(productTypeList.data)){
                    productTypes = productTypeList.data;
                    setupTabs();
                }
            }
        }));
    }

    /**
     * This is read only in setupTabs, so it affects only pages built after this call.
     */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }
}
