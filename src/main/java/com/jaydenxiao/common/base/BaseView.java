package com.jaydenxiao.common.base;

/**
 * A screen that shows the loading state and errors of its requests itself.
 */
public interface BaseView {
    void showLoading(String msg);

    void stopLoading();

    void showErrorTip(String msg);
}
