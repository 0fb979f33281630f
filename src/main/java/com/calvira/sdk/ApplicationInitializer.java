/*
 * Copies two saved booleans from ChannelPrefs into SdkConfig at start-up: "isSendDeviceInfo" into
 * rootAllowed and "isStorageInfo" into emulatorAllowed, each keeping its current SdkConfig value
 * when the key was never saved.
 */
package com.calvira.sdk;

import android.app.Application;

import com.calvira.sdk.constant.SdkConfig;

/**
 * App start: brings back the player's choices that the permission screen saved (device info,
 * storage), so requests and files follow them from the first call on.
 */
public class ApplicationInitializer {

    public static void init(Application application) {
        ChannelPrefs prefs = ChannelPrefs.getInstance(application);
        SdkConfig.rootAllowed = prefs.getBoolean("isSendDeviceInfo", SdkConfig.rootAllowed);
        SdkConfig.emulatorAllowed = prefs.getBoolean("isStorageInfo", SdkConfig.emulatorAllowed);
    }
}
