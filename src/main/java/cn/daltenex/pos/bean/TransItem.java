/*
 * Holds one transfer payment and derives its labels, hint, icon and type checks from
 * transferStatus. Status 0 is bank transfer, 1 is POS and 2 is wallet payment. The field starts at
 * 0, so a new item reads as a bank transfer until setTransferStatus is called.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import cn.daltenex.pos.R;

public class TransItem {
    private String id;
    private String amount;
    private String payDate;
    /**
     * Defaults to 0, so every derived getter has a valid case before any value is set.
     */
    private String transferStatus = "0";
    private String referNo;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getPayDate() {
        return payDate;
    }

    /**
     * Hint for the reference input. 0 asks for the last four card digits and 1 for the reference
     * number; any other status gets no hint.
     */
    public String getPayHintStr() {
        switch (transferStatus) {
            case "0":
                return "输入尾号后4位";
            case "1":
                return "输入参考号";
        }
        return "";
    }

    /**
     * Status 2 and any unknown status share the wallet icon.
     */
    public int getPayIcon() {
        switch (transferStatus) {
            case "0":
                return R.mipmap.icon_pay_bank;
            case "1":
                return R.mipmap.icon_pay_pos;
            case "2":
                return R.mipmap.icon_pay_wallet;
        }
        return R.mipmap.icon_pay_wallet;
    }

    /**
     * Label for the reference field. 0 gives card tail number, 1 gives reference number, and every
     * other status gives 流水号.
     */
    public String getPayNoStr() {
        switch (transferStatus) {
            case "0":
                return "银行卡尾号";
            case "1":
                return "参考号";
        }
        return "流水号";
    }

    /**
     * Method label: 0 gives bank transfer, 1 gives POS, and any other status gives the third
     * label.
     */
    public String getPayStr() {
        switch (transferStatus) {
            case "0":
                return "银行转账";
            case "1":
                return "POS机";
        }
        return "通联支付";
    }

    public String getReferNo() {
        return referNo;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public boolean isBankPay() {
        return TextUtils.equals("0", transferStatus);
    }

    public boolean isPosPay() {
        return TextUtils.equals("1", transferStatus);
    }

    // 在线付款
    public boolean isWalletPay() {
        return TextUtils.equals("2", transferStatus);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    /**
     * Changes every derived getter at once. The switch-based getters throw NullPointerException on
     * a null value, while the is...Pay checks return false.
     */
    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }
}
