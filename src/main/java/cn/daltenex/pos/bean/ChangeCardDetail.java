/*
 * Detail of a bank card change order with two layers of status: firstAuditStatus and
 * finalAuditStatus hold the codes "0", "1" or "2", while auditStatus holds overall status text.
 * Helper methods turn these into labels, icons and visibility flags. The first and final audit
 * getters share one text lookup and one icon lookup, passing their own status code in as a
 * parameter.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import cn.daltenex.pos.R;

public class ChangeCardDetail {
    public String id;//当前订单id
    public String customId;//当前客户id
    public String conId;//确认内容id
    public String firstAuditStatus;//初审结果 0未审核 1审核成功 2审核失败
    public String finalAuditStatus;//终审结果 0未审核 1审核成功 2审核失败
    public String auditStatus;//总审结果 待审核,初审成功,已取消 ,审核失败, 变更成功
    public String remark;//总审，终审中的失败原因
    public String reason;//驳回原因
    public String reasonName;//驳回原因其他
    public String finalAuditTime;//终审是审核时间
    public String firstUser;//初审管理用户名字
    public String firstUserName;//初审管理显示
    public String finalUser;//终审管理用户名字
    public String finalUserName;//终审管理显示
    public String createTime;//创建时间
    public String bankCardImage;//银行卡图片
    public String bankCardImageView;//银行卡图片
    public String bankName;//新银行名称
    public String bankNumber;//新银行卡号
    public String branch;//新银行支行
    public String branchName;//新银行支行名称
    public String firstRemark;//初审失败原因
    public String finalRemark;//终审失败原因
    public String newLocation;//大额行号
    public String oldLocation;//大额行号
    public String newBankLineNo;//新大额行号
    public String fristAuditTime;//初审时间
    public String newOrOld;//0是添加新卡   1是已有卡
    public String oldBankId;//已有卡id
    public String oldconNumber;//旧卡持卡人证件号
    public String oldBankNumber;//旧卡号
    public String oldBankName;//旧银行名称
    public String oldBranch;//旧银行支行
    public String oldBranchName;//旧银行支行名称
    public String oldconInvestor;//旧持卡人名字
    public String oldBankLineNo;//旧大额行号
    public String areaCode;//区code
    public String cityCode;//市code
    public String proCode;//省code

    public String getFinalAuditText() {
        return getAuditStatusText(finalAuditStatus, "终审");
    }

    public String getFirstAuditText() {
        return getAuditStatusText(firstAuditStatus, "初审");
    }

    public int getFinalAuditIcon() {
        return getAuditStatusIcon(finalAuditStatus);
    }

    public int getFirstAuditIcon() {
        return getAuditStatusIcon(firstAuditStatus);
    }

    /**
     * Only the success case uses the stage label: "1" with "初审" yields "初审成功", while "2" and "0"
     * give fixed text whatever the stage.
     */
    public String getAuditStatusText(String status, String text) {
        switch (status) {
            case "1":
                return text + "成功";
            case "2":
                return "审核失败";
            case "0":
                return "未审核";
        }
        // Any other non-null code yields an empty string; a null status throws
        // NullPointerException from the switch.
        return "";
    }

    /**
     * Picks an icon from the overall auditStatus text, with a separate default icon for unknown
     * text; this no-argument overload does not share logic with the code-based one below.
     */
    public int getAuditStatusIcon() {
        switch (auditStatus) {
            case "待审核":
                return R.mipmap.icon_status_change_card1;
            case "初审成功":
                return R.mipmap.icon_status_change_card2;
            case "变更成功":
                return R.mipmap.icon_status_change_card3;
            case "审核失败":
                return R.mipmap.icon_status_change_card4;
            case "已取消":
                return R.mipmap.icon_status_change_card5;
            default:
                return R.mipmap.icon_status_change_card0;
        }
    }

    public boolean isNewCard(){
        return TextUtils.equals("0",newOrOld);
    }

    public String getSourceText(){
        return isNewCard() ? "添加新卡" : "已有卡";
    }

    /**
     * The bottom buttons show only when auditStatus equals the failed status text.
     */
    public boolean showBottomButtons(){
        return TextUtils.equals(auditStatus,"审核失败");
    }

    /**
     * Maps a stage code to an icon; anything other than "1" or "2", including "0", gets the
     * waiting icon.
     */
    public int getAuditStatusIcon(String status) {
        switch (status) {
            case "2":
                return R.mipmap.icon_status_audit_fail;
            case "1":
                return R.mipmap.icon_status_audit_success;
            default:
                return R.mipmap.icon_status_wait_submit;
        }
    }

    /**
     * The stage row is hidden only for code "0", so a null status still shows it.
     */
    public boolean showFirstAudit(){
        return !TextUtils.equals("0",firstAuditStatus);
    }

    public boolean showFinalAudit(){
        return !TextUtils.equals("0",finalAuditStatus);
    }
}
