package com.calvira.sdk.http.response.update;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/updatePwdByName.jhtml; only the code and msg are read.
 */
public class UpdatePwdResponse extends BaseResponse {
}
