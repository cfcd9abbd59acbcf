package cn.daltenex.pos.bean;

/**
 * Description: 更改跟进记录事件
 */
@Deprecated
public class FollowUp {

    // 跟进方式（1：上门；2：电话；3：微信）
    public String mode;
    // 添加时间
    public String add_time;
    // 资金跟进记录表id
    public String id;
    // 跟进内容
    public String content;
}
