/*
 * Adapts a server version record to the update library's LibraryUpdateEntity interface. It maps
 * the apk link, size, update log and version name onto that interface's getters.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import com.cretin.www.cretinautoupdatelibrary.model.LibraryUpdateEntity;

public class Version implements LibraryUpdateEntity {
  
  public String apkFile;
  public String createDept;
  public String createTime;
  public String createUser;
  public String id;
  public String iphoneType;
  public String iphoneTypeName;
  public String isConstraint;
  public String isConstraintName;
  public String platform;
  public String platformName;
  public String remark;
  public String targetSize;
  public String updateLog;
  public String updateTime;
  public String updateUser;
  public String versionCode;
  
  @Override
  public int forceAppUpdateFlag() {
    // isConstraint equal to "2" becomes flag 1, a forced update, and null or any other value gives
    // 0.
    return forceUpdate() ? 1 : 0;
  }
  
  public boolean forceUpdate() {
    return TextUtils.equals(isConstraint, "2");
  }
  
  @Override
  public String getAppApkSize() {
    return targetSize;
  }
  
  @Override
  public String getAppApkUrls() {
    return apkFile;
  }
  
  @Override
  public String getAppHasAffectCodes() {
    return null;
  }
  
  @Override
  public String getAppUpdateLog() {
    return updateLog;
  }
  
  @Override
  public int getAppVersionCode() {
    return 0;
  }
  
  @Override
  public String getAppVersionName() {
    // The version name comes from the versionCode string field.
    return versionCode;
  }
  
  @Override
  public String getFileMd5Check() {
    return null;
  }
}
