/*
 * Three LineChartBean series for access trends, reached as the center part of VisitInfo.
 */
package cn.daltenex.pos.bean;

public class VisitTrendBean {

  public LineChartBean access_count;
  public LineChartBean access_duan;
  public LineChartBean access_time;
}
