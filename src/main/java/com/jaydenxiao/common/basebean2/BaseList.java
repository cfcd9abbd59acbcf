package com.jaydenxiao.common.basebean2;

import java.io.Serializable;
import java.util.List;

/**
 * One page of records (records/pages/total) with the summary fields some lists carry.
 */
public class BaseList<T> implements Serializable {
    public List<T> records;
    public int pages;
    public int total;

    public String count;
    public String totalAmount;
    public String incomeAmount;
    public String settleMonth;
    public String unConfirmAlertText;
    /** "1" when the listed performance must be confirmed. */
    public String needConfirm;

    public String inviteNum;
    public String inviteSucNum;
    public String visitNum;
    public List<VisitHead> targetList;

    public boolean needConfirm() {
        return "1".equals(needConfirm);
    }
}
