/*
 * Carries bank card fields for submission and inherits its address fields from AddressParams.
 */
package cn.daltenex.pos.bean2;

import cn.daltenex.pos.bean.AddressParams;

public class BankCardForm extends AddressParams {
    public String id;
    public String customerId;
    public String openBank;
    public String bankNo;
    public String filesImage;
    public String  branchSource;

    public String bankLineNo; //银行卡联行号
    public String subbranch; //支行

}
