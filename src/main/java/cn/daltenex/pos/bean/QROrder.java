/*
 * Carries order identifiers: a full and short order number, plus product id and type.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class QROrder extends BaseBean {

    public String proType;
    public String orderNo;
    public String orderNoShort;
    public String productId;
}
