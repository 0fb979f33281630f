/*
 * Holds process-wide SDK configuration in static fields and answers field-name lookups from
 * getInfo with app, device, locale, network and identifier values. init must run first, because
 * most lookups and all the preference helpers read the stored application context. Registration
 * status, the global ID and the time of the last global-ID check share one private
 * SharedPreferences file, opened lazily by whichever helper needs it first. EventReporter gates
 * event sending on isRegisterSuccess, and refreshes a missing global ID through
 * shouldRequestGlobalId and saveGlobalId.
 */
package com.kwai.monitor.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.kwai.monitor.device.DeviceIdManager;
import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.util.DeviceUtils;
import com.kwai.monitor.util.HashUtils;
import com.kwai.monitor.util.Logger;
import com.kwai.monitor.util.NetworkUtils;
import com.kwai.monitor.util.SystemInfo;

import java.util.Locale;

public class SdkHelper {

    private static Context mContext;
    private static String mAppId;
    private static String mAppName;
    private static String mChannel;
    private static OAIDProxy mOAIDProxy;
    private static SharedPreferences mSharedPref;

    /**
     * Maps a field name to its value, boxing int and long results. An unrecognized name returns
     * null, and a null name throws NullPointerException, because a switch on a String dereferences
     * it.
     */
    public static Object getInfo(String field) {
        switch (field) {
            case "appId":
                return getAppId();
            case "appName":
                return getAppName();
            case "appChannel":
                return getChannel();
            case "imei":
                return getImei();
            case "oaid":
                return getOAID();
            case "mac":
                return getMac();
            case "clientIp":
                return getClientIp();
            case "androidId":
                return getAndroidId();
            case "sdkVersion":
                return getSdkVersion();
            case "sdkVersionName":
                return getSdkVersionName();
            case "packageName":
                return getPackageName();
            case "osType":
                return getOsType();
            case "osVersion":
                return getOsVersion();
            case "deviceModel":
                return getDeviceModel();
            case "deviceBrand":
                return getDeviceBrand();
            case "deviceManufacturer":
                return getDeviceManufacturer();
            case "densityDpi":
                return getDensityDpi();
            case "displayH":
                return getDisplayH();
            case "displayW":
                return getDisplayW();
            case "language":
                return getLanguage();
            case "timezone":
                return getTimezone();
            case "cpuAbi":
                return getCpuAbi();
            case "region":
                return getRegion();
            case "rom":
                return getRom();
            case "appList":
                return DeviceUtils.getAppList(mContext);
            case "eventTimestamp":
                return getEventTimestamp();
            case "netType":
                return getNetType();
            case "globalId":
                return getGlobalId();
        }
        return null;
    }

    private static String getAppId() {
        return mAppId;
    }

    private static String getAppName() {
        return mAppName;
    }

    private static String getChannel() {
        return mChannel;
    }

    private static String getSdkVersionName() {
        return "1.0.4";
    }

    private static int getSdkVersion() {
        return 1;
    }

    private static String getPackageName() {
        return mContext.getPackageName();
    }

    private static String getOsType() {
        return "Android";
    }

    private static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getDeviceModel() {
        return Build.MODEL;
    }

    private static String getDeviceBrand() {
        return Build.BRAND;
    }

    private static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    private static int getDensityDpi() {
        return DeviceUtils.getDensityDpi(mContext);
    }

    private static int getDisplayW() {
        return DeviceUtils.getDisplayWidth(mContext);
    }

    private static int getDisplayH() {
        return DeviceUtils.getDisplayHeight(mContext);
    }

    private static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private static int getTimezone() {
        return DeviceUtils.getTimezone();
    }

    private static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    private static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Logs the raw IMEI but returns only the HashUtils.hash result.
     */
    private static String getImei() {
        String imei = DeviceUtils.getImei(mContext);
        Logger.info("TurboHelper", "imei:" + imei);
        return HashUtils.hash(imei);
    }

