/*
 * Follows the BaseDialog2 lifecycle of inflate, inject, bind and unbind. One onClick handles both
 * buttons by comparing view ids.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calvira.sdk.callback.ExitCallBack;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;

/**
 * 退出游戏对话框：确认时回调 CallBackManager 中保存的 ExitCallBack（XJGame.exit 包装了游戏的回调），
 * 取消时只关闭对话框
 */
public class ExitDialog extends BaseDialog2 implements View.OnClickListener {

    @InjectView("btn_confirm")
    private Button confirmButton;
    @InjectView("btn_cancel")
    private Button cancelButton;

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_exit_game");
        ResourceHelper.getInstance(context).injectViews(rootView, this);
        return rootView;
    }

    @Override
    public void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        confirmButton.setOnClickListener(null);
        cancelButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == confirmButton.getId()) {
            // The dialog closes first, so it does not stay on screen if onExit finishes the
            // activity or ends the process.
            DialogManager.getInstance().closeExitGameDialog();
            // The callback is looked up at click time, so the ExitCallBack most recently stored in
            // CallBackManager is the one called. With none stored, confirm only closes the dialog.
            ExitCallBack exitCallBack = CallBackManager.getInstance().getExitCallBack();
            if (exitCallBack != null) {
                exitCallBack.onExit();
            }
        } else if (id == cancelButton.getId()) {
            DialogManager.getInstance().closeExitGameDialog();
        }
    }
}
