package cn.daltenex.pos.bean;

import java.util.List;

/**
 * Description: 机构统计
 */
public class GroupStat {

    // 机构客户数
    public String count;
    // 资金量
    public String amount;
    // 单位
    public String unit;
    // 统计类型（本年度,本季度,本半年,本月度）
    public String statType;
    // 标题
    public String title;
    // 开始时间
    public String startDate;
    // 结束时间
    public String endDate;
    // 机构
    public List<GroupStatItem> officeResult;
    // 时间
    public String period;
}
