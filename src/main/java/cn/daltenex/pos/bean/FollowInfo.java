package cn.daltenex.pos.bean;

/**
 * Description: 跟进记录
 */
@Deprecated
public class FollowInfo {

    // 添加时间
    public String add_time;
    // 内容
    public String content;
    // 名字
    public String name;
    // 级别
    public String rank;
    // 手机号
    public String phone;
    // 签约状态
    public String cus_status;
    // 跟进方式 1上门2电话3微信
    public String mode;
    // 性別0男 1女
    public int sex;

    /**
     * 0 gives 男 and 1 gives 女, as in FollowDefault; other codes give an empty string.
     */
    public String getSexText() {
        if (sex==0) {
            return "男";
        } else if (sex==1){
            return "女";
        } else {
            return "";
        }
    }
}
