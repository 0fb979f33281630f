package com.calvira.sdk.http.response.login;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/checkRegisterLimit.jhtml; only the code and msg are read.
 */
public class CheckRegisterLimitResponse extends BaseResponse {
}
