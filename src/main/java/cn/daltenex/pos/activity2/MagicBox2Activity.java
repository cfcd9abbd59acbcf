/*
 * Shows a toolbox screen: a grid of feature icons, a marquee of visit logs and a pager of
 * news-category tabs, all under an app bar with pull-to-refresh. initView reads the user, wires
 * the title bar and listeners, shows any icon group passed in through routing, then calls
 * refreshData. refreshData fires three independent requests whose results rebuild the grid, the
 * marquee and the tabs. The swipe layout is shared with every news fragment and is enabled only
 * while the app bar and the selected fragment are both at the top.
 */
package cn.daltenex.pos.activity2;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.AccessLogMarqueeAdapter;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.adapter2.IconAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.IndexLog;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.bean2.Icon;
import cn.daltenex.pos.bean2.IconGroup;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ReadyChecker;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.fragment2.NewsFragment2;
import cn.daltenex.pos.fragment2.NewsTypeFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.convenientbanner.ConvenientBanner;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.xmarqueeview.XMarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

@Route(path = "/activity2/MagicBox2Activity")
public class MagicBox2Activity extends BaseActivity {
    private FragmentStateTabAdapter pagerAdapter;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout       mSwipeRefreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout             appBarLayout;
    @BindView(R.id.banner)
    ConvenientBanner         banner;
    @BindView(R.id.rl_box)
    RelativeLayout           rl_box;
    @BindView(R.id.rv_icons)
    RecyclerView             rv_icons;
    @BindView(R.id.vp)
    ViewPager                viewPager;
    @Autowired
    IconGroup                iconGroup;
    private IconAdapter      iconAdapter;
    private User             user;
    @BindView(R.id.marquee)
    XMarqueeView             marquee;
    private AccessLogMarqueeAdapter marqueeAdapter;
    /**
     * The selected news fragment; null until the first tabs are built, and onAppBarOffsetChanged
     * treats null as "list at top".
     */
    private       ReadyChecker              currentFragment;
    private final ArrayList<Fragment>       fragments  = new ArrayList<>();
    private final ArrayList<String>         titles     = new ArrayList<>();
    private final Map<String, NewsFragment2> fragmentMap = new HashMap<>();
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Starts true and is rewritten on every app bar offset change; it is true only while the
     * offset is exactly 0.
     */
    private boolean appBarTop = true;

    public boolean isAppBarTop() {
        return appBarTop;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_magic_box2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before anything else because loadCategories, loadIndexLogs and the "gold" and
        // "microStorePro" icons dereference user.
        user = UserManager.getInstance().getUser();
        initPresenter();
        setupTitleBar();
        setupListeners();
        // Runs before refreshData so icons handed in by the caller appear at once; the server
        // result later replaces them through iconAdapter.replaceAll.
        restoreIcons();
        refreshData();
    }

    @OnClick({ R.id.view_ad_bg })
    void onClick(View view) {
        // Opens the radar screen with mCurrentIndex 2, while the "radar" icon opens the same route
        // without that extra.
        if (view.getId() == R.id.view_ad_bg) {
            ARouter.getInstance()
                    .build("/activity/AccessRadar2Activity")
                    .withInt("mCurrentIndex", 2).navigation();
        }
    }

