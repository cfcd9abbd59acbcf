package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class WDProShare {

  /**
   * share_content : xxx
   * share_wx : xxxx
   * share_message : xxx
   * image : xxxx
   * qr : xxxxx
   */

  public String share_content;//分享说明
  public String share_wx;//微信url
  public String share_message;//消息url
  public String image;//图片url
  public String qr;//二维码url
  public String share_content_message;
  public String message_flag;//为1显示应用内消息
  public String pro_id;//产品id
  public String pro_name;//产品名称

  /**
   * True only for message_flag "1"; null or any other value hides the in-app message.
   */
  public boolean messageFlag ()
  {
    return TextUtils.equals("1", message_flag);
  }
}
