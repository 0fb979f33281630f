/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.calvira.sdk.tracking;

public class TrackingException extends RuntimeException {
    public TrackingException(String message) {
        super(message);
    }
}
