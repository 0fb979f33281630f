package com.calvira.sdk.util.common;

import com.calvira.sdk.SdkLogger;

/**
 * Static short-hands for the channel SDK's logger (SdkLogger), which writes to Logcat while debug
 * mode is on and to log4j otherwise.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";
    private static final LogUtil instance = new LogUtil();

    public static LogUtil getInstance() {
        return instance;
    }

    public static void d(String msg) {
        SdkLogger.getInstance().logDebug(msg);
    }

    public static void i(String msg) {
        SdkLogger.getInstance().logInfo(TAG, msg);
    }

    public static void e(String msg) {
        SdkLogger.getInstance().logError(TAG, msg);
    }

    public static void debug(String msg) {
        SdkLogger.getInstance().logDebug(msg);
    }

    public static void debug(String tag, String msg) {
        SdkLogger.getInstance().logDebug(tag, msg);
    }

    public static void debugM(String msg) {
        SdkLogger.getInstance().logDebug(msg);
    }

    public static void debugM(String tag, String msg) {
        SdkLogger.getInstance().logDebug(tag, msg);
    }
}
