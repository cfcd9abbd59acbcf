/*
 * Holds headline statistics as strings; the getters strip unit suffixes so only the number is left
 * for display.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

/**
 * 首页 基础统计数字
 **/

public class StatSummary {

    public String userType;
    public String unit;
    public String countTitle;
    public String count;

    public String amountTitle;
    public String totalAmount;

    public boolean isBoss() {
        return TextUtils.equals(userType,"special");
    }

    public String getAmount() {
        if (TextUtils.isEmpty(totalAmount)) {
            return "";
        }
        // replace removes every "万元", so "12.5万元" becomes "12.5", and null or empty input gives
        // "".
        return totalAmount.replace("万元", "");
    }

    public String getCount() {
        if (TextUtils.isEmpty(count)) {
            return "";
        }
        return count.replace("件", "");
    }
}
