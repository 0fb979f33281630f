package com.calvira.sdk.tracking;

public class Logger2 {
    public static TrackingLogger altSink = new PrivateLogger();

    /**
     * Always returns mainSink; altSink is reached only through selectSink(false).
     */
    public static TrackingLogger getSink() {
        return selectSink(true);
    }

    public static TrackingLogger mainSink = new DefaultLogger();

    public static TrackingLogger selectSink(boolean useMain) {
        return useMain ? mainSink : altSink;
    }
}
