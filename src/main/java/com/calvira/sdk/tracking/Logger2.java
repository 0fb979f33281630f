package com.calvira.sdk.tracking;

public class Logger2 {
    public static TrackingLogger altSink = new PrivateLogger();

    /**
     * Always returns mainSink; altSink is reached only through getInstance(false).
     */
    public static TrackingLogger getSink() {
        return getInstance(true);
    }

    public static TrackingLogger mainSink = new DefaultLogger();

    public static TrackingLogger getInstance(boolean useMain) {
        return useMain ? mainSink : altSink;
    }
}
