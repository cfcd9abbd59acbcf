/*
 * Holds a stored ID document read back with its masked number and front and back image URLs. Its
 * helpers tell an ID card from a licence by display name and detect a failureTime that means no
 * expiry.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class IdDetail {

    public String id;
    public String customerId;
    public String customerName;
    public String cardType;
    public String cardTypeName;
    public String cardNo;
    public String sex;
    public String sexName;
    public String nation;
    public String address;
    public String effectTime;//生效时间
    public String failureTime;//失效时间   2025-07-09 长期
    public String signIssue;//签发机关
    public String birthday;
    public String legalPerson;//营业执照
    public String cardName;//姓名
    public String areaCode;//区code
    public String cityCode;
    public String proCode;
    public String remarks;//备注
    public String fileFrontUrl;//正面url
    public String fileBackUrl;

    public String createTime;//创建时间
    public String updateTime;//更新时间
    public String createUser;//创建人
    public String updateUser;//更新人

    public String createDept;
    public String isDeleted;
    public String cardNoDes;

    public String locationName;

    /**
     * 是否是营业执照
     */
    public boolean isLicense() {
        // Compares cardTypeName with a fixed literal, so a null or different name returns false.
        return TextUtils.equals("\u8425\u4e1a\u6267\u7167",cardTypeName);
    }

    /**
     * 是否是身份证
     */
    public boolean isIdCard() {
        return TextUtils.equals("\u8eab\u4efd\u8bc1",cardTypeName);
    }

    /**
     * 长期
     */
    public boolean noEndDate() {
        // failureTime holds either a date or this fixed literal. Only an exact match counts as no
        // end date, so a blank value is not treated as long-term.
        return TextUtils.equals("\u957f\u671f",failureTime);
    }


}
