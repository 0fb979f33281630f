/*
 * Holds the marker bytes that end a channel-stamped APK's zip comment; getBytes uses the
 * platform's default charset.
 */
package com.calvira.sdk;

/**
 * The marker that ApkChannelReader2 looks for in the last bytes of the APK (its zip comment): a
 * channel packer writes the channel, its length (two bytes, little-endian) and then this marker.
 */
public class ZipConstants {

    public static final byte[] MAGIC = "!CHANNEL_V2!".getBytes();
}
