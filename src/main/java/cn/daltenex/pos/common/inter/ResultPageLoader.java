package cn.daltenex.pos.common.inter;

import android.content.Context;
import android.view.View;

import com.jaydenxiao.common.basebean.PageBean;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

/**
 * Same flow as PageListLoader, but it reads a flat ResultBean holding results, totalPage and
 * totalNo.
 */
public class ResultPageLoader implements com.jaydenxiao.common.irecyclerview.b_2, com.jaydenxiao.common.irecyclerview.d_2 {
	private IRecyclerView recyclerView;
	private com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2 adapter;
	private ResultCallback loadListener;
	private PageBean pageBean;
	private ResultCallback resultListener;

	public ResultPageLoader(IRecyclerView recyclerView,
			com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2 adapter, PageBean pageBean,
			ResultCallback loadListener) {
		this(recyclerView, adapter, pageBean, loadListener, null);
	}

	public ResultPageLoader(IRecyclerView recyclerView,
			com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2 adapter, PageBean pageBean,
			ResultCallback loadListener, ResultCallback resultListener) {
		this.recyclerView = recyclerView;
		this.adapter = adapter;
		this.pageBean = pageBean;
		this.loadListener = loadListener;
		this.resultListener = resultListener;
	}

	public Context getContext() {
		return adapter.m();
	}

	@Override
	public void onRefresh() {
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.c_2.GONE);
		pageBean.setRefresh(true);
		loadListener.onResult(null);
	}

	@Override
	public void a(View view) {
		if (!recyclerView.m())
			return;
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.c_2.LOADING);
		pageBean.setRefresh(false);
		loadListener.onResult(null);
	}

	private void updateFooter(LoadMoreFooterView.c_2 status) {
		if (pageBean.isRefresh()) {
			recyclerView.setRefreshing(false);
		}
		recyclerView.setLoadMoreStatus(status);
	}
	/**
	 * results is cast unchecked; a non-List value throws ClassCastException here.
	 */
	@SuppressWarnings("unchecked")
	public void onPageResult(ResultBean result) {
		if (result != null && result.success()) {
			if (resultListener != null) {
				((ResultCallback) resultListener).onResult(result);
			}

			List<?> vos = (List<?>) result.results;
			if (pageBean.isRefresh()) {
				pageBean.setTotalPage(result.totalPage);
				if (adapter != null) {
					if (com.jaydenxiao.common.commonutils.e_2.a(vos))
						adapter.clear();
					else
						adapter.c(vos);
				}
			} else {
				if (adapter != null && !com.jaydenxiao.common.commonutils.e_2.a(vos))
					adapter.h(vos);
			}

			// 没更多数据
			int totalPage = result.totalPage;
			
			// NO_DATA also when totalNo is 0, even if totalPage is not. For example, totalPage=1
			// with totalNo=0 gives NO_DATA, not THE_END.
			LoadMoreFooterView.c_2 status = totalPage == 0 || result.totalNo == 0 ? LoadMoreFooterView.c_2.NO_DATA
					: (totalPage == pageBean.getPage() ? LoadMoreFooterView.c_2.THE_END : LoadMoreFooterView.c_2.GONE);
			updateFooter(status);

		} else {
			updateFooter(LoadMoreFooterView.c_2.ERROR);
		}
	}
}
