package com.calvira.sdk.http.response.update;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/desIdCardUpdate.jhtml; only the code and msg are read.
 */
public class CertificationResponse extends BaseResponse {
}
