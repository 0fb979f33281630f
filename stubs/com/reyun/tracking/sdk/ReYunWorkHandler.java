package com.reyun.tracking.sdk;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for Reyun TrackingIO's worker thread (called by the vendored com.reyun.tracking.oaid
 * files): runs each posted task in turn on one background thread, and a task that throws does not
 * stop the thread.
 */
public class ReYunWorkHandler {

    private static ReYunWorkHandler instance;
    private final Handler handler;

    private ReYunWorkHandler() {
        HandlerThread thread = new HandlerThread("ReYunWorkHandler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized ReYunWorkHandler getInstance() {
        if (instance == null) {
            instance = new ReYunWorkHandler();
        }
        return instance;
    }

    public void postRunnableSafely(final Runnable task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }
}
