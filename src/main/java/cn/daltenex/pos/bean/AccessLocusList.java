/*
 * Public string fields only, including add_time, day, hour and sum_time; no logic.
 */
package cn.daltenex.pos.bean;

public class AccessLocusList {

    public String add_time;
    public String day;
    public String hour;
    public String sum_time;
    public String title;

}
