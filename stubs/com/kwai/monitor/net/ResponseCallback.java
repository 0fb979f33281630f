package com.kwai.monitor.net;

import com.kwai.monitor.model.SdkResponse;

/**
 * Stand-in for Kuaishou Turbo's request callback.
 */
public interface ResponseCallback {

    void onResponse(SdkResponse response);
}
