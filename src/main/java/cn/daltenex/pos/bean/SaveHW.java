/*
 * Carries a sign type, an order number and a template link.
 */
package cn.daltenex.pos.bean;

public class SaveHW {
    // 1:用印，2:手写
    public String signType;
    public String orderNo;
    // 手写模板链接
    public String investorConfirmTplUrl;
}
