package cn.daltenex.pos.bean;

/**
 * 银行卡信息
 */

public class BankCardInfo extends AddressParams{
    /**
     * Province, city and area codes are inherited from AddressParams, not declared here.
     */
    public String customerId;

    public String branch;//开户支行多选string
    public String bankCardNo;//银行卡号
    public String bankName;//银行卡名称
    public String bankLineNo;//大额支付行号
    public String bankCardImg;//银行卡照片
    public String branchValue;//支行名称
}
