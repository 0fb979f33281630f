/*
 * Reads device identifiers and properties: phone number, IMEI, Android ID, Wi-Fi MAC, model and OS
 * release, plus a root check. getImei is the only method with fallbacks. It prefers the telephony
 * device id below API 28, then Constants.customImei, then FileUtil.getVirtualIEMI. getPhoneNumber
 * and getImei catch SecurityException instead of checking permissions first.
 */
package com.dalrevex.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalrevex.sdk.constant.Constants;

import java.io.File;

public class DeviceInfoUtil {
    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(Context mContext) {
        // Starts as "" so a SecurityException yields an empty string; a normal call returns
        // getLine1Number's value as it is.
        String phoneNumber = "";
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            phoneNumber = tm.getLine1Number();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    /**
     * 获取IMEI - guid
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // From API 28 up, getDeviceId is skipped entirely. Below 28, whatever getDeviceId returns
        // is returned, even if empty. Only a SecurityException reaches the customImei check, and
        // an empty customImei falls through to the virtual id.
        if (Build.VERSION.SDK_INT < 28) {
            try {
                return manager.getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
                if (!TextUtils.isEmpty(Constants.customImei)) {
                    return Constants.customImei;
                }
            }
        } else {
            if (!TextUtils.isEmpty(Constants.customImei)) {
                return Constants.customImei;
            }
        }
        return FileUtil.getVirtualIEMI(context);
    }

    public static String getAndroidId(Context context) {
        String androidId = null;
        // A null context returns null before any system service is touched.
        if (context == null) {
            return null;
        }
        androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");

        return androidId;
    }


    /**
     * 检查是否已root：返回100已root，101未root
     */
    public static String isRooted() {
        try {
            // "100" if either su binary path exists, "101" otherwise, including when the existence
            // check throws.
            if (new File("/system/bin/su").exists()
                    || new File("/system/xbin/su").exists()) {
                return "100";
            } else {
                return "101";
            }
        } catch (Exception e) {

        }
        return "101";
    }

    public static String getMacAddress2(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // There are no null checks, so a missing Wi-Fi service or connection info throws here.
        WifiInfo info = wifiManager.getConnectionInfo();
        String mac = info.getMacAddress();
        return mac;
    }

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public  static String getDeviceModel(){
        return Build.MODEL;
    }
    public static String getSystemVersion(){
        return Build.VERSION.RELEASE;
    }
}
