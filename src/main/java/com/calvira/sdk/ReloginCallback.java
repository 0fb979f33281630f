/*
 * Retry listener for the activation-code dialog that restarts login for the user held by the
 * ActivationResultCallback it wraps.
 */
package com.calvira.sdk;

class ReloginCallback implements ActivationCodeDialog.ActivationCodeListener {
    final ActivationResultCallback outer;
    ReloginCallback(ActivationResultCallback callback) {
        super();
        this.outer = callback;
    }
    @Override
    public void onRetry() {
        this.outer.dialog.startLogin(this.outer.userInfo);
    }
}
