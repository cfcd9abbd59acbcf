/*
 * Shows a paged performance list in an IRecyclerView backed by a PageListLoader. A refresh request
 * calls loadPerformance, which queries queryJournalPage with the user id, a category derived from
 * type, and the page values. Each completed query is stored through onQuerySuccess and announced
 * on rxManager, so other code can read it with getResult. Tapping an item opens the order detail
 * route for its fundId.
 */
package cn.daltenex.pos.fragment2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.PerformanceAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.PerformanceItem;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class PerformanceListFragment extends BaseFragment {

	@BindView(R.id.irc)
	IRecyclerView irc;

	/**
	 * Selects the category sent with each query; see loadPerformance for the mapping.
	 */
	private int type;

	private PageListLoader listHelper;

	/**
	 * Last non-null query result, exposed through getResult.
	 */
	private BaseListResult<PerformanceItem> result;

	/**
	 * Set only from newInstance; when false, lazyLoad triggers a refresh.
	 */
	private boolean loaded;

	public static PerformanceListFragment newInstance(int type, boolean loaded) {

		PerformanceListFragment fragment = new PerformanceListFragment();
		fragment.type = type;
		fragment.loaded = loaded;
		return fragment;
	}

	@Override
	protected void initView() {
		initList();
	}

	private void initList() {
		PerformanceListFragment fragment = this;

		ResultCallback refreshCallback = o->fragment.onRefreshRequested(o);

		// The completion callback is typed to BaseListResult so the loaded page reaches
		// onQuerySuccess.
		ResultCallback<BaseListResult> loadCompletedCallback = (BaseListResult result)->fragment.onQuerySuccess(result);

		PerformanceAdapter adapter = new PerformanceAdapter(context, R.layout.item_performance_stat3);
		// The adapter is told to hide its extras for this list.
		adapter.setHideExtras(true);
		listHelper = new PageListLoader(irc, adapter, pageBean, refreshCallback,
				loadCompletedCallback);
		UserManager.getInstance().setupRecycler(irc, context, adapter, listHelper);
		adapter.setOnItemClickListener(new OnItemClickListener<PerformanceItem>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, PerformanceItem item, int position) {
				ARouter.getInstance().build("/activity2/OrderDetailActivity")
						 .withString("fundId", item.fundId)
						 .navigation();


			}
		});
	}


	private void onQuerySuccess(BaseListResult result) {
		if (result != null) {
			this.result = result;
			// Broadcasts that a new result is available; listeners are expected to call getResult
			// to read it. Nothing is posted for a null result.
			rxManager.post("query_performance_success", "0");
		}
	}



	private void loadPerformance() {
		// Type 0 sends category "1", and any other value sends "0"; for example, type 2 queries
		// category "0".
		String categoryType = this.type == 0 ? "1" : "0";
		String marketUserId = UserManager.getInstance().getUserId();

		rxManager.add(RxApiService.getInstance()
										  .queryJournalPage(marketUserId, categoryType, pageBean.getLoadPage(),
												  pageBean.getRows(), listHelper));

	}



	@Override
	public void refresh() {
		// Skipped when the view is not bound; otherwise this only switches irc into its refreshing
		// state.
		if (irc != null) {
			irc.setRefreshing(true);
		}
	}
	@Override
	public void lazyLoad() {
		if (!loaded) {
			refresh();
		}
	}




	private void onRefreshRequested(Object payload) {
		loadPerformance();
	}



	@Override
	protected int getLayoutResource() {
		return R.layout.common_irecycleview;
	}

	public BaseListResult<PerformanceItem> getResult() {
		return result;
	}
}
