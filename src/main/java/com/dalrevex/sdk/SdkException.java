/*
 * Checked exception carrying a message; getErrorMessage returns getMessage's text.
 */
package com.dalrevex.sdk;

public class SdkException extends Exception {

    private int errorCode = 0;

    public SdkException(String msg) {
        super(msg);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
