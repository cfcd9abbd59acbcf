/*
 * One performance row with id, creation date, investor, product and amount, all as strings.
 */
package cn.daltenex.pos.bean;

public class Performance {

    public String id;
    public String createDate; // 创建时间
    public String investName; //投资人姓名
    public String productName; // 产品名称
    public String amount; // 投资金额基本单位
}
