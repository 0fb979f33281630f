/*
 * Reuses the whole UserPermissionsDialog flow and changes only the layout it inflates.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.UserPermissionAuthCallBack;

/**
 * The permission explanation that the game asks for (XJGame.showRequestPermission2Set): the same
 * choices as UserPermissionsDialog, in the game-facing layout.
 */
public class UserPermissionsForCpDialog extends UserPermissionsDialog {

    public UserPermissionsForCpDialog(Context context, UserPermissionAuthCallBack callBack) {
        super(context, callBack);
    }

    @Override
    protected String getLayoutName() {
        // This layout must provide views named power_yes and power_no for injection to succeed.
        return "yx_first_user_permission";
    }
}
