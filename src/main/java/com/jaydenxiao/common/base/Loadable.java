package com.jaydenxiao.common.base;

/**
 * A tab page: its host calls lazyLoad when the page becomes current, refresh to reload it.
 */
public interface Loadable {
    void lazyLoad();

    void refresh();
}
