/*
 * Listener for SDK authentication success or failure; its other three methods are deprecated.
 */
package com.dalrevex.sdk.callback;

public interface AuthCallBack {
    void onAuthSuccess();
    void onAuthFailed();

    @Deprecated
    void onExitGameSuccess();
    @Deprecated
    void onUserSwitchFail();
    @Deprecated
    void onUserSwitchSuccess();
}
