/*
 * Holds one entry of a batch entrust request: the old order id, the old fund id and the amount,
 * all stored as strings behind getters and setters.
 */
package cn.daltenex.pos.bean2;

public class BatchEntrustDataItem {

    private String oldOrderId;
    private String oldFundId;//产品id
    private String entrustAmount;

    /**
     * The parameter order is fund id, then order id, then amount, which differs from the field
     * order.
     */
    public BatchEntrustDataItem(String oldFundId, String oldOrderId, String entrustAmount) {
        this.oldFundId = oldFundId;
        this.oldOrderId = oldOrderId;
        this.entrustAmount = entrustAmount;
    }

    public String getEntrustAmount() {
        return entrustAmount;
    }

    public String getOldFundId() {
        return oldFundId;
    }

    public String getOldOrderId() {
        return oldOrderId;
    }

    public void setEntrustAmount(String entrustAmount) {
        this.entrustAmount = entrustAmount;
    }

    public void setOldFundId(String oldFundId) {
        this.oldFundId = oldFundId;
    }

    public void setOldOrderId(String oldOrderId) {
        this.oldOrderId = oldOrderId;
    }
}
