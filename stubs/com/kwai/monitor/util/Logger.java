/*
 * Sends info and debug lines to logcat under the tag and version, only while debug is on.
 */
package com.kwai.monitor.util;

import android.util.Log;

/**
 * Stand-in for Kuaishou Turbo's logger: writes to logcat while debug is on.
 */
public class Logger {

    private static String tag = "";
    private static boolean debug;

    public static void init(String tag, String version, boolean debug, boolean writeFile) {
        Logger.tag = tag + " " + version;
        Logger.debug = debug;
    }

    public static void info(String name, String msg) {
        if (debug) {
            Log.i(tag, name + ": " + msg);
        }
    }

    public static void debug(String name, String msg) {
        if (debug) {
            Log.d(tag, name + ": " + msg);
        }
    }
}
