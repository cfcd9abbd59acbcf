/*
 * Extends Product with reservation fields and makes the whole object Parcelable so it can pass
 * between Android components. The parent's fields go into the Parcel first, then this class's
 * eight strings, and the Parcel constructor reads them back in that same order. Reordering either
 * side shifts every later field. isOnline depends only on productStatus.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveInfo extends Product implements Parcelable {

    public String id;
    public String uNo;
    public String productStatus;
    public String conInvAmount;
    public String signDate;
    public String conInvestor;
    public String conPhone;
    public String remark;

    public ReserveInfo() {
    }

    /**
     * Builds a reservation from user input; productId goes into the field inherited from Product,
     * while id, productStatus and signDate stay null.
     */
    public ReserveInfo(String uNo, String productId, String conInvAmount,
                       String conInvestor, String conPhone, String remark) {
        this.uNo = uNo;
        this.productId = productId;
        this.conInvAmount = conInvAmount;
        this.conInvestor = conInvestor;
        this.conPhone = conPhone;
        this.remark = remark;
    }

    /**
     * Only the exact string 0 counts; 1, 2, null or anything else gives false, and null is safe
     * because the literal calls equals.
     */
    @Override
    public boolean isOnline() {
        // 线上化0：在投，1：已结束，2：未开始
        return "0".equals(productStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must be written before these to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.uNo);
        dest.writeString(this.productStatus);
        dest.writeString(this.conInvAmount);
        dest.writeString(this.signDate);
        dest.writeString(this.conInvestor);
        dest.writeString(this.conPhone);
        dest.writeString(this.remark);
    }

    protected ReserveInfo(Parcel in) {
        // Reads the parent's fields first, so reading continues at id when this class starts.
        super(in);
        this.id = in.readString();
        this.uNo = in.readString();
        this.productStatus = in.readString();
        this.conInvAmount = in.readString();
        this.signDate = in.readString();
        this.conInvestor = in.readString();
        this.conPhone = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ReserveInfo> CREATOR = new Parcelable.Creator<ReserveInfo>() {
        @Override
        public ReserveInfo createFromParcel(Parcel source) {
            return new ReserveInfo(source);
        }

        @Override
        public ReserveInfo[] newArray(int size) {
            return new ReserveInfo[size];
        }
    };
}
