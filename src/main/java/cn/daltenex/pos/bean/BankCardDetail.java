/*
 * Extends AddressParams with bank card fields; getAddress joins the three region names with no
 * separator.
 */
package cn.daltenex.pos.bean;

/**
 * 银行卡信息
 */

public class BankCardDetail extends AddressParams {

    public String branch;//开户支行多选string
    public String bankName;//银行卡名称
    public String bankLineNo;//大额支付行号
    public String bankCardImage;//银行卡照片
    public String branchName;//支行名称
    public String bankCardImageView;//银行卡照片
    public String bankCardNo;

    public String proCodeName;//省名
    public String cityCodeName;//市名
    public String areaCodeName;//区名

    public String getAddress(){
        // A null name part appears as the text null in the joined result.
        return proCodeName+cityCodeName+areaCodeName;
    }

}
