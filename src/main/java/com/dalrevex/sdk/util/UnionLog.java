/*
 * Gates Android logging behind a static debug flag. Every logging method ends in logWithTag, which
 * drops the message unless debugEnabled is set or force is true. Otherwise it writes the message
 * at the requested level under the "UnionLog" tag.
 */
package com.dalrevex.sdk.util;

import android.text.TextUtils;
import android.util.Log;

public class UnionLog {
    /**
     * False by default; UnionGame.enableDebug and setDebugMode both write it through
     * setDebugEnabled.
     */
    public static boolean debugEnabled;

    enum LogLevel {
        INFO, DEBUG, WARN, ERROR
    }

    public static void debug(final String newInfo) {
        log(LogLevel.DEBUG, newInfo);
    }

    public static void error(final String newInfo) {
        log(LogLevel.ERROR, newInfo);
    }

    public static void debugWithTag(final String tag, final String newInfo, final boolean force) {
        // Only this entry point can pass force, which lets a message through with debugging off;
        // debug and error go through log, which always passes false.
        logWithTag(LogLevel.DEBUG, tag, newInfo, force);
    }

    public static void setDebugEnabled(final boolean enabled) {
        UnionLog.debugEnabled = enabled;
    }

    public static void log(final LogLevel l, final String info) {
        logWithTag(l, "UnionLog", info, false);
    }

    // the tag argument is not used; output always goes under "UnionLog"
    public static void logWithTag(final LogLevel l, final String tag, final String info, final boolean force) {
        if (!UnionLog.debugEnabled && !force) {
            return;
        }
        switch (l) {
            case INFO:
                // A null or empty message is logged as "" rather than passed through.
                Log.i("UnionLog", TextUtils.isEmpty(info) ? "" : info);
                break;
            case DEBUG:
                Log.d("UnionLog", TextUtils.isEmpty(info) ? "" : info);
                break;
            case WARN:
                Log.w("UnionLog", TextUtils.isEmpty(info) ? "" : info);
                break;
            case ERROR:
                Log.e("UnionLog", TextUtils.isEmpty(info) ? "" : info);
                break;
            default:
                break;
        }
    }
}
