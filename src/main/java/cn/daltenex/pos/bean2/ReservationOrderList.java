/*
 * Holds one reservation order row as public fields, mostly strings plus two boolean flags stored
 * as given.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class ReservationOrderList {

    public String productId;
    public String fundId;
    public String reservationId;
    public String customerId;
    public String createTime;
    public String userId;
    public String productName;
    public String investorAmount;
    public String orderStatus;
    public String statusName;
    public String status;
    public boolean enableCancelFlag;
    public boolean enable2OrderListFlag;
    public String investor;
    public String createTimeStr;
    public String investorAmountStr;
    public String notText;
    /**
     * A tip shows whenever notText is non-null and non-empty; whitespace alone still counts as
     * text.
     */
    public boolean showTip(){
        return !TextUtils.isEmpty(this.notText);
    }
}
