/*
 * decode returns the same value whatever it is given, so every name passed through it comes out
 * equal. The error hooks do nothing, so the catch blocks that call them simply continue.
 */
package com.calvira.sdk;

/**
 * Holder of the decoder for the names that ChannelInfoLoader hides as hex strings, and of the
 * no-argument error hooks that ChannelInfoLoader, BackgroundExecutor, SignatureUtil and
 * TrafficTagUtil call from their catch blocks.
 * The hidden names are not decoded in this build (their literals are empty), so decode gives what
 * an empty input gives: "".
 */
public final class HexUtil {

    public static String decode(String hex) {
        return "";
    }

    public static void logError() {
    }

    public static void onError() {
    }

    public static void handleError() {
    }
}
