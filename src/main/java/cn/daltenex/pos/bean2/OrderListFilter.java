/*
 * Holds order list filter values; reset sets four of them to null and leaves proOrCusName
 * unchanged.
 */
package cn.daltenex.pos.bean2;

public class OrderListFilter {

    public String orderBelongType; // 1 应用于订单列表
    public String period;
    public String startDate;
    public String endDate;
    public String proOrCusName;
    public void reset(){
        orderBelongType = null;
        period = null;
        startDate = null;
        endDate = null;
    }
}
