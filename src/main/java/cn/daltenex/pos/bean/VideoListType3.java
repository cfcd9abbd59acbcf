/*
 * Top level of the video tree: its son list holds VideoListType2 nodes, each holding entries.
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class VideoListType3 {

  public String id;
  public String pid;
  public String name;
  public List<VideoListType2> son;
}
