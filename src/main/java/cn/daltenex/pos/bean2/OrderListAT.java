/*
 * Holds one row of the assign and terminate application list and classifies it by transferType:
 * "1" or "2" is assign, "3" or "4" is terminate, and "5" is receive. isATOrder covers assign and
 * terminate together. isTransOrder instead checks orderType for "3".
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class OrderListAT {

    public String id;
    public String amount;
    public String investor;
    public String productName;//产品名称
    public String oldOrderAmount; //原订单本金
    public String oriInvestor; //原投资人
    public String applyDate; //申请时间
    public String applyStatusName; //申请状态
    public String transferType; //转让类型：0 默认,1发起转让,2转让,3解约,4解约
    public String oriOrderNo; //原订单编号（申请Ta单不展示此字段）
    public String orderType; //1-订单 3-transfer

    public boolean isReceiveOrder(){
        return TextUtils.equals("5",transferType);
    }

    public boolean isAssignOrder(){
        return TextUtils.equals("1",transferType) || TextUtils.equals("2",transferType);
    }

    public boolean isTerminateOrder(){
        return TextUtils.equals("3",transferType) || TextUtils.equals("4",transferType);
    }

    /**
     * A receive order with code "5" is not counted here, and neither is the default "0".
     */
    public boolean isATOrder(){
        return isAssignOrder() || isTerminateOrder();
    }

    public boolean isTransOrder(){
        return TextUtils.equals("3",orderType);
    }
}
