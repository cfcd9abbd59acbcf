/*
 * Only needConfirm equal to "1" requires confirmation, and null or any other value does not.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class UserConfirm {
  
  public String needConfirm;
  
  public String performConfirmText;
  
  public boolean needConfirm(){
    return TextUtils.equals(needConfirm, "1");
  }
  
}
