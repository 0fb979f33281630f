/*
 * Callback that receives one response's data, status and config cache together.
 */
package com.calvira.sdk;

public interface ResultListener {

    void onResult(ResponseData data, ResponseStatus status, ConfigCache config);

}
