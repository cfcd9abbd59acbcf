/*
 * Carries order numbers, product type and the product and fund ids as plain public strings.
 */
package cn.daltenex.pos.bean2;

/**
 * 二维码生成的订单格式
 **/

public class QROrder {
    public String orderNo;
    public String orderNoShort;
    public String proType;
    public String productId;
    public String fundId;


}
