/*
 * Four string fields for counts and a unit, with no logic.
 */
package cn.daltenex.pos.bean2;

public class TaskTodayFinish {

    public String todayCount;
    public String todayCoins;
    public String totalCoins;
    public String totalCoinsUnit;
}
