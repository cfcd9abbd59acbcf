package com.jaydenxiao.common.basebean2;

/**
 * Envelope with a payload in data.
 */
public class BaseResult<T> extends BaseCode {
    public T data;

    public BaseResult() {
    }

    public BaseResult(String msg, String code) {
        this.msg = msg;
        this.code = code;
    }
}
