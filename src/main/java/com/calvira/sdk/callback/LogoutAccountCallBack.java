/*
 * Two no-argument hooks, one for logging out and one for switching accounts.
 */
package com.calvira.sdk.callback;

public interface LogoutAccountCallBack {
    void onLogout();
    void onSwitch();
}
