/*
 * Listener reporting whether a game role update succeeded or failed.
 */
package com.dalrevex.sdk.callback;

public interface UpdateUserGameRoleCallBack {
    void onUpdateSuccess();
    void onUpdateFailed();
}
