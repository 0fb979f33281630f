package com.dalrevex.sdk;

/**
 * 后台返回结果基类: the union answers carry the same code / msg as the channel's, so this is that
 * class under the union package.
 */
public class BaseResponse extends com.calvira.sdk.BaseResponse {

    private static final long serialVersionUID = 1L;
}
