/*
 * Splits news categories into two lists, those the user has and those the user does not.
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class UserCate {

  public List<NewsCategory> not_user_cate;
  public List<NewsCategory> user_cate;
}
