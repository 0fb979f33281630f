package com.kwai.monitor.util;

import android.os.Build;

/**
 * Stand-in for Kuaishou Turbo's ROM reader: the maker's name and the build's display id.
 */
public class SystemInfo {

    public static String getName() {
        return Build.MANUFACTURER;
    }

    public static String getVersion() {
        return Build.DISPLAY;
    }
}
