/*
 * Listener reporting whether switching to another account succeeded or failed.
 */
package com.dalrevex.sdk.callback;

public interface SwitchAccountCallBack {
    void onSwitchAccountSuccess();
    void onSwitchAccountFailed();
}
