/*
 * Full customer profile that extends CustomerInfo with contact, region, manager, status, ID-card,
 * WeChat and tag fields. Helper methods read its string flags: cardEditable drives the ID-card
 * checks, wxImage together with unionId marks a WeChat-linked customer, customerMarks splits into
 * labels and customerStatus maps to a status label. It travels as a Parcelable: the base fields
 * come first through super, then every field here in one fixed order that writeToParcel and the
 * Parcel constructor must share.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoDetail extends CustomerInfo {

    public String oldPhone;
    public boolean phoneCheckable;
    public boolean cardExists;
    public String source;
    public boolean sourceCheckable;
    public String sourceName;
    public String sex;
    public String birthday;
    public String age;
    public String email;
    public String company;
    public String position;
    public String provinceCode;
    public String cityCode;
    public String countyCode;
    public String proCodeName;
    public String cityCodeName;
    public String areaCodeName;
    public String location;
    public String address;
    public String remarks;

    public String contactPeriod;// 联系周期
    public String contactPeriodName;
    public String recomId;// 推荐人id
    public String recomName;
    public String uId;
    public String uName;//客户经理名称
    public String customerStatus;// 客户状态1意向、2失效、3签约、4待跟进
    public String customerStatusName;
    public String lastTimeStr;// 最后跟进时间
    public String riskType;// 风险偏好
    public String createTime;// 创建时间
    public String cardCount;// 银行卡数量
    public String authority;
    public String idCardImage;
    public String idCardImageView;
    public String idCardTypeName;
    public String vaildStart;
    public String vaildEnd;
    public String nation;
    public String customerLevel;
    public String riskAnswer;

    public String wxImage;// 微信头像
    public String unionId;// 微信id
    public String toFamilyAssetConfigUrl;// 详情界面更新家庭资产h5路径
    public String familyAssetConfigStatus;// 是否已配置家庭资产，0：未配置；null或1：已配置

    public String customerMarks;// 标签 逗号分割

    public String isReal;// 0：正式客户，1：游离客户
    public String cardEditable;// 证件是否可修改/补录 ,0可以，1不能

    public String hobbies;// 兴趣爱好
    public String readingHobby;// 阅读爱好


    /**
     * True only for "1". This method and canEditIDCard both return false when cardEditable is null
     * or any other value, so they are not simple opposites.
     */
    public boolean isIDCardExpire() {
        return TextUtils.equals(cardEditable, "1");
    }

    public boolean canEditIDCard() {
        return TextUtils.equals(cardEditable, "0");
    }

    /**
     * 是否是微信端进来的客户
     */
    public boolean bindWX() {
        return !TextUtils.isEmpty(wxImage) && !TextUtils.isEmpty(unionId);
    }

    /**
     * Returns null, not an empty list, when customerMarks is null or empty, so callers must check
     * for null. "a,b" yields two labels. String.split drops trailing empty pieces, so "," yields a
     * zero-length array and the method still returns null, while "a,,b" yields three labels, one
     * with an empty mark.
     */
    public List<Label> getLabels() {
        ArrayList<Label> ret = null;
        if (!TextUtils.isEmpty(customerMarks)) {
            //有字符串
            String[] strings = customerMarks.split(",");

            // Covers the case where split returns no pieces, such as a string made only of commas.
            if (strings.length > 0) {
                ret = new ArrayList<>();
                for (String mark : strings) {
                    Label label = new Label(mark);
                    ret.add(label);
                }
            }

        }
        return ret;
    }

    /**
     * Codes "1" to "3" map to their own labels; "4", any unknown code and null all fall to the
     * default "待跟进".
     */
    public String getCustomerStatus() {
        String ret = "";
        // A null customerStatus is switched on as "", because a switch on a null String throws
        // NullPointerException.
        switch (customerStatus == null ? "" : customerStatus) {
            case "1":
                ret = "意向";
                break;
            case "2":
                ret = "失效";
                break;
            case "3":
                ret = "签约";
                break;

            case "4":
            default:
                ret = "待跟进";
                break;
        }
        return ret;
    }

    /**
     * False for null, empty or exactly "0"; any other text counts, so "3" is true and "00" is also
     * true, because only the literal "0" is excluded.
     */
    public boolean hasBankCard() {
        return !TextUtils.isEmpty(this.cardCount) && !TextUtils.equals(this.cardCount,
                "0");
    }

    public boolean hasOldPhone() {
        return !TextUtils.isEmpty(oldPhone);
    }

    /**
     * 是否在 客户裂变/老客户推荐 渠道
     */
    public boolean showReCom() {
        return TextUtils.equals(sourceName, "客户裂变") || TextUtils.equals(sourceName, "老客户推荐");
    }

    /**
     * The order here is the parcel layout. The Parcel constructor reads the same sequence,
     * including vaildEnd before vaildStart, so changing one side alone shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, to match super(in) in the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.oldPhone);
        // Each boolean flag goes out as one byte, 1 or 0, and is read back as true when non-zero.
        dest.writeByte(this.phoneCheckable ? (byte) 1 : 0);
        dest.writeByte(this.cardExists ? (byte) 1 : 0);
        dest.writeString(this.source);
        dest.writeByte(this.sourceCheckable ? (byte) 1 : 0);
        dest.writeString(this.sourceName);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.age);
        dest.writeString(this.email);
        dest.writeString(this.company);
        dest.writeString(this.position);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.countyCode);
        dest.writeString(this.proCodeName);
        dest.writeString(this.cityCodeName);
        dest.writeString(this.areaCodeName);
        dest.writeString(this.location);
        dest.writeString(this.address);
        dest.writeString(this.remarks);
        dest.writeString(this.contactPeriod);
        dest.writeString(this.contactPeriodName);
        dest.writeString(this.recomId);
        dest.writeString(this.recomName);
        dest.writeString(this.uId);
        dest.writeString(this.uName);
        dest.writeString(this.customerStatus);
        dest.writeString(this.customerStatusName);
        dest.writeString(this.lastTimeStr);
        dest.writeString(this.riskType);
        dest.writeString(this.createTime);
        dest.writeString(this.cardCount);
        dest.writeString(this.authority);
        dest.writeString(this.idCardImage);
        dest.writeString(this.idCardImageView);
        dest.writeString(this.idCardTypeName);
        dest.writeString(this.vaildEnd);
        dest.writeString(this.vaildStart);
        dest.writeString(this.nation);
        dest.writeString(this.customerLevel);
        dest.writeString(this.riskAnswer);
        dest.writeString(this.wxImage);
        dest.writeString(this.unionId);
        dest.writeString(this.toFamilyAssetConfigUrl);
        dest.writeString(this.familyAssetConfigStatus);
        dest.writeString(this.customerMarks);
        dest.writeString(this.isReal);
        dest.writeString(this.cardEditable);

        // The last two fields are written last here and read last in the constructor; keeping both
        // ends in step leaves earlier positions unchanged.
        dest.writeString(this.hobbies);
        dest.writeString(this.readingHobby);
    }

    public CustomerInfoDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, after super(in) has consumed the base
     * fields.
     */
    protected CustomerInfoDetail(Parcel in) {
        super(in);
        this.oldPhone = in.readString();
        this.phoneCheckable = in.readByte() != 0;
        this.cardExists = in.readByte() != 0;
        this.source = in.readString();
        this.sourceCheckable = in.readByte() != 0;
        this.sourceName = in.readString();
        this.sex = in.readString();
        this.birthday = in.readString();
        this.age = in.readString();
        this.email = in.readString();
        this.company = in.readString();
        this.position = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.countyCode = in.readString();
        this.proCodeName = in.readString();
        this.cityCodeName = in.readString();
        this.areaCodeName = in.readString();
        this.location = in.readString();
        this.address = in.readString();
        this.remarks = in.readString();
        this.contactPeriod = in.readString();
        this.contactPeriodName = in.readString();
        this.recomId = in.readString();
        this.recomName = in.readString();
        this.uId = in.readString();
        this.uName = in.readString();
        this.customerStatus = in.readString();
        this.customerStatusName = in.readString();
        this.lastTimeStr = in.readString();
        this.riskType = in.readString();
        this.createTime = in.readString();
        this.cardCount = in.readString();
        this.authority = in.readString();
        this.idCardImage = in.readString();
        this.idCardImageView = in.readString();
        this.idCardTypeName = in.readString();
        this.vaildEnd = in.readString();
        this.vaildStart = in.readString();
        this.nation = in.readString();
        this.customerLevel = in.readString();
        this.riskAnswer = in.readString();

        this.wxImage = in.readString();
        this.unionId = in.readString();
        this.toFamilyAssetConfigUrl = in.readString();
        this.familyAssetConfigStatus = in.readString();
        this.customerMarks = in.readString();
        this.isReal = in.readString();
        this.cardEditable = in.readString();

        this.hobbies = in.readString();
        this.readingHobby = in.readString();
    }

    /**
     * Android uses this static creator to rebuild a CustomerInfoDetail from a parcel, so the
     * subclass fields are restored as well.
     */
    public static final Creator<CustomerInfoDetail> CREATOR = new Creator<CustomerInfoDetail>() {
        @Override
        public CustomerInfoDetail createFromParcel(Parcel source) {
            return new CustomerInfoDetail(source);
        }

        @Override
        public CustomerInfoDetail[] newArray(int size) {
            return new CustomerInfoDetail[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
