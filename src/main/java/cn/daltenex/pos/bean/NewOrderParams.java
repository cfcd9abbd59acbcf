/*
 * Collects everything entered while an order is being created. Picker selections such as channel,
 * customer, term, source, product and bank card are held as objects, and the update methods copy
 * their keys or ids into the plain string fields. Those update methods have to be called after a
 * selection changes and before the string fields are read, because nothing keeps the two in step
 * automatically. Payment status, receive-account type, signing type and authorization are string
 * codes, read through the helper methods.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import cn.daltenex.pos.common.AppConstants;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Description：新的订单参数
 */

public class NewOrderParams extends AddressParams{


    //是否转账汇款
    public String transferPayment;

    //签约类型（0电子合同）
    public String type;
    //统一单号
    public String oldOrderNo;
    //旧列表key
    public String oldIdentifier;
    //老资产
    public OrderDetail oldOrderDetail;
    //旧订单金额
    public float oldAmount;


    //订单号
    public String uNo;
    //是否需要付款图片
    public boolean isNeedPayPic;

    //资产编号
    public String orderNo;
    //现在的付款金额
    public String conInvAmount;
    //收益率
    public String conYield;
    //付款类型
    public String paymentType;
    //付款类型
    public String paymentTypeValue;
    // 电子合同签约时间
    public String signDate;
    // 授权书选择（0不选，1选择）
    public String entrustChecked;
    //备注
    public String remark;


    //产品编号
    public String pId;

    public Channel channel;
    //渠道编号
    public String channelId;


    public CustomerListBean customerInfo;
    //客户编号
    public String customerId;

    //期限
    public Option term;
    //期限
    public String conPeriod;


    //来源
    public Option source;
    //来源
    public String resource;
    //打款截图
    public ArrayList<LocalMedia> transPhotos;
    //合同协议
    public ArrayList<LocalMedia> contractPhotos;
    //其他文件
    public ArrayList<LocalMedia> otherPhotos;

    //视频
    public LocalMedia video;

    //地址
    public String address;


    //产品数据
    public Product product;


    //付款状态（0:未支付,1:已部分支付,2:已全额支付）
    public String payStatus;
    //收款方式（0:银行卡,1:金政通）
    public String receiveAccountType;
    //收款的银行卡
    public String bankId;
    public String allinpayBankInfo;
    public BankCardItem bankCardItem;

    //是否显示付款详情
    public boolean isShowPayView;


    public boolean payTypeSelected(){
        // Any non-empty payStatus counts as chosen, even a code outside 0 to 2.
        return !TextUtils.isEmpty(payStatus);
    }
    public boolean isNoPay() {
        return TextUtils.equals("0", payStatus);
    }

    public boolean isPartPay() {
        return TextUtils.equals("1", payStatus);
    }

    public boolean isFullPay() {
        return TextUtils.equals("2", payStatus);
    }

    //获取付款状态
    public String getPayStatusStr(){
        if (TextUtils.isEmpty(payStatus)) {
            return "";
        }
        // A switch on a String throws NullPointerException for null, which the empty check above
        // prevents.
        switch (payStatus) {
            case "0":
                return "未支付";
            case "1":
                return "已部分支付";

            case "2":
                return "已全额支付";
        }
        // Codes other than "0", "1" and "2" fall through to an empty string.
        return "";
    }


    public String getReceiveAccountName(){
        if (TextUtils.isEmpty(receiveAccountType)) {
            return "";
        }
        switch (receiveAccountType) {
            case "0":
                return "银行卡";

            case "1":
                return "金政通";
        }
        return "";
    }


    /**
     * 更新产品编号
     */
    public void updatePid() {
        if (product != null) {
            pId = product.productId;
        }
    }

    /**
     * 更新银行卡号
     */
    public void updateBankId(){
        if (bankCardItem!=null) {
            // For type "0" only the card id is copied, and only if it is non-empty, so an earlier
            // bankId survives a card without an id. Any other type, null included, serialises the
            // whole card to JSON in allinpayBankInfo instead.
            if (TextUtils.equals(receiveAccountType,"0")) {
                if (!TextUtils.isEmpty(bankCardItem.id)) {
                    this.bankId = bankCardItem.id;
                }
            } else {
                allinpayBankInfo = AppConstants.GSON.toJson(bankCardItem);
            }
        }
    }
    /**
     * 更新渠道
     */
    public void updateChannelId() {
        // With no channel selected, channelId keeps its old value; the other update methods behave
        // the same way for their fields.
        if (channel != null) {
            channelId = channel.getKey();
        }
    }

    /**
     * 更新客户编号
     */
    public void updateCustomerId() {
        if (customerInfo != null) {
            customerId = customerInfo.id;
        }
    }


    /**
     * 设置期限
     */
    public void updateConPeriod() {
        if (term != null) {
            conPeriod = term.getKey();
        }
    }

    /**
     * 更新来源
     */
    public void updateResource() {
        if (source != null) {
            this.resource = source.getKey();
        }
    }


    /**
     * 是否是线上新订单
     */
    public boolean isOnline(){
        return TextUtils.equals("0",type);
    }


    /**
     * 获取签约类型
     */
    public String getSignTypeText(){
        // Anything but "0", including null, is shown as a paper contract.
        return  TextUtils.equals("0",type)?"电子合同":"纸质合同";
    }


    /**
     * 选择了授权
     */
    public boolean isChooseYN(){
        return TextUtils.equals(entrustChecked,"1");
    }

    /**
     * 设置授权状态
     */
    public void setChooseYN(boolean yn){
        // Stores "1" or "0", the same codes that isChooseYN reads back.
        entrustChecked = yn?"1":"0";
    }

}
