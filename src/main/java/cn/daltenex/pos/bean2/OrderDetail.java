/*
 * Holds one order's detail as public fields filled from server data and turns its string codes
 * into display decisions. Most helpers compare one field with a fixed code such as "1" or "2"
 * through TextUtils.equals, or test it through TextUtils.isEmpty, so null and the empty string
 * count alike and an unknown code gives false. A few helpers compute values: oldOrderDatas is
 * joined into a number string or summed into float totals, the three rate strings are added into
 * one rate, and tipScore compares a given score with lowestRiskScore. Some helpers build on
 * others, as showNewOld does on the transfer and terminate amount checks and getSignTypeStr does
 * on noOrderId and isPaperOrder.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.List;

public class OrderDetail {

    public String transferShowFlag; //转让最新原订单信息显示
    public String needReRisk; //是否展示更新风险测评表
    public String amountStr; //投资金额字符串
    public String alertMsg;
    public String investorTerm; //投资人期限类型
    public String investorTermName;
    public String orgInvestorTermName; //原合同信息投资期限类型
    public String fundId; //订购产品ID
    public String productId; //订购产品ID
    public String productName; //订购产品名称
    public String proCode; //产品代码
    public String customerId; //客户ID
    public String investorName; //客户姓名
    /**
     * Parsed with Integer.parseInt in tipScore; if this is empty or not a whole number, tipScore
     * returns true whatever score is passed in.
     */
    public String lowestRiskScore; //产品最低风险等级（大于等于：变更风险测评表，小于：风险等级不匹配，无需变更风险测评表）
    public String riskTotalScore; //客户风险测评总分

    public String isChannelPrior;//是否渠道优先（0非优质渠道，1优质渠道）
    public String channelBandTime; //渠道优先绑定时间
    public String customerBandTime; //客户绑定时间
    public String tenantId;
    /**
     * Read by getOldOrderNo, getOldTotalEntrustAmount and getOldTotalInvestorAmount. A null or
     * empty list gives "" from the first and 0 from the two totals.
     */
    public List<OldOrderDetailsRecords> oldOrderDatas; //原订单列表
    public String orderType; //订单类型
    public List<OrderRecords> transferList; //转让最新原订单
    public String isPaper; //是否纸质订单（0-否纸质单，1-是纸质单）

    public String moveType; //切换类型

    public String orderStatus;
    public String orderStatusName;
    public String payStatus;
    public String payStatusName; //同上字段，但此为新字段，以此为准
    public String orderAuditStatus; //待支付的订单才有这个参数， 用来判断该订单是否正在审核修改中。有值说明该订单是正在修改，审核结果为：waiting=待审核，pass=已通过，refuse=已关闭
                                    // 【修改或新增订单，还没审核通过，再次修改都需要提示 审核还未通过，暂不能操作】
    public String auditStatus; //审核状态，1：未处理，2：通过，3：拒绝，4：无需审核
    public String auditStatusName; //审核状态
    public String auditFailType; //空串或null为无
    public String orderSignStatus; //待支付的订单才有这个参数， 用来判断该订单是否正在合同状态。有值说明该订单是正在签署中，需提示txt：合同正在签署中，暂不能操作
    public String reportDate; //待支付的订单才有这个参数， 用来判断该订单是否正在审核导报中。有值说明该订单是正在审核中，需提示txt：合同正在审核中，暂不能操作
    public List<OrderButton> buttonDetail; //按钮,展示两个，其余放到更多按钮里
    public List<OrderButton> moreButtonDetail; //按钮,展示两个，其余放到更多按钮里

    public String id;
    public String userId;
    public String orderId; //订单ID。ID为空代表没有订单。
    public String orderNo; //订单编号。
    public String orderNoOld; //添加订单时选择的旧订单编号
    public String orderVoucherImg; //上传交易凭证
    public String orderRate; //产品定义到原订单的利率
    public String extRate; //产品手续费比率（费率2）
    public String entrustRate; //委托比例（压力比例 / 尾差比例）
    public String entrustImg; //委托书pdf图片
    public String mobile;
    public String mobileDes;
    public String areaCode;
    public String cityCode;

    public String prefixLetter;
    public String bankId;
    public String openBank;
    public String openBankName;
    public String subbranch;
    public String bankNo;
    public String cardNo;
    public String cardNoDes; //缩减卡券号
    public String cardType; //纸质类型订单证件类型 8为公司:当纸质订单类型为 公司，则证件影像相关的字段不需要必填
    public String cardTypeName;
    public String createUser;
    public String createStatus;
    public String userName;
    public String userPhone;
    public String receiveAccountType; //收款账户类型：0银行卡 1暂未支持;
    public String receiveAccountTypeName;
    /**
     * canSelectReceiveType is true only when this list is non-null and has at least two entries.
     */
    public List<Dict> receiveAccountTypeDict;
    public String bankNoDes;
    public String bankLineNo;
    public String createUserName;// 创建人姓名：和客户是关联
    public String createUserPhone;// 创建人手机号
    public String remarks;

    public String idCardImg; //证件（身份证）正反面图片
    public String bankCardImg;//签约人银行卡照片
    public String qrCode;
    public String status; //转让、解约状态
    public String statusName; //转让、解约状态
    public String transferStatus; //转让单审核状态 未开始 待审核 审核通过 审核拒绝
    public String otherFiles;
    public String videoFiles;

    public String transferType; //转让类型：0 默认,1发起转让,2转让,3解约,4解约
    public String transferAmount; //转让最新订单信息下的转让本金

    public String dataIdName;
    public String dataSourceName;
    public String dataSource;
    public String dataId;

    public String operateType;

    public String investorAmount; //（万）
    public String investorAmountStr;
    public String minMoney; //万
    public String paymentType; //付款情况：1=甲方付款 2=乙方付款（操作Ta单时比较用，选甲方付款下次录入Ta单只能为乙方付款）
    public String paymentTypeName; //付款情况：1=甲方付款 2=乙方付款
    public String payTypeValue;
    //手续费相关
    public String orderRateStr; //产品定义到原订单的利率
    public String extRateStr; //产品手续费比率（费率2）
    public String entrustRateStr; //委托比例（压力比例 / 尾差比例）
    public String signDate; //原订单的签约日期
    public String validDate; //原订单的到期日期（终止日期）
    public String endDate;
    public String isSignAdditional; //是否需要甲方补签

    public String toAddOrList; //单增添订单规则 （0=不能增加，1=列表，2=新增）
    public String cancelAmount; //解约后金额

    public String riskFileUrl; //风险测评表
    public String additionalImg;
    public String additionalPdf;
    public String isPaperRisk; //风险测评表类型 1电子，2纸质
    public String jmdChannelName;  //渠道名称
    public String fullOnlinePay; //是否全额线上 1是 2否

    public String oriDelayType; //提前支取业务原延期类型 1到期续存2到期转存 3转存部分续存
    public String oriOrderId; //提前支取业务原订单id
    public String oriCapitalDate; //提前支取业务原利息算头 YYYY-MM-DD
    public String beforeTransferAmount; //提前支取业务提前支取表里面实际支取金额

    public String delayTermType; //延期期限-类型
    public String delayTermTypeName;
    public String delayType; //延期方式 1到期续存2到期转存 3转存部分续存
    public String capitalDate; //利息算头YYYY-MM-DD
    public String delayPdfFiles; //延期合同附件
    public String delayVoucherPdf; //延期交易凭证
    public String delayVoucherImg; //延期交易凭证
    public String warrantNo; //托管通信帐户号
    public String orgProductName; //原投资产品-产品名称
    public String orgInvestorAmount; //原投资产品-产品投资金额
    public String orgInvestorAmountStr; //原投资产品-产品投资金额
    public String orgOrderRate; //原投资产品-产品定义到原订单的利率
    public String orgOrderRateStr; //原投资产品-产品定义到原订单的利率
    public String orgFundId; //原投资产品-产品ID
    public String orgOrderNo; //原投资产品-订单编号
    public String orgExtRate; //原投资产品-产品手续费比率（费率2）
    public String orgExtRateStr; //原投资产品-产品手续费比率（费率2）
    public String orgEntrustRateStr; //原投资产品-委托比例（压力比例 / 尾差比例）
    public String addressDetail;
    public String isPaperName; //订单类型名称 纸质或者电子

    public String enableEditPayData; //付款凭证是否可修改
    /**
     * isDelayOrder counts the order as delayed only when this object is non-null and its
     * delayFundId is non-null.
     */
    public DelayNewOrderData delayOrderData;
    public String filesJsonData; //回款账户资料
    public String paymentJsonData;
    public String auditFailRemark;
    public String oriOrderAmount; //原订单投资金额（单位：元）
    public String oriOrderAmountStr; //原订单投资金额（单位：元）/ 盈方：原投资产品-投资金额（单位：元）
    /**
     * Unlike the other amounts this is a float, not a string, so it holds 0f until something
     * assigns it.
     */
    public float totalTransAmount; //本次提前支取总金额（单位：元）
    public String totalTransAmountStr; //本次提前支取总金额（单位：元）

    public String createTime;

    /**
     * Joins the old order numbers with commas, e.g. records "A1" and "B2" give "A1,B2". It returns
     * "" when CollectionUtils.isEmpty holds for the list.
     */
    public String getOldOrderNo(){
        if(CollectionUtils.isEmpty(oldOrderDatas)){
            return "";
        }
        // Each number is followed by a comma, and the substring then cuts off the last one. The
        // list is non-empty here, so s always ends in a comma and the cut never goes below zero.
        String s = "";
        for (OldOrderDetailsRecords car :oldOrderDatas){
            s += car.getOldOrderNo()+",";
        }
        return s.substring(0, s.length()-1);
    }

    /**
     * Sums each old record's entrust amount as a float, e.g. "1.5" and "2.25" give 3.75. It
     * returns 0 when CollectionUtils.isEmpty holds for the list.
     */
    public float getOldTotalEntrustAmount(){
        float total = 0f; //委托金额
        if(CollectionUtils.isEmpty(oldOrderDatas)){
            return total;
        }
        for (OldOrderDetailsRecords car :oldOrderDatas){
            // Each record's amount must be text that Float.parseFloat can read. A null or
            // non-numeric amount throws, and the exception leaves this method.
            total += Float.parseFloat(car.getEntrustAmount());
        }
        return total;
    }

    /**
     * Same pattern as getOldTotalEntrustAmount but sums each record's old investor amount, e.g.
     * "10" and "5.5" give 15.5. A null or empty list gives 0, and an amount Float.parseFloat
     * cannot read throws.
     */
    public float getOldTotalInvestorAmount(){
        float total = 0f; //投资金额
        if(CollectionUtils.isEmpty(oldOrderDatas)){
            return total;
        }
        for (OldOrderDetailsRecords car :oldOrderDatas){
            total += Float.parseFloat(car.getOldInvestorAmount());
        }
        return total;
    }

    /**
     * Adds orderRate, extRate and entrustRate as floats, counting a null or empty rate as 0, then
     * returns the sum as text. For example, "6", "" and "0.5" give "6.5", and "6" alone gives
     * "6.0" because the float is printed. A non-empty rate that is not a number throws from
     * Float.parseFloat.
     */
    public String getRenewalLilv(){
        float total =
                0;
        total += TextUtils.isEmpty(orderRate) ? 0 : Float.parseFloat(orderRate);
        total += TextUtils.isEmpty(extRate) ? 0 : Float.parseFloat(extRate);
        total += TextUtils.isEmpty(entrustRate) ? 0 : Float.parseFloat(entrustRate);
        return "" + total;
    }


    /**
     * Returns true when totalScore is below lowestRiskScore: 40 against 50 gives true, and 50
     * against 50 gives false. It also returns true when either value is empty, or when either
     * fails Integer.parseInt; in that case the exception is printed and not rethrown.
     */
    public Boolean tipScore(String totalScore){
        if(TextUtils.isEmpty(totalScore) || TextUtils.isEmpty(lowestRiskScore)){
            return true;
        }
        try {
            int total = Integer.parseInt(totalScore);
            int lowestRisk = Integer.parseInt(lowestRiskScore);
            return total < lowestRisk;
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    public Boolean showEntrustRateStr(){
        return !TextUtils.isEmpty(entrustRateStr);
    }

    public void setEntrustRate(String val){
        entrustRate = val;
    }

    public void setEntrustRateStr(String val){
        entrustRateStr = val;
    }

    public String getEntrustRate(){
        return entrustRate;
    }

    public String getEntrustRateStr(){
        return entrustRateStr;
    }


    /**
     * Only the code "2" gives true; null and every other value give false. The method shares its
     * name with the field it reads.
     */
    public Boolean needReRisk(){
        return TextUtils.equals("2",needReRisk);
    }

    public Boolean go2List(){
        return TextUtils.equals("1",toAddOrList);
    }

    public boolean showAdditional(){
        return TextUtils.equals("2",isSignAdditional); //默认不展示
    }

    /**
     * True when a transfer amount or a cancel amount is present, using the two empty checks
     * further down.
     */
    public Boolean showNewOld(){
        return showTransferAmount() || showTerminateAmount();
    }

    /**
     * Returns "" for an empty code and the paper label only for "2". Every other non-empty value
     * gets the electronic label, so an unexpected code such as "3" also shows as electronic.
     */
    public String getRiskType(){
        if(TextUtils.isEmpty(isPaperRisk)){
            return "";
        }
        if(TextUtils.equals("2",isPaperRisk)){
            return "纸质";
        }else {
            return "电子";
        }
    }

    public Boolean isBankCardReceive(){
        return TextUtils.equals("0",receiveAccountType);
    }

    public Boolean showTerminateAmount(){
        return !TextUtils.isEmpty(cancelAmount);
    }

    public Boolean showOperateType(){
        return !TextUtils.isEmpty(operateType);
    }

    /**
     * transferType codes are split across three checks: "1" or "2" means assign, "3" or "4" means
     * terminate, and "5" means receive. "0" or any other value matches none of them.
     */
    public Boolean isAssignOrder(){
        return TextUtils.equals("1",transferType) || TextUtils.equals("2",transferType);
    }

    public Boolean isReceiveOrder(){
        return TextUtils.equals("5",transferType);
    }

    public Boolean isTerminateOrder(){
        return TextUtils.equals("3",transferType) || TextUtils.equals("4",transferType);
    }

    /**
     * orderType "3" marks a transfer order; "1" and every other value give false.
     */
    public Boolean isTransOrder(){
        return TextUtils.equals(orderType,"3");
    }

    public Boolean isCompany(){
        return TextUtils.equals(cardType,"8");
    }

    public Boolean showTransferAmount(){
        return !TextUtils.isEmpty(transferAmount);
    }


    public Boolean noOrderId(){
        return TextUtils.isEmpty(orderId);
    }

    public boolean showCustomerBandInfo(){
        return !TextUtils.isEmpty(isChannelPrior);
    }

    /**
     * Tests filesJsonData, the return-account data, and not paymentJsonData.
     */
    public Boolean noPayFile(){
        return TextUtils.isEmpty(filesJsonData);
    }

    public Boolean noRiskFile(){
        return TextUtils.isEmpty(riskFileUrl);
    }

    public Boolean noDelayPdfFiles(){
        return TextUtils.isEmpty(delayPdfFiles);
    }


    public Boolean noAdditionalFile(){
        return TextUtils.isEmpty(additionalImg);
    }

    public Boolean noIDFile(){
        return TextUtils.isEmpty(idCardImg);
    }

    public Boolean noBankCardFile(){
        return TextUtils.isEmpty(bankCardImg);
    }

    public Boolean noEntrustFile(){
        return TextUtils.isEmpty(entrustImg);
    }

    public Boolean noVoucherFile(){
        return TextUtils.isEmpty(orderVoucherImg);
    }

    public Boolean noAdditionalPdf(){
        return TextUtils.isEmpty(additionalPdf);
    }

    /**
     * noEntrust, noVoucher and noAdditional test the same fields as noEntrustFile, noVoucherFile
     * and noAdditionalFile, so each pair always returns the same result.
     */
    public Boolean noEntrust(){
        return TextUtils.isEmpty(entrustImg);
    }

    public Boolean noVoucher(){
        return TextUtils.isEmpty(orderVoucherImg);
    }

    public Boolean noAdditional(){
        return TextUtils.isEmpty(additionalImg);
    }


    public Boolean noVideo(){
        return TextUtils.isEmpty(videoFiles);
    }

    public Boolean noOther(){
        return TextUtils.isEmpty(otherFiles);
    }


    public Boolean showFee2(){
        return !TextUtils.isEmpty(extRateStr);
    }

    public Boolean showOrgEntrustRateStr(){
        return !TextUtils.isEmpty(orgEntrustRateStr);
    }

    public Boolean showOrgFee2(){
        return !TextUtils.isEmpty(orgExtRateStr);
    }

    public boolean hasJmdChannelName(){
        return !TextUtils.isEmpty(jmdChannelName);
    }

    public Boolean isDelayOrder(){
        return delayOrderData!=null && delayOrderData.delayFundId!=null;
    }

    public Boolean isPaperOrder(){
        return TextUtils.equals("1",isPaper);
    }

    public Boolean isPaperRisk(){
        return TextUtils.equals("2",isPaperRisk); //1电子，2纸质
    }

    public Boolean isFullOnlinePay(){
        return TextUtils.equals("1",fullOnlinePay);
    }

    /**
     * Falls back to a fixed placeholder text when the channel name is null or empty, so it never
     * returns null.
     */
    public String getJmdChannelName(){
        return hasJmdChannelName() ? jmdChannelName : "无";
    }

    /**
     * Returns "" when orderId is empty, so an order that does not exist yet shows no contract
     * type. Otherwise it gives the paper label when isPaper is "1" and the electronic label for
     * any other value.
     */
    public String getSignTypeStr(){
        return noOrderId() ?
                "" :
                isPaperOrder() ? "纸质合同" : "电子合同";
    }

    public Boolean showAuditFailRemark(){
        return !TextUtils.isEmpty(auditFailRemark);
    }

    public Boolean showTransferOrders(){
        return TextUtils.equals("2",transferShowFlag);
    }

    /**
     * Reads enableEditPayData, while canEditPayDate below reads auditStatus. Both return true only
     * for "2", and for auditStatus that code is the approved state.
     */
    public Boolean canEditPayData(){
        return TextUtils.equals("2",enableEditPayData);
    }

    public Boolean canEditPayDate(){
        return TextUtils.equals("2",auditStatus);
    }

    /**
     * The receive account type is editable only when createStatus is exactly "1".
     */
    public Boolean canEditReceiveType(){
        return TextUtils.equals("1",createStatus);
    }

    /**
     * A null list, or one with a single option, gives false, so the type can be chosen only when
     * there are at least two options.
     */
    public Boolean canSelectReceiveType(){
        return receiveAccountTypeDict!=null && receiveAccountTypeDict.size() > 1;
    }

}
