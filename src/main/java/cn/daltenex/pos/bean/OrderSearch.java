package cn.daltenex.pos.bean;

/**
 * Filter for the order list. Dates use yyyy-MM-dd and period comes from Product.conPeriod.
 */
public class OrderSearch {

    // 选择的产品周期 周期列表取 Product.conPeriod
    public String period;
    // 最后操作时间  yyyy-MM-dd
    public String startDate; // 开始时间
    public String endDate; // 结束时间
    public String orderBelongType;
    public String proOrCusName; // 客户名、订单编号、产品名称
}
