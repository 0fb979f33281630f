/*
 * Inflates dialog_custom, injects its single button, and on click passes the configured update URL
 * to an ACTION_VIEW intent; nothing here ever closes the dialog.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calvira.sdk.constant.SdkConfig;

/**
 * SDK 版本不一致时的更新提示：按钮在浏览器中打开服务端下发的更新地址（sdkVersionUrl，存于
 * SdkConfig.sdkVersionUrl）；不可取消，授权流程停在这里
 */
public class UserCustomDialog extends BaseDialog2 implements View.OnClickListener {

    @InjectView("btn_confirm")
    private Button confirmButton;

    public UserCustomDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_custom");
        ResourceHelper.getInstance(context).injectViews(rootView, this);
        setCancelable(false);
        return rootView;
    }

    @Override
    public void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        confirmButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // With an empty URL the click does nothing. A successful click also leaves the dialog
        // open, so the flow cannot move past it.
        if (v.getId() == confirmButton.getId() && !TextUtils.isEmpty(SdkConfig.sdkVersionUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SdkConfig.sdkVersionUrl));
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context without a new task fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
