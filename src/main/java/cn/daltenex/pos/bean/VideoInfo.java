package cn.daltenex.pos.bean;

public class VideoInfo {
  public String create_time;
  public String vode_time;//发布时间
  public String title;//标题
  public String description;//描述
  public String visit;//访问量
  public String main;//主讲人
  public String part;//讲课时间
  public String place;//主讲地点
  public String time;//讲课时数
  public String sche;//讲课时段
  public String vode;//视频的url，如果为空就查看缩略图
  public String thumb;//视频的缩略图
  public String file;//视频附带的资料
  public String relevant;//视频相关推荐
  public Expert expert;//专家
  /**
   * Defaults to 0, so isFav() is false unless collect is exactly 1.
   */
  public int collect;//1已收藏 0未收藏
  public int type;//type=1视频    type=2文章

  public boolean isFav() {
    return collect == 1;
  }
}
