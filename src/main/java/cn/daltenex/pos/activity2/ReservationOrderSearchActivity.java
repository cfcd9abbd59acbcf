/*
 * Lets the user search reservation orders by keyword, switching between a per-user search history
 * list and a paged result list. A keyword comes either from the search box's submit action or from
 * a tap on a history row, and either path sets keyword and calls refresh. The PageListLoader is
 * given onLoadMore as its page callback, which reaches loadSearchResult. Each page load moves the
 * keyword to the front of the history, which is stored with Hawk under the prefix plus the user
 * id. Result rows can cancel an order after a confirm dialog, and the list is then refreshed.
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
import cn.daltenex.pos.adapter2.ReservationOrderListAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.ReservationOrderList;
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
 * 预约单搜索
 */
@Route(path = "/activity2/ReservationOrderSearchActivity")
public class ReservationOrderSearchActivity extends BaseActivity {
	/**
	 * Combined with the user id so that each user has a separate stored history.
	 */
	private static final String HISTORY_KEY_PREFIX = "RESERVATION_ORDER_SEARCH_";
	/**
	 * In-memory history, newest first; saveSearchHistory and clearHistory keep it, the adapter and
	 * the stored copy in step.
	 */
	private List<String> searchHistory;
	private String userId;
	private StringAdapter historyAdapter;

	@BindView(R.id.irc)
	IRecyclerView irc;
	private PageListLoader listLoader;

	@BindView(R.id.irc_history)
	IRecyclerView irc_history;
	@BindView(R.id.tv_search)
	EditText tv_search;

	/**
	 * Current search term sent with every page request; it is set before each refresh so that
	 * later pages keep using it.
	 */
	private String keyword;

	@Override
	public int getLayoutId() {
		return R.layout.activity_order_search;
	}

	@Override
	public String getTitleText() {
		return null;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleBarVisible(false);
		setStatusBarColor(R.color.default_bg);
		initHistory();

		initSearchResult();
		initKeyboardAndSearch();

		// Runs after the keyboard observer is registered, so the keyboard opening here brings up
		// the history list.
		KeyboardUtils.showSoftInput(tv_search);
	}

	private void initSearchResult() {
		((LoadMoreFooterView) irc.getLoadMoreFooterView()).setNoDataText("您还没有相关订单");

		ResultCallback loadMore = this::onLoadMore;
		ReservationOrderListAdapter adapter = new ReservationOrderListAdapter(context, R.layout.item_reservation_order_list);
		// The loader shares pageBean with loadSearchResult and gets onLoadMore as the callback
		// that fetches a page.
		listLoader = new PageListLoader(irc, adapter, pageBean, loadMore);
		UserManager.getInstance().setupLinearRecycler(irc, context, adapter, listLoader, false);
		// Row actions from the adapter go to confirmCancel with the chosen order.
		adapter.setListener(this::confirmCancel);
	}

	private void initKeyboardAndSearch() {
		KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {
			@Override
			public void onKeyboardShown(int height) {
				LogUtils.logd("keyBoardShow = " + height);
				// Any keyboard appearance swaps back to the history list, while hiding the
				// keyboard leaves whichever list is showing.
				switchHistoryVisibility(true);

			}

			@Override
			public void onKeyboardHidden(int height) {
				LogUtils.logd("keyBoardHide = " + height);
			}
		});

