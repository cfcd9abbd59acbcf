package com.jaydenxiao.common.basebean;

/**
 * Paged envelope of the old API: the payload in results, with the page count and the row count.
 */
public class ResultBean<T> extends BaseBean {
    public T results;
    public int totalPage;
    public int totalNo;
}
