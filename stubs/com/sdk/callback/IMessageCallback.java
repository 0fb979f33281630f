package com.sdk.callback;

/**
 * Stand-in for the China Mobile one-tap login SDK's result callback
 * (com.sdk.callback.IMessageCallback).
 */
public interface IMessageCallback<T> {

    void onSuccess(T result);

    void onFailed(int code, String message);
}
