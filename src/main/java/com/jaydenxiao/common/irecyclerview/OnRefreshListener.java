/*
 * Callback with no arguments or result, run on a refresh request.
 */
package com.jaydenxiao.common.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
