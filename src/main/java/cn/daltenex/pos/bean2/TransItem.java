/*
 * Represents one payment transaction and turns its string payment type code into the icon, labels
 * and checks the screens show. The code starts as "0", and each switch has a branch for "0" and
 * "1"; the label switches also list "2", which gets the same text as any unknown code.
 * getPayDateTime turns payDate into epoch milliseconds, and compareTo uses it so that sorting a
 * list puts the newest items first.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TransItem implements Comparable<TransItem>{

    private String id;
    private String terminalNo;
    private String amount;
    private String payDate;
    private String referNo;
    /**
     * This must not be null when any switch-based getter runs, because switching on a null String
     * throws NullPointerException.
     */
    private String paymentType = "0"; // 0：银行转账，1：pos机，2：通联支付
    private String posChannel;
    private String posChannelName;
    public String remark;
    /**
     * Only the exact value "0" makes readOnly() true, so a null or any other value leaves the item
     * editable.
     */
    private String editFlag;//0-只读

    /**
     * Parses payDate in the default time zone, so the result is local midnight of that day in
     * milliseconds. A null or unparseable date gives 0, which compareTo then treats as older than
     * any date after 1970.
     */
    public long getPayDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        if (payDate == null) {
            return 0;
        }
        try {
            date = format.parse(payDate);
        } catch (ParseException e) {
            return 0;
        }
        return date.getTime();
    }

    /**
     * Code "0" gives the bank icon and "1" the POS icon. Code "2" and any other code give the
     * wallet icon.
     */
    public int getPayIcon(){
        UserManager.getInstance().isZxMode();
        switch (paymentType){
            case "0":
                return R.mipmap.icon_pay_bank;
            case "1":
                return R.mipmap.icon_pay_pos;
            default:
                return R.mipmap.icon_pay_wallet;
        }
    }

    // 按支付日期倒序
    @Override
    public int compareTo(TransItem o) {
        // Returns 1 when this date is earlier, so later dates sort first, and an item whose date
        // parses to 0 sorts after dated items. Each comparison parses both dates again.
        if(getPayDateTime() < o.getPayDateTime()) return 1;
        else if(getPayDateTime() > o.getPayDateTime()) return -1;
        else return 0;
    }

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
     * Only codes "0" and "1" get a prompt: the last four digits of the card, or the reference
     * number. Every other code gets an empty string.
     */
    public String getPayHintStr() {
        switch (paymentType){
            case "0":
                return "输入尾号后4位";
            case "1":
                return "输入参考号";
            case "2":
                return "";
            default:
                return "";
        }
    }

    /**
     * Labels the number field: "0" gives card tail number, "1" gives reference number, and "2" or
     * any unknown code gives serial number.
     */
    public String getPayNoStr() {
        switch (paymentType){
            case "0":
                return "银行卡尾号";
            case "1":
                return "参考号";
            case "2":
                return "流水号";
            default:
                return "流水号";
        }
    }

    public String getPayStr() {
        switch (paymentType){
            case "0":
                return "银行转账";
            case "1":
                return "POS机";
            case "2":
                return "通联支付";
            default:
                return "通联支付";
        }
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPosChannel() {
        return posChannel;
    }

    public String getPosChannelName() {
        return posChannelName;
    }

    public String getReferNo() {
        return referNo;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public Boolean isBankPay(){
        return TextUtils.equals("0", paymentType);
    }

    public Boolean isPosPay(){
        return TextUtils.equals("1", paymentType);
    }

    public Boolean isWalletPay(){
        return TextUtils.equals("2", paymentType);
    }

    public Boolean readOnly(){
        return TextUtils.equals("0", editFlag);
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

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPosChannel(String posChannel) {
        this.posChannel = posChannel;
    }

    public void setPosChannelName(String posChannelName) {
        this.posChannelName = posChannelName;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }
}
