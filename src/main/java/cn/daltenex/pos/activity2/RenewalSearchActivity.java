/*
 * Search screen for renewal orders. It keeps a per-user list of up to 10 recent keywords and shows
 * either that history or the paged results list, never both. A keyword comes from the search
 * field's submit action or from a history tap. Either way it calls refresh, and the PageListLoader
 * then reaches loadSearchResult through onLoadMore, which saves the keyword and queries one page.
 * Result items open the detail screen, or ask for confirmation and then cancel the order and
 * refresh.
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
import cn.daltenex.pos.adapter2.DelayOrderAdapter;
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

@Route(path = "/activity2/RenewalSearchActivity")
public class RenewalSearchActivity extends BaseActivity {

  @BindView(R.id.tv_search)
  EditText tv_search;
  @BindView(R.id.irc)
  IRecyclerView irc;
  @BindView(R.id.irc_history)
  IRecyclerView irc_history;

  /**
   * Keyword for the current search; loadSearchResult sends it to the query and also records it in
   * history.
   */
  private String searchKeyword;
  private StringAdapter historyAdapter;
  private PageListLoader loader;
  private String userId;
  /**
   * History is stored in Hawk under this prefix plus the user id, so each user has a separate
   * list.
   */
  private static final String searchKeyPrefix = "ORDER_SEARCH_";
  /**
   * Newest-first and capped at 10 by saveHistory. This object is the one both shown by
   * historyAdapter and written to Hawk.
   */
  private List<String> historyList;

  @Override
  public int getLayoutId() {
    return R.layout.activity_order_search;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setTitleBarVisible(false);
    setStatusBarColor(R.color.default_bg);
    initHistory();
    initResultList();
    initSearchInput();
    // initSearchInput runs first so the keyboard observer is registered when the keyboard opens
    // here, which makes the history list visible.
    KeyboardUtils.showSoftInput(tv_search);
  }

  @Override
  public String getTitleText() {
    return null;
  }

  private void initHistory() {
    // 读取本地搜索历史
    userId = UserManager.getInstance().getUserId();
    String historyKey = searchKeyPrefix + userId;
    // Null is returned when nothing is stored, including after confirmClearHistory puts null, so
    // an empty list is created below.
    historyList = Hawk.get(historyKey, null);
    if (historyList == null) {
      historyList = new ArrayList<>();
    }

    View headerView =
        LayoutInflater.from(context).inflate(R.layout.layout_search_order_header, null);
    irc_history.addHeaderView(headerView);
    ButterKnife.findById(headerView, R.id.tv_clear)
        .setOnClickListener(view -> RenewalSearchActivity.this.onClearHistoryClick(view));
    LinearLayoutManager llManager = new LinearLayoutManager(context);
    llManager.setOrientation(LinearLayoutManager.VERTICAL);
    irc_history.setLayoutManager(llManager);
    historyAdapter = new StringAdapter(context, R.layout.item_text_name);
    irc_history.setAdapter(historyAdapter);
    historyAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
      @Override
      public void onItemClick(ViewGroup parent, View view, String string, int position) {
        // A history tap runs the same path as a typed search: it sets the keyword, mirrors it in
        // the field, refreshes, shows results and hides the keyboard.
        searchKeyword = string;
        TextViewUtils.setTextString(tv_search, string);
        tv_search.setFocusable(true);
        tv_search.setSelection(string.length());
        refresh();
        showHistory(false);
        KeyboardUtils.hideSoftInput(tv_search);
      }
    });
    // With no stored history the results area is shown instead of an empty history list.
    if (historyList.size() > 0) {
      historyAdapter.replaceAll(historyList);
    } else {
      showHistory(false);
    }
  }

  private void initResultList() {
    LoadMoreFooterView footerView = (LoadMoreFooterView) irc.getLoadMoreFooterView();
    footerView.setNoDataText("您还没有相关订单");
    // Handed to PageListLoader as its callback; this is how each page load reaches
    // loadSearchResult.
    ResultCallback delegate = this::onLoadMore;

    DelayOrderAdapter adapter = new DelayOrderAdapter(context, R.layout.item_renewal_list);
    loader = new PageListLoader(irc, adapter, pageBean, delegate);
    UserManager.getInstance()
        .setupLinearRecycler(irc, context, adapter, loader, false);
    adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {
      @Override
      public void onItemClick(ViewGroup parent, View view, OrderList order, int position) {
        openDetail(order);
      }
    });
    // The adapter's delay listener leads to a confirmation dialog before the order is cancelled.
    adapter.setDelayListener(this::confirmCancel);
  }

  private void initSearchInput() {
    KeyboardHeightObserver.observe(RenewalSearchActivity.this,
        new KeyboardHeightObserver.KeyboardHeightListener() {
          @Override
          public void onKeyboardShown(int height) {
            LogUtils.logd("keyBoardShow = " + height);
            showHistory(true);
          }

          @Override
          public void onKeyboardHidden(int height) {
            LogUtils.logd("keyBoardHide = " + height);
          }
        });

    PosCommonHelper.getInstance()
        .bindSearchAction(tv_search, "请输入产品名称或者客户姓名", this::onSearchSubmit);
  }

  private void confirmClearHistory() {
    DialogHelper.getInstance().showCommonDialogMessage(this, "确定清空最近搜索？", new ConfirmCallback() {
      @Override
      public void onConfirm() {
        // The adapter, the in-memory list and the stored value are all cleared, so later saves
        // start from an empty list.
        historyAdapter.clear();
        historyList.clear();
        Hawk.put(searchKeyPrefix + userId, null);
      }
    });
  }

  private void confirmCancel(OrderList order) {
    DialogHelper.getInstance()
        .showCommonDialogMessage(context, "取消订单后不可恢复，确定取消？", new ConfirmCallback() {
          @Override
          public void onConfirm() {
            cancelOrder(order);
          }
        });
  }

  private void cancelOrder(OrderList order) {
    UserManager.getInstance().getUserId();
    // rxManager holds the subscription. On success the results are reloaded so the cancelled
    // order's new state shows.
    rxManager.add(ApiClient.getApiService()
        .cancelDelayApply(order.id)
        .compose(RxSchedulers.ioMain())
        .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
          @Override
          protected void onSuccess(BaseCode baseCode) {
            refresh();
          }
        }));
  }

  private void openDetail(OrderList order) {
    ARouter.getInstance()
        .build("/activity2/RenewalDetailsActivity")
        .withString("id", order.id)
        .navigation();
  }

  /**
   * Typed searches follow the same path as history taps, but the keyboard is left for the search
   * binding to handle.
   */
  private void onSearchSubmit(String keyword) {
    searchKeyword = keyword;
    refresh();
    showHistory(false);
  }

  @Override
  public void refresh() {
    // Only puts irc into its refreshing state; the query itself runs later through the loader's
    // callback.
    irc.setRefreshing(true);
  }

  private void onLoadMore(Object result) {
    loadSearchResult();
  }

  private void loadSearchResult() {
    // Page number and page size come from the shared pageBean that the PageListLoader was built
    // with.
    int curPage = pageBean.getLoadPage();
    int limit = pageBean.getRows();
    // Runs on every page load, not only on the first one; repeating a keyword only moves it to the
    // front.
    saveHistory(searchKeyword);
    rxManager.add(RxApiService.getInstance()
        .queryTimeRangeStat(searchKeyword, curPage, 0, limit, loader));
  }

  @OnClick(2131297446)
  void onClick() {
    finish();
  }

  /**
   * The history and results lists are shown mutually exclusively.
   */
  private void showHistory(boolean show) {
    TextViewUtils.setVisible(irc_history, show);
    TextViewUtils.setVisible(irc, !show);
  }

  private void onClearHistoryClick(View view) {
    confirmClearHistory();
  }

  /**
   * 添加最近搜索记录
   */
  public void saveHistory(String keyword) {
    // 追加到历史记录表头
    int maxCount = 10;
    // History is capped at 10 entries, newest first. When 10 are stored and the keyword is new,
    // the last one is dropped before the keyword goes in at index 0.
    if (!historyList.contains(keyword) && historyList.size() >= maxCount) {
      // 队满
      int latest = historyList.size() - 1;  // 最后一项
      // Example: ten entries stored and a new keyword arrive; index 9 is removed, leaving nine,
      // and the keyword becomes the tenth at index 0.
      historyList.remove(latest);
    }
    // If the keyword already exists it is removed here and put back at the front, so the size
    // stays the same; for a new keyword this does nothing.
    historyList.remove(keyword);
    historyList.add(0, keyword);
    historyAdapter.replaceAll(historyList);
    String key = searchKeyPrefix + userId;
    // The whole list is rewritten under the per-user key on every save.
    Hawk.put(key, historyList);
  }
}
