/*
 * Collects the inputs for terminating an order, including its ProductList and two media lists.
 */
package cn.daltenex.pos.bean2;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class TerminateOrderForm {
    public ProductList product;
    public String orderId;
    public String amount;
    public String id;
    public String applyDate;
    /**
     * Both lists start empty rather than null, so callers can add media right away.
     */
    public ArrayList<LocalMedia> att1= new ArrayList<>();
    public ArrayList<LocalMedia> att2= new ArrayList<>();
    public String cancelVoucherData;
    public String cancelAgreementData;
}
