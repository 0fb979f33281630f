/*
 * Reads the running app's label and version name through PackageManager, always looking up package
 * info for the context's own package. getAppName tries the PackageManager label first and falls
 * back to the label resource in ApplicationInfo. getAppVersionInfo joins the package name and
 * version name with "&". Errors are printed and turned into null or "" results rather than thrown.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * AppInfoUtil 工具类
 */
public class AppInfoUtil {

	/**
	 * 获取应用程序名称
	 */
	public static String getAppName(Context context) {
		// Stays null if the lookup throws before any label is read, so callers must handle a null
		// name.
		String sAppName = null;
		try {
			PackageManager e = context.getPackageManager();
			ApplicationInfo applicationInfo = e.getApplicationInfo(getPackageName(context), 0);
			sAppName = (String) e.getApplicationLabel(applicationInfo);
			if (sAppName != null) {
				return sAppName;
			}
			// Only reached when getApplicationLabel gave null; the name is then resolved from the
			// label resource id of the package's ApplicationInfo.
			PackageInfo packageInfo = getPackageInfo2(context);
			if(packageInfo==null){
				return null;
			}
			int labelRes = packageInfo.applicationInfo.labelRes;
			sAppName = context.getResources().getString(labelRes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sAppName;
	}

	public static String getAppVersionInfo(Context context) {
		String info = "";
		try{
			PackageInfo pinfo = getPackageInfo2(context);
			if(pinfo != null){
				// Example: package "com.example.game" with versionName "2.1" gives
				// "com.example.game&2.1".
				info += getPackageName(context)+ "&" + pinfo.versionName;
				return info;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 获取当前包信息
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			return pi;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取当前包名
	 */
	private static String getPackageName(Context context) {
		PackageInfo packageInfo = getPackageInfo2(context);
		return null == packageInfo ? "" : packageInfo.packageName;
	}

}
