/*
 * Lets the user search orders by keyword and keeps a per-user list of recent searches, showing
 * either the history list or the results list but never both. initView builds the history, the
 * result list and the search box in that order, then opens the keyboard, which brings up the
 * history. Submitting text or tapping a history entry stores the keyword and calls refresh.
 * refresh only puts the result list into its refreshing state; paged requests come from
 * searchOrders, reached through the ResultCallback handed to PageListLoader. searchOrders reads
 * the page from the shared pageBean and also records the keyword in the history.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.StringAdapter;
import cn.daltenex.pos.adapter2.OrderListAdapter3;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.KeyboardHeightObserver;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇报订单搜索
 */
@Route(path = "/activity2/FundOrderSearchActivity")
public class FundOrderSearchActivity extends BaseActivity {

    /**
     * Joined with the user id to form the Hawk key, so each user reads and writes a separate
     * history.
     */
    private static final String SEARCH_HISTORY_PREFIX = "ORDER_SEARCH_";
    @BindView(R.id.irc)
    IRecyclerView      irc;
    @BindView(R.id.irc_history)
    IRecyclerView      irc_history;
    @BindView(R.id.tv_search)
    EditText           tv_search;
    /**
     * Receives the paged query results and is also the object bound to the result list for refresh
     * and load-more.
     */
    private PageListLoader             listCallback;
    /**
     * Most recent search first, at most 10 entries and no duplicates; kept in step with
     * historyAdapter and the stored Hawk value by saveHistory and confirmClearHistory.
     */
    private List<String>               searchHistory;
    private StringAdapter              historyAdapter;
    private String                     userKey;
    /**
     * The current search term, read again by searchOrders for every page, so later pages use the
     * same term as the first.
     */
    private String                     keyword;

