/*
 * Registration outcome hooks: success carries a UserInfo, failure carries nothing.
 */
package com.calvira.sdk.callback;

import com.calvira.sdk.entity.UserInfo;

public interface RegisterCallBack {
    void onRegisterSuccess(UserInfo userInfo);
    void onRegisterFail();
}
