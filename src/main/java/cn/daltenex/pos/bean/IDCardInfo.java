/*
 * Identity document details layered on CustomerInfo's fields and passed through a Parcel.
 * writeToParcel lets the superclass write first and then appends eleven strings. The Parcel
 * constructor calls super(in) before reading those eleven in the same order, so the parent's part
 * of the stream is consumed before the child's.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 身份证信息
 */
public class IDCardInfo extends CustomerInfo {

    // 资产编号
    public String uId;
    // 证件类型(56:身份证;57:港澳通行证;58:护照)
    public String idCardTypeValue;
    // 性别(0女;1男)
    public String sex;
    // 性别值
    public String sexValue;
    // 民族
    public String nation;
    // 出生日期
    public String birthday;
    // 签发机关
    public String authority;
    // 有效期起始时间
    public String vaildStart;
    // 有效期结束时间
    public String vaildEnd;
    // 身份证正面
    public String idCardFront;
    // 身份证反面
    public String idCardBack;

    public IDCardInfo() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must go first because the Parcel constructor reads them first through
        // super(in); changing the order on either side shifts every value that follows.
        super.writeToParcel(dest, flags);
        dest.writeString(this.uId);
        dest.writeString(this.idCardTypeValue);
        dest.writeString(this.sex);
        dest.writeString(this.sexValue);
        dest.writeString(this.nation);
        dest.writeString(this.birthday);
        dest.writeString(this.authority);
        dest.writeString(this.vaildStart);
        dest.writeString(this.vaildEnd);
        dest.writeString(this.idCardFront);
        dest.writeString(this.idCardBack);
    }

    protected IDCardInfo(Parcel in) {
        // Must stay the first statement and mirror super.writeToParcel, otherwise the eleven reads
        // below start at the wrong position.
        super(in);
        this.uId = in.readString();
        this.idCardTypeValue = in.readString();
        this.sex = in.readString();
        this.sexValue = in.readString();
        this.nation = in.readString();
        this.birthday = in.readString();
        this.authority = in.readString();
        this.vaildStart = in.readString();
        this.vaildEnd = in.readString();
        this.idCardFront = in.readString();
        this.idCardBack = in.readString();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IDCardInfo> CREATOR = new Parcelable.Creator<IDCardInfo>() {
        @Override
        public IDCardInfo createFromParcel(Parcel source) {
            return new IDCardInfo(source);
        }

        @Override
        public IDCardInfo[] newArray(int size) {
            return new IDCardInfo[size];
        }
    };
}
