package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.BaseRequest;

/**
 * Device report (激活接口): the BaseRequest fields plus the device guid as message.
 */
public class GameDeviceRequest extends BaseRequest {

    private static final long serialVersionUID = 1L;

    private String message;


    public void setMessage(String message) {
        this.message = message;
    }
}
