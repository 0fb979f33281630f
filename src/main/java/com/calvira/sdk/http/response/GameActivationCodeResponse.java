package com.calvira.sdk.http.response;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /public/checkGameActivationCode; only the code and msg are read.
 */
public class GameActivationCodeResponse extends BaseResponse {
}
