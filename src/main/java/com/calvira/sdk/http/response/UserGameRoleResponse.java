package com.calvira.sdk.http.response;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/submitUserGameRole.jhtml; only the code and msg are read.
 */
public class UserGameRoleResponse extends BaseResponse {
}
