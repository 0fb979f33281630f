/*
 * Three login outcomes: success carries the UserInfo, while failure and cancel carry nothing.
 */
package com.calvira.sdk.callback;

import com.calvira.sdk.entity.UserInfo;

public interface LoginCallBack {
    void onLoginSuccess(UserInfo userInfo);
    void onLoginFail();
    void onLoginCancel();
}
