/*
 * A single no-argument hook, onBack, for a dialog's return action.
 */
package com.calvira.sdk.callback;

public interface DialogReturnCallback {
    void onBack();
}
