/*
 * A bank card change record whose auditStatus text picks a status icon and text color from Android
 * resources.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import cn.daltenex.pos.R;

public class BankCardRecords {
    public String auditStatus;
    public String previewUrl;
    public String conId;
    public String id;
    public String bankNumber;
    public String branch;
    public String branchName;
    public String oldBankNumber;
    public String oldBranch;
    public String oldBranchName;
    public String createDate;

    public int getStatusResId() {
        // Matches exact status strings: the pending and not-yet-submitted states share the waiting
        // icon, and unknown text gets the failure icon; a null auditStatus throws
        // NullPointerException.
        switch (auditStatus) {
            case "已取消":
                return R.mipmap.icon_status_audit_cancel;
            case "审核失败":
                return R.mipmap.icon_status_audit_fail;
            case "待审核":
            case "待提交":
                return R.mipmap.icon_status_wait_submit;
            case "初审成功":
            case "变更成功":
                return R.mipmap.icon_status_audit_success;
            default:
                return R.mipmap.icon_status_audit_fail;
        }
    }

    public boolean isWaitSubmit(){
        return TextUtils.equals("待提交", auditStatus);
    }

    public int getStatusTextColor() {
        // Cancelled shares the success color, unknown strings fall through to the failure color,
        // and a null status also throws from the switch.
        switch (auditStatus) {
            case "已取消":
            case "变更成功":
            case "初审成功":
                return R.color.col_9F8358;
            case "待审核":
            case "待提交":
                return R.color.col_4594E2;
            case "审核失败":
            default:
                return R.color.col_E90808;
        }
    }
}
