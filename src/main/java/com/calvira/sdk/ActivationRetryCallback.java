/*
 * Retry listener for the activation code dialog. It reuses the account and UserInfo held by the
 * ActivationCodeCallback that created it and calls loginWithInfo on that callback's dialog.
 */
package com.calvira.sdk;

class ActivationRetryCallback
        implements ActivationCodeDialog.ActivationCodeListener
{
    final ActivationCodeCallback callback;

    ActivationRetryCallback(ActivationCodeCallback paramActivationCodeCallback)
    {
        this.callback = paramActivationCodeCallback;
    }

    @Override
    public void onRetry()
    {
        ActivationCodeCallback localCallback = this.callback;
        localCallback.dialog.loginWithInfo(localCallback.account, localCallback.userInfo);
    }
}
