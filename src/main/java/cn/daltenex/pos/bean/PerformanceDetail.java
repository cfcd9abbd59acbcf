package cn.daltenex.pos.bean;

/**
 * Full record of one performance entry. All values stay strings, including amount and payDate, so
 * the caller does any formatting.
 */
public class PerformanceDetail {

    public String createDate; // 创建时间
    public String createBy; // 创建人账户
    public String uId; // 创建人ID
    public String uName; // 创建人姓名
    public String officeName; // 创建人组名
    public String investName; //投资人姓名
    public String productId; // 产品ID
    public String productName; // 产品名称
    public String amount; // 投资金额基本单位
    public String payDate; // 打款时间
    public String resNo; // 业绩编号
    public String transferImage; // 转款截图
}
