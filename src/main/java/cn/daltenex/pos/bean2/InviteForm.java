/*
 * Collects an appointment with a customer: the result, the visit type, place, target and time, and
 * the invite date.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import java.util.Date;

public class InviteForm {
    public String id;
    public String customerId;
    public String userId;

    public String inviteResult;
    public Date inviteDate;
    public String inviteTime;

    public String visitType;//拜访方式 0-电话沟通 1-微信沟通 2-图文拜访 3-面见拜访
    public String visitPlace;
    public String visitTarget;
    public String visitTime;
    public String customerName;
    public String tenantId;

    public boolean isInterview(){
        // Only visitType "3" counts, which the field comment lists as the in-person visit.
        return TextUtils.equals("3",visitType);
    }

    public boolean isSuccess(){
        // Only inviteResult "1" counts as success; null or any other value fails.
        return TextUtils.equals("1",inviteResult);
    }

}
