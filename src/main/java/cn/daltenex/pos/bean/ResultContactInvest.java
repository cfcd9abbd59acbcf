/*
 * Generic result that adds sum and num strings to whatever payload type T it carries.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.ResultBean;

public class ResultContactInvest<T> extends ResultBean<T> {

    public String sum;
    public String num;
}
