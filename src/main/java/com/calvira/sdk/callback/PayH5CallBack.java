/*
 * Two no-argument hooks that report whether a payment succeeded or failed.
 */
package com.calvira.sdk.callback;

public interface PayH5CallBack {
    void onPaySuccess();
    void onPayFailed();
}
