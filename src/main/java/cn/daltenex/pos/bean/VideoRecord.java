/*
 * A VideoListType1 entry with an added record time and record id r_id, so isCategory and
 * isQuestion still apply.
 */
package cn.daltenex.pos.bean;

public class VideoRecord extends VideoListType1 {
  public String add_time;
  public String r_id;
}
