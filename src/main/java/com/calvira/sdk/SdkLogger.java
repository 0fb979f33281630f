/*
 * All four getters hand out the single LogManager created when the class loads, so a caller may
 * use any of them. init loads the saved debug mode into that instance, and openDebugPanel flips
 * the mode through the same instance.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.app.Application;

/**
 * Entry to the channel SDK's logger. There is one logger (LogManager), whose debug switch is kept in
 * prefs: the isPublic argument of the union layer's LogManager has no second logger to choose here.
 */
public class SdkLogger {

    private static final DebugLogger logger = new LogManager();

    /**
     * Restores the debug switch saved by the last openDebugPanel.
     */
    public static void init(Application application) {
        logger.loadDebugMode(application);
    }

    public static DebugLogger getInstance() {
        return logger;
    }

    public static DebugLogger getInstance(boolean isPublic) {
        return logger;
    }

    public static DebugLogger getLogger() {
        return logger;
    }

    public static DebugLogger getLogger(boolean isPublic) {
        return logger;
    }

    /**
     * The hidden switch (five fast taps on customer service in the login dialog): turns debug
     * logging on or off and saves the choice.
     */
    public static void openDebugPanel(Activity activity) {
        logger.toggleDebugMode(activity);
    }
}
