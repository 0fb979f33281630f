/*
 * Holds one shared string, LOG_PREFIX, which takes the value of LogTags.PREFIX when the class
 * loads.
 */
package com.calvira.sdk;

/**
 * Constants of the channel SDK's timer tasks.
 */
public class SdkConstants {

    public static final String LOG_PREFIX = LogTags.PREFIX;
}
