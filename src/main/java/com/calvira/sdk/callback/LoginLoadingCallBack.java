/*
 * A single hook that passes only a result code string and no data.
 */
package com.calvira.sdk.callback;

public interface LoginLoadingCallBack {
    void onActionResult(String code);
}
