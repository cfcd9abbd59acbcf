/*
 * Models one sellable product, used both as a picker entry that shows productName and as a
 * Parcelable passed between screens. String codes drive its checks: payTypeValue picks the payment
 * channel, newUserFlag picks the label, and proStatus picks a status icon resource. writeToParcel
 * and the Parcel constructor must keep the same field order, because values are read back by
 * position only. conPeriod is a typed list of Option, which must itself be Parcelable.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.daltenex.pos.R;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class Product implements Parcelable, IPickerViewData {

    public String productNameType;
    public int minMoney; // 最小投资资金
    public String productId;
    public String productName;
    public String payTypeLabel;
    public String payTypeValue; //  转款字段
    public String photo;
    public String proStatus; // 销售状态 5:预热中 6:预约中 4:已满额
    public String rate; // 年化收益率(最大)
    public String productFullName;
    public String isOnline; // 是否已上线 2:已上线
    public String contractTlpUrl;  //合同模板地址
    public String proType; // 产品类型 0 单币种 1 多币种
    public String proTerm; // 1-4月 2-6月 3-10月
    public String paymentType; // 当前为锁定期字段
    public String newUserFlag; // 新人仅限标识：1 新用户独享 2 老用户独享 3 不限
    public String multBuyFlag; // 购买意向金标识 0 不可购买 1可购买
    public String proFront; // 是否前期产品 1 前期产品 0 非前期产品
    public String proSubTitle; // 前期产品副标题
    public String proTypeShowName; // 新标示所需字段，非前期产品为空
    public List<Option> conPeriod;
    public String entrustFlag; //是否可线上委托提现标志 ;1：是 0：否

    // 是否有新人标示
    public boolean showLabel() {
        // True for any non-empty code other than "3" (no limit); for "1" and "2", getLabelText
        // supplies the matching text.
        return !TextUtils.isEmpty(newUserFlag) && !TextUtils.equals("3", newUserFlag);
    }

    public String getLabelText() {
        if (TextUtils.equals("1", newUserFlag)) {
            return "仅限新用户";
        } else if (TextUtils.equals("2", newUserFlag)) {
            return "仅限老用户";
        }
        return "";
    }

    @Override
    public String getPickerViewText() {
        return productName;
    }

    public Product() {
    }

    /**
     * The write order here differs from the declaration order; what matters is that it matches the
     * read order in the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productNameType);
        dest.writeInt(this.minMoney);
        dest.writeString(this.paymentType);
        dest.writeString(this.photo);
        dest.writeString(this.contractTlpUrl);
        dest.writeString(this.proStatus);
        dest.writeString(this.productFullName);
        dest.writeString(this.proType);
        dest.writeString(this.proTerm);
        dest.writeString(this.isOnline);
        // conPeriod sits in the middle of the sequence, so it must be read back at the same
        // position with Option.CREATOR, or every later string shifts.
        dest.writeTypedList(this.conPeriod);
        dest.writeString(this.rate);
        dest.writeString(this.proFront);
        dest.writeString(this.entrustFlag);
        dest.writeString(this.newUserFlag);
        dest.writeString(this.multBuyFlag);
        dest.writeString(this.proSubTitle);
        dest.writeString(this.payTypeLabel);
        dest.writeString(this.payTypeValue);
        dest.writeString(this.proTypeShowName);
    }

    protected Product(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.productNameType = in.readString();
        // readInt matches the writeInt used for minMoney; swapping in a string read here would
        // misalign the stream.
        this.minMoney = in.readInt();
        this.paymentType = in.readString();
        this.photo = in.readString();
        this.contractTlpUrl = in.readString();
        this.proStatus = in.readString();
        this.productFullName = in.readString();
        this.proType = in.readString();
        this.proTerm = in.readString();
        this.isOnline = in.readString();
        this.conPeriod = in.createTypedArrayList(Option.CREATOR);
        this.rate = in.readString();
        this.proFront = in.readString();
        this.entrustFlag = in.readString();
        this.newUserFlag = in.readString();
        this.multBuyFlag = in.readString();
        this.proSubTitle = in.readString();
        this.payTypeLabel = in.readString();
        this.payTypeValue = in.readString();
        this.proTypeShowName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isFinish() {
        return TextUtils.equals("1", proStatus);
    }

    // 渠道打款 是否只有银行卡打款
    public boolean onlyBank() {
        // Each onlyX check compares payTypeValue with a different single code, so at most one of
        // onlyBank, onlyPos and onlyWallet is true, and a null or other code makes all three
        // false.
        return TextUtils.equals(payTypeValue, "0");
    }

    // 渠道打款 是否只有POS打款
    public boolean onlyPos() {
        return TextUtils.equals(payTypeValue, "1");
    }

    // 渠道打款 是否只有钱包打款
    public boolean onlyWallet() {
        return TextUtils.equals(payTypeValue, "2");
    }

    public boolean isOnline() {
        // The method and the String field share the name isOnline; here the name reads the field,
        // which is true only for "2".
        return TextUtils.equals("2", isOnline);
    }

    public boolean entrustFlag() {
        return TextUtils.equals("1", entrustFlag);
    }

    /**
     * Required by Parcelable so the framework can rebuild Product objects and arrays from a
     * Parcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    // 产品销售状态 5:预热中 6:预约中 4:已满额
    public int getProStatusRes() {
        // Returns early on null or empty, because switching on a null String throws. "5" and "6"
        // get their own icons, while "4" and any other code share icon_pro_status2.
        if (TextUtils.isEmpty(proStatus))
            return R.mipmap.icon_pro_status2;
        switch (proStatus) {
            case "5":
                return R.mipmap.icon_pro_status0;
            case "6":
                return R.mipmap.icon_pro_status1;
            default:
                return R.mipmap.icon_pro_status2;
        }
    }
}
