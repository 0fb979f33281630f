package com.calvira.sdk.http.response;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/actNum.jhtml; only the code and msg are read.
 */
public class ActivationNumResponse extends BaseResponse {
}
