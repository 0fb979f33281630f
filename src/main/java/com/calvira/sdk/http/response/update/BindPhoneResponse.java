package com.calvira.sdk.http.response.update;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/bindingPhone.jhtml; only the code and msg are read.
 */
public class BindPhoneResponse extends BaseResponse {
}
