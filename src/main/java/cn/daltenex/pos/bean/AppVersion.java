/*
 * Update information held as strings, with forceUpdate true only when isConstraint equals "1".
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

/**
 * 版本更新Bean
 */

public class AppVersion {
    public String newVersion;
    public String updateLog;
    public String isConstraint;
    public String apkFileUrl;
    public String targetSize;
    public String newMd5;

    public boolean forceUpdate(){
        return TextUtils.equals(isConstraint,"1");
    }
}
