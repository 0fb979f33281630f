package com.sdk.settings;

/**
 * Stand-in for the China Mobile one-tap login SDK's flags (com.sdk.settings.SdkFlags).
 */
public class SdkFlags {

    public static boolean isDebug = false;
}
