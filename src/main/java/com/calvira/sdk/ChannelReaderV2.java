/*
 * Takes the same path as ChannelReader, but the APK is parsed by
 * ApkChannelReader2.readChannelFromApk. A failure is logged with this class's prefix and returns
 * null, so a caller can tell which reader failed.
 */
package com.calvira.sdk;

import android.content.Context;

import java.io.File;

/**
 * The channel written at the end of this app's own APK in ApkChannelReader2's format; null when the
 * APK carries none or cannot be read.
 */
public class ChannelReaderV2 {

    public static String readChannel(Context context) {
        try {
            return ApkChannelReader2.readChannelFromApk(new File(context.getApplicationInfo().sourceDir));
        } catch (Exception e) {
            SdkLogger.getInstance(false).info("ChannelReaderV2: " + e);
            return null;
        }
    }
}
