package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calvira.sdk.manager.ActivityRegistry;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LoginDispatcher;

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
        if (v.getId() != confirmButton.getId()) {
            return;
        }
        ActivityRegistry.getInstance().finishAll();
        FloatViewManager.getInstance().releaseAllViews();
        if (CallBackManager.getInstance().getExitCallBack() != null) {
            CallBackManager.getInstance().getExitCallBack().onExit();
        }
        LoginDispatcher.setUserInfo(null);
        CallBackManager.getInstance().clearAll();
        DialogManager.getInstance().closeAllDialog();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
