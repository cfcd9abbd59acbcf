/*
 * Shows one of two lists, chosen by status: a paged list of marketing activities for a category,
 * or a searchable, filterable material library. initState works out isLibrary and hideShare, loads
 * filter categories in library mode, shows the search bar only there and refreshes when a search
 * is submitted. Both modes load through one ResultPageLoader. Its reload callback picks
 * getMaterialList or getMarketActList, and its second callback sets loaded so that lazyLoad
 * fetches only once. The filter popup offers a two-level choice: picking a first-level filter
 * fills the second list, and confirming copies both ids into selectedClass and selectedSubClass
 * and refreshes.
 */
package cn.daltenex.pos.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.MarketActAdapter;
import cn.daltenex.pos.adapter.MarketFilterAdapter;
import cn.daltenex.pos.adapter.SingleChoiceAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ListBean;
import cn.daltenex.pos.bean.MarketAct;
import cn.daltenex.pos.bean.MarketFilter;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

public class MarketAct2Fragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.fl_search)
    RelativeLayout fl_search;
    @BindView(R.id.view_bg)
    View view_bg;
    private String category;
    private String status;
    /**
     * Set from newInstance, and set to true when the loader reports a result; while true, lazyLoad
     * does not refresh again.
     */
    boolean loaded;
    private boolean isLibrary;
    private boolean hideShare;
    private ResultPageLoader listHelper;
    /**
     * Null until loadFilters succeeds with a non-empty list; the popup's first-level adapter is
     * built from it.
     */
    private List<MarketFilter> filters;
    private PopupWindow filterPopup;
    /**
     * Null means no first-level filter; set on confirm, cleared by reset.
     */
    private String selectedClass;
    private String selectedSubClass;

    public static MarketAct2Fragment newInstance(String category, String status, boolean loaded) {
        MarketAct2Fragment fragment = new MarketAct2Fragment();
        fragment.category = category;
        fragment.status = status;
        fragment.loaded = loaded;
        return fragment;
    }

    @Override
    protected void initView() {
        // Must run before initList, because the adapter and the click handler depend on isLibrary.
        initState();
        initList();
    }

    private void initList() {
        ResultCallback refreshCallback = o -> onReloadRequested(o);
        // The adapter's flag is true only outside library mode.
        BaseRecyclerAdapter adapter = new MarketActAdapter(context, R.layout.item_market_act, !isLibrary);
        adapter.setOnItemClickListener(new OnItemClickListener<MarketAct>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, final MarketAct act, int i) {
                // Library rows open their means_file in a web view under the row title; other rows
                // open the activity detail and pass hideShare along.
                if (isLibrary) {
                    PosCommonHelper.getInstance().openWebViewInContext(context,act.title, act.means_file);
                } else {
                    ARouter.getInstance()
                            .build("/activity/MarketActDetailActivity")
                            .withString("actName", act.title)
                            .withString("actId", act.activity_id)
                            .withBoolean("hideShare", hideShare)
                            .navigation();
                }
            }
        });
        ResultCallback callback=o->markLoaded(o);
        listHelper = new ResultPageLoader(irc,adapter,pageBean,refreshCallback,callback);
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, listHelper,loaded);
    }

    private void markLoaded(Object o) {
        loaded=true;
    }

    @Override
    public void lazyLoad() {
        // Skips the fetch when data has already arrived or the fragment was created with loaded
        // true.
        if (!loaded){
            refresh();
        }
    }

    private void initState() {
        isLibrary=TextUtils.equals(status, "资料库");
        // Sharing is hidden in library mode and also for the second status string matched here.
        hideShare = isLibrary||TextUtils.equals(status, "已结束");
        if (isLibrary) {
            loadFilters();
        }
        TextViewUtils.setVisible(fl_search,isLibrary);
        // The search text itself is not passed on; loadList reads et_search again when the reload
        // runs.
        PosCommonHelper.getInstance().bindSearchAction(et_search, "", str->onSearchChanged(str));

    }
    private void onSearchChanged(String search) {
        refresh();
    }

    private void loadFilters() {
        rxManager.add(RetrofitManager.getDefaultService()
                .getMarketFilters()
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<MarketFilter>>>() {
                    @Override
                    protected void onSuccess(ResultBean<List<MarketFilter>> marketFilterResultBean) {
                        // A null or empty result leaves the current filters and popup unchanged.
                        List<MarketFilter> filters = marketFilterResultBean.results;
                        if (!CollectionUtils.isEmpty(filters)){
                            MarketAct2Fragment.this.filters=filters;
                            // An open popup is dismissed, dropped and shown again, so it is
                            // rebuilt at once with the new list; a closed one is only dropped and
                            // is rebuilt on its next show.
                            boolean showing=filterPopup!=null&&filterPopup.isShowing();
                            if (showing){
                                filterPopup.dismiss();
                            }
                            filterPopup=null;
                            if (showing){
                                showFilterPopup();
                            }
                        }
                    }
                }));
    }

    @Override
    public void refresh() {
        // Guards against irc being null when no view is bound.
        if (irc!=null){
            irc.setRefreshing(true);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_market_act;
    }

    private void onReloadRequested(Object o) {
        loadList();
    }

    private void loadList() {

        if (isLibrary){
            String search = TextViewUtils.getTrimmedText(et_search);
            // Blank search text is sent as null rather than as an empty string.
            String realSearch = TextUtils.isEmpty(search) ? null : search;
            rxManager.add(RxApiService.getInstance()
                    .getMaterialList(listHelper,selectedClass, selectedSubClass, realSearch, pageBean.getLoadPage(), pageBean.getRows()));
        }else{
            rxManager.add(RxApiService.getInstance().getMarketActList(listHelper, category, pageBean.getLoadPage(), pageBean.getRows()));
        }
    }

    @OnClick(R.id.tv_filter)
    void onClick() {
        showFilterPopup();
    }

    private void showFilterPopup() {
        // The popup is built once and reused, so selections survive closing it. adapter1 takes the
        // filters list held when the popup is built; it is rebuilt once filters arrive.
        if (filterPopup==null){
            filterPopup=new PopupWindow(context);
            View popup = LayoutInflater.from(context).inflate(R.layout.layout_activity_filter2, null);
            RecyclerView rv1 = ButterKnife.findById(popup,R.id.rv1);
            RecyclerView rv2 = ButterKnife.findById(popup,R.id.rv2);
            TextView tv_reset= ButterKnife.findById(popup,R.id.tv_reset);
            TextView tv_ok= ButterKnife.findById(popup,R.id.tv_ok);
            LinearLayoutManager llm1=new LinearLayoutManager(context);
            llm1.setOrientation(LinearLayoutManager.VERTICAL);
            MarketFilterAdapter adapter1=new MarketFilterAdapter(context,R.layout.item_checkbox_row,filters);
            rv1.setLayoutManager(llm1);rv1.setAdapter(adapter1);
            LinearLayoutManager llm2=new LinearLayoutManager(context);
            llm2.setOrientation(LinearLayoutManager.VERTICAL);
            SingleChoiceAdapter adapter2=new SingleChoiceAdapter(context, R.layout.item_checkable_text_row2);
            rv2.setLayoutManager(llm2);rv2.setAdapter(adapter2);

            adapter1.setOnItemClickListener(new OnItemClickListener<MarketFilter>() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, MarketFilter marketFilter, int i) {
                    adapter1.selectFilter(marketFilter);
                    // Uses the tapped position to find the filter in filters, then replaces the
                    // second list with that filter's tow_class entries.
                    MarketFilter filter=filters.get(i);
                    adapter2.replaceAll(filter.tow_class);
                }
            });
           adapter2.setOnItemClickListener(new OnItemClickListener<ListBean>() {
               @Override
               public void onItemClick(ViewGroup viewGroup, View view, ListBean listBean, int i) {
                   String selectedId = adapter1.getSelectedId();
                   // A second-level choice is refused until a first-level filter is selected.
                   if (TextUtils.isEmpty(selectedId)){
                       MarketAct2Fragment.this.showToast("请先选择一级分类");
                   }else {
                       adapter2.selectItem(listBean);
                   }
               }
           });
            // Reset clears the selections and ids but neither refreshes nor dismisses, so the list
            // keeps its old results until the next confirm.
            tv_reset.setOnClickListener(v-> clearFilters(adapter1,adapter2,v));
            tv_ok.setOnClickListener(v-> onConfirmFilter(adapter1,adapter2,v));
            filterPopup.setContentView(popup);
            filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            filterPopup.setFocusable(true);
            // A background drawable is set so that outside touches can dismiss the popup on older
            // platform versions.
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            filterPopup.setOutsideTouchable(true);
            // Dismissing, by outside touch or by confirm, puts the arrow back down and hides
            // view_bg.
            filterPopup.setOnDismissListener(()->onFilterDismissed());
        }
        // Drops down under the search bar and then turns the arrow up and dims the list.
        filterPopup.showAsDropDown(fl_search);
        setFilterArrow(tv_filter, true);
    }

    private void onFilterDismissed() {
        setFilterArrow(tv_filter,false);
    }

    // the right compound drawable's level switches the arrow; view_bg dims the list while the popup is open
    private void setFilterArrow(TextView tv_filter, boolean arrowUp) {
        tv_filter.getCompoundDrawables()[2].setLevel(arrowUp ? 1 : 0);
        TextViewUtils.setVisible(view_bg,arrowUp);
    }

    private void onConfirmFilter(MarketFilterAdapter adapter1, SingleChoiceAdapter adapter2, View view) {
        // Both ids are copied before refresh, so the reload started by refresh reads the new
        // selection.
        selectedClass=adapter1.getSelectedId();
        selectedSubClass=adapter2.getSelectedId();
        refresh();
        filterPopup.dismiss();
    }

    private void clearFilters(MarketFilterAdapter adapter1, SingleChoiceAdapter adapter2, View view) {
        adapter1.clearSelection();
        // Besides clearing its selection, the second list is emptied, since it only makes sense
        // for a chosen first-level filter.
        adapter2.clearSelection();adapter2.clear();
        selectedClass=null;selectedSubClass=null;
    }

}
