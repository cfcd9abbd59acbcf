/*
 * Combines a user's account, WeChat and business card fields into one record and offers presence
 * and visibility checks over them. The has* checks count a field as present only when it is
 * neither null nor empty. The is*Open checks treat a section as enabled only when its switch
 * string equals "2", so null, empty or any other value means closed.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class UserCardDetail {
  
  public String account;
  public String avatar;
  public String backgroundPhoto;
  public String busiOfficeName;
  public String companyAddress;
  public String createDept;
  public String createTime;
  public String createUser;
  public String deptId;
  public String deptName;
  public String email;
  public String id;
  public String isBind;
  public String isBindName;
  public String isDeleted;
  public String jobNo;
  public String name;
  public String openid;
  public String phone;
  public String postId;
  public String postName;
  public String realName;
  public String signature;
  public String status;
  public String tenantId;
  public String tenantName;
  public String unionid;
  public String updateTime;
  public String updateUser;
  public String userCustom;
  public String userCustomSwitch;
  public String userDisplay;
  public String userHonour;
  public String userHonourChecked;
  public String userId;
  public String userPerform;
  public String userPerformSwitch;
  public String userStatusName;
  public String userTitle;
  public String userTitleSwitch;
  public String userType;
  public String userTypeName;
  public String wechatAvatar;
  public String wechatImg;
  public String wechatName;
  public String wechatNo;
  public String workCareer;
  public String workField;
  public String workYear;
  public String workYearSwitch;
  
  public boolean hasEmail(){
    return !TextUtils.isEmpty(email);
  }
  
  public boolean hasPhone(){
    return !TextUtils.isEmpty(phone);
  }
  
  /**
   * Checks wechatNo only, so wechatName, wechatImg and wechatAvatar may be set while this still
   * returns false.
   */
  public boolean hasWeChat(){
    return !TextUtils.isEmpty(wechatNo);
  }
  
  public boolean isUserCustomOpen(){
    // TextUtils.equals accepts null, so a missing switch reads as closed rather than throwing.
    return TextUtils.equals("2", userCustomSwitch);
  }
  
  public boolean isUserPerformOpen(){
    return TextUtils.equals("2", userPerformSwitch);
  }
  
  public boolean isUserTitleOpen(){
    return TextUtils.equals("2", userTitleSwitch);
  }
  
  public boolean isWorkYearOpen(){
    return TextUtils.equals("2", workYearSwitch);
  }
}
