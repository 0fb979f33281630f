package com.calvira.sdk.http.response;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/validVerCode.jhtml; only the code and msg are read.
 */
public class ValidVerifyCodeResponse extends BaseResponse {
}