    /**
     * Prefers DeviceIdManager and consults the configured proxy only when that value is empty. An
     * empty proxy result becomes the empty string. With no proxy, an empty DeviceIdManager value
     * is returned as it came, which may be null.
     */
    private static String getOAID() {
        String oaid = DeviceIdManager.getOAID();
        if (TextUtils.isEmpty(oaid)) {
            if (mOAIDProxy != null) {
                oaid = mOAIDProxy.getOAID();
                Logger.info("TurboHelper", "getOAID by OAIDProxy: " + oaid);
                if (TextUtils.isEmpty(oaid)) {
                    oaid = "";
                }
            }
        }
        Logger.info("TurboHelper", "oaid:" + oaid);
        return oaid;
    }

    private static String getMac() {
        return DeviceUtils.getMac(mContext);
    }

    private static String getRom() {
        // Joins the name and version with a single space.
        return SystemInfo.getName() + " " + SystemInfo.getVersion();
    }

    private static String getClientIp() {
        return DeviceUtils.getClientIp();
    }

    private static String getAndroidId() {
        return DeviceUtils.getAndroidId(mContext);
    }

    private static long getEventTimestamp() {
        return System.currentTimeMillis();
    }

    private static String getNetType() {
        return NetworkUtils.getNetType(mContext);
    }

    private static String getGlobalId() {
        // The same lazy open repeats in every preference helper. It dereferences mContext, so any
        // call before init throws.
        if (mSharedPref == null) {
            mSharedPref = mContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        // Returns the empty string when no global ID has been saved, which shouldRequestGlobalId
        // treats as missing.
        return mSharedPref.getString("ks_global_id", "");
    }

    public static Context getContext() {
        return mContext;
    }

    public static void init(TurboConfig config) {
        // Keeps the application context rather than the given one, so the static field does not
        // hold a shorter-lived context such as an activity.
        mContext = config.mContext.getApplicationContext();
        mAppId = config.mAppId;
        mAppName = config.mAppName;
        mChannel = config.mChannel;
        mOAIDProxy = config.mOAIDProxy;
        // Debug logging follows the config flag; the fourth argument is always false.
        Logger.init("KS_LOG", "1.0.4", config.mEnableDebug, false);
    }

    public static void markRegisterSuccess() {
        if (mSharedPref == null) {
            mSharedPref = mContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so an
        // isRegisterSuccess call right after already sees true.
        mSharedPref.edit().putBoolean("ks_register_success", true).apply();
    }

    public static boolean isRegisterSuccess() {
        if (mSharedPref == null) {
            mSharedPref = mContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        // Defaults to false when nothing is stored, so a fresh install counts as unregistered.
        return mSharedPref.getBoolean("ks_register_success", false);
    }

    public static boolean shouldRequestGlobalId() {
        // Once a global ID is stored, this always returns false and no further fetches are
        // scheduled.
        if (!TextUtils.isEmpty(getGlobalId())) {
            return false;
        }
        if (mSharedPref == null) {
            mSharedPref = mContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        long lastRequestTime =
                mSharedPref.getLong("ks_register_get_global_id_time", 0);
        long currentTime = System.currentTimeMillis();
        // The first check without a global ID only records the current time and declines. The
        // earliest re-fetch therefore comes one full interval after that first check.
        if (lastRequestTime == 0) {
            mSharedPref.edit()
                    .putLong("ks_register_get_global_id_time", currentTime).apply();
            return false;
        }
        // 3 * 24 * 3600 * 1000 = 259,200,000 ms, which fits in an int before widening to long.
        long interval = 3 * 24 * 3600 * 1000;//3天拉取一次globalId
        // Example: last check at T, now T plus 2 days gives a difference of 172,800,000, which is
        // below 259,200,000, so no request. At T plus 3 days the check passes.
        if (currentTime - lastRequestTime < interval) {
            return false;
        }
        // The timestamp advances before the request is sent, so a failed fetch still waits a full
        // interval before the next try.
        mSharedPref.edit()
                .putLong("ks_register_get_global_id_time", currentTime).apply();
        return true;
    }

    public static void saveGlobalId(String globalId) {
        if (mSharedPref == null) {
            mSharedPref = mContext.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        // Stores any string given, including an empty one; the EventReporter callers skip empty
        // IDs themselves.
        mSharedPref.edit()
                .putString("ks_global_id", globalId)
                .apply();
    }
}
