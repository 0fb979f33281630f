package com.reyun.tracking.sdk;

import android.app.Application;

/**
 * Stand-in for Reyun's TrackingIO ad-attribution SDK, which no registry serves: only the members
 * the project calls. It sends nothing.
 */
public class Tracking {

    public static void setDebugMode(boolean debug) {
    }

    public static void initWithKeyAndChannelId(Application application, InitParameters parameters) {
    }

}
