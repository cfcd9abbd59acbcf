package com.jaydenxiao.common.basebean2;

/**
 * Envelope with one page of a list in data.
 */
public class BaseListResult<T> extends BaseCode {
    public BaseList<T> data;
}
