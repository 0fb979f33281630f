/*
 * Runs on the given looper and, for any message, logs a line and stops the heartbeat through
 * XJTracking, ignoring the message contents.
 */
package com.calvira.sdk.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calvira.sdk.tracking.sdk.XJTracking;

/**
 *  Home键按下 handler
 */
public class HomePressHandler extends Handler {
    public HomePressHandler(Looper looper) {
        super(looper);
    }
    @Override
    public void handleMessage(Message msg) {
        TrackingUtil.logDebug("TrackingIO",  "4.0 Home is Pressed+++++++++++++++++");
        XJTracking.stopHeartBeat();
    }

}
