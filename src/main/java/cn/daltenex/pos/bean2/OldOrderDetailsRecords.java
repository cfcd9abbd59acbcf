/*
 * Holds one old order's number, fund id, investor amount and entrust amount, all as strings. The
 * getters and setters work on the public fields, so both ways of access read the same value.
 * Amounts stay strings, so any arithmetic needs parsing by the caller.
 */
package cn.daltenex.pos.bean2;

public class OldOrderDetailsRecords {

    /**
     * entrustAmount : 300.00
     * oldFundId : 10_234
     * oldInvestorAmount : 1000001
     */


    public String entrustAmount;
    public String oldFundId;
    public String oldInvestorAmount;
    public String oldOrderNo;
    public String getEntrustAmount() {
        return entrustAmount;
    }

    public String getOldFundId() {
        return oldFundId;
    }

    public String getOldInvestorAmount() {
        return oldInvestorAmount;
    }

    public String getOldOrderNo() {
        return oldOrderNo;
    }


    public void setEntrustAmount(String entrustAmount) {
        this.entrustAmount = entrustAmount;
    }

    public void setOldFundId(String oldFundId) {
        this.oldFundId = oldFundId;
    }

    public void setOldInvestorAmount(String oldInvestorAmount) {
        this.oldInvestorAmount = oldInvestorAmount;
    }

    public void setOldOrderNo(String oldOrderNo) {
        this.oldOrderNo = oldOrderNo;
    }
}
