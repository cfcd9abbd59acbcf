/*
 * Holds one audit step of a bank card change, giving the icon for its status and telling whether
 * it is the first or the final audit node.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import cn.daltenex.pos.R;

public class BankCardReview {
    //审核结点 0  生成,1 初审,2 终审,3 回显                          银行换卡时使用
    public String auditNode;
    //审核结点名称                               银行换卡时使用
    public String auditNodeName;
    //审核状态
    public String auditStatus;
    //审核状态名称                            当前审核进度时使用
    public String auditStatusName;
    //备注
    public String remarks;
    //审核时间                                 当前审核进度时使用
    public String auditTime;

    /**
     * A null or empty status shows the wait icon. Codes 2 and 3 show success and 4 shows fail. Any
     * other code, such as 5, falls back to the wait icon.
     */
    public int getAuditStatusIcon() {
        if(TextUtils.isEmpty(auditStatus)){
            return R.mipmap.icon_status_wait_submit;
        }
        switch (auditStatus) {
            case "2":
            case "3":
                return R.mipmap.icon_status_audit_success;
            case "4":
                return R.mipmap.icon_status_audit_fail;
            default:
                return R.mipmap.icon_status_wait_submit;
        }
    }


    /**
     * Per the field note, node "2" is the final audit; null gives false.
     */
    public boolean showFinalAudit() {
        return TextUtils.equals("2", auditNode);
    }

	/**
	 * Node "1" is the first audit.
	 */
	public boolean showFirstAudit() {
        return TextUtils.equals("1", auditNode);
    }
}
