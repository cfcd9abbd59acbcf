/*
 * Holds one transfer or termination application as public fields from server data, with helpers
 * that turn string codes into booleans for the screen. Each helper compares one field with a fixed
 * code through TextUtils.equals, or checks it through TextUtils.isEmpty. As a result, null and
 * unknown codes give false, and a null or empty riskFileUrl makes noRiskFile true.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import java.util.List;

public class OrderDetailAT {

    public String id;
    public String orderId; //订单号
    public String productId; //产品ID
    public String productName; //产品名称
    public String orderNo; //订单号
    public String tenantId;
    public String orderTerm;
    public String orderTermName; //期限展示 期限是1年展示 1年 ；期限是0天展示 0天
    public String amount; //申请本金
    public String customerId;
    public String mobile;
    public String address;
    public String bankId;
    public String openBank;
    public String openBankName;
    public String bankFullName;
    public String subbranch;
    public String bankNo;
    public String remarks;
    public String cardType; //证件类型 0 身份证 1 护照 2 港澳通行证 3 港澳居住证 4 台湾通行证 5 台湾居住证 6 军官证 7 营业执照号 8 公司（证件号码为统一社会信息代码） 9 是其他
    public String cardTypeName;
    public String cardNo; //证件号码
    public String prefixLetter; //投资人前缀字母
    public String proCode;
    public String proName;
    public String applyUserName; //申请人名称
    public String applyDate; //申请时间
    public String repayEndDate; //回款时间
    public String auditStatus; //审核状态，1：未处理，2：通过，3：拒绝，4：无需审核
    public String auditStatusName; //审核状态
    public String transferType; //转让类型：0 默认,1发起转让,2转让,3解约,4解约
    public String transferTypeName;
    public String oldOrderAmount; //旧订单金额
    public String oldOrderRate; //旧订单利率
    public String oriOrderUser; //原订单客户名称
    public String oriOrderNo; //原订单编号
    public String fundId; //产品Id
    public String isPaperRisk;  //风险测评表类型 1电子，2纸质
    public String needReRisk; //是否展示更新风险测评表
    public String lowestRiskScore; //产品最低风险等级（大于等于：变更风险测评表，小于：风险等级不匹配，无需变更风险测评表）
    public String riskTotalScore; //客户风险测评总分
    public String areaCode; //86 中国 其他港澳台就另算
    public String createUser;
    public String createTime;
    public String createDept;
    public String updateUser;
    public String updateTime;
    public String isDeleted;
    public String companyId; //公司ID
    public String assignee;//转让人
    public String minMoney;//起投金额
    public String receiveAccountType; //收款账户类型：0银行卡 1暂未支持;
    public String receiveAccountTypeName;
    public List<Dict> receiveAccountTypeDict;
    public String deptId;//部门ID
    public String areaName;
    public String cityCode;
    public String cityName;


    public String oriOrderCardType; //客户转让页面-修改之前：T单原订单证件类型
    public String oriOrderEffectiveDate; //T单原订单有效起止时间
    public String oriInvestor; //客户转让页面-修改之前：T单原订单投资人
    public String oriOrderUserName; //T单原订单所属客户
    public String oriOrderCardNo; //T单原订单证件号码
    public String oriOrderPhone; //T单原订单手机号
    public String cancelAgreementData; //解约合同附件
    public String cancelVoucherData; //解约交易凭证
    public String transferAgreementData; //转让合同附件
    public String transferVoucherData; //转让交易凭证
    public String oriOrderRate; //签约时利率
    public String oriFileJsonData;
    public String filesJsonData;
    public String paymentJsonData; //付款凭证
    public String transferRate; //转让费
    public String cancelRate;  //解约比例
    public String cancelAmount; //解约金额

    /**
     * "8" is the company type in the code list on cardType; every other code, null included, gives
     * false.
     */
    public boolean isCompany(){
        return TextUtils.equals(cardType,"8");
    }

    /**
     * Only code "0" counts as a bank card account.
     */
    public boolean isBankCard(){//银行卡
        return TextUtils.equals(receiveAccountType,"0");
    }

    /**
     * Both this and needReRisk return true only for the code "2".
     */
    public boolean isPaperRisk(){
        return TextUtils.equals("2",isPaperRisk);
    }

    public boolean needReRisk(){
        return TextUtils.equals("2",needReRisk);
    }


    /**
     * The edit option shows only when auditStatus is "4", which the cardType-style list on
     * auditStatus gives as no audit needed. The unprocessed, passed and refused states hide it.
     */
    public boolean showEdit(){
        return TextUtils.equals(auditStatus,"4");
    }

    public boolean noRiskFile(){
        return TextUtils.isEmpty(riskFileUrl);
    }

    /**
     * An ordinary field even though it is declared after the methods; within this class only
     * noRiskFile reads it.
     */
    public String riskFileUrl;   //风险测评表


}
