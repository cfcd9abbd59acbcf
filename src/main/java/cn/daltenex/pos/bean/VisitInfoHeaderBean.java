/*
 * Header for one visitor: identity, avatar and nickname, plus the share count and the longest and
 * total viewing times.
 */
package cn.daltenex.pos.bean;

public class VisitInfoHeaderBean {
  public String id;
  public String unionid;
  public String image;
  public String num;//分享次数
  public String max_time;
  public String sum_time;//总时长
  public String nickname;
}
