/*
 * Implementations supply only the abstract calls. The default methods just forward: the
 * one-argument forms go to logDebug or logInfo, and the two-argument forms go to the tagged
 * logDebug. Changing an implementation's logDebug therefore changes log, d and debug as well.
 */
package com.calvira.sdk;

import android.content.Context;

/**
 * The channel SDK's logger (LogManager implements it). Callers also use the short names log, d,
 * debug and info; they are the same calls as logDebug / logInfo.
 */
public interface DebugLogger {

    void toggleDebugMode(Context context);

    void loadDebugMode(Context context);

    void logInfo2(String msg);

    void logDebug(String msg);

    boolean isOpen();

    void logDebug(String tag, String msg);

    void logError(String msg);

    void logError(String tag, String msg);

    void logInfo(String msg);

    void logInfo(String tag, String msg);

    void logException(Throwable msg);

    default void log(String msg) {
        logDebug(msg);
    }

    default void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    default void d(String msg) {
        logDebug(msg);
    }

    default void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    default void debug(String msg) {
        logDebug(msg);
    }

    default void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    /**
     * Of the short names, only info lacks a tagged two-argument form.
     */
    default void info(String msg) {
        logInfo(msg);
    }
}
