/*
 * Single-method exit listener, stored and returned by CallbackManager.
 */
package com.dalrevex.sdk.callback;

public interface UnionExitCallBack {
    void onExit();
}
