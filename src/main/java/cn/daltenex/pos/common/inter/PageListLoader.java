/*
 * Drives a paged list through one shared PageBean. The refresh and load-more methods set its
 * refresh flag and the footer state; the caller later passes the reply to onPageResult. That
 * method reads the same flag to choose between replacing and appending adapter rows, stores the
 * total page count on refresh, and picks the footer status from that count. The page number is
 * never changed here, and the optional resultListener sees every successful reply before the
 * adapter is touched.
 */
package cn.daltenex.pos.common.inter;

import android.content.Context;
import android.view.View;

import com.jaydenxiao.common.basebean.PageBean;
import com.jaydenxiao.common.basebean2.BaseList;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

/**
 * Ties a paged IRecyclerView to a PageBean. Refresh and load-more both set the refresh flag and
 * then ask loadListener for data; onPageResult then applies the reply.
 */
public class PageListLoader implements com.jaydenxiao.common.irecyclerview.OnLoadMoreListener, com.jaydenxiao.common.irecyclerview.OnRefreshListener {
	private IRecyclerView recyclerView;
	private com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter adapter;
	private ResultCallback loadListener;
	private PageBean pageBean;
	private ResultCallback resultListener;

	public PageListLoader(IRecyclerView recyclerView,
			com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter adapter, PageBean pageBean,
			ResultCallback loadListener) {
		this(recyclerView, adapter, pageBean, loadListener, null);
	}

	public PageListLoader(IRecyclerView recyclerView,
			com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter adapter, PageBean pageBean,
			ResultCallback loadListener, ResultCallback resultListener) {
		this.recyclerView = recyclerView;
		this.adapter = adapter;
		this.pageBean = pageBean;
		this.loadListener = loadListener;
		this.resultListener = resultListener;
	}

	/**
	 * Requires a non-null adapter, although onPageResult tolerates a null one.
	 */
	public Context getContext() {
		return adapter.getContext();
	}

	@Override
	public void onRefresh() {
		// Clears any load-more footer before the refresh request goes out.
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		pageBean.setRefresh(true);
		loadListener.onResult(null);
	}

	@Override
	public void onLoadMore(View view) {
		// Does nothing unless recyclerView.canLoadMore() holds, leaving the footer and refresh flag
		// unchanged.
		if (!recyclerView.canLoadMore())
			return;
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
		pageBean.setRefresh(false);
		loadListener.onResult(null);
	}

	private void updateFooter(LoadMoreFooterView.Status status) {
		// Only a refresh starts the pull-to-refresh spinner, so only a refresh stops it here.
		if (pageBean.isRefresh()) {
			recyclerView.setRefreshing(false);
		}
		recyclerView.setLoadMoreStatus(status);
	}

	public void onPageResult(BaseListResult result) {
		// A null or unsuccessful result goes to the ERROR footer and leaves the adapter alone.
		if (result != null && result.success()) {
			if (resultListener != null) {
				((ResultCallback) resultListener).onResult(result);
			}

			// A missing data block sets the NO_DATA footer and leaves the current adapter rows in
			// place, even on refresh.
			if (result.data == null) {
				updateFooter(LoadMoreFooterView.Status.NO_DATA);
				return;
			}

			BaseList data = result.data;
			List<?> vos = data.records;
			if (pageBean.isRefresh()) {
				// The total page count is taken only from refresh replies.
				pageBean.setTotalPage(result.data.pages);
				if (adapter != null) {
					// A refresh replaces all rows, or clears them when the page is empty;
					// load-more below only appends non-empty pages.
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
			int totalPage = result.data.pages;
			// Example: with 3 pages, page 3 gives THE_END and page 2 gives GONE; 0 pages gives
			// NO_DATA.
			LoadMoreFooterView.Status status = totalPage == 0 ? LoadMoreFooterView.Status.NO_DATA
					: (totalPage == pageBean.getPage() ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
			updateFooter(status);

		} else {
			updateFooter(LoadMoreFooterView.Status.ERROR);
		}
	}
}
