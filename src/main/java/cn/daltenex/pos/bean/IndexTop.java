/*
 * Header figures for the home screen, with a check for the "special" user type.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

/**
 * Description: 首页头部实体
 */
public class IndexTop {

    // 用户类型
    public String userType;
    // 客户总数
    public String countTitle;
    // 名下资金量
    public String amountTitle;
    // 单位
    public String unit;
    // 客户数量
    public String count;
    // 金额
    public String amount;

    public boolean isSpecial() {
        // Exact, case-sensitive match; a null userType returns false.
        return TextUtils.equals(userType, "special");
    }
}
