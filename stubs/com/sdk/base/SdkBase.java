package com.sdk.base;

import android.content.Context;

import com.sdk.callback.IMessageCallback;
import com.sdk.mobile.config.MobileConfig;

/**
 * Stand-in for the China Mobile one-tap login SDK's base class (com.sdk.base.SdkBase), which
 * asks the carrier network for a login token for the SIM's number. No carrier answers here, so
 * every token request is reported to the callback as failed.
 */
public class SdkBase<T> {

    private final IMessageCallback<T> callback;

    public SdkBase(Context context, IMessageCallback<T> callback, MobileConfig config) {
        this.callback = callback;
    }

    public void getLoginToken(int timeoutMillis) {
        callback.onFailed(-1, "no carrier network");
    }
}
