package cn.daltenex.pos.bean2;

/**
 * Read-side follow-up record. The *Name fields carry labels for the matching code fields.
 */
public class FollowUp {
    public String id;//ID
    public String content;//跟进内容 String(500)
    public String address;//地址
    public String followTime;//跟进时间

    public String customerId;//客户编号 String(13)
    public String followType;//跟进方式
    public String followTypeName;//跟进方式名称
    public String followMode;//跟进角色
    public String followModeName;//跟进角色名称

    public String remark;//备注

    public String createTime;
    public String updateTime;
    public String updateUser;
    public String createUser;
    public String createDept;

    /**
     * isDeleted : 0
     */

    public String isDeleted;
}
