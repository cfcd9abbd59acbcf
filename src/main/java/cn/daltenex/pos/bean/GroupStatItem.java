package cn.daltenex.pos.bean;

/**
 * Description: 统计条目
 */
public class GroupStatItem {

    // 机构编号
    public String pid;
    // 下属名字
    public String officeName;
    // 资金数额
    public String amount;
    // 下属自己的个数
    public String uCount;
    // 下属机构的个数
    public String count;
}
