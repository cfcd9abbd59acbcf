/*
 * Assembles a visit page: a header bean on top, trend charts in the center, log entries below, and
 * a total count.
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class VisitInfo {

  public VisitInfoHeaderBean top;
  public VisitTrendBean center;
  public List<ContactVisitLogBean> down;
  public int count;
}
