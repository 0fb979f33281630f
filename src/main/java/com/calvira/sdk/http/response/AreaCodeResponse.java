/*
 * Extends BaseResponse with a list of DictArea; handed to AreaCodeAdapter, a null list shows zero
 * rows.
 */
package com.calvira.sdk.http.response;

import com.calvira.sdk.BaseResponse;
import com.calvira.sdk.entity.DictArea;

import java.util.List;

/**
 * Answer of /public/getAreaCode.jhtml: the area codes, null when absent.
 */
public class AreaCodeResponse extends BaseResponse {

    private List<DictArea> data;

    public List<DictArea> getData() {
        return data;
    }
}
