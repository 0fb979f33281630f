/*
 * Locates this app's installed APK through ApplicationInfo.sourceDir and asks ApkChannelReader for
 * its channel. Any exception is logged at info level and becomes null, so callers need only a null
 * check.
 */
package com.calvira.sdk;

import android.content.Context;

import java.io.File;

/**
 * The channel written at the end of this app's own APK in ApkChannelReader's format; null when the
 * APK carries none or cannot be read.
 */
public class ChannelReader {

    public static String readChannel(Context context) {
        try {
            return ApkChannelReader.readChannel(new File(context.getApplicationInfo().sourceDir));
        } catch (Exception e) {
            SdkLogger.getInstance(false).info("ChannelReader: " + e);
            return null;
        }
    }
}
