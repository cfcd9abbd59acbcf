/*
 * Groups the signing page texts, order id, online payment flag and its list of SignItem entries.
 */
package cn.daltenex.pos.bean2;

import java.util.List;

public class SignPageData {

    public String topMsg;
    public String footMsg;
    public String forwordUrl;
    public List<SignItem> signList;
    public boolean onlinePayFlag;//是否线上付款 true:是 false:否
    public String orderId;
    public String productFullName;//产品名称
}
