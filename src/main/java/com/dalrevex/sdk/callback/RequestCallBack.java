/*
 * Given to a RequestTask: a preparation step, background work that may throw SdkException, then
 * delivery of the typed response.
 */
package com.dalrevex.sdk.callback;

import com.dalrevex.sdk.SdkException;

public interface RequestCallBack<T> {
    void onPreExecute();
    T doInBackground() throws SdkException;
    void onResponse(String code, String message, T data);
}
