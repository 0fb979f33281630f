package com.kwai.monitor.model;

/**
 * Stand-in for Kuaishou Turbo's server answer: the fields com.kwai.monitor.core.EventReporter reads.
 */
public class SdkResponse {

    public String message;
    public Data data;

    public static class Data {
        public boolean success;
        public String globalId;
    }
}
