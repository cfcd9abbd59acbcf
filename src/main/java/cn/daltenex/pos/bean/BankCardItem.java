/*
 * Bank card data that can pass between Android components as a Parcelable: writeToParcel writes
 * ten strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 银行卡
 */

public class BankCardItem implements Parcelable {
    public String id;
    public String branchName;
    public String branchCode;
    public String bankCardNo;//银行卡号
    public String bankNoSecret;
    public String branch;//银行卡对应的开户支行Code
    public String tlcusno;
    public String address;
    public String bankName;//银行名称

    public String bankLineNo;//大额支付行号

    /**
     * True when branchName is null or empty.
     */
    public boolean needChooseBankName(){
        return TextUtils.isEmpty(branchName);
    }

    /**
     * Sets id, branchName, branch and bankCardNo; the other fields stay null.
     */
    public BankCardItem(String id, String branchName, String branch, String bankCardNo) {
        this.id = id;
        this.branchName = branchName;
        this.branch = branch;
        this.bankCardNo = bankCardNo;
    }

    public BankCardItem() {
    }

    /**
     * Sets tlcusno, branch and bankCardNo; id, branchName and the rest stay null.
     */
    public BankCardItem(String tlcusno, String branch, String bankCardNo) {
        this.tlcusno = tlcusno;
        this.branch = branch;
        this.bankCardNo = bankCardNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; a new field
        // has to go in at the same position in both, or values shift into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.branchName);
        dest.writeString(this.branchCode);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankNoSecret);
        dest.writeString(this.branch);
        dest.writeString(this.tlcusno);
        dest.writeString(this.address);
        dest.writeString(this.bankName);
        dest.writeString(this.bankLineNo);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    protected BankCardItem(Parcel in) {
        this.id = in.readString();
        this.branchName = in.readString();
        this.branchCode = in.readString();
        this.bankCardNo = in.readString();
        this.bankNoSecret = in.readString();
        this.branch = in.readString();
        this.tlcusno = in.readString();
        this.address = in.readString();
        this.bankName = in.readString();
        this.bankLineNo = in.readString();
    }

    public static final Creator<BankCardItem> CREATOR = new Creator<BankCardItem>() {
        @Override
        public BankCardItem createFromParcel(Parcel source) {
            return new BankCardItem(source);
        }

        @Override
        public BankCardItem[] newArray(int size) {
            return new BankCardItem[size];
        }
    };
}
