/*
 * Previous order picked from a list, shown in the picker by its identifier.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

/**
 * Description: 旧订单
 */
public class OldOrder extends Option {

    // 资产编号
    public String identifier;
    // 协议编号
    public String conNumber;
    // 金额
    public int conInvAmount;

    @Override
    public String getPickerViewText() {
        // A null identifier shows as an empty string rather than null.
        return TextUtils.isEmpty(identifier)?"":identifier;
    }
}
