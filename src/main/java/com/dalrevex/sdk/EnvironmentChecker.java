package com.dalrevex.sdk;

import android.content.Context;

/**
 * Whether the user allowed the device information (IMEI, MAC, phone number, ...) to be collected:
 * the choice saved by the channel SDK's permission page as "isSendDeviceInfo"; off until given.
 */
public class EnvironmentChecker {

    private static EnvironmentChecker instance;
    private final AppPreferences preferences;

    private EnvironmentChecker(Context context) {
        preferences = AppPreferences.getInstance(context);
    }

    public static synchronized EnvironmentChecker getInstance(Context context) {
        if (instance == null) {
            instance = new EnvironmentChecker(context);
        }
        return instance;
    }

    public boolean isAllowed() {
        return preferences.getBoolean("isSendDeviceInfo", false);
    }
}
