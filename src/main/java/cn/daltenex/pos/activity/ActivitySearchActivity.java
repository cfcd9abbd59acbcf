/*
 * Searches the user's activities by keyword and keeps a per-user history of keywords, most recent
 * first. Typing is debounced by 400 ms, and the text is matched against the stored history to fill
 * the history list. A keyword picked through the search action or a history row switches to the
 * results list and refreshes it. The loader then calls onSearchTrigger, and doSearch saves the
 * keyword and requests a page. History lives in Hawk under searchKeyPrefix plus the user id, with
 * at most 10 entries. The keyboard appearing brings the history list back.
 */
package cn.daltenex.pos.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ActivityAdapter;
import cn.daltenex.pos.adapter.StringAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ActivityBean;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.KeyboardHeightObserver;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/activity/ActivitySearchActivity")
public class ActivitySearchActivity extends BaseActivity {

	@BindView(R.id.tv_search)
	DeleteEditText tv_search;
	@BindView(R.id.irc)
	IRecyclerView irc;
	@BindView(R.id.irc_history)
	IRecyclerView irc_history;
	private ResultPageLoader loadHelper;

	private StringAdapter historyAdapter;
	/**
	 * In-memory copy of the Hawk value. saveHistory keeps it most-recent-first and caps it at 10
	 * entries, and confirmClearHistory empties it.
	 */
	private List<String> historyList;
	/**
	 * Read by doSearch on every page load, so later pages reuse the keyword chosen last.
	 */
	private String selectedKeyword;
	/**
	 * The user id is both the history key suffix and the id sent with each search request.
	 */
	private String merchantId;
	/**
	 * For example, user id "42" stores its history under "ACTIVITY_SEARCH_42".
	 */
	private static final String searchKeyPrefix = "ACTIVITY_SEARCH_";

	@Override
	public int getLayoutId() {
		return R.layout.activity_activity_search;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleBarVisible(false);
		setStatusBarColor(R.color.default_bg);

		// setupHistory must run first because it sets merchantId, historyList and historyAdapter,
		// which the text-change pipeline and doSearch use.
		setupHistory();
		setupResultList();
		setupListeners();
		KeyboardUtils.showSoftInput(tv_search);
	}

	private void setupListeners() {
		rxManager.on("refresh_activity_list",this::onRefreshEvent);
		// Showing the keyboard switches back to the history list. Hiding it only logs, so the
		// results stay hidden until a keyword is picked.
		KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {
			@Override
			public void onKeyboardShown(int height) {
				LogUtils.logd("keyBoardShow = " + height);
				toggleHistoryView(true);
			}

			@Override
			public void onKeyboardHidden(int height) {
				LogUtils.logd("keyBoardHide = " + height);
			}
		});

