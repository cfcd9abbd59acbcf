package cn.daltenex.pos.bean2;

import android.text.TextUtils;

/**
 * 客户列表实体类
 */
public class CustomerList {

    public String id;
    public String customerId;//客户编号
    public String customerName;//姓名
    public String userName;
    public String customerCardStatus;//身份证状态 0-未完善 1-已完善 2-已过期
    public String customerCardStatusStr;//身份证 0-无身份证件 1-有 2-过期
    public String cardType;
    public String cardTypeName;//证件类型 身份证 营业执照
    public String cardNo;//身份证
    public String cardNoDes;//脱敏身份证

    public String mobile;//手机
    public String mobileDes;//手机脱敏
    public String telephone;
    public String position;//职位名称
    public String company;

    public String proCode;
    public String cityCode;
    public String areaCode;
    public String location;
    public String address;

    public String riskType;//风险类型
    public String riskTypeName;//风险类型名称

    public String sourceType;//来源平台类型
    public String sourceTypeName;//来源名称平台类型

    public String lastTime;//最后跟进时间
    public String lastRiskTime;//风险评测时间
    public String bindTime;//绑定时间

    public String customerStatus;//客户状态 1-入库未跟进 3-跟进中 5-预约面见 7-待开通会员 9-待转订单 13成为会员
    public String customerStatusName;//客户状态名称
    public String customerLevel;

    public String remarks;//备注
    public String updateTime;
    public String updateUser;
    public String createTime;
    public String createDept;
    public String createUser;

    public String nation;//民族
    public String email;
    public String groupId;//分群id
    public String userId;
    public String hobbies;//兴趣爱好 &分割
    public String readHobby;
    public String sex;//性别 0-女  1-男
    public String sexName;

    public String age;
    public String birthday;

    public String followType;//跟进方式 1-常规跟进;2-推广二维码;3-推广海报;4-微信分享;19-兼职会员;20-复购会员
    public String followTypeName;//跟进方式名称

    public String isDeleted;

    public String unionId;
    public String recomId;//推荐人id


    public String lat;
    public String lng;

    public String isAgent;//是否为经纪人 0-否 1-是

    public boolean isCheck;

    public String orderCount;//订单数量 >0 启用

    public String orderTotalAmount;//累计投资总额
    public String invAmount;//待投金额

    public String isAgentName;//经纪人名称

    public String isReal;
    public String isRealName;//认证

    public String orderInfoPerfect; //订单是否完善 0-未完善 1-已完善

    public String contactPeriod;//联系周期 天

    public String platform;//渠道
    public String platformName;

    /**
     * 是否需要完善身份证
     */
    public boolean needCompleteID(){
        // True when customerCardStatus is "0" or "2". Status "1", null or any other value needs no
        // completion.
        return noID()||IDExpire();
    }



    public boolean showOrderNum(){
        // Hides the count only for the exact string "0". A null or empty orderCount still counts
        // as showing.
        return !TextUtils.equals("0",orderCount);
    }

    public String getRiskTypeName() {
        // An empty riskType returns a fixed placeholder literal whatever riskTypeName holds.
        // Otherwise riskTypeName is returned as is and may be null.
        return TextUtils.isEmpty(riskType) ? "\u672a\u6d4b\u8bc4" : riskTypeName;
    }
    /**
     * 是否没有手机
     */
    public boolean noMobile() {
        return TextUtils.isEmpty(mobile);
    }

    public String getCardNoDes() {
        // Null or empty falls back to "--", so callers always get a displayable value.
        return TextUtils.isEmpty(cardNoDes) ? "--" : cardNoDes;
    }


    /**
     * 是否没有身份证
     */
    public Boolean noID() {
        // Only "0" counts. A null status reads as neither missing nor expired.
        return TextUtils.equals(customerCardStatus, "0");
    }

    /**
     * 证件过期
     */
    public boolean IDExpire(){
        return TextUtils.equals(customerCardStatus, "2");
    }

    public String getCardStatus() {
        // Returns the raw text field. It is not derived from customerCardStatus.
        return customerCardStatusStr;
    }


}
