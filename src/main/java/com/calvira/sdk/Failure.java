/*
 * needsRetry is true only when the code is non-zero and the retryable flag is set, so Failure(0,
 * msg, true) is never retried.
 */
package com.calvira.sdk;

/**
 * A failed server answer: its code, message, and whether the server allows the request again.
 */
public class Failure {

    public final int code;
    public final String message;
    private final boolean retryable;

    public Failure(int code, String message, boolean retryable) {
        this.code = code;
        this.message = message;
        this.retryable = retryable;
    }

    /**
     * 有code并且可以重试
     */
    public boolean needsRetry() {
        return code != 0 && retryable;
    }
}
