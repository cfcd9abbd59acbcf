package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class InviteRecord {

    public String id;
    public String userId;
    public String customerId;
    public String inviteResult;//约见结果 0-否 1-是
    public String inviteTime;//约见时间
    public String visitType;//拜访方式 0-电话沟通 1-微信沟通 2-图文拜访 3-邀约
    public String visitPlace;//拜访地点 0-移动 1-网点 2-会议 3-培训 4-日常 5-其他
    public String visitTarget;//拜访目标 0-投资 1-续投 2-专项 3-其他
    public String visitTime;//拜访时间
    public String visitTypeName;
    public String visitPlaceName;
    public String visitTargetName;
    public String inviteResultName;
    public String inviteShowTime;
    public String visitShowTime;
    public String userName;
    public String customerName;
    public String sqNo;//立项号
    public String tenantId;//平台id
    public String editAble;//1-能编辑

    public boolean canEdit() {
        // Only "1" enables editing. Null or anything else is read-only.
        return TextUtils.equals("1",editAble);
    }

    public boolean inviteSuccess() {
        // Only "1" counts as success. "0" and null both fail.
        return TextUtils.equals("1",inviteResult);
    }

    public boolean isInterview(){
        // Only visitType "3" counts, the same test as InviteForm.isInterview().
        return TextUtils.equals("3",visitType);
    }
}
