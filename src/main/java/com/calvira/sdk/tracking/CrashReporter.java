/*
 * Installs itself as the process-wide uncaught-exception handler and keeps the previous one. On a
 * crash it records the exception text and a space-joined stack trace capped at 3000 characters in
 * extras. It then hands the map to the callback and passes the crash on to the previous handler.
 */
package com.calvira.sdk.tracking;

import java.util.HashMap;
import java.util.Map;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    public static CrashReporter instance = null;

    public Thread.UncaughtExceptionHandler defaultHandler = null;
    public CrashCallback callback;
    public Map<String, Object> extras = new HashMap<>();

    public CrashReporter() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        extras.put("_reason", ex.toString());
        StackTraceElement[] elements = ex.getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (int x = 0; x < elements.length; ++x) {
            sb.append(elements[x].toString() + " ");
        }
        String traceStack = sb.toString();
        // For example, 40 frames of about 100 characters each give roughly 4040 characters, which
        // are cut to the first 3000.
        if (traceStack.length() > 3000) {
            traceStack = traceStack.substring(0, 3000);
        }
        extras.put("_callback", traceStack);
        callback.onCrash(extras);
        // Delegating last lets normal crash handling run after the callback has seen the data.
        defaultHandler.uncaughtException(thread, ex);
    }

    public interface CrashCallback {
        void onCrash(Map<String, Object> data);
    }
}
