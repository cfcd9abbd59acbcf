/*
 * Holds one repayment row entirely as public strings, with date and interest kept as unparsed
 * text.
 */
package cn.daltenex.pos.bean2;

public class RepayList {
    public String repayDate;
    public String repayStatusNameAPP;
    public String interest;
    public String investor;
    public String proInnerName;
    public String repayRemark;
    public String fundId;
    public String orderNo;
    public String mobile;


}
