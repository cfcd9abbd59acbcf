package cn.daltenex.pos.bean;

/**
 * Marked deprecated, so new uses raise compiler warnings.
 */
@Deprecated
public class VisitLog {
  public String headimg;
  public String nickname;
  public String unionid;
  public String uidcount;//分享次数
  public String timecount;//浏览量
  public String origin_type;//分享类型
  public String share_id;//分享id
  public String title;//标题
  public String add_time;//时间
}
