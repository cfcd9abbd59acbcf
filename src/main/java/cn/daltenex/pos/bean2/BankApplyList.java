/*
 * Wraps a bank template URL and the bank application records; showChangeBank() is true only when
 * the flag string is "1".
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import java.util.List;

public class BankApplyList {
    public String tplUrl;//客商银行模板URL
    public String showChangeBank;//是否可申请银行换卡
    public List<BankCardRecords> records;//银行申请记录
    public boolean showChangeBank(){
        return TextUtils.equals(showChangeBank,"1");
    }
}
