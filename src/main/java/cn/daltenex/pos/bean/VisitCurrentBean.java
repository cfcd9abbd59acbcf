/*
 * Groups three LineChartBean series, one per visit metric, for the current-visit chart.
 */
package cn.daltenex.pos.bean;

public class VisitCurrentBean {
  public LineChartBean mapDuan;
  public LineChartBean mapNums;
  public LineChartBean mapTimes;
}
