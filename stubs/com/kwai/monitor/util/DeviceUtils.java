package com.kwai.monitor.util;

import android.content.Context;
import android.provider.Settings;

import java.util.TimeZone;

/**
 * Stand-in for Kuaishou Turbo's device-field readers (called by com.kwai.monitor.core): screen and
 * time-zone values and the Android id come from the system; the app list, IMEI, MAC address and
 * client IP are not collected here and are "".
 */
public class DeviceUtils {

    public static String getAppList(Context context) {
        return "";
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Offset from UTC in whole hours.
     */
    public static int getTimezone() {
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }

    public static String getClientIp() {
        return "";
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
