/*
 * Wraps an update status; hasUpdate is true only for the string "2", and false for null.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class UpdateStatus {
  public String status;

  public boolean hasUpdate() {
    return TextUtils.equals("2", status);
  }
}
