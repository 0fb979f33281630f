/*
 * Ties screen events to the heartbeat, and acts only while the app is in the foreground. Turning
 * the screen off stops the heartbeat. Unlocking starts it again with XJTracking.mContext.
 * Screen-on only logs.
 */
package com.calvira.sdk.tracking;

import com.calvira.sdk.tracking.sdk.XJTracking;

public class ScreenEventHandler implements ScreenStateMonitor.ScreenListener {
    @Override
    public void onScreenOff() {
        TrackingUtil.logDebug("TrackingIO",  "=======onScreenOff======");
        if (TrackingUtil.isAppOnForeground(XJTracking.mContext)) {
            XJTracking.stopHeartBeat();
        }
    }

    @Override
    public void onScreenOn() {
        TrackingUtil.logDebug("TrackingIO", "=======onScreenOn======");
    }

    @Override
    public void onScreenUnlock() {
        TrackingUtil.logDebug("TrackingIO",  "=======onScreenUnlock======");
        if (TrackingUtil.isAppOnForeground(XJTracking.mContext)) {
            XJTracking.startHeartBeat(XJTracking.mContext);
        }
    }
}
