/*
 * Three count strings plus three LineChartBean series; no logic.
 */
package cn.daltenex.pos.bean;

public class AnalyzeBean {
    public String today_count;
    public String today_add_count;
    public String all_count;

    public LineChartBean access_count, access_duan, access_time;

}
