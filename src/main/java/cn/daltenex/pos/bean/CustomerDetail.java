/*
 * Customer detail that extends CustomerInfo with ID-card, sex, nation and manager fields. It is
 * Parcelable: it writes the base fields first and then its own. The Parcel constructor reads them
 * back in exactly the same order, so a new field must go at the same position in both places; a
 * mismatch shifts every later string.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerDetail extends CustomerInfo {
    public String idCardTypeName;
    public String sex;
    public String sexName;
    public String nation;
    public String birthday;
    public String authority;
    public String vaildStart;
    public String vaildEnd;
    public String idCardImage;
    public String idCardImageView;
    public String uId;
    public String uName;
    public String cardCount;

    public CustomerDetail() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first, because the Parcel constructor calls super(in) before
        // reading these.
        super.writeToParcel(dest, flags);
        dest.writeString(this.idCardTypeName);
        dest.writeString(this.sex);
        dest.writeString(this.sexName);
        dest.writeString(this.nation);
        dest.writeString(this.birthday);
        dest.writeString(this.authority);
        dest.writeString(this.vaildStart);
        dest.writeString(this.vaildEnd);
        dest.writeString(this.idCardImage);
        dest.writeString(this.idCardImageView);
        dest.writeString(this.uId);
        dest.writeString(this.uName);
        dest.writeString(this.cardCount);
    }

    protected CustomerDetail(Parcel in) {
        super(in);
        this.idCardTypeName = in.readString();
        this.sex = in.readString();
        this.sexName = in.readString();
        this.nation = in.readString();
        this.birthday = in.readString();
        this.authority = in.readString();
        this.vaildStart = in.readString();
        this.vaildEnd = in.readString();
        this.idCardImage = in.readString();
        this.idCardImageView = in.readString();
        this.uId = in.readString();
        this.uName = in.readString();
        this.cardCount = in.readString();
    }

    /**
     * Android reads this static field to rebuild the object from a parcel; it builds a
     * CustomerDetail, not the parent type.
     */
    public static final Creator<CustomerDetail> CREATOR = new Creator<CustomerDetail>() {
        @Override
        public CustomerDetail createFromParcel(Parcel source) {
            return new CustomerDetail(source);
        }

        @Override
        public CustomerDetail[] newArray(int size) {
            return new CustomerDetail[size];
        }
    };

    /**
     * 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
