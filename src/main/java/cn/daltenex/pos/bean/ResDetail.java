/*
 * Holds a reservation's detail fields as strings and maps its numeric product status code to
 * display text.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class ResDetail {

    public String id;
    public String uNo;
    public String productName;
    public String productId;
    public String remark;
    public String conInvAmount;
    public String signDate;
    public String conInvestor;
    public String conPhone;
    public String createStatus;
    public String conPeriod;
    public String productStatus;
    public String paymentType;

    /**
     * Maps productStatus 0 to 在投, 1 to 已结束 and 2 to 未开始, and any other code to an empty string.
     * The empty check runs first because a switch on a null String throws NullPointerException.
     */
    public String getProStatus() {
        if (!TextUtils.isEmpty(productStatus)) {
            switch (productStatus) {
                case "0":
                    return "在投";
                case "1":
                    return "已结束";
                case "2":
                    return "未开始";
                default:
                    return "";
            }
        }
        return "";
    }
}
