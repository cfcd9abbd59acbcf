/*
 * Carries the fund id and order number of a delayed order, with no logic.
 */
package cn.daltenex.pos.bean2;

public class DelayNewOrderData {
    public String delayFundId;
    public String delayOrderNo;
}
