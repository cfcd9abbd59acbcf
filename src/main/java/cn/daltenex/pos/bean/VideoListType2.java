/*
 * Second level of the video tree: a named node with parent id pid, holding VideoListType1 entries
 * in vode.
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class VideoListType2 {

  public String id;
  public String pid;
  public String name;
  public List<VideoListType1> vode;
}
