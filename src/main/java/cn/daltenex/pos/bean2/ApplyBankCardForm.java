/*
 * Collects the fields of a bank card application form, with attached media kept in a list that
 * starts empty.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class ApplyBankCardForm {
    public String id;//id
    public String orderId;//产品订单
    public String bankId;//银行id

    public String isPaper;//是否实物合同即时办卡
    public String remark;//其他原因
    public String reason;//申请原因, 其他,匹配传 1
    public String reasonStr;
    public String applyImage;//申请图片
    public String receiveType;//结算方式
    public ArrayList<LocalMedia> attFiles = new ArrayList<>();
    /**
     * True only when the chosen reason text is exactly 其他; a null reason gives false.
     */
    public boolean isOtherReason() {
        return TextUtils.equals("其他", reasonStr);
    }

    /**
     * Returns a boxed Boolean that is never null; it is true only for the flag value "2".
     */
    public Boolean isPaper() {
        return TextUtils.equals("2", isPaper);
    }
}