		PosCommonHelper.getInstance().bindSearchAction(tv_search, "请输入产品名称或者客户姓名", this::onKeywordSearch);
	}

	private void initHistory() {
		userId = UserManager.getInstance().getUserId();
		// Hawk gives null when nothing is stored for this user, so an empty list is created in
		// that case.
		searchHistory = Hawk.get(HISTORY_KEY_PREFIX + userId, null);
		if (searchHistory == null)
			searchHistory = new ArrayList<>();
		View headerView = LayoutInflater.from(context).inflate( R.layout.layout_search_order_header, null);
		irc_history.addHeaderView(headerView);
		// The clear button in the header asks for confirmation before wiping the history.
		ButterKnife.findById(headerView, R.id.tv_clear).setOnClickListener(this::onClearClicked);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		irc_history.setLayoutManager(linearLayoutManager);

		historyAdapter = new StringAdapter(context, R.layout.item_text_name);
		irc_history.setAdapter(historyAdapter);
		historyAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, String data, int position) {
				keyword = data;

				TextViewUtils.setTextString(tv_search, data);
				tv_search.setFocusable(true);
				tv_search.setSelection(data.length());
				// Tapping a history row runs the same search as typing it: fill the box, put the
				// cursor at the end, refresh results, then hide the history and the keyboard.
				refresh();
				switchHistoryVisibility(false);
				KeyboardUtils.hideSoftInput(tv_search);
			}
		});

		// With no stored history, the result list is shown instead of an empty history list.
		if (searchHistory.size() > 0) {
			historyAdapter.replaceAll(searchHistory);
		} else {
			switchHistoryVisibility(false);
		}
	}

	private void onKeywordSearch(String keyword) {
		this.keyword = keyword;

		refresh();
		switchHistoryVisibility(false);
	}

	@OnClick(R.id.tv_cancel)
	void onClick() {
		finish();
	}

	private void onClearClicked(View v) {
		clearHistory();
	}

	private void loadSearchResult() {
		// Page number and page size come from pageBean, the same object the PageListLoader was
		// built with.
		int page = pageBean.getLoadPage();
		int rows = pageBean.getRows();

		// Saving on every page load, later pages included, keeps moving the same keyword to the
		// front without ever creating duplicates.
		saveSearchHistory(keyword);
		String userId = UserManager.getInstance().getUserId();
		rxManager.add(RxApiService.getInstance()
				.queryVisitCount(userId, null, keyword, page, rows, listLoader));
	}

	private void confirmCancel(final ReservationOrderList item) {
		// The cancel request is sent only after the user confirms the dialog.
		DialogHelper.getInstance().showCommonDialogMessage(this, "取消后额度释放，不可恢复，确认取消？", new ConfirmCallback() {
			@Override
			public void onConfirm() {
				cancelReservation(item);
			}
		});

	}

	private void cancelReservation(ReservationOrderList item) {
		String userId = UserManager.getInstance().getUserId();
		rxManager.add(ApiClient.getApiService().cancelReservationOrder(userId, item.reservationId)
				.compose(RxSchedulers.ioMain())
				.subscribe(new BaseCodeSubscriber<BaseCode>(context) {
					@Override
					protected void onSuccess(BaseCode t) {
						// A successful cancel reloads the results through refresh.
						refresh();
					}
				}));
	}

	private void switchHistoryVisibility(boolean visible) {
		// Exactly one of the two lists is visible at a time.
		TextViewUtils.setVisible(irc_history, visible);
		TextViewUtils.setVisible(irc, !visible);
	}

	/**
	 * 保存历史搜索
	 */
	public void saveSearchHistory(String content) {
		// History keeps at most 10 entries, newest first. Removing first keeps each keyword at
		// most once, and the oldest is dropped only when the list is still full.
		searchHistory.remove(content);
		// Example: with 10 saved terms and a new keyword, the last entry is dropped before
		// insertion, leaving 10; a term already saved is removed first, so the size falls to 9 and
		// nothing else is dropped.
		if (searchHistory.size() >= 10) {
			searchHistory.remove(searchHistory.size() - 1);
		}
		searchHistory.add(0, content);
		historyAdapter.replaceAll(searchHistory);
		Hawk.put(HISTORY_KEY_PREFIX + userId, searchHistory);
	}

	private void clearHistory() {
		DialogHelper.getInstance().showCommonDialogMessage(this, "确定清空最近搜索？", new ConfirmCallback() {
			@Override
			public void onConfirm() {
				// Adapter, in-memory list and stored value are cleared together, and only after
				// confirmation.
				historyAdapter.clear();
				searchHistory.clear();
				Hawk.put(HISTORY_KEY_PREFIX + userId, null);
			}
		});
	}

	@Override
	public void refresh() {
		// A search starts by putting the result list into its refreshing state rather than by
		// calling loadSearchResult directly.
		irc.setRefreshing(true);
	}

	private void onLoadMore(Object o) {
		loadSearchResult();
	}
}
