/*
 * Holds the full detail of one order, adding customer, payment, bank-card, signing and
 * entrust-withdrawal fields to the summary fields inherited from OrderInfo. Nearly every status
 * arrives as a numeric string code. The methods turn those codes into Chinese labels or booleans
 * with TextUtils.equals or a switch, so an unknown code gives false or an empty label rather than
 * an error. canEdit is the only check that reads anything outside the object: it compares
 * createUserId with the logged-in user id from the PosCommonHelper singleton.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import cn.daltenex.pos.common.PosCommonHelper;

import java.util.List;

public class OrderDetail extends OrderInfo {

    public String bankId; // 银行卡ID
    public String createUserId; // 创建业务员ID
    public String createUserName; // 创建业务员名字
    public String createUserPhone; // 创建业务员电话
    public String customId; // customId	客户标识id
    public String customStatus; // customStatus	0：客户信息待完善；1：信息完善
    public String id; // 订单ID
    public String validDate; // 有效期提起	日期
    public String toAddOrList; // toAddOrList	是否到添加页面或列表0:添加1:列表    接口返回
    public float oldOrderInvAmount;
    public String conVoucher; // conVoucher	购买凭证    接口返回
    public String conCardImg;
    public String signStatus; // SignStatus 签约状态(是否全部签约完了)
    public String productFullName; // 产品全称
    public String conTransferImg; // 转款截图
    public boolean oldFlag; // 是否是修改订单时候初始化的订单详情  非接口返回
    public String payStatus; // payStatus	支付状态  0: 未支付 1：部分支付 2：已全额支付
    public String receiveAccountType; // receiveAccountType	收款账户类型：0;银行卡 1:金政通
    public String tlcusno; // 金政通账号
    public String uName; // uName
    public String uNo; // uNo
    public String uPhone; // uPhone
    public String remark; // remark
    public String conIdType; // conIdType
    public String conIdNumber; // conIdNumber
    public String conIdNumberFull; // conIdNumberFull 完整身份证号
    public String conIdImg; // 身份证图片
    public String conPhone; // conPhone
    public String conAccount; // conAccount
    public String conBankNumber; // conBankNumber
    public String conBankNumberFull; // 完整银行卡号
    public String conBankName; // 银行名称
    public String conPeriod; // conPeriod
    public String conYield; // conYield
    public String paymentType; // paymentType
    public String branch; // branch
    public String branchCode; // branchCode
    public String orderVideo; // orderVideo
    public String orderVoucherImg; // orderVoucherImg	转款凭证
    public String forwordUrl; // forwordUrl	转账协议链接
    public String additionalUrl; // 签署附件合同跳转链接

    public String addrProName; // 详细地址省名称
    public String address; // 详情地址
    public String area; // 所属区 code
    public String bankLineNo; // 开户行号
    public String isShowNumber; //  是否展示编号
    public String showUploadTransferFiles; // 是否展示上传转款凭证按钮。
    public String showUploadOtherFiles; // 是否展示上传其它资料按钮。
    public String showChangeBank; // 是否展示增加修改银行卡按钮。
    public String showChangePayments; // 是否展示修改支付信息按钮
    public String shareTitle; // 分享标题
    public String shareDesc; // 分享描述
    public String enableChangeBank;//是否允许修改银行卡
    public String otherFiles;//其它资料

    public String entrustUrl; // entrustUrl	委托提现服务预览链接
    public String toSignEntrustUrl; // toSignEntrustUrl	委托提现服务签署链接
    public String entrustSignStatus; // entrustSignStatus	委托提现服务协议是否已签署 1:已签署 0:未签署
    public String entrustChecked; // entrustChecked	日历默认选中委托状态 1：选中0：不选中
    public String repayTarget; // repayTarget 回款对象：客户或渠道  客户或--机构   0：客户 1：机构
    public String channelId; // channelId 渠道  0:派对
    public String resource; // resource 来源

    public List<TransItem> orderPayment; // 历史打款信息列表
    //订单编辑
    //判断传入
    public boolean orderChangeFlag;
    public boolean payFileChangeFlag;
    //接口返回
    public String oldConTransferImg;
    public String oldOrderNo; // 原订单编号,判断传入
    public String oldIdentifier; // 原投资人识别码,判断传入

    /**
     * Read by onlyWallet, where the code "2" means wallet only, the same rule Product.onlyWallet
     * applies to its own payTypeValue.
     */
    public String payTypeValue;

    public List<PDFFile> pdfFiles;

    // 当前登录用户是否为订单创建人
    public boolean canEdit() {
        // True only when both ids are equal strings; TextUtils.equals treats two nulls as equal,
        // so a missing login id with a missing createUserId also counts as a match.
        return TextUtils.equals(PosCommonHelper.getInstance().getLoginUserId(), createUserId);
    }

    public String getPayStatusStr() {
        // The empty check must come before the switch, because switching on a null String throws a
        // NullPointerException; codes other than 0, 1 and 2 also fall through to an empty label.
        if (TextUtils.isEmpty(payStatus)) {
            return "";
        }
        switch (payStatus) {
            case "0":
                return "未支付";
            case "1":
                return "已部分支付";
            case "2":
                return "已全额支付";
            default:
                return "";
        }
    }

    public String getReceiveAccountName() {
        // Same null guard as getPayStatusStr; the codes match isBankCard ("0") and isJzt ("1").
        if (TextUtils.isEmpty(receiveAccountType)) {
            return "";
        }
        switch (receiveAccountType) {
            case "0":
                return "银行卡";
            case "1":
                return "金政通";
            default:
                return "";
        }
    }

    public String getSignStr() {
        // Labels follow isAllSignFinish: "1" reads as done, "0" as not done, and anything else
        // gives an empty string.
        if (TextUtils.isEmpty(signStatus)) {
            return "";
        }
        switch (signStatus) {
            case "0":
                return "未完成";
            case "1":
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * Hides the menu for orderStatus 5, 8 and 9, which getOrderStatusText in OrderInfo labels as
     * void, ended and audit failed; any other code, including null, shows it.
     */
    public boolean showChangeBankCardMenu() {
        return !TextUtils.equals("5", orderStatus) && !TextUtils.equals("8", orderStatus)
                && !TextUtils.equals("9", orderStatus);
    }

    public boolean enableChangeBank() {
        // The method and the String field share the name enableChangeBank; Java keeps fields and
        // methods apart, so the name here reads the field.
        return TextUtils.equals("1", enableChangeBank);
    }

    public boolean entrustSigned() {
        return TextUtils.equals(entrustSignStatus, "1");
    }

    public boolean go2ApplyList() {
        // Only "1" selects the list; "0", null or any other value means the add page.
        return TextUtils.equals("1", toAddOrList);
    }

    public boolean hasEntrustChecked() {
        return TextUtils.equals(entrustChecked, "1");
    }

    public boolean isAllSignFinish() {
        return TextUtils.equals("1", signStatus);
    }

    /**
     * isBankCard and isJzt test the same field against different codes, so at most one is true,
     * and both are false for null.
     */
    public boolean isBankCard() {
        return TextUtils.equals(receiveAccountType, "0");
    }

    public boolean isCompleteCustomInfo() {
        return TextUtils.equals(customStatus, "1");
    }

    public boolean isFullPayOut() {
        return TextUtils.equals("2", payStatus);
    }

    public boolean isJzt() {
        return TextUtils.equals(receiveAccountType, "1");
    }

    public boolean isShowNumber() {
        // Like enableChangeBank, this method shares its name with the field it reads.
        return TextUtils.equals("1", isShowNumber);
    }

    public boolean noVideo() {
        return TextUtils.isEmpty(orderVideo);
    }

    public boolean onlyWallet() {
        return TextUtils.equals(payTypeValue, "2");
    }

    public boolean showAddChangeBankCard() {
        return TextUtils.equals("1", showChangeBank);
    }

    /**
     * Same test on the same inherited field as the OrderInfo version, so the override gives the
     * same result; signed and signedAdditional below follow the same pattern.
     */
    @Override
    public boolean showAdditional() {
        return TextUtils.equals("1", additionalFlag);
    }

    public boolean showChangePayments() {
        return TextUtils.equals("1", showChangePayments);
    }

    public boolean showUploadOtherFiles() {
        return TextUtils.equals("1", showUploadOtherFiles);
    }

    public boolean showUploadTransferFiles() {
        return TextUtils.equals("1", showUploadTransferFiles);
    }

    @Override
    public boolean signed() {
        return TextUtils.equals("1", createStatus);
    }

    @Override
    public boolean signedAdditional() {
        return TextUtils.equals("1", additionalStatus);
    }
}
