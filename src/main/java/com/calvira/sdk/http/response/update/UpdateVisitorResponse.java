package com.calvira.sdk.http.response.update;

import com.calvira.sdk.BaseResponse;

/**
 * Answer of /web/updateVisitor.jhtml; only the code and msg are read.
 */
public class UpdateVisitorResponse extends BaseResponse {
}
