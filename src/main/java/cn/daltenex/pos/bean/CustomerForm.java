/*
 * Form data for creating or editing a customer: profile, region codes, ID-card details and an
 * optional nested bank card.
 */
package cn.daltenex.pos.bean;

public class CustomerForm {

    public String phone;
    public String name;

    public String sex;
    public String age;
    public String nation;
    public String birthday;
    public String company;
    public String position;
    public String provinceCode;
    public String cityCode;
    public String countyCode;
    public String address;
    public String mail;

    public String recomId;
    public String source;// 客户来源
    /**
     * Defaults to "1", so a new form carries a platform value unless a caller overrides it.
     */
    public String sourcePlatform = "1";
    public String remarks;
    public String hobbies;
    public String readingHobby;
    public String contactPeriod;
    public String uId;

    public String idCardType;
    public String idCardNo;
    public String vaildStart;
    public String vaildEnd;
    public String idCardImg;
    public String idCardImgPath;
    public String authority;

    public String id;

    public BankCardInfo bankInfo;

}
