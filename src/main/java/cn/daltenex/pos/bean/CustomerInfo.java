/*
 * Base customer record that the list and detail types extend, each adding its own fields to its
 * Parcelable form. writeToParcel and the Parcel constructor must keep the same field order, and
 * subclasses depend on this part being read first.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CustomerInfo implements Parcelable {
    public String id;


    public String name;
    public String phone;
    public String idCardType;
    public String idCardNo;
    public String orderCount;
    public String jf_id;

    public boolean isCheck;


    /**
     * True only when idCardType is "0"; null or any other type gives false.
     */
    public boolean isIdCard() {
        return TextUtils.equals("0", idCardType);
    }

    public CustomerInfo(String id, String name, String idCardNo) {
        this.id = id;
        this.name = name;
        this.idCardNo = idCardNo;
    }

    public CustomerInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.idCardType);
        dest.writeString(this.idCardNo);
        dest.writeString(this.orderCount);
        // isCheck is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.jf_id);
    }

    protected CustomerInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.idCardType = in.readString();
        this.idCardNo = in.readString();
        this.orderCount = in.readString();
        this.isCheck = in.readByte() != 0;
        this.jf_id = in.readString();
    }

    /**
     * The static creator Android uses to rebuild a plain CustomerInfo; each subclass declares its
     * own so that its extra fields are restored.
     */
    public static final Parcelable.Creator<CustomerInfo> CREATOR = new Parcelable.Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel source) {
            return new CustomerInfo(source);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
