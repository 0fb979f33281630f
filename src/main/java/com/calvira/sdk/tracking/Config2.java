/*
 * Static fields shared by the tracking classes; EventParams, DeviceIdCache and RecordCallback read
 * the app id, channel and names from here when they build and send events.
 */
package com.calvira.sdk.tracking;

/**
 * Tracking settings and state, shared process-wide; XJTracking fills them at init.
 */
public class Config2 {

    /**
     * One store, worker thread and screen monitor per type.
     */
    public enum ReportType {
        Tracking
    }

    public static boolean debug = false;

    /**
     * Set when exitSdk stops the home-key watcher.
     */
    public static boolean homeWatchStopped = false;

    /**
     * The tracking server; the init overloads that take a URL set it.
     */
    public static String baseUrl;

    /**
     * appId also keys the install record that RecordCallback writes.
     */
    public static String appId;
    public static String appSecret;
    public static String channelId;
    public static String introduction;
    public static String gameName;
    public static int privacyState;
}
