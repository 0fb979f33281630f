package com.calvira.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calvira.sdk.function.floatview.FloatWindowService;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.TelephoneUtil;

/**
 * home键监听
 */
public class HomeListenerReceiver extends BroadcastReceiver {
    /**
     * Held statically so onReceive can unregister the same object that was registered and clear
     * it; getInstance returns null until obtain has run.
     */
    private static HomeListenerReceiver instance;

    private HomeListenerReceiver() {
    }

    public static HomeListenerReceiver getInstance() {
        return instance;
    }

    /**
     * Lazily creates the single receiver with no locking, so callers are expected to use it from
     * one thread.
     */
    public static HomeListenerReceiver obtain() {
        if (instance == null) {
            instance = new HomeListenerReceiver();
        }
        return instance;
    }

    String SYSTEM_REASON = "reason";
    String SYSTEM_HOME_KEY = "homekey";
    String SYSTEM_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Self-removal: once the package is no longer running or XJGame is not initialised, the
        // receiver unregisters itself from the application context and drops the singleton, so a
        // later obtain builds a fresh one.
        if ((instance != null && !TelephoneUtil.isRunning(context, context.getPackageName())) || !XJGame.isInited()) {
            context.getApplicationContext().unregisterReceiver(instance);
            instance = null;
            return;
        }
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            // The extra is compared with TextUtils.equals, so a missing reason extra matches
            // neither branch.
            if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                //表示按了home键,程序到了后台
                FloatWindowService.unbindFloatService(XJGame.mWeakReference.get());
                FloatViewManager.getInstance().releaseAllViews();
            } else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {
                //表示长按home键,显示最近使用的程序列表
                FloatViewManager.getInstance().releaseAllViews();
                FloatWindowService.unbindFloatService(XJGame.mWeakReference.get());
            }
        }
    }
}
