/*
 * Holds a summary amount and count with their titles, strips the unit suffixes for display, and
 * flags the boss user type.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class StatSummary {

    public String totalAmount;
    public String amountTitle;
    public String count;
    public String countTitle;
    public String unit;
    // normal：普通用户(团队长，团队成员)，special：boss，staff：员工
    public String userType;

    /**
     * Removes every 万元, so 12.5万元 becomes 12.5; null or empty gives an empty string.
     */
    public String getAmount() {
        return !TextUtils.isEmpty(totalAmount) ? totalAmount.replace("万元", "") : "";
    }

    /**
     * Removes every 件 in the same way, so 30件 becomes 30.
     */
    public String getCount() {
        return !TextUtils.isEmpty(count) ? count.replace("件", "") : "";
    }

    /**
     * True only for userType special.
     */
    public boolean isBoss() {
        return TextUtils.equals(userType, "special");
    }
}
