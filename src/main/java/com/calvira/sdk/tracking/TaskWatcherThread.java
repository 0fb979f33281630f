/*
 * Polls every half second whether the app has left the foreground, and if so sends an empty
 * message to the given handler. After sending, the thread waits on its own monitor until notified.
 * Clearing running or an interrupt ends the loop.
 */
package com.calvira.sdk.tracking;

import android.os.Handler;
import android.util.Log;

import com.calvira.sdk.tracking.sdk.XJTracking;

public class TaskWatcherThread extends Thread {

    public volatile boolean running = true;
    public Handler handler;

    public TaskWatcherThread(Handler handler) {
        this.handler = handler;
    }
    @Override
    public void run() {
        synchronized (this) {
            // Without this permission the thread returns at once and never polls.
            if (!TrackingUtil.hasPermission(XJTracking.mContext, "android.permission.GET_TASKS")) {
                if (Config2.debug) {
                    Log.w("TrackingIO", "======== lost permission android.permission.GET_TASKS =========");
                }
                return;
            }
            while (running) {
                try {
                    Thread.sleep(500);
                    // continue skips the wait below, so polling repeats every 500 ms while the app
                    // stays in the foreground or homeWatchStopped is set.
                    if (TrackingUtil.isAppOnForeground(XJTracking.mContext) || Config2.homeWatchStopped) {
                        continue;
                    }
                    handler.sendMessage(handler.obtainMessage());
                } catch (InterruptedException e) {
                    running = false;
                    return;
                }
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

}
