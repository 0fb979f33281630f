/*
 * Success and failure hooks, without arguments, for a permission authorization outcome.
 */
package com.calvira.sdk.callback;

public interface UserPermissionAuthCallBack {
    void onAuthSuccess();
    void onAuthFailed();
}
