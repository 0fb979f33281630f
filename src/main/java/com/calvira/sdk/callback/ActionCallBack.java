/*
 * One callback carrying a result code string and an untyped data object.
 */
package com.calvira.sdk.callback;

public interface ActionCallBack {
    void onActionResult(String code, Object data);
}
