package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class UserSign extends BaseBean {

    /**
     * message : 服务器异常
     */

    public String message;
    public String url;//签署url

    /**
     * Stores code in the base class field so that success() reads the same value.
     */
    public UserSign(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMsg() {
        return message;
    }

    /**
     * Success only for the exact code "10000"; a null code gives false.
     */
    @Override
    public boolean success() {
        return "10000".equals(super.getCode());
    }
}
