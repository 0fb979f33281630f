/*
 * Listener for the three payment outcomes: success, failure and cancellation.
 */
package com.dalrevex.sdk.callback;

public interface PayCallBack {
    void onPaySuccess();
    void onPayFailed();
    void onPayCancel();
}
