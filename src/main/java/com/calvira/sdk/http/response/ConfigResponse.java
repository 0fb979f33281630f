/*
 * Reply type adding one read-only data field, a Config, to what BaseResponse already carries.
 */
package com.calvira.sdk.http.response;

import com.calvira.sdk.BaseResponse;
import com.calvira.sdk.entity.Config;

/**
 * Answer of /public/serviceSwitch.jhtml: the switch config, null when absent.
 */
public class ConfigResponse extends BaseResponse {

    private Config data;

    public Config getData() {
        return data;
    }
}
