/*
 * Receives a request's outcome: error and content, or status and JSON body.
 */
package com.calvira.sdk.tracking;

import org.json.JSONObject;

public interface ResponseCallback {
    public void onFailure(Throwable error, String content);
    public void onSuccess(int statusCode, JSONObject response);
}
