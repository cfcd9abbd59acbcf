/*
 * Lets the user pick a customer from a paged list, filtered by a name typed into the search box. A
 * search key action with a non-empty name refreshes the list. The PageListLoader fetches pages
 * through onLoadMore, which sends the trimmed name, or null when it is empty, with 20 rows per
 * page. Tapping a customer posts it through rxManager under choose_recommend_success and closes
 * the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.CustomerListAdapter2;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

/**
 * 选择客户
 */
@Route(path = "/activity2/SelectRecCustomerActivity")
public class SelectRecCustomerActivity extends BaseActivity {

	@BindView(R.id.irc)
	IRecyclerView irc;

	@BindView(R.id.et_search)
	EditText et_search;
	private PageListLoader listLoader;

	@Override
	public int getLayoutId() {
		return R.layout.activity_customer_manage;
	}

	@Override
	public String getTitleText() {
		return "请选择客户";
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// Set before the loader is built, so every page request asks for 20 rows.
		pageBean.setRows(20);

		initRecyclerView();
		initSearchInput();
	}

	@Override
	public void refresh() {
		// Skips the refresh while the list view is not bound.
		if (irc != null)
			irc.setRefreshing(true);
	}

	private void initSearchInput() {
		et_search.setOnEditorActionListener(this::onEditorAction);
	}


	private void initRecyclerView() {
		ResultCallback loadMore = this::onLoadMore;
		BaseRecyclerAdapter<CustomerList> adapter = new CustomerListAdapter2(context, R.layout.item_customer_list4);
		listLoader = new PageListLoader(irc, adapter, pageBean, loadMore);
		UserManager.getInstance().setupRecycler(irc, context, adapter, listLoader);
		adapter.setOnItemClickListener(new OnItemClickListener<CustomerList>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, CustomerList data, int position) {
				rxManager.post("choose_recommend_success", data);
				finish();
			}
		});
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Search, Done or a hardware Enter all submit; event can be null when the action comes
		// from the soft keyboard, hence the check before reading its key code.
		if (actionId == EditorInfo.IME_ACTION_SEARCH ||
				actionId == EditorInfo.IME_ACTION_DONE ||
				event != null &&
						event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			onSearchSubmit();
			// Returning true consumes the action, while other actions return false so that the
			// default handling still runs.
			return true;
		}
		return false;
	}

	private void onLoadMore(Object o) {
		loadCustomers();
	}

	private void loadCustomers() {
		String name = TextViewUtils.getTrimmedText(et_search);
		if (TextUtils.isEmpty(name)) {
			// A blank name is sent as null rather than as an empty string.
			name = null;
		}

		String userId = UserManager.getInstance().getUserId();
		rxManager.add(RxApiService.getInstance()
				.queryDetailedRecords(userId, name, null, null, null, null, null, null, null, null, null, null, pageBean.getLoadPage(), pageBean.getRows(), listLoader));
	}

	private void onSearchSubmit() {
		// A blank box only shows a toast and does not refresh, so this path never submits an empty
		// search.
		if (TextUtils.isEmpty(TextViewUtils.getTrimmedText(et_search))) {
			showToast("请输入客户姓名");
		} else {
			KeyboardUtils.hideSoftInput(et_search);
			refresh();
		}
	}
}
