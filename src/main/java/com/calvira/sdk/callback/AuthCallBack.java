/*
 * Two no-argument hooks for an authorization outcome: success and failure.
 */
package com.calvira.sdk.callback;

public interface AuthCallBack {
    void onAuthSuccess();
    void onAuthFailed();
}
