/*
 * Describes one product in the user's list. Each flag is a string that is true only when it is
 * exactly "1". The display helpers turn is_show and is_top into a background drawable, a text
 * color and a button label for toggling each state. Both toggles share the same two drawables and
 * the same two colors.
 */
package cn.daltenex.pos.bean;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * message_flag：1显示推荐，0 为未输入，展示编辑按钮
 */

public class WDProduct {

  /**
   * id : 2
   * pro_img : xxx
   * message_flag : xxx
   * active_flag : 0
   */

  public String id;
  public String pro_img;
  public String pro_name;
  public String message_flag;
  public String active_flag;//0为无产品，1为有产品
  public String is_show;// =1 已展示
  public String is_top;// =1 已置顶

  /**
   * Helper value set by the caller rather than read from the data; no method here reads it.
   */
  public int position;//辅助字段

  public boolean isMessage() {
    return TextUtils.equals("1", message_flag);
  }

  public boolean isActive() {
    return TextUtils.equals("1", active_flag);
  }

  public boolean isShow() {
    return TextUtils.equals("1", is_show);
  }

  public boolean isTop() {
    return TextUtils.equals("1", is_top);
  }

  /**
   * The shown state uses the white-bordered corner shape and the hidden state uses the default
   * shape; getTopBgRes applies the same rule to is_top.
   */
  public int getShowBgRes() {
    return isShow() ? R.drawable.shape_corner3_border_white_bg : R.drawable.shape_corner3_default_bg;
  }

  public int getTopBgRes() {
    return isTop() ? R.drawable.shape_corner3_border_white_bg : R.drawable.shape_corner3_default_bg;
  }

  /**
   * Resolves the color through the application context, so an Activity is not needed. The shown
   * state gets col_9F8358, and anything else gets white.
   */
  public int getShowTextColor() {
    return ContextCompat.getColor(BaseApplication.getAppContext(), isShow() ? R.color.col_9F8358 : R.color.white);
  }

  public int getTopTextColor() {
    return ContextCompat.getColor(BaseApplication.getAppContext(), isTop() ? R.color.col_9F8358 : R.color.white);
  }

  /**
   * The label names the action the button will take, the reverse of the current state: a shown
   * product offers "取消显示", a hidden one offers "首页展示".
   */
  public String getShowText() {
    return isShow() ? "取消显示" : "首页展示";
  }

  /**
   * Same inverse rule for is_top: a topped product offers "下架", otherwise "上架".
   */
  public String getTopText() {
    return isTop() ? "下架" : "上架";
  }
}
