/*
 * Callback receiving an OAID string and whether the supplier reports support.
 */
package com.calvira.sdk.tracking.sdk;

public interface OnGetOAIResultListener {

    void onGetODIDResult(String oaid, boolean isSupported);
}
