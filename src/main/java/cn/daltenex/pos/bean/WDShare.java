package cn.daltenex.pos.bean;

/**
 * Links and text are taken as given; any of them may be null.
 */
public class WDShare {

  /**
   * wx_qr_url : xxx
   * share_message_url : xxxx
   * share_wx_url : xxx
   * share_wx_image : xxxx
   * share_content : xxxx
   */

  public String wx_qr_url;//个人elink
  public String share_message_url;//消息elink
  public String share_wx_url;//微信elink
  public String share_wx_image;//微信图标url
  public String share_content;//分享内容
}
