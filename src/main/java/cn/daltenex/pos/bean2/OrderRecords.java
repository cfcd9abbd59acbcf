/*
 * Pairs an order number with a product id; the no-argument constructor leaves both null to be
 * filled in later.
 */
package cn.daltenex.pos.bean2;

public class OrderRecords {
    public String orderNo; //订单号
    public String fundId; //产品ID

    public OrderRecords(String orderNo, String fundId) {
        this.orderNo = orderNo;
        this.fundId = fundId;
    }

    public OrderRecords() {
    }
}
