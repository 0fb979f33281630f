/*
 * Sets or clears a fixed TrafficStats tag for sockets created on the calling thread, on API level
 * 15 and above. The tag is per thread, so both calls belong on the same thread. Any error goes to
 * HexUtil.handleError.
 */
package com.calvira.sdk;

import android.net.TrafficStats;
import android.os.Build;

public final class TrafficTagUtil {

    public static void enableTrafficTag() {
        try {
            if (Build.VERSION.SDK_INT >= 15) {
                TrafficStats.setThreadStatsTag(155648);
            }
        } catch (Throwable t) {
            HexUtil.handleError();
        }
    }

    public static void disableTrafficTag() {
        try {
            if (Build.VERSION.SDK_INT >= 15) {
                TrafficStats.clearThreadStatsTag();
            }
        } catch (Throwable t) {
            HexUtil.handleError();
        }
    }
}
