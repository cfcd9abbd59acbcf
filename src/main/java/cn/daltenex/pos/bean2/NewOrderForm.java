/*
 * Gathers what a new or transferred order needs: customer, product, amount, term and fee rates,
 * dictionary picks, uploaded file URLs, and local photos or video. The lists of picked media start
 * empty, so they can be filled without null checks. The helpers turn string flags into display
 * choices, such as which fee rows to show, the payment channel name, the sign mode and whether the
 * video is local.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class NewOrderForm {
    public String id;//订单ID
    public String orderNo;//订单编号  老单获取后转单提交时使用
    public String customerId;//客户编号 String(13)
    public String productId;
    public String investorTerm;//小数
    public String investorAmount;//投资金额
    public String bankId;//银行卡编号

    public String orderRate;//默认收费
    public String entrustRate;//委托收费
    public String orderRate2;//普通计划收费

    public String userId;//跟进人ID当前登录人ID
    public String dataSource;//数据来源 0-线下订单 1-导入订单  4-pos   key

    public String paymentJsonData;//--老单才有
    public String filesJsonData;//--老单才有 其他资料
    public Dict term;
    public Dict orderSource;//订单来源 数据字典

    public String payDate;
    public Dict channel;

    public String signType;//签约方式 1-线下 0-线上
    public String receiveAccountType;//实际支付渠道 0-银行卡 1-金政通 三方字典
    public String receiveAccountTypeName;
    public Dict signTypeDict;
    public String signDate;

    public String additionalImg;//补充协议
    public String delayVoucherImg;//延期凭证

    public String bankCardImg;//打款凭证
    public String orderVoucherImg;//打款凭证

    public String riskFileUrl;//风险承诺书
    public String isPaperRisk; //（纸质）风险承诺书是否上传 0-是 1-否
    public String idCardImg;//证件
    public boolean idCardSelected;
    public boolean bankCardSelected;

    public String entrustImg;//委托协议图片
    public String riskTotalScore;//等级值

    public String isSignAdditional;//纸质/补充协议0-未上传 1-已上传
    public String otherFiles;//其他
    public String videoFiles;
    public String delayTermType;//延期期限

    public String fundId;
    public String oldFundId;
    public String oldProductIds;
    public String oldFundIds;

    public String oldOrderId;
    /**
     * A primitive float, so getOldInvestorAmount returns 0 when no value was set.
     */
    public float oldInvestorAmount;

    public ArrayList<OssBean> oldTransOss;

    public String batchEntrustJsonData;

    public String dataId;//来电记录id

    public ArrayList<LocalMedia> contractPhotos = new ArrayList<>();//合同照片 必传
    public ArrayList<LocalMedia> transPhotos = new ArrayList<>();
    public String remarks;//备注

    //----以下字段由于接口问题，数据格式没统一，后期会统一为以上格式字段
    public ProductList selectedProduct;//产品
    public BankCardList bankCardItem;
    public Dict riskTypeItem;

    public boolean showPayType;//是否是线下支付

    public ArrayList<LocalMedia> otherPhotos = new ArrayList<>();
    public ArrayList<LocalMedia> additionalPhotos = new ArrayList<>();
    public ArrayList<LocalMedia> riskPhotos = new ArrayList<>();

    //录屏字段
    public LocalMedia video;


    public float getOldInvestorAmount() {
        return oldInvestorAmount;
    }



    public Boolean isDefSource() {
        // Dereferences orderSource, so it must be set before this is called. getValue makes a null
        // dictValue compare as "" instead of failing.
        return TextUtils.equals("\u9ed8\u8ba4",orderSource.getValue());
    }

    public ArrayList<LocalMedia> entrustPhotos = new ArrayList<>();

    public String getReceiveAccountName() {
        // Null or empty gives "", as does any code other than "0" or "1"; those two codes map to
        // fixed names.
        if (TextUtils.isEmpty(receiveAccountType)) return "";
        switch (receiveAccountType) {
            case "0":
                return "\u94f6\u884c\u5361";
            case "1":
                return "\u91d1\u653f\u901a";
        }
        return "";
    }
    public String auditFailType;//审核失败原因
    public Boolean showFee2() {
        return !TextUtils.isEmpty(orderRate2);
    }

    public Boolean showEntrustRate() {
        return !TextUtils.isEmpty(entrustRate);
    }

    public Boolean showFee3() {
        // Only isSignAdditional "2" returns true; null, "0" or "1" return false.
        return !TextUtils.isEmpty(isSignAdditional) && "2".equals(isSignAdditional);
    }

    public Boolean isJzt() {
        return TextUtils.equals(receiveAccountType,"1");
    }

    public Boolean isOnline() {
        // A null signTypeDict counts as not online; key "0" is online, per the signType field
        // comment.
        return signTypeDict != null &&TextUtils.equals("0",signTypeDict.getKey());
    }

    public Boolean isLocalVideo(){
        if (video == null) return false;
        // The video counts as local when its path is non-empty and does not start with "http".
        // This covers both http and https URLs, so a remote video returns false.
        return !TextUtils.isEmpty(video.getPath()) && !video.getPath().startsWith("http");
    }

    public Boolean isOnlineRisk() {
        // isPaperRisk "1" means the paper form was not uploaded, and the method treats that as the
        // online risk form.
        return TextUtils.equals("1",isPaperRisk);
    }
}
