/*
 * A ResultBean over bank card records adding a flag string; showChangeBankCard is true only for
 * "1", so null gives false.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;

public class ApplyList extends ResultBean<List<BankCardRecords>> {
    public String showChangeBank;

    public boolean showChangeBankCard(){
        return TextUtils.equals("1",showChangeBank);
    }
}
