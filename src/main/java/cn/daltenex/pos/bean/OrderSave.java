/*
 * Holds an order number together with its signing status code.
 */
package cn.daltenex.pos.bean;

public class OrderSave {

    public String orderNo; // 订单号
    public String signCode; //签单状态
}
