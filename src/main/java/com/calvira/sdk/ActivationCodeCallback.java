/*
 * Handles the result of the game activation code check started by NormalLoginDialog. It carries
 * the account name and prepared UserInfo so the login can go on, either straight away or after the
 * activation code dialog.
 */
package com.calvira.sdk;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.manager.DialogManager;

class ActivationCodeCallback
        implements ActionCallBack
{
    final NormalLoginDialog dialog;
    final String account;
    final UserInfo userInfo;

    ActivationCodeCallback(NormalLoginDialog paramNormalLoginDialog, String paramString, UserInfo paramUserInfo)
    {
        this.dialog = paramNormalLoginDialog;
        this.account = paramString;
        this.userInfo = paramUserInfo;
    }

    @Override
    public void onActionResult(String paramString, Object paramObject)
    {
        // "100" goes straight to loginWithInfo. Any other result opens the activation code dialog,
        // and that dialog's retry runs the same login.
        if ("100".equals(paramString))
        {
            this.dialog.loginWithInfo(this.account, this.userInfo);
            return;
        }

        // Activation code check failed: ask for a code, then log in
        DialogManager.getInstance().showGameActivationCodeDialog(this.dialog.activity, this.account, "2", new ActivationRetryCallback(this));
    }
}
