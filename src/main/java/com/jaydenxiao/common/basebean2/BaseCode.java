package com.jaydenxiao.common.basebean2;

import java.io.Serializable;

/**
 * Envelope of the API: a code and a message. Code "200" is success, "401" an expired token.
 */
public class BaseCode implements Serializable {
    public String code;
    public String msg;

    public boolean success() {
        return "200".equals(code);
    }

    public boolean tokenInvalid() {
        return "401".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
