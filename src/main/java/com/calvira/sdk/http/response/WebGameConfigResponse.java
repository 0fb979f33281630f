package com.calvira.sdk.http.response;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/webGameConfig.jhtml; only the code and msg are read.
 */
public class WebGameConfigResponse extends BaseResponse {
}
