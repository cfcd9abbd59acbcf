/*
 * List-row customer that extends CustomerInfo with ID, timing, level, status and amount strings.
 * It is Parcelable: the base fields are written first, then its own in a fixed order that the
 * Parcel constructor repeats.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CustomerListBean extends CustomerInfo {

    public String idCardNoSecret;

    public String lastTime;
    public String createTime;
    public String sourceType;
    public String customerLevel;
    public String riskAnswer;
    public String customerStatus;
    public String invAmount;


    public String customerCardStatus;// 身份证件状态：1完整，0不完整
    public String customerCardStatusStr;


    /**
     * True only when customerCardStatus is "1"; null or "0" read as incomplete.
     */
    public boolean IDComplete() {
        return TextUtils.equals(customerCardStatus, "1");
    }

    /**
     * Hides the count only for the literal "0"; a null orderCount still returns true, because
     * TextUtils.equals("0", null) is false.
     */
    public boolean showOrderNum() {
        return !TextUtils.equals("0", super.orderCount);
    }

    /**
     * Passes the three values to the base constructor; every other field stays null.
     */
    public CustomerListBean(String id, String name, String idCardNo) {
        super(id, name, idCardNo);
    }

    public CustomerListBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, because the Parcel constructor calls super(in) before reading these.
        super.writeToParcel(dest, flags);
        dest.writeString(this.idCardNoSecret);
        dest.writeString(this.lastTime);
        dest.writeString(this.createTime);
        dest.writeString(this.sourceType);
        dest.writeString(this.customerLevel);
        dest.writeString(this.riskAnswer);
        dest.writeString(this.customerStatus);
        dest.writeString(this.invAmount);
        dest.writeString(this.customerCardStatus);
        dest.writeString(this.customerCardStatusStr);
    }

    protected CustomerListBean(Parcel in) {
        super(in);
        this.idCardNoSecret = in.readString();
        this.lastTime = in.readString();
        this.createTime = in.readString();
        this.sourceType = in.readString();
        this.customerLevel = in.readString();
        this.riskAnswer = in.readString();
        this.customerStatus = in.readString();
        this.invAmount = in.readString();
        this.customerCardStatus = in.readString();
        this.customerCardStatusStr = in.readString();
    }

    /**
     * Static creator Android uses to rebuild a CustomerListBean, so its subclass fields are kept.
     */
    public static final Creator<CustomerListBean> CREATOR = new Creator<CustomerListBean>() {
        @Override
        public CustomerListBean createFromParcel(Parcel source) {
            return new CustomerListBean(source);
        }

        @Override
        public CustomerListBean[] newArray(int size) {
            return new CustomerListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
