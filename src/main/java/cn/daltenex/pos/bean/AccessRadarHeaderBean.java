/*
 * Three public count fields, kept as strings rather than numbers, with no logic.
 */
package cn.daltenex.pos.bean;

public class AccessRadarHeaderBean {

    public String all_count;
    public String today_add_count;
    public String today_count;

}
