/*
 * Plain result holder with four public string fields and no behaviour.
 */
package cn.daltenex.pos.bean2;

/**
 * 保存客户手写返回实体类
 **/
public class SaveHW {

    public String orderId;
    public String sendChannel;
    public String investorConfirmTplUrl;
    public String signType;
}
