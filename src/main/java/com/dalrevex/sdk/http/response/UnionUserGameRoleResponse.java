/*
 * Character-report response that adds nothing to BaseResponse except its serialization id.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.BaseResponse;

public class UnionUserGameRoleResponse extends BaseResponse {

	private static final long serialVersionUID = -1118057012444517340L;
}
