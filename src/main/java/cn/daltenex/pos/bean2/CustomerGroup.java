/*
 * Describes a customer group with its type, sort order and customer count, plus an isCheck
 * selection flag.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class CustomerGroup {

    public String id;
    //盟主名称
    public String name;
    //盟主类型:0	客商, 1 客户, 2 个人(投资者)
    public String groupType;
    //盟主类型: 0	客商, 1 客户, 2 个人(投资者)
    public String groupTypeName;
    //用户客商账号名称
    public String userId;
    //排序:0表示系统
    public String sort;
    //客户数量                                 不作筛选
    public String customerCount;

    public String isDeleted;
    public String createDept;
    public String remarks;

    public String createTime;
    public String updateTime;
    public String createUser;
    public String updateUser;

    public boolean isCheck;

    /**
     * Only the group with id "1" is locked; all others, including one with a null id, are
     * editable.
     */
    public boolean editable() {
        return !TextUtils.equals("1", id);
    }
}
