package com.kwai.monitor.net;

import org.json.JSONObject;

/**
 * Stand-in for Kuaishou Turbo's HTTP client (called by com.kwai.monitor.core.EventReporter). It
 * sends nothing off this machine: a global-id request gets no answer (the callback is given null,
 * which EventReporter treats as a failed registration), and events are dropped.
 */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callback runs at once on the calling thread, before this method returns, instead of
     * after a network reply.
     */
    public void requestGlobalId(String url, ResponseCallback callback) {
        callback.onResponse(null);
    }

    public void reportEvent(String url, String event, double floatValue, long intValue,
                            String stringValue, int hideValue, JSONObject extraValue) {
    }
}