    private void cancelOrder(final OrderList order) {
        String userId = UserManager.getInstance().getUserId();
        // Only a successful result triggers refresh, which shows the list again with the cancelled
        // order's new state; ioMain delivers that callback on the main thread.
        rxManager.add(ApiClient.getApiService().cancelOrder(order.id)
                .compose(RxSchedulers.<BaseCode>ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode bean) {
                        refresh();//重新请求全部数据
                    }
                }));
    }

    /**
     * The detail screen is reached by route path and receives the order's id and proType as string
     * extras.
     */
    private void openOrderDetail(OrderList item) {
        ARouter.getInstance().build("/activity2/FundOrderDetailActivity").withString("id", item.id).withString("proType", item.proType).navigation();
    }

    private void initOrderList() {
        LoadMoreFooterView footerView = (LoadMoreFooterView) irc.getLoadMoreFooterView();
        // Shown in the footer when a search returns no orders.
        footerView.setNoDataText("您还没有相关订单");

        final ResultCallback callback = object -> onSearchRequested(object);
        OrderListAdapter3 adapter = new OrderListAdapter3(context, R.layout.item_fund_order_list);
        // Shares pageBean with searchOrders, which reads the load page and row count from it for
        // each request.
        listCallback = new PageListLoader(irc, adapter, pageBean, callback);
        UserManager.getInstance().setupLinearRecycler(irc, context, adapter, listCallback, false);
        adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderList item, int position) {
                openOrderDetail(item);
            }
        });
        // The close-out button asks for confirmation before the order is cancelled.
        adapter.setCallback(object -> confirmCancel(object));
    }

    /**
     * Showing the keyboard switches to the history list; hiding it only logs and leaves whichever
     * list is visible.
     */
    private void initSearchBox() {
        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int keyBoardShow) {
                LogUtils.logd("keyBoardShow = " + keyBoardShow);
                showHistory(true);
            }

            @Override
            public void onKeyboardHidden(int keyBoardHide) {
                LogUtils.logd("keyBoardHide = " + keyBoardHide);
            }
        });

        // Text submitted from the box is passed to onKeywordChanged.
        PosCommonHelper.getInstance().bindSearchAction(tv_search, "请输入产品名称或者客户姓名", text -> onKeywordChanged(text));
    }

    /**
     * Must run before any search, because saveHistory writes into searchHistory and
     * historyAdapter, which are created here.
     */
    private void initHistory() {
        userKey = UserManager.getInstance().getUserId();
        // Null when nothing was stored yet or after the history was cleared, since clearing stores
        // null.
        searchHistory = Hawk.get(SEARCH_HISTORY_PREFIX + userKey, null);
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_order_header, null);
        irc_history.addHeaderView(view);
        ButterKnife.findById(view, R.id.tv_clear).setOnClickListener(view1 -> onClearHistoryClick(view1));

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc_history.setLayoutManager(manager);
        historyAdapter = new StringAdapter(context, R.layout.item_text_name);
        irc_history.setAdapter(historyAdapter);
        // Tapping an entry repeats that search: the box shows the text with the cursor at its end,
        // the results list replaces the history, and the keyboard closes.
        historyAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String item, int position) {
                keyword = item;
                TextViewUtils.setTextString(tv_search, item);
                tv_search.setFocusable(true);
                tv_search.setSelection(item.length());

                refresh();//开始请求分页数据
                showHistory(false);

                KeyboardUtils.hideSoftInput(tv_search);
            }
        });
        // With no history, the results list is shown in place of an empty history list.
        if (searchHistory.size() > 0) {
            historyAdapter.replaceAll(searchHistory);
        } else {
            showHistory(false);
        }
    }

    private void confirmCancel(final OrderList order) {
        DialogHelper.getInstance().showCommonDialogMessage(context, "取消订单后不可恢复，确定取消？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                cancelOrder(order);
            }
        });
    }

    /**
     * Every submitted keyword starts a fresh search and hides the history.
     */
    private void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        refresh();//开始请求分页数据
        showHistory(false);
    }

    private void searchOrders() {
        int page = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        // Runs on every page request, including load-more, so the term moves back to the top of
        // the history each time.
        saveHistory(keyword);
        //发出分页任务
        rxManager.add(RxApiService.getInstance().queryCategoryStat(keyword, page, 0, rows, listCallback));
    }

    private void showHistory(boolean show) {
        TextViewUtils.setVisible(irc_history, show);
        TextViewUtils.setVisible(irc, !show);
    }

    /**
     * With 10 entries and a new term "abc": nothing is removed by value, size 10 ≥ 10 drops the
     * last entry, "abc" is inserted first, giving 10. If "abc" was already present, removing it
     * leaves 9, so nothing else is dropped.
     */
    public void saveHistory(String asset) {
        searchHistory.remove(asset);
        if (searchHistory.size() >= 10) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        searchHistory.add(0, asset);
        historyAdapter.replaceAll(searchHistory);
        Hawk.put(SEARCH_HISTORY_PREFIX + userKey, searchHistory);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeBackEnabled(false);
        setStatusBarColor(R.color.default_bg);
        initHistory();
        initOrderList();
        initSearchBox();

        KeyboardUtils.showSoftInput(tv_search);//最后调用，以便响应上面的各种监听事件
    }

    /**
     * On confirm, the adapter, the list in memory and the stored value are all cleared; storing
     * null makes initHistory start from an empty list next time.
     */
    private void confirmClearHistory() {
        DialogHelper.getInstance().showCommonDialogMessage(this, "确定清空最近搜索？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                historyAdapter.clear();
                searchHistory.clear();
                Hawk.put(SEARCH_HISTORY_PREFIX + userKey, null);
            }
        });
    }

    /**
     * The callback's argument is ignored; the request depends only on keyword and pageBean.
     */
    private void onSearchRequested(Object object) {
        searchOrders();
    }

    @Override
    public void refresh() {
        irc.setRefreshing(true);
    }

    private void onClearHistoryClick(View view) {
        confirmClearHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * The cancel button closes the search screen.
     */
    @OnClick(R.id.tv_cancel)
    void onClick() {
        finish();
    }
}
