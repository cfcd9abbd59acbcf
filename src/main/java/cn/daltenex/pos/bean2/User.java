/*
 * Holds a user's profile as public fields and derives role, tenant and status checks from them by
 * exact string comparison or substring search. isLogin counts any non-empty id as logged in, and
 * getType and isJf both test the same tenant id value.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class User {
  
  public String account;
  public String agentId;
  public String applyStatus;
  public String avatar;
  public String birthday;
  public String businessId;
  public String businessName;
  public String businessType;
  public String businessTypeName;
  public String cardNo;
  public String cardType;
  public String cardTypeName;
  public String code;
  public String companyId;
  public String companyName;
  public String createDept;
  public String createTime;
  public String createUser;
  public String cropId;
  public String deptId;
  public String deptName;
  public String email;
  public String entryDate;
  public String error_status;
  public String id;
  public String isBind;
  public String isBindName;
  public int isDeleted;
  public String jobNo;
  public String leaders;
  public String msgPermission;
  public String name;
  public String oldPwd;
  public String oldUserId;
  public String phone;
  public String postId;
  public String postLevel;
  public String postLevelName;
  public String postName;
  public String postRank;
  public String postRankName;
  public String realName;
  public String referee;
  public String refereeId;
  public String roleId;
  public String roleName;
  public int sex;
  public String sexName;
  public String singleMsgPermission;
  public String status;
  public String teamId;
  public String teamName;
  public String tenantId;
  public String tenantName;
  public String updateTime;
  public String updateUser;
  public String userApplyStatusName;
  public String userExt;
  public String userStatusName;
  public int userType;
  public String userTypeName;
  public String wxSchema;
  
  public String getType(){
    // tenantId must be non-null here, since switching on a null String throws
    // NullPointerException. The one listed tenant maps to "1" and every other tenant maps to "2",
    // in line with isJf.
    switch (tenantId){
      case "009012":
        return "1";
      default:
        return "2";
    }
  }
  
  public boolean indexAll(){
    // This is a null-safe substring test on roleName, so any role name that merely contains the
    // phrase also matches. isBoss works the same way.
    return roleName != null && roleName.contains("机构业绩");
  }
  
  public boolean isBind(){
    // TextUtils.equals accepts null, so an unset flag simply means not bound.
    return TextUtils.equals(isBind, "1");
  }
  
  public boolean isBoss(){
    return roleName != null && roleName.contains("老板");
  }
  
  public boolean isJf(){
    return TextUtils.equals(tenantId, "009012");
  }
  
  public boolean isLogin(){
    return !TextUtils.isEmpty(id);
  }
  
  public boolean isQuit(){
    return TextUtils.equals("2", status);
  }
  
}
