/*
 * Extends the shared ResultBean with performance summary strings that arrive with unit suffixes
 * and HTML bold tags. getAmount and getCount strip the suffix, so "34034.00万元" becomes "34034.00"
 * and "113件" becomes "113", and they return "" when the field is null or empty.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import com.jaydenxiao.common.basebean.ResultBean;

public class PerformanceStatResult<T> extends ResultBean<T> {
    // "amount": "34034.00万元",
    //        "count": "113件",
    //        "settleMonthStr": "<b>4月</b>的业绩将在5月1日结算",
    //        "unConfirmAlertText": "<b>34</b>笔投资中发现“疑点业绩”，需要员工确认"
    public String amount;
    public String count;
    public String settleMonthStr;
    public String unConfirmAlertText;

    public String getAmount() {
        return !TextUtils.isEmpty(amount) ? amount.replace("万元", "") : "";
    }

    public String getCount() {
        return !TextUtils.isEmpty(count) ? count.replace("件", "") : "";
    }
}
