/*
 * Original card and card holder data for a change request, held as strings with no logic.
 */
package cn.daltenex.pos.bean;

/**
 * 变更银行卡信息
 */

public class ChangeCardInfo {
    public String oldconBankNumber;//原始银行卡号
    public String oldconInvestor;
    public String oldconIdNumber;//原始持卡人证件号
    public String oldconNumber;//原始持卡人证件号
    public String conId;


}
