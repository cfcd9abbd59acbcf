/*
 * Holds one customer as public string fields plus a checked flag that is false by default.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class ShareFileCustomer {

    public String id;
    public String customerName;
    public String mobile;
    public String unionId;
    public String mobileDes;
    public String isFollow;
    public String isFollowMsg;
    public String userId;

    public boolean checked;

    /**
     * Only the exact string "1" counts as following; null or any other value gives false.
     */
    public boolean isFollow(){
        return TextUtils.equals(this.isFollow,"1");
    }
}
