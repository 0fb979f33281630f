/*
 * Explains a missing storage permission and lets the user retry or give up, reporting the outcome
 * to a UserPermissionAuthCallBack. A retry goes through PermissionHelper, and its asynchronous
 * result chooses between onAuthSuccess and opening the app's system settings followed by
 * onAuthFailed. The layout name comes from getLayoutName, so a subclass can reuse the whole flow
 * with another layout.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvira.sdk.callback.UserPermissionAuthCallBack;

import org.apache.log4j.Logger;

/**
 * 权限未授予时的说明弹框：「授权」再次申请存储权限，通过则 onAuthSuccess；仍被拒绝则打开本应用的
 * 系统设置页（权限只能在那里开启）并 onAuthFailed。「取消」直接 onAuthFailed
 */
public class UserPermissionsDialog extends BaseDialog2 implements View.OnClickListener {

    private static Logger logger = Logger.getLogger(UserPermissionsDialog.class);

    @InjectView("power_yes")
    private TextView yesView;
    @InjectView("power_no")
    private TextView noView;

    private UserPermissionAuthCallBack callBack;

    public UserPermissionsDialog(Context context, UserPermissionAuthCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    /**
     * Overridden by UserPermissionsForCpDialog; any replacement layout must keep the power_yes and
     * power_no ids.
     */
    protected String getLayoutName() {
        return "dialog_power";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout(getLayoutName());
        // Uses injectViewsWithSuper rather than injectViews because the annotated fields are
        // declared here, while the instance may be a subclass.
        ResourceHelper.getInstance(context).injectViewsWithSuper(rootView, this);
        setCancelable(false);
        return rootView;
    }

    @Override
    public void bindListeners() {
        yesView.setOnClickListener(this);
        noView.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        yesView.setOnClickListener(null);
        noView.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first on every click, so it is already gone when the permission prompt
        // or the settings page appears.
        close();
        if (v.getId() == yesView.getId()) {
            PermissionHelper.requestPermissions(context, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
            }, new PermissionResultCallback() {
                @Override
                public void onResult(boolean grantedAll) {
                    logger.info(LogTags.PERMISSION + " 再次授权：" + grantedAll);
                    if (grantedAll) {
                        callBack.onAuthSuccess();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        // onAuthFailed is reported right after the settings page is launched,
                        // without waiting for the user to come back.
                        context.startActivity(intent);
                        callBack.onAuthFailed();
                    }
                }
            });
        } else if (v.getId() == noView.getId()) {
            callBack.onAuthFailed();
        }
    }
}
