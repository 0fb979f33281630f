/*
 * Listener reporting login success with its LoginData, or cancellation, or failure.
 */
package com.dalrevex.sdk.callback;

import com.dalrevex.sdk.entity.LoginData;

public interface LoginCallBack {
    void onLoginSuccess(LoginData data);
    void onLoginCancel();
    void onLoginFail();
}
