package com.kwai.monitor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for Kuaishou Turbo's network helper: the active network's type name, "NONE" without one.
 */
public class NetworkUtils {

    public static String getNetType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info == null ? "NONE" : info.getTypeName();
        } catch (Throwable t) {
            return "NONE";
        }
    }
}
