/*
 * Reply type extending BaseResponse with one read-only UserInfo data field, shaped exactly like
 * LoginResponse.
 */
package com.calvira.sdk.http.response.login;

import com.calvira.sdk.BaseResponse;
import com.calvira.sdk.entity.UserInfo;

/**
 * Answer of /web/reg.jhtml: the registered user, null when absent.
 */
public class RegisterResponse extends BaseResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
