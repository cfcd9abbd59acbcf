/*
 * Callback to load more rows; receives the load-more view as its argument.
 */
package com.jaydenxiao.common.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
