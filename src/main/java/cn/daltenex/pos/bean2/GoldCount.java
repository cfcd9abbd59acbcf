/*
 * Holds a user's coin figures: today's amount, frozen amount and balance.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class GoldCount {
    public String id;
    public String userId;
    public String todayGold;//今日赠送
    public String freezeAmount;//冻结金额
    public String balance;//现有金币
    public String displayFlag;//1-不显示  2-显示
    public String detailUrl;

    public boolean isDisplay(){
        // Only displayFlag "2" shows; "1", null or anything else hides.
        return TextUtils.equals(displayFlag,"2");
    }
}
