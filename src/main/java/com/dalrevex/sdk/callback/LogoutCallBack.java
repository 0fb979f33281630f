/*
 * Listener for logout success; onSwitchSuccess is deprecated.
 */
package com.dalrevex.sdk.callback;

public interface LogoutCallBack {
    void onLogoutSuccess();
    @Deprecated
    void onSwitchSuccess();
}
