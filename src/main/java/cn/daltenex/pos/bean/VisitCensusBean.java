/*
 * Visit summary counts, all kept as strings: visitors, shares, total people and today's figures.
 */
package cn.daltenex.pos.bean;

public class VisitCensusBean {

  public String visitorCount;
  public String visitorNums;
  public String shareCount;
  public String sum_man;
  public String today_man;
  public String add_today;
}
