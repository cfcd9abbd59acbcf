/*
 * Static device helpers: comparison of dotted version strings, and a device identifier that is
 * hashed with HashUtil.md5 after falling back through several sources.
 */
package cn.daltenex.pos.common.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import crypto.HashUtil;

/**
 * @Description: 设备相关逻辑
 */
public class DeviceUtils {
	/**
	 * Returns a negative, zero or positive difference, not normalized to -1 or 1. Each segment is
	 * compared by length first, then by characters, so "1.10" beats "1.9" (length 2 vs 1). If all
	 * shared segments match, the one with more segments wins: "1.2.0" vs "1.2" gives 1.
	 */
	public static int compareVersion(String version1, String version2) throws Exception {
		if (version1 == null || version2 == null) {
			throw new Exception("compareVersion error:illegal params.");
		}
		String[] versionArr1 = version1.split("\\.");//注意此处为正则匹配，不能用.；
		String[] versionArr2 = version2.split("\\.");
		int idx = 0;
		int minLength = Math.min(versionArr1.length, versionArr2.length);//取最小长度值
		int diff = 0;
		// The assignments inside the condition keep the diff of the first segment that differs
		// when the loop stops.
		while (idx < minLength
				&& (diff = versionArr1[idx].length() - versionArr2[idx].length()) == 0//先比较长度
				&& (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {//再比较字符
			++idx;
		}
		//如果已经分出大小，则直接返回，如果未分出大小，则再比较位数，有子版本的为大；
		diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
		return diff;
	}

	/**
	 * Returns null when READ_PHONE_STATE is not granted, "" when no identifier is found or an
	 * exception occurs, and the md5 of the identifier otherwise.
	 */
	public static String getDeviceId(Context context) {
		try {
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				return null;
			}
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = tm.getDeviceId();
			if (TextUtils.isEmpty(deviceId)) {
				// The fallback order is the telephony device id, then the SIM serial, then
				// ANDROID_ID.
				deviceId = tm.getSimSerialNumber();
			}
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			if (!TextUtils.isEmpty(deviceId)) {
				deviceId = HashUtil.md5(deviceId);
				return deviceId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
