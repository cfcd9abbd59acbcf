package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class VideoComment {
  public String add_time;
  public String id;//id
  public String photo;//头像
  public String reply_time;//回复时间
  public String user_id;//用户id
  public String username;//用户名
  public String reply_content;//回复内容
  public String quest_content;//内容
  public String content;//内容
  public int is_reply;//1 已回复 0 未回复
  public int own;//1 自己 0 其他

  /**
   * Falls back to quest_content when content is null or empty; the result can still be null.
   */
  public String getContent() {
    return TextUtils.isEmpty(content) ? quest_content : content;
  }

  /**
   * Only 1 counts; the default 0 and any other int give false.
   */
  public boolean isOwn() {
    return own == 1;
  }

  public boolean isReplied() {
    return is_reply == 1;
  }
}