    @Override
    public String getTitleText() {
        return "获客百宝箱";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    /**
     * The first call creates the adapter, grid layout and click handler. Later calls only swap the
     * list, so a different colCount from a later request does not change the grid.
     */
    private void renderIcons(List<Icon> list, final int colCount) {
        if (iconAdapter == null) {
            iconAdapter = new IconAdapter(context, R.layout.index_icon_text3, list, colCount, 40);
            GridLayoutManager layout = new GridLayoutManager(context, colCount, GridLayoutManager.VERTICAL, false);
            rv_icons.setLayoutManager(layout);
            rv_icons.setAdapter(iconAdapter);
            iconAdapter.setOnItemClickListener(new OnItemClickListener<Icon>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Icon icon, int position) {
                    // Dispatches on the icon code; codes not listed fall to default and the tap
                    // does nothing.
                    switch (icon.iconCode) {
                        case "microStore":
                            UserManager.getInstance().openMicroShop();
                            break;
                        case "playbill":
                            ARouter.getInstance().build("/activity2/Poster2Activity").navigation();
                            break;
                        case "information":
                        case "video":
                        case "magazine":
                            // The icon URL holds a query string; a dummy base lets Uri parse its parameters.
                            Uri uri = Uri.parse("http://m.newsportal.example?" + safeText(icon.iconUrl).trim());
                            String categoryId = uri.getQueryParameter("id");
                            String type = uri.getQueryParameter("type");
                            LogUtils.logd("id = " + categoryId + ", type = " + type);
                            ARouter.getInstance()
                                    .build("/activity2/ShareNews2Activity")
                                    .withString("cateId", categoryId)
                                    .withString("cateType", type)
                                    .withString("title", icon.iconName)
                                    .navigation();
                            break;
                        case "businessCard":
                            ARouter.getInstance().build("/native/shareCard").navigation();
                            break;
                        case "webPage":
                            if (!TextUtils.isEmpty(icon.iconUrl)) {
                                // The user id is appended directly to the end of the icon URL. An
                                // iconUrl ending in "uid=" with user id "42" becomes "...uid=42".
                                // An empty URL skips the call entirely.
                                String url = icon.iconUrl.concat(UserManager.getInstance().getUserId());
                                PosCommonHelper.getInstance().openWebViewWithOptions("", safeText(url), -1, true, true);
                            }
                            break;
                        case "gold":
                            // The first %s receives user.id and the second receives
                            // user.getType(), in that order.
                            String gold = String.format(PosCommonHelper.getInstance().resolveUrl("pro/giveegg/index?sys_id=%s&souce=%s"), user.id, user.getType());
                            PosCommonHelper.getInstance().openWebViewWithOptions("送积分", gold, 0x68, true, true);
                            break;
                        case "markets":
                            ARouter.getInstance().build("/activity/MarketActActivity").navigation();
                            break;
                        case "forwardhelper":
                            ARouter.getInstance().build("/activity2/ForwardHelperActivity").navigation();
                            break;
                        case "radar":
                            ARouter.getInstance().build("/activity/AccessRadar2Activity").navigation();
                            break;
                        case "performanceReport":
                            // Posts a "switch_to_product_tab" event through rxManager instead of
                            // navigating; nothing on this screen reacts to it.
                            MagicBox2Activity.this.rxManager.post("switch_to_product_tab", "");
                            break;
                        case "microStorePro":
                            String microPro = String.format(PosCommonHelper.getInstance().resolveUrl("pro/wxdian/product?souce=%s"), user.getType());
                            PosCommonHelper.getInstance().openWebViewNoRefresh("微店产品", microPro, -1, true);
                            break;
                        case "companyhb":
                            String url = PosCommonHelper.getInstance().resolveUrl("request/showStat");
                            PosCommonHelper.getInstance().openWebViewInContext(context, "贺报", url);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            // Reuses the existing adapter, keeping its column count and click handler.
            iconAdapter.replaceAll(list);
        }
    }

    private void setupListeners() {
        // The offset listener re-evaluates whether pull-to-refresh may be used each time the app
        // bar moves.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        // The refresh spinner travels from 0 to 100 pixels below the top of the layout.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeColors(UserManager.getInstance().getThemeColorInt());
        // A pull repeats the full refreshData, reloading all three sections.
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshData());
    }

    private void setupTitleBar() {
        int resId = R.mipmap.icon_search3;
        setRightIcon(resId);
        setRightIconClickListener(view -> openSearch(view));
    }

    private void setupTabs(List<NewsCategory> cats) {
        final List<String> tabNames = new ArrayList<>();
        fragments.clear();
        // The tab strip is rebuilt from scratch on every category load, so old tabs and their
        // listeners are dropped with the removed view.
        rl_box.removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.item_commontablayout, rl_box);
        // Assumes the inflated item_commontablayout root is the only child of rl_box and is a
        // CommonTabLayout.
        final CommonTabLayout tabLayout = (CommonTabLayout) rl_box.getChildAt(0);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0, size = cats.size(); i < size; i++) {
            NewsCategory cat = cats.get(i);
            tabNames.add(cat.name);
            tabEntities.add(new TabEntityBean(cat.name, 0, 0));
            fragments.add(NewsTypeFragment.newInstance(mSwipeRefreshLayout, i == 0, cat));
        }
        tabLayout.setTabData(tabEntities);
        // Needs at least one category; loadCategories only calls setupTabs with a non-empty list,
        // so index 0 exists.
        currentFragment = (ReadyChecker) fragments.get(0);
        FragmentStateTabAdapter stateTabAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, tabNames);
        // Keeps every page alive off screen. With 4 tabs, the limit is 3, so no fragment is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(tabNames.size() - 1);
        viewPager.setAdapter(stateTabAdapter);
        // Detaches the listener from the previous category load so that repeated refreshes do not
        // stack listeners on the same ViewPager.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates currentFragment before lazyLoad, so the next app bar offset change
                // checks the newly shown list.
                currentFragment = (ReadyChecker) fragments.get(position);
                refreshFragment(position);
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager, and its onPageSelected then moves the tab indicator,
                // keeping both in step from either side.
                viewPager.setCurrentItem(position);
            }
        });
    }

    // Pull-to-refresh is only enabled while both the app bar and the current list are at the top.
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 with a ready fragment enables refreshing. An offset of -30 disables it
        // whatever the list position.
        appBarTop = verticalOffset == 0;
        boolean rvTop = currentFragment == null || currentFragment.isReady();
        LogUtils.logd("mIsAppBarTop = " + appBarTop + " ,isRVTop = " + rvTop);
        mSwipeRefreshLayout.setEnabled(appBarTop && rvTop);
    }

    /**
     * The three loads run independently; a failure in one does not stop the others.
     */
    private void refreshData() {
        loadIcons();
        loadIndexLogs();
        loadCategories();
    }

    private void loadIcons() {
        rxManager.add(ApiClient.getService().getIconGroups("1", "2", App.getInstance().getPlatformId(), "1")
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseResult<List<IconGroup>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<IconGroup>> result) {
                        // Either this response or the log response stops the spinner, whichever
                        // arrives first; category loading never touches it.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!CollectionUtils.isEmpty(result.data)) {
                            // Only the first group is shown; any further groups in the response
                            // are ignored, and a group without icons leaves the grid as it was.
                            IconGroup iconGroup = result.data.get(0);
                            List<Icon> icons = iconGroup.childs;
                            if (!CollectionUtils.isEmpty(icons)) {
                                renderIcons(icons, iconGroup.getColCount());
                            }
                        } else {
                            // An empty or missing group list shows the server's message instead of
                            // clearing the grid.
                            MagicBox2Activity.this.showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }));
    }

    private void loadCategories() {
        rxManager.add(RetrofitManager.getDefaultService().getNewsCategories(user.id, null)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<ResultBean<List<NewsCategory>>>() {
                    @Override
                    protected void onSuccess(ResultBean<List<NewsCategory>> result) {
                        // An empty category list keeps the current tabs unchanged.
                        if (!CollectionUtils.isEmpty(result.results)) {
                            setupTabs(result.results);
                        }
                    }
                }));
    }

    private void loadIndexLogs() {
        rxManager.add(RetrofitManager.getDefaultService().listIndexVisitMessages(user.id)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<IndexLog>>>() {
                    @Override
                    protected void onSuccess(ResultBean<List<IndexLog>> result) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!CollectionUtils.isEmpty(result.results)) {
                            // The marquee adapter is created once and then fed new data, so the
                            // view keeps the same adapter across refreshes.
                            if (marqueeAdapter == null) {
                                marqueeAdapter = new AccessLogMarqueeAdapter(result.results, MagicBox2Activity.this);
                                marquee.setAdapter(marqueeAdapter);
                            } else {
                                marqueeAdapter.setData(result.results);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        super.onError(e);
                    }
                }));
    }

    private void restoreIcons() {
        // Does nothing when no group was injected or it has no icons.
        if (iconGroup != null) {
            if (!CollectionUtils.isEmpty(iconGroup.childs)) {
                renderIcons(iconGroup.childs, iconGroup.getColCount());
            }
        }
    }

    private void refreshFragment(int position) {
        // Every entry in fragments must be both a ReadyChecker and a
        // com.jaydenxiao.common.base.Loadable, or this cast throws ClassCastException.
        com.jaydenxiao.common.base.Loadable fragment = (com.jaydenxiao.common.base.Loadable) fragments.get(position);
        fragment.lazyLoad();
    }

    /**
     * Static and ignores the clicked view; it only opens the news search route.
     */
    private static void openSearch(View view) {
        ARouter.getInstance().build("/activity2/NewsSearchActivity").navigation();
    }

    private void initPresenter() {
    }
}
