/*
 * Header data for a user's access history: visit count, longest and total time, a title, and the
 * viewer's profile nested as UserInfoBean.
 */
package cn.daltenex.pos.bean;

public class UserAccessLocusHeader {
  public String access_num;
  public String max_time;
  public String sum_time;
  public String title;
  public UserInfoBean user_info;

  public static class UserInfoBean {
    public String customer_id;
    public String image;
    public String nickname;
    public String sex;
    public String unionid;
  }
}
