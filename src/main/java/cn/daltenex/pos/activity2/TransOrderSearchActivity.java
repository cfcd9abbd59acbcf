/*
 * Search screen for transferable orders. A keyword typed into the search box or picked from the
 * history list is stored in keyword and triggers a refresh of the paged order list. For each page,
 * PageListLoader calls onSearch, which reads the page number and size from pageBean, records the
 * keyword in a per-user history of at most ten entries kept with Hawk, and runs the query. The
 * history list and the order list share the screen, and only one of them is visible at a time.
 * Sign, card-change and transfer events can reload the results.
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
import cn.daltenex.pos.adapter2.OrderAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.KeyboardHeightObserver;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.TextViewUtils;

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

/**
 * 产品转单页面搜索
 */
@Route(path = "/activity2/TransOrderSearchActivity")
public class TransOrderSearchActivity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.irc_history)
    IRecyclerView irc_history;
    @BindView(R.id.tv_search)
    EditText tv_search;
    /**
     * Drives paging for irc and is handed to queryOrderSwitchPage to receive each page's results.
     */
    private PageListLoader pager;
    private StringAdapter historyAdapter;
    private List<String> historyList;
    /**
     * History is stored under this prefix plus the user id, so each user keeps a separate list.
     */
    private static final String HISTORY_KEY_PREFIX = "ORDER_SEARCH_";
    private String userId;
    /**
     * Set by a submit or a history tap before refresh, and read on every page load, so later pages
     * keep using the same keyword.
     */
    private String keyword;


    @Override
    public void initView(Bundle savedInstanceState) {
        // History is set up before the order list because initHistory may hide the history panel
        // when nothing is stored.
        setTitleBarVisible(false);
        setStatusBarColor(R.color.default_bg);
        initHistory();
        initOrderList();
        bindListeners();
        KeyboardUtils.showSoftInput(tv_search);
    }

    private void initOrderList() {
        ((LoadMoreFooterView) irc.getLoadMoreFooterView()).setNoDataText("您还没有相关订单");
        // The loader calls this for each page it needs; its argument is ignored, and the query
        // reads pageBean directly.
        ResultCallback keywordCallback = (obj) -> {
            onSearch(obj);
        };
        BaseRecyclerAdapter<OrderList> adapter = new OrderAdapter(context, R.layout.item_order_list_switch2);
        pager = new PageListLoader(irc, adapter,pageBean,  keywordCallback);
        UserManager.getInstance().setupLinearRecycler(irc,context, adapter, pager, false);
        adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderList data, int position) {
                openOrderDetail(data);
            }
        });
    }

    private void openOrderDetail(OrderList data) {
        ARouter.getInstance()
                .build("/activity2/OrderDetailActivity")
                .withString("fundId", data.fundId)
                .navigation();
    }

    private void bindListeners() {
        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                LogUtils.logd("keyBoardShow = " + keyboardHeight);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                LogUtils.logd("keyBoardHide = " + keyboardHeight);
                // Showing the keyboard brings the history list back and hides the order list.
                showHistory(true);
            }
        });
        PosCommonHelper.getInstance().bindSearchAction(tv_search, "请输入产品名称或者客户姓名", (s) ->{
            onKeywordSubmit(s);
        });
        // These three events follow one rule: only the message "0" reloads the current results,
        // and an empty or any other message is ignored.
        rxManager.on("sign_success", (String msg) -> {
            onSignSuccess(msg);
        });
        rxManager.on("change_card_success", (String msg) -> {
            onChangeCardSuccess(msg);
        });
        rxManager.on("transfer_success", (String msg) -> {
            onTransferSuccess(msg);
        });

    }

    private void initHistory() {
        userId = UserManager.getInstance().getUserId();
        // A missing entry, including one cleared to null, gives a fresh empty list.
        historyList = Hawk.get(HISTORY_KEY_PREFIX + userId, null);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and added as a header of the history list; it holds the clear
        // button.
        View headerView = inflater.inflate(R.layout.layout_search_order_header, null);
        irc_history.addHeaderView(headerView);
        View clearView = ButterKnife.findById(headerView, R.id.tv_clear);
        clearView.setOnClickListener((v) -> {
            onClearClick(v);
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc_history.setLayoutManager(manager);
        historyAdapter = new StringAdapter(context, R.layout.item_text_name);
        irc_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String s, int position) {
                // Picking an entry replays it as a search: the text goes into the box with the
                // cursor at the end, the list refreshes, the results replace the history, and the
                // keyboard closes.
                keyword = s;
                TextViewUtils.setTextString(tv_search,s);
                tv_search.setFocusable(true);
                tv_search.setSelection(s.length());
                refresh();
                showHistory(false);
                KeyboardUtils.hideSoftInput(tv_search);
            }
        });
        // With no stored history the history panel is hidden, so the order list shows from the
        // start.
        if (historyList.size()>0) {
            historyAdapter.replaceAll(historyList);
        } else {
            showHistory(false);
        }
    }

    private void onKeywordSubmit(String text) {
        keyword = text;
        refresh();
        showHistory(false);
    }

    private void onSignSuccess(String msg) {
        if (!TextUtils.isEmpty(msg) && "0".equals(msg)) {
            refresh();
        }
    }

    private void onChangeCardSuccess(String msg) {
        if (!TextUtils.isEmpty(msg) && "0".equals(msg)) {
            refresh();
        }
    }

    private void onTransferSuccess(String msg) {
        if (!TextUtils.isEmpty(msg) && "0".equals(msg)) {
            refresh();
        }
    }

    private void onSearch(Object obj) {
        searchOrders();
    }

    private void onClearClick(View view) {
        confirmClearHistory();
    }

    /**
     * Every page load with a non-empty keyword records it, but saveHistory() moves an existing
     * entry to the front rather than adding it again.
     */
    private void searchOrders() {
        // Page number and size come from the shared pageBean.
        int pageNum = pageBean.getLoadPage();
        int pageSize = pageBean.getRows();
        // No state or process filter is applied; both go out as null, together with the null
        // fourth argument.
        String stateType = null;
        String isProcess = null;
        if (!TextUtils.isEmpty(keyword)) {
            saveHistory(keyword);
        }
        rxManager.add(RxApiService.getInstance().queryOrderSwitchPage(keyword, stateType, isProcess, null, pageNum, pageSize,pager));
    }

    private void showHistory(boolean isShow) {
        TextViewUtils.setVisible(irc_history, isShow);
        TextViewUtils.setVisible(irc, !isShow);
    }

    /**
     * With ten stored entries, a new keyword drops the last entry and goes to the front, so the
     * count stays at ten. A keyword already stored is removed first, leaving nine, so nothing else
     * is dropped. The list never grows past ten and is written back to Hawk on every call.
     */
    public void saveHistory(String history) {
        historyList.remove(history);
        if (historyList.size() >= 10) {
            historyList.remove(historyList.size() - 1);
        }
        historyList.add(0, history);
        historyAdapter.replaceAll(historyList);
        Hawk.put(HISTORY_KEY_PREFIX + userId, this.historyList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void refresh() {
        // No query is made here; this only puts irc into its refreshing state.
        irc.setRefreshing(true);
    }

    @OnClick(R.id.tv_cancel)
    void onClick() {
        finish();
    }

    private void confirmClearHistory() {
        DialogHelper.getInstance().showCommonDialogMessage(TransOrderSearchActivity.this, "确定清空最近搜索？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Storing null under the key makes the next initHistory start with an empty list.
                historyAdapter.clear();
                historyList.clear();
                Hawk.put(HISTORY_KEY_PREFIX + userId, null);
            }
        });
    }
}
