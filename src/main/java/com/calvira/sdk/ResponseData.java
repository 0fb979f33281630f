/*
 * Holds a URL and a try counter; canRetry spends from the counter and isAvailable checks it.
 * Example: built with 2, canRetry returns true, true, then false, which leaves the counter at -1,
 * and isAvailable is then false.
 */
package com.calvira.sdk;

import android.text.TextUtils;

/**
 * One request travelling down a ResultListener chain: its URL and how many more tries it may take.
 */
public class ResponseData {

    private final String url;
    private int retriesLeft;

    public ResponseData(String url, int retriesLeft) {
        this.url = url;
        this.retriesLeft = retriesLeft;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Takes one try from the budget; false once it is used up.
     */
    public boolean canRetry() {
        // Decrements even when it returns false, so each call past zero drives the count further
        // below zero.
        return retriesLeft-- > 0;
    }

    /**
     * A request can be sent while it has a URL and its budget is not overdrawn.
     */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(url) && retriesLeft >= 0;
    }

    /**
     * Package-private; RetryPolicy reads it to carry the count into the next ResponseData.
     */
    int getRetriesLeft() {
        return retriesLeft;
    }
}
