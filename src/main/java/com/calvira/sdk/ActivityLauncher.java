/*
 * Shuts down the host app in one call: it finishes every registered activity, notifies the host's
 * exit callback, clears the logged-in user, the callbacks and open dialogs, and then ends the
 * process.
 */
package com.calvira.sdk;

import android.app.ActivityManager;
import android.content.Context;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.manager.ActivityRegistry;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;

public class  ActivityLauncher {
    public static void exitApp(Context context) {
        //finish所有从activity集合中注册的activity
        ActivityRegistry.getInstance().finishAll();
        //执行宿主应用注册的退出回调
        if (CallBackManager.getInstance().getExitCallBack() != null) {
            // This runs before clearAll below, because the exit callback can no longer be reached
            // once the callbacks are cleared.
            CallBackManager.getInstance().getExitCallBack().onExit();
        }

        //置空登录用户信息
        LoginDispatcher.setUserInfo((UserInfo) null);
        //清空所有回调对象
        CallBackManager.getInstance().clearAll();
        //关闭所有的对话框
        DialogManager.getInstance().closeAllDialog();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks the system to kill this package's background processes before the current process
        // kills itself.
        am.killBackgroundProcesses(context.getPackageName());
        //杀死当前app进程
        android.os.Process.killProcess(android.os.Process.myPid());
        //退出虚拟机
        System.exit(0);
    }
}
