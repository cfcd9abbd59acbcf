/*
 * A bank card change form built on AddressParams; reason "4" marks the other-reason case and
 * newOrOld "0" a new card, with null giving false for both.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class ChangeBankCardForm extends AddressParams {
    public String id;
    public String orderId;
    public String uId;
    public String bankNo;
    public String bankName;
    public String bankLineNo;
    public String bankCardImage;
    public String newOrOld;//0添加新卡 1已有卡
    public String oldBankId;
    public String reason;
    public String remarks;
    public String branch;

    public boolean isOtherReason(){
        return TextUtils.equals(reason,"4");
    }

    public boolean isNew() {
        return TextUtils.equals(newOrOld,"0");
    }
}
