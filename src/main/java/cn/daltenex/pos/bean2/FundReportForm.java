package cn.daltenex.pos.bean2;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Numeric values such as bankId and investorAmount are held as strings, so callers must parse
 * them.
 */
public class FundReportForm {
    public String customerId;//客户ID
    public String userId;//录入人ID
    public String paymentJsonData;//打款信息JSON 需要传什么  打款日期，打款银行等，是否需要银行账户id
    public String filesJsonData;//其他资料JSON 需要传什么

    public String bankId;//Int 银行id
    public String investorAmount;//Decimal 投资金额
    public String id;

    public CustomerList customerList;//客户对象
    public ArrayList<LocalMedia> transPhotos;
    public ProductList product;

    public BankCardList bankCardItem;//银行卡对象
    public String productId;
}
