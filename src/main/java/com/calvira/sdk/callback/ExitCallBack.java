/*
 * A single no-argument hook, onExit, with no result passed along.
 */
package com.calvira.sdk.callback;

public interface ExitCallBack {
    void onExit();
}
