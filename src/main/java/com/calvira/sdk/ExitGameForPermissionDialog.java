/*
 * Takes a Dismissible for the screen that asked for the permission. The click handler closes this
 * dialog for either button. Only the exit button then dismisses that screen and calls the stored
 * ExitCallBack.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calvira.sdk.activity.Dismissible;
import com.calvira.sdk.callback.ExitCallBack;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;

/**
 * 权限被拒绝时的退出游戏对话框：退出时先关闭请求权限的界面，再回调保存的 ExitCallBack；
 * 返回时只关闭对话框，回到请求权限的界面
 */
public class ExitGameForPermissionDialog extends BaseDialog2 implements View.OnClickListener {

    @InjectView("btn_exit")
    private Button exitButton;
    @InjectView("btn_cancel")
    private Button cancelButton;

    /**
     * May be null; exit then skips closing the permission screen and only runs the exit callback.
     */
    private Dismissible dismissible;

    public ExitGameForPermissionDialog(Context context, Dismissible dismissible) {
        super(context);
        this.dismissible = dismissible;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_exit_game_for_permission");
        ResourceHelper.getInstance(context).injectViews(rootView, this);
        // It cannot be cancelled, so the back key or an outside touch cannot get around the choice
        // between exiting and going back.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void bindListeners() {
        exitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        exitButton.setOnClickListener(null);
        cancelButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing here, before the id check, is all the cancel button needs, so it has no branch
        // of its own.
        DialogManager.getInstance().closeExitGameForPermissionDialog();
        if (id == exitButton.getId()) {
            if (dismissible != null) {
                dismissible.dismiss();
            }
            ExitCallBack exitCallBack = CallBackManager.getInstance().getExitCallBack();
            if (exitCallBack != null) {
                exitCallBack.onExit();
            }
        }
    }
}
