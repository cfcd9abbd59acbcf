/*
 * Follows the same refresh and load-more flow as PageListLoader, but replies arrive as a
 * ResultBean. Its results field holds the rows, and totalPage and totalNo give the counts.
 * ResultSubscriber feeds this class and passes null for any failed reply, so the footer shows
 * ERROR. A shared PageBean carries the refresh flag from the request methods to onPageResult.
 */
package cn.daltenex.pos.common.inter;

import android.content.Context;
import android.view.View;

import com.jaydenxiao.common.basebean.PageBean;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

public class ResultPageLoader implements com.jaydenxiao.common.irecyclerview.OnLoadMoreListener, com.jaydenxiao.common.irecyclerview.OnRefreshListener {
	private IRecyclerView recyclerView;
	private com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter adapter;
	private ResultCallback loadListener;
	private PageBean pageBean;
	private ResultCallback resultListener;

	public ResultPageLoader(IRecyclerView recyclerView,
			com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter adapter, PageBean pageBean,
			ResultCallback loadListener) {
		this(recyclerView, adapter, pageBean, loadListener, null);
	}

	public ResultPageLoader(IRecyclerView recyclerView,
			com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter adapter, PageBean pageBean,
			ResultCallback loadListener, ResultCallback resultListener) {
		this.recyclerView = recyclerView;
		this.adapter = adapter;
		this.pageBean = pageBean;
		this.loadListener = loadListener;
		this.resultListener = resultListener;
	}

	/**
	 * Dereferences the adapter, so a null adapter fails here even though onPageResult accepts one.
	 * ResultSubscriber calls this in its constructor.
	 */
	public Context getContext() {
		return adapter.getContext();
	}

	@Override
	public void onRefresh() {
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		pageBean.setRefresh(true);
		loadListener.onResult(null);
	}

	@Override
	public void onLoadMore(View view) {
		// When the view reports nothing more to load, the footer and the refresh flag stay as they
		// were.
		if (!recyclerView.canLoadMore())
			return;
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
		pageBean.setRefresh(false);
		loadListener.onResult(null);
	}

	private void updateFooter(LoadMoreFooterView.Status status) {
		if (pageBean.isRefresh()) {
			recyclerView.setRefreshing(false);
		}
		recyclerView.setLoadMoreStatus(status);
	}
	@SuppressWarnings("unchecked")
	public void onPageResult(ResultBean result) {
		if (result != null && result.success()) {
			if (resultListener != null) {
				((ResultCallback) resultListener).onResult(result);
			}

			// There is no null-data branch here, unlike PageListLoader; the rows go straight to
			// the adapter step.
			List<?> vos = (List<?>) result.results;
			if (pageBean.isRefresh()) {
				pageBean.setTotalPage(result.totalPage);
				if (adapter != null) {
					if (com.jaydenxiao.common.commonutils.CollectionUtils.isEmpty(vos))
						adapter.clear();
					else
						adapter.replaceAll(vos);
				}
			} else {
				if (adapter != null && !com.jaydenxiao.common.commonutils.CollectionUtils.isEmpty(vos))
					adapter.addAll(vos);
			}

			// 没更多数据
			int totalPage = result.totalPage;
			
			// Either count being zero gives NO_DATA, so 2 pages with a totalNo of 0 still shows
			// NO_DATA rather than GONE.
			LoadMoreFooterView.Status status = totalPage == 0 || result.totalNo == 0 ? LoadMoreFooterView.Status.NO_DATA
					: (totalPage == pageBean.getPage() ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
			updateFooter(status);

		} else {
			updateFooter(LoadMoreFooterView.Status.ERROR);
		}
	}
}
