/*
 * Reply type extending BaseResponse with one read-only UserInfo data field, the same shape
 * RegisterResponse uses for its registered user.
 */
package com.calvira.sdk.http.response.login;

import com.calvira.sdk.BaseResponse;
import com.calvira.sdk.entity.UserInfo;

/**
 * Answer of the login requests (/web/login.jhtml, /web/isUser.jhtml, ...): the user, null when absent.
 */
public class LoginResponse extends BaseResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
