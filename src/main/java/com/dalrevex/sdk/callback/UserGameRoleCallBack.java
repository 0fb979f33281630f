/*
 * Listener reporting whether submitting game role information succeeded or failed.
 */
package com.dalrevex.sdk.callback;

public interface UserGameRoleCallBack {
    void onSubmitSuccess();
    void onSubmitFailed();
}
