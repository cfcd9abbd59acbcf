/*
 * Lets the user search orders by keyword and keeps a per-company list of recent keywords. The
 * history list and the result list share the screen: the keyboard appearing shows history, while a
 * typed search or a tapped history entry shows results and refreshes them. Pages of results come
 * through orderLoader, whose callback runs loadOrders with the page and row count from the shared
 * pageBean, and each load records the keyword in history. Sign, card-change and transfer events
 * carrying code "0" refresh the results.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.StringAdapter;
import cn.daltenex.pos.adapter2.OrderListAdapter2;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.KeyboardHeightObserver;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity2/OrderSearchActivity")
public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.irc_history)
    IRecyclerView irc_history;
    @BindView(R.id.tv_search)
    EditText tv_search;
    /**
     * Filled from the intent's isTransOrder boolean extra; when the extra is absent it keeps its
     * current value, false by default.
     */
    @Autowired
    boolean isTransOrder;
    /**
     * The full Hawk key appends the company id held in userId, so each company keeps its own
     * history.
     */
    private static final String HISTORY_PREFIX = "ORDER_SEARCH_";
    /**
     * Sent with every page request, including later pages and event-driven refreshes, until
     * another search replaces it.
     */
    private String keyword;
    private String userId;
    private PageListLoader orderLoader;
    private StringAdapter historyAdapter;
    /**
     * Most recent keyword first, capped at 10 by saveHistory; this same list is written back to
     * Hawk after each change.
     */
    private List<String> history;
    private View historyHeader;

    @OnClick(R.id.tv_cancel)
    void onClick() {
        this.finish();
    }

    @Override
    public void refresh() {
        irc.setRefreshing(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.logd("isTransOrder = " + isTransOrder);
        setTitleBarVisible(false);
        setStatusBarColor(R.color.default_bg);
        setupHistory();
        setupOrderList();
        setupSearch();
        KeyboardUtils.showSoftInput(tv_search);
    }

    private void setupSearch() {
        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {//键盘弹出时显示历史搜索记录
            @Override
            public void onKeyboardShown(int keyboardHeightInPx) {
                LogUtils.logd("keyBoardShow = " + keyboardHeightInPx);
                showHistory(true);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeightInPx) {
                LogUtils.logd("keyBoardHide = " + keyboardHeightInPx);
            }
        });

        PosCommonHelper.getInstance().bindSearchAction(tv_search, "请输入产品名称或者客户姓名", this::onKeywordSearch);
        // Each event refreshes the results only when its payload is exactly "0"; an empty, null or
        // other code is ignored.
        rxManager.on("sign_success", this::onSignSuccess);
        rxManager.on("change_card_success", this::onChangeCardSuccess);
        rxManager.on("transfer_success", this::onTransferSuccess);
    }

    private void setupHistory() {
        userId = PosCommonHelper.getInstance().getCompanyId();
        //历史搜索
        history = Hawk.get(HISTORY_PREFIX + userId, null);
        if (history == null) history = new ArrayList<>();
        historyHeader = LayoutInflater.from(context).inflate(R.layout.layout_search_order_header, null);
        TextViewUtils.setVisible(historyHeader, false);
        irc_history.addHeaderView(historyHeader);
        ButterKnife.findById(historyHeader, R.id.tv_clear).setOnClickListener(this::onClearClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc_history.setLayoutManager(layoutManager);
        historyAdapter = new StringAdapter(context, R.layout.item_text_name);
        irc_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String data, int position) {
                keyword = data;
                TextViewUtils.setTextString(tv_search, data);
                // Fills the box with the tapped keyword and puts the cursor at its end, then
                // follows the same refresh-and-show-results path as a typed search and closes the
                // keyboard.
                tv_search.setFocusable(true);
                tv_search.setSelection(data.length());
                refresh();
                showHistory(false);
                KeyboardUtils.hideSoftInput(tv_search);
            }
        });

        // With no saved keywords the result list is shown rather than an empty history list.
        if (history.size() > 0) {
            historyAdapter.replaceAll(history);
            TextViewUtils.setVisible(historyHeader, true);
        } else {
            TextViewUtils.setVisible(historyHeader, false);
            showHistory(false);
        }
    }

    private void onSignSuccess(String code) {
        if (!TextUtils.isEmpty(code) && "0".equals(code)) refresh();
    }

    private void onChangeCardSuccess(String code) {
        if (!TextUtils.isEmpty(code) && "0".equals(code)) refresh();
    }

    private void onTransferSuccess(String code) {
        if (!TextUtils.isEmpty(code) && "0".equals(code)) refresh();
    }


    private void onKeywordSearch(String keyword) {
        this.keyword = keyword;
        refresh();
        showHistory(false);
    }


    private void setupOrderList() {
        LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) irc.getLoadMoreFooterView();
        loadMoreFooterView.setNoDataText("您还没有相关订单");
        // orderLoader calls this back to fetch a page; it shares pageBean with loadOrders, which
        // reads the page to load and the row count from it.
        ResultCallback requestCallback = this::onRefreshRequested;
        BaseRecyclerAdapter<OrderList> orderAdapter = new OrderListAdapter2(context, R.layout.item_order_list_status,0);
        orderLoader = new PageListLoader(irc, orderAdapter, pageBean, requestCallback);
        orderAdapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderList data, int position) {
                ARouter.getInstance().build("/activity2/OrderDetailActivity").withString("fundId", data.fundId).navigation();
            }
        });
        UserManager.getInstance().setupLinearRecycler(irc, context, orderAdapter, orderLoader, false);
    }

    private void onRefreshRequested(Object parameter) {
        loadOrders();
    }

    private void loadOrders() {
        int loadPage = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        // Every page request, including later pages, moves the current keyword to the front of
        // history.
        saveHistory(keyword);
        // With isTransOrder true the query sends isTrans "1", keyCode "4" and fundStatus "6"; with
        // false all three are null, leaving only the keyword and paging.
        String isTrans = isTransOrder ? "1" : null;
        String keyCode = isTransOrder ? "4" : null;
        String fundStatus = isTransOrder ? "6" : null;
        // orderLoader is passed along with the request, and the result is added to rxManager.
        rxManager.add(RxApiService.getInstance().queryDelayList(keyCode, keyword, null, null, null, fundStatus, isTrans, loadPage, rows, orderLoader));
    }


    //showHistory=true 显示搜索历史，showHistory=false 显示搜索结果
    private void showHistory(boolean showHistory) {
        // The two lists are always opposite: true shows history and hides results, false the
        // reverse.
        TextViewUtils.setVisible(irc_history, showHistory);
        TextViewUtils.setVisible(irc, !showHistory);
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
     * Example: with 10 entries and a new keyword, the first removal finds nothing, so the last
     * entry is dropped and the new one goes first, leaving 10; with a keyword already present, its
     * removal leaves 9, nothing more is dropped, and it moves to the front.
     */
    public void saveHistory(String data) {
        //最多保留10条
        history.remove(data);
        if (history.size() >= 10) {
            history.remove(history.size() - 1);
        }
        history.add(0, data);
        historyAdapter.replaceAll(history);
        Hawk.put(HISTORY_PREFIX + userId, history);
        // The list now holds at least one entry, so the clear header is shown.
        TextViewUtils.setVisible(historyHeader, true);
    }

    private void confirmClearHistory() {
        DialogHelper.getInstance().showCommonDialogMessage(this, "确定清空最近搜索？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Clears the adapter, the in-memory list and the stored value, so the next visit
                // starts with an empty history.
                historyAdapter.clear();
                history.clear();
                Hawk.put(HISTORY_PREFIX + userId, null);
                TextViewUtils.setVisible(historyHeader, false);
            }
        });
    }

    private void onClearClick(View view) {
        confirmClearHistory();
    }
}
