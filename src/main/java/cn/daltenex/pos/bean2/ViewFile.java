/*
 * Describes file view access: needApply "0" means no application is needed, and viewCount "0"
 * means the views are used up.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class ViewFile {
  
  public String needApply;
  
  public String viewCount;
  
  public boolean needMsg;
  
  public Boolean noNeedApply(){
    return TextUtils.equals(needApply, "0");
  }
  
  public Boolean useUp(){
    return TextUtils.equals(viewCount, "0");
  }
  
}
