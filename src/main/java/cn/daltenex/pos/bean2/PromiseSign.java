package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class PromiseSign {

    /**
     * promiseSignStatus : 1//承诺书签署状态 1 未签署，2 已签署
     *promiseUrl : string//承诺书地址
     *"needSignUserPromise": false // 是否需要客户签署承诺书 false:不需要 true:需要
     */

    public String promiseSignStatus;
    public String promiseUrl;
    public boolean needSignUserPromise;
    /**
     * Signed only when the status is exactly "2". Null, "1" or any other value reads as unsigned.
     */
    public boolean isSigned(){
        return TextUtils.equals(this.promiseSignStatus,"2");
    }
    /**
     * Returns the flag unchanged and does not depend on isSigned.
     */
    public boolean needSign(){
        return this.needSignUserPromise;
    }

}
