/*
 * Identifies a category by id and name, with type telling videos from articles.
 */
package cn.daltenex.pos.bean;

public class VideoCategory {
  public String id;
  public String name;
  public String type;//type=1视频  type=2文章
}