		PosCommonHelper.getInstance().bindSearchAction(tv_search, "请输入活动主题", this::onKeywordPicked);
		// Filter the search history while typing
		rxManager.add(RxTextView.textChanges(tv_search)
				.debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
				.switchMap(this::filterByText)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onSearchResults));
	}

	/**
	 * Runs after 400 ms without typing. Because it is called through switchMap, a result for older
	 * text is dropped once newer text arrives.
	 */
	private Observable<List<String>> filterByText(CharSequence s) {
		// The text is trimmed, so "  sale " matches like "sale", and whitespace-only text shows
		// the whole history.
		return filterHistory(s.toString().trim());
	}

	private void setupResultList() {
		((LoadMoreFooterView) irc.getLoadMoreFooterView()).setNoDataText("没有相关活动");
		// Every page the loader requests goes through onSearchTrigger to doSearch.
		ResultCallback callback = this::onSearchTrigger;
		ActivityAdapter adapter = new ActivityAdapter(context, R.layout.item_activity_list);
		adapter.setListeners(this::openAddActivity, this::showQrDialog);

		adapter.setOnItemClickListener(new OnItemClickListener<ActivityBean>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, ActivityBean data, int position) {
				// Unlike the manage screen, every item opens the apply list, and joinCount is not
				// passed.
				ARouter.getInstance()
						.build("/activity/ActivityApplyListActivity")
						.withString("name", data.name)
						.withString("active_id", data.id)
						.navigation();
			}
		});
		loadHelper = new ResultPageLoader(irc, adapter, pageBean, callback);
		PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, loadHelper,false);
	}

	private void onRefreshEvent(String s) {
		if (TextUtils.equals("success", s)) {
			refresh();
		}
	}

	private void openAddActivity(ActivityBean data) {
		ARouter.getInstance()
				.build("/activity/ActivityAddActivity")
				.withObject("mActivityBean", data)
				.navigation();
	}

	/**
	 * Handler for the search action. It stores the keyword, starts a refresh and swaps the history
	 * list for the results.
	 */
	private void onKeywordPicked(String text) {
		selectedKeyword = text;
		refresh();
		toggleHistoryView(false);
	}

	private void doSearch() {
		// Runs on every page load, not only the first. Because saveHistory removes the keyword
		// before reinserting it, repeats just keep it at the front.
		saveHistory(selectedKeyword);
		// The keyword goes in the second string slot, and all three date filters are null.
		rxManager.add(RxApiService.getInstance().requestFiveStringsPagedB(loadHelper, merchantId, selectedKeyword,
				null,null,null,pageBean.getLoadPage(), pageBean.getRows()));
	}

	private void onSearchResults(List<String> result) {
		// The clear icon shows only while the field has text. The history rows are replaced by the
		// filtered items.
		tv_search.setClearIconVisible(tv_search.getText().length() > 0);
		historyAdapter.setItems(result);
	}

	@OnClick(R.id.tv_cancel)
	void onClick() {
		finish();
	}

	@Override
	public void refresh() {
		if (irc != null) {
			irc.setRefreshing(true);
		}
	}

	@Override
	public String getTitleText() {
		return null;
	}

	private void setupHistory() {
		merchantId = UserManager.getInstance().getUserId();
		// Hawk.get returns the given default, null, when nothing is stored. That also happens
		// after a clear, so a fresh empty list is created.
		historyList = Hawk.get(searchKeyPrefix + merchantId, null);
		if (historyList == null) {
			historyList = new ArrayList<>();
		}

		View decorView = LayoutInflater.from(context).inflate(R.layout.layout_search_order_header, null);
		irc_history.addHeaderView(decorView);
		// The header row carries the clear button. Clearing is confirmed through a dialog first.
		ButterKnife.findById(decorView, R.id.tv_clear).setOnClickListener(this::onClearHistoryClick);

		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		irc_history.setLayoutManager(manager);

		historyAdapter = new StringAdapter(context, R.layout.item_text_name);
		irc_history.setAdapter(historyAdapter);
		historyAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, String data, int position) {
				// Picking a history row fills the field with the cursor at the end, refreshes,
				// shows the results and hides the keyboard.
				selectedKeyword = data;
				TextViewUtils.setTextString(tv_search, data);
				tv_search.setFocusable(true);
				tv_search.setSelection(data.length());
				refresh();
				toggleHistoryView(false);
				KeyboardUtils.hideSoftInput(tv_search);
			}
		});
		// With no history, the results list is shown instead of an empty history list.
		if (historyList.size() > 0) {
			historyAdapter.replaceAll(historyList);
		} else {
			toggleHistoryView(false);
		}
	}

	/**
	 * The view argument is unused. It exists so the method fits a click-listener lambda.
	 */
	private static void dismissDialog(Dialog dialog, View v) {
		dialog.dismiss();
	}

	private void onClearHistoryClick(View v) {
		confirmClearHistory();
	}

	private void confirmClearHistory() {
		DialogHelper.getInstance().showCommonDialogMessage(this, "确定清空最近搜索？", new ConfirmCallback() {
			@Override
			public void onConfirm() {
				// Only a confirm clears anything. Storing null makes the next Hawk.get fall back
				// to its default.
				historyAdapter.clear();
				historyList.clear();
				Hawk.put(searchKeyPrefix + merchantId, null);
			}
		});
	}

	/**
	 * The two lists are shown one at a time. Showing either one hides the other.
	 */
	private void toggleHistoryView(boolean vis) {
		TextViewUtils.setVisible(irc_history, vis);
		TextViewUtils.setVisible(irc, !vis);
	}

	private void onSearchTrigger(Object e) {
		doSearch();
	}

	/**
	 * For a full list [a…j], saving "c" removes c, leaving 9, and puts it first as [c,a,b,d…j].
	 * Saving a new "k" drops j and gives [k,a…i]. The list is persisted after each save.
	 */
	public void saveHistory(String searchText) {
		historyList.remove(searchText);
		if (historyList.size() >= 10) {
			historyList.remove(historyList.size() - 1);
		}
		historyList.add(0, searchText);
		historyAdapter.replaceAll(historyList);
		Hawk.put(searchKeyPrefix + merchantId, historyList);
	}

	private Observable<List<String>> filterHistory(String searchText) {
		List<String> temp = new ArrayList<>();
		if (searchText.length() > 0) {
			// Pattern.quote makes the text match literally and case-sensitively anywhere in an
			// entry. For example, "s.m" matches neither "spring sale" nor "summer".
			Pattern p = Pattern.compile(Pattern.quote("" + searchText));
			Matcher m;
			for (String each : historyList) {
				m = p.matcher(each);
				if (m.find()) {
					temp.add(each);
				}
			}
		} else {
			// Empty text returns historyList itself instead of a filtered copy.
			temp = historyList;
		}
		return ErrorObservables.of(temp);
	}

	private void showQrDialog(ActivityBean data) {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_activity_qr, null);
		ImageView iv_qr = ButterKnife.findById(view, R.id.iv_qr);
		TextView tv_title = ButterKnife.findById(view, R.id.tv_title);
		TextView tv_time = ButterKnife.findById(view, R.id.tv_time);
		TextView tv_cancel = ButterKnife.findById(view, R.id.tv_cancel);
		TextView tv_ok = ButterKnife.findById(view, R.id.tv_ok);

		TextViewUtils.setTextString(tv_title, safeText(data.name));
		TextViewUtils.setTextString(tv_time, "二维码有效期至：" + safeText(data.end));
		ImageLoader.display(context, iv_qr, safeText(data.qr));

		final Dialog dialog = new Dialog(this, R.style.MyDialog);
		// Same dialog as on the manage screen. Its width is 80% of the screen, for example 864 px
		// on a 1080 px screen.
		double scale = DensityUtils.getScreenWidth() * 0.8;
		dialog.setContentView(view, new ViewGroup.LayoutParams((int) scale, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		tv_cancel.setOnClickListener(v -> dismissDialog(dialog, v));
		tv_ok.setOnClickListener(v -> onQrConfirm(dialog, data, v));

		dialog.show();
	}

	/**
	 * The dialog closes before the image at data.qr is passed to the album saver, which gets
	 * rxManager for its subscription.
	 */
	private void onQrConfirm(Dialog dialog, ActivityBean data, View v) {
		dialog.dismiss();
		PosCommonHelper.getInstance().saveImageToAlbum(context, rxManager, data.qr);
	}
}
