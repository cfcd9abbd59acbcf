/*
 * Holds one row of an order list as public fields, with helpers that map string codes to booleans
 * for display. The transfer amount is kept in amounTransfer and is reached through getAmount and
 * setAmount. The other helpers each compare one field with a fixed code through TextUtils.equals,
 * so null or an unknown code gives false.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import java.util.List;

public class OrderList {

    /**
     * Starts as "0" rather than null, so getAmount returns "0" until setAmount or the data
     * provides another value.
     */
    public String amounTransfer = "0"; //转让金额
    public String id;
    public String userId;
    public String tenantId;
    public String orderId; //订单ID。如果ID为空代表订单是不存在的。
    public String orderNo; //订单编号. 如果ID为空，且订单编号不为空，则代表订单不存在，但需要展示其订单编号
    public String customerId; //客户ID
    public String investorName; //客户姓名
    public String productId; //产品ID
    public String fundId; //产品ID
    public String productName; //产品名称
    public String qrCode; //二维码
    public String investor; //产品投资期限
    public String proInnerName; //内部名称
    public String investorAmount; //产品金额（万元）
    public String investorAmountStr; //产品金额（万元）
    public String investorAmountTitle; //投资金额标题
    public String amountStr; //显示内容，目前区别展示T单原订单内容（其他的不用）
    public String dateFront1Str; //日期1展示内容。目前区别展示T单原订单内容（其他的不用）
    public String dateFront1Title; //日期1标题内容。目前区别展示T单原订单内容（其他的不用）
    public String orderStatus; //订单状态
    public String orderStatusName; //订单状态
    public String orderAuditStatus; //待支付的订单才有这个参数， 用来判断该订单是否正在审核修改中。有值说明该订单是正在修改，审核结果为：waiting=待审核，pass=已通过，refuse=已关闭
    // 【修改或新增订单，还没审核通过，再次修改都需要提示 审核还未通过，暂不能操作】
    public String orderSignStatus; //待支付的订单才有这个参数， 用来判断该订单是否正在合同状态。有值说明该订单是正在签署中 【首次签署和 修改合 同都用的这个字段，所以就一个提示txt：合同正在签署中，暂不能操作】
    public String auditStatus;
    public String auditStatusName;
    public String auditTime;
    public String isPaper; //是否纸质订单（0-否纸质单，1-是纸质单）
    public String alertMsg; //卖场双录提示文本
    public String reportDate; //表示报单时间
    public String status; //转让、解约状态
    public String statusName; //转让、解约状态
    public String validDate; //生效日期
    public List<OrderButton> buttonDetail; //按钮
    public List<OrderButton> moreButtonDetail; //按钮，展开更多时出现
    public List<OrderButton> entrustButtonDetail; //委托书按钮
    public String createTime;
    public String isExchangeUser; //是否差额兑换 1-否 2-是
    public String orderNoOld; //原始订单号
    public String proType; //产品类型
    public String moveType; //切换类型
    public String effectiveDate; //开始日期
    public String delayType; //延期类型
    public String isReservationRepayment; //是否预约回款 1-否 2-是
    public String orderType; //1-订单 3-transfer
    public String toAddOrList; //单增删订单规则 （0=不能增加，1=列表，2=新增）

    public String getAmount(){
        return amounTransfer;
    }

    public void setAmount(String value){
        amounTransfer = value;
    }

    /**
     * isExchangeUser "2" means yes; "1" and any other value give false.
     */
    public boolean showExchange(){
        return TextUtils.equals("2",isExchangeUser);
    }

    public boolean showMsg(){
        return !TextUtils.isEmpty(alertMsg);
    }

    /**
     * isPaper "1" means a paper order; "0", null and any other value count as not paper.
     */
    public boolean isPaperOrder(){
        return TextUtils.equals("1",isPaper);
    }

    /**
     * Only the list rule "1" gives true. Both "0" (cannot add) and "2" (new) give false, so a
     * caller must read toAddOrList itself to tell those two apart.
     */
    public boolean go2List(){
        return TextUtils.equals("1",toAddOrList);
    }


    /**
     * Only "2" means a repayment is booked; "1" and null give false.
     */
    public boolean isReservationRepayment(){
        return TextUtils.equals("2",isReservationRepayment);
    }

    /**
     * orderType "3" marks a transfer order.
     */
    public boolean isTransOrder(){
        return TextUtils.equals("3",orderType);
    }

}
