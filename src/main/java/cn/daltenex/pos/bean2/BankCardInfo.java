/*
 * Holds a customer's current bank card fields beside the old card's fields, such as number,
 * branch, area and line number, plus the old and new settlement type names.
 */
package cn.daltenex.pos.bean2;

public class BankCardInfo{
    public String customerName;
    public String bankName;
    public String bankNumber;
    public String branch;
    public String branchName;
    public String oldBankName;
    public String oldBankNumber;
    public String oldBranch;
    public String oldBranchName;
    public String oldBankNo;
    public String oldBankId;


    public String oldBankArea;
    public String oldSubbranch;
    public String oldBankLineNo;

    public String oldconNumber;
    public String oldconInvestor;

    public String oldReceiveTypeName;
    public String receiveTypeName;
}
