package com.calvira.sdk.http.response;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/getVerifyCode.jhtml; only the code and msg are read.
 */
public class VerifyCodeResponse extends BaseResponse {
}
