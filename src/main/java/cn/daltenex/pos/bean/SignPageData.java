/*
 * Holds the signing page state for one order and answers which steps to show and which are done.
 * Each flag arrives as a string and is compared by exact text through TextUtils.equals, so null or
 * unexpected values read as false instead of failing. Some checks use codes such as 1 or 2, while
 * others compare against Chinese status words, so those words must match exactly. showHandWrite
 * builds on showRiskTest.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import java.util.List;

public class SignPageData {

    public String productFullName;
    public String orderNo;
    public String topMsg;
    public String riskPageUrl;
    public String investorPromiseUrl;
    public String footMsg;
    public String needInvestorPromise;
    public String needInvestorConfirm;
    public String investorConfirmUrl;
    public String investorConfirmStatus;
    public String investorConfirmTplUrl;
    public String entrustUrl;
    public String needEntrust;
    public String isEsign;
    public String riskStatus;
    public String riskFinish;
    public String investorPromiseStatus;
    public String investorConfirmText;
    public String entrustStatus;
    public String forwordUrl;
    public String orderSignInterface;
    // 1:用印，2:手写
    public String signType;
    public String orderSignStatus;
    public String investorConfirmStatusStr;
    //0 线下 1线上
    public boolean onlinePayFlag;
    public List<SignItem> signList;

    /**
     * True only when needEntrust is exactly 1.
     */
    public boolean checkEntrust() {
        return TextUtils.equals(needEntrust, "1");
    }


    /**
     * Only investorConfirmStatus 2 counts as finished.
     */
    public boolean handWriteFinish() {
        // 手写完成
        return TextUtils.equals("2", investorConfirmStatus);
    }

    public boolean isEntrustFinish() {
        // 委托已签署
        return TextUtils.equals("已签署", entrustStatus);
    }

    public boolean isPromiseFinish() {
        // 承诺已完成
        return TextUtils.equals("已完成", investorPromiseStatus);
    }

    /**
     * riskFinish 2 means failed and 1 means finished, so at most one of isRiskFail and
     * isRiskFinish is true. Any other value makes both false.
     */
    public boolean isRiskFail() {
        // 风险测测试未通过 2：风险测测试未通过，并且显示确认完成。
        return TextUtils.equals("2", riskFinish);
    }


    public boolean isRiskFinish() {
        // 风险测测试完成
        return TextUtils.equals("1", riskFinish);
    }

    /**
     * Needs both isEsign and needInvestorConfirm to be 1. For example, isEsign 0 with
     * needInvestorConfirm 1 gives false.
     */
    public boolean showHandWrite() {
        // 手写签名是否显示
        return showRiskTest() && TextUtils.equals("1", needInvestorConfirm);
    }

    public boolean showInvestorPromise() {
        // 投资人承诺是否显示
        return TextUtils.equals("1", needInvestorPromise);
    }

    public boolean showRiskTest() {
        // 风险测测试是否显示
        return TextUtils.equals("1", isEsign);
    }
}
