/*
 * Holds one alert message with its read state; isUnRead is true only when readStatus is exactly
 * "0", so a null status counts as read.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

/**
 * 排行榜预警消息
 **/

public class RankingAlert {


    public String id;
    public String msgContent;
    public String rankId;
    public String readStatus;
    public String userId;
    public String createTime;

    public boolean isUnRead(){
        return TextUtils.equals(this.readStatus,"0");
    }
}
