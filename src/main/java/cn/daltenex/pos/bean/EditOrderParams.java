/*
 * Holds the fields sent when an order is edited. Payment status and receive-account type are
 * string codes, and the helper methods below test them.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Description：编辑订单参数
 */

public class EditOrderParams {

    public String id;
    //收款银行卡编号
    public String bankId;


    //打款截图
    public ArrayList<LocalMedia> transPhotos;

    //其他文件
    public ArrayList<LocalMedia> otherPhotos;

    //视频
    public LocalMedia video;

    //资产编号
    public String uId;

    //收款方式（0:银行卡,1:金政通）
    public String receiveAccountType;
    public String allinpayBankInfo;


    //付款状态（0:未支付,1:已部分支付,2:已全额支付）
    public String payStatus;

    //是否转账汇款
    public String transferPayment;

    // 契约凭证
    public String receiptsFilesPath;
    // 其他文件
    public String otherFilesPath;

    public boolean isNoPay() {
        // TextUtils.equals tolerates a null payStatus, so all three status checks simply return
        // false when it is unset.
        return TextUtils.equals(payStatus, "0");
    }

    public boolean isPartPay() {
        return TextUtils.equals(payStatus, "1");
    }

    public boolean isFullPay() {
        return TextUtils.equals(payStatus, "2");
    }

    public boolean isJzt() {
        // Only code "1" counts here; "0", null or any other value returns false.
        return TextUtils.equals(receiveAccountType,"1");
    }
}
