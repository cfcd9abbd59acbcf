/*
 * Holds a stored visit record with both codes and their display names, such as visitType with
 * visitTypeName. Its checks use the same exact codes as VisitForm: "3" for an interview and "1"
 * for introducer, success and editable, with null read as false.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class VisitRecord {

    public String accompanyVisitor;
    public String accompanyVisitorName;
    public String achievement;
    public String contractNum;
    public String createDept;
    public String createTime;
    public String createUser;
    public String customerId;
    public String customerName;
    public String customerType;
    public String editAble;
    public String id;
    public String introducerNum;
    public String isDeleted;
    public String isIntroducer;
    public String isIntroducerName;
    public String isSuccess;
    public String isSuccessName;
    public String remarks;
    public String sqNo;
    public String tenantId;
    public String updateTime;
    public String updateUser;
    public String userId;
    public String visitPlace;
    public String visitPlaceName;
    public String visitTarget;
    public String visitTargetName;
    public String visitTime;
    public String visitTimeStr;
    public String visitType;
    public String visitTypeName;

    public boolean canEdit() {
        // Only editAble "1" allows editing, so null keeps the record read-only.
        return TextUtils.equals("1", editAble);
    }

    /**
     * 合同数
     *
     * @return
     */
    public String getContractNum() {
        // An empty or null contractNum shows as "0", so the display never gets a blank or null
        // count.
        return TextUtils.isEmpty(contractNum) ? "0" : contractNum;
    }

    /**
     * 介绍人
     *
     * @return
     */
    public String getIntroducerNum() {
        // This uses the same fallback as getContractNum, so an empty or null value returns "0".
        return TextUtils.isEmpty(introducerNum) ? "0" : introducerNum;
    }

    /**
     * 是不是面试
     *
     * @return
     */
    public boolean isInterview() {
        return TextUtils.equals("3", visitType);
    }

    /**
     * 有没有介绍人
     *
     * @return
     */
    public boolean isIntroducer() {
        return TextUtils.equals("1", isIntroducer);
    }

    public boolean isSuccess() {
        return TextUtils.equals("1", isSuccess);
    }
}
