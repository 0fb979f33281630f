/*
 * Login request type that adds nothing beyond the fields inherited from BaseRequest.
 */
package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.BaseRequest;

public class UnionLoginRequest extends BaseRequest {

    private static final long serialVersionUID = -7865934065943564818L;

}
