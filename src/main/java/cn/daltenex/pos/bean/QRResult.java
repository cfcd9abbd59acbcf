/*
 * Wraps a single URL string returned as a result, with no logic.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class QRResult extends BaseBean {

    public String url;


}
