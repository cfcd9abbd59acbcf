/*
 * Holds one statistics period with its amount, count and unit, plus a breakdown by office in
 * officeResult as GroupStatItem entries.
 */
package cn.daltenex.pos.bean2;

import java.util.List;

public class GroupStat {

    /**
     * startDate : 1502464504000
     * endDate : 1503933764000
     * statType : 4
     * amount : 28
     * unit : 人
     * count : 28
     */

    public String startDate;
    public String endDate;
    public String statType;
    public String title;
    public String amount;
    public String unit;//单位
    public String count;
    public String period;//时间戳
    public List<GroupStatItem> officeResult;


}
