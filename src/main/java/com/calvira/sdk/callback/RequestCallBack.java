/*
 * Three hooks: onPreExecute, doInBackground returning T or throwing LoginException, and onResponse
 * with code, message and data.
 */
package com.calvira.sdk.callback;

import com.calvira.sdk.LoginException;

public interface RequestCallBack<T> {
    void onPreExecute();
    T doInBackground() throws LoginException;
    void onResponse(String code, String message, T data);
}
