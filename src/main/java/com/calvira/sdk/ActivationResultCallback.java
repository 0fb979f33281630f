/*
 * Handles the result of the game-activation-code check started by SwitchAccountDialog. A "100"
 * response goes straight to logging the user in. Any other response shows the activation-code
 * dialog, whose retry returns to the same login through ReloginCallback.
 */
package com.calvira.sdk;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.manager.DialogManager;

class ActivationResultCallback implements ActionCallBack {
    final SwitchAccountDialog dialog;
    final UserInfo userInfo;
    final String loginName;
    ActivationResultCallback(SwitchAccountDialog dialog, final UserInfo userInfo, String loginName) {
        super();
        this.dialog = dialog;
        this.userInfo = userInfo;
        this.loginName = loginName;
    }
    @Override
    public void onActionResult(String response, Object data) {
        if ("100".equals(response)) {
            dialog.startLogin(userInfo);
        } else {
            DialogManager.getInstance().showGameActivationCodeDialog(dialog.context, loginName, "2", new ReloginCallback(this));
        }
    }
}
