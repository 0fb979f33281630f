/*
 * Shows a non-cancellable error dialog whose one button shuts down the SDK and ends the app
 * process. create builds and shows it at once. onCreateView inflates the layout and fills the
 * message before bindListeners attaches the click handler. exitGame is package-visible, so other
 * classes can reuse the same teardown.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.manager.ActivityRegistry;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.manager.DialogManager;

public class ExitErrorDialog extends BaseDialog2 implements View.OnClickListener{

    private TextView btnExit;
    private TextView tvErrorMsg;

    public ExitErrorDialog(Activity context) {
        super(context);
        // With cancel disabled, neither back nor an outside tap dismisses the dialog, so the exit
        // button is the only way out.
        this.setCancelable(false);
    }

    public static ExitErrorDialog create(Activity context){
        ExitErrorDialog exitErrorDialog = new ExitErrorDialog(context);
        exitErrorDialog.showDialog();
        return exitErrorDialog;
    }

    private void initViews() {
        btnExit = (TextView) ResourceHelper.getInstance(context).findViewByName(view, "btn_exit");
        tvErrorMsg = (TextView) ResourceHelper.getInstance(context).findViewByName(view,"tv_error_msg");
        // The message is a formatted string resource, with "13032" passed as its argument.
        tvErrorMsg.setText(ResourceHelper.getInstance(context).getStringFormatted("xj_tip_f_game_error", "13032"));
    }

    @Override
    public void bindListeners() {
        btnExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Matches on view id, so this one listener could serve more buttons; only the exit button
        // is handled.
        if (id == btnExit.getId()) {
            exitGame(context);
        }
    }

    /** Tears the SDK down and ends the process; ControlSpeedDialog ends the game the same way. */
    static void exitGame(Context context) {
        // Order matters: activities and floating views go first, then the exit callback runs
        // before clearAll removes it.
        //① 关闭所有activity
        ActivityRegistry.getInstance().finishAll();
        //② 并且释放所有悬浮窗
        FloatViewManager.getInstance().releaseAllViews();
        //③ 回调业务方离开游戏接口，并清除相关数据和监听
        if (CallBackManager.getInstance().getExitCallBack()!=null){
            // The exit callback is null-checked first, so a game that never registered one still
            // reaches the rest of the teardown.
            CallBackManager.getInstance().getExitCallBack().onExit();
        }
        LoginDispatcher.setUserInfo(null);
        CallBackManager.getInstance().clearAll();
        //④关闭所有弹框
        DialogManager.getInstance().closeAllDialog();
        //退出 app
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        // The process is then ended by killing its own pid, with System.exit as the last step, so
        // nothing after this method is meant to run.
        mActivityManager.killBackgroundProcesses(packageName);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // view must be assigned before initViews, which looks up its child views by name inside
        // it.
        view = ResourceHelper.getInstance(context).inflateLayout("dialog_exit_game_error");
        this.initViews();
        return view;
    }
}
