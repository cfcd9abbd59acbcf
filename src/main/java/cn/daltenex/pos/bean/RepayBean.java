/*
 * Plain holder for one repayment record, with date and interest kept as strings.
 */
package cn.daltenex.pos.bean;

public class RepayBean {

    public String orderNo;
    public String proName;              // 项目名称
    public String repayDate;            // 预计回款日期
    public String conInvestor;          // 合同投资人
    public String phone;                // 手机
    public String interest;             // 回款利息
    public String repayStatus;          // 已回款/未回款
    public String repayRemark;
}
