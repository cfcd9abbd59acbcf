package cn.daltenex.pos.bean2;

/**
 * Submit-side form. It uses remarks rather than remark and carries no name labels.
 */
public class FollowUpForm {
    public String id;//ID
    public String content;//跟进内容 String(500)
    public String address;//地址
    public String followTime;//跟进时间

    public String customerId;//客户编号 String(13)
    public String followType;//跟进方式
    public String followMode;//跟进角色

    public String remarks;


}
