/*
 * Shows the speed-control warning within the BaseDialog2 lifecycle. onCreateView inflates the
 * layout and injects the views, bindListeners and unbindListeners attach and detach the confirm
 * handler, and a confirm click goes to ExitErrorDialog.exitGame.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * 控速对话框：检测到游戏加速时提示，确定后与 ExitErrorDialog 一样退出游戏并结束进程；不可取消
 */
public class ControlSpeedDialog extends BaseDialog2 implements View.OnClickListener {

    @InjectView("btn_confirm")
    private Button confirmButton;

    public ControlSpeedDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_control_speed");
        ResourceHelper.getInstance(context).injectViews(rootView, this);
        // With cancelling off, neither the back key nor an outside touch closes it, which leaves
        // the confirm button as the user's way out.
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
        if (v.getId() == confirmButton.getId()) {
            ExitErrorDialog.exitGame(context);
        }
    }
}
