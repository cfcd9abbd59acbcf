/*
 * Gathers order assignment input: the selected bank card, risk type, customer, product and amount,
 * photo lists for risk, transfer and two attachment groups, and JSON strings that are sent
 * alongside them.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class AssignOrderForm {
    public String orderId;
    public String id;
    public String orderNo;
    public String bankId;
    public String riskFileUrl;
    public String customerId;
    public String isPaperRisk;//是否线下风测

    public BankCardList bankCardItem;
    public Dict riskTypeItem;
    public String riskTotalScore;
    /**
     * Photo lists start empty so callers can add to them without null checks.
     */
    public ArrayList<LocalMedia> riskPhotos = new ArrayList<>();


    public String amount;
    public String applyDate;

    public ArrayList<LocalMedia> transPhotos = new ArrayList<>();
    public ArrayList<LocalMedia> att1 = new ArrayList<>();
    public ArrayList<LocalMedia> att2 = new ArrayList<>();

    public CustomerList customerList;
    public CustomerDetail customerDetail;
    public ProductList product;
    public String paymentJsonData;
    public String transferAgreementData;
    public String transferVoucherData;
    public String filesJsonData;

    public String receiveAccountType;//如果存在银行卡收益结转, 该值为 0; 如果客商未签名或不存在银行卡收益结转, 不需要传该参数


    /**
     * Online risk is flagged by isPaperRisk equal to "1"; any other value, including null, counts
     * as not online.
     */
    public boolean isOnlineRisk(){
        return TextUtils.equals("1", isPaperRisk);
    }
}
