/*
 * Keeps the floating view in step with login, certification and activity state for as long as the
 * service is bound. bindFloatService sets floatEnabled and binds with a shared connection, which
 * makes onBind or onRebind schedule a FloatCheckTask every second on a single-thread executor.
 * Each tick evaluates shouldShowFloat on the executor thread. It then posts a show or remove call
 * to FloatViewManager through the handler, and the posted call re-checks state before acting.
 * unbindFloatService clears the flag and unbinds, and onUnbind stops the executor and removes the
 * view.
 */
package com.calvira.sdk.function.floatview;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.calvira.sdk.SdkLogger;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FloatWindowService extends Service {
    /**
     * Static flag written by the bind and unbind helpers and read both by the check task on the
     * executor thread and by runnables posted to the handler.
     */
    public static boolean floatEnabled;
    /**
     * Its callbacks do nothing. One shared object is used because unbindService must receive the
     * same connection that was passed to bindService.
     */
    private static ServiceConnection emptyConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName arg0, IBinder arg1) {
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    };
    /**
     * Built on the thread that constructs the service, so the posted view changes run there rather
     * than on the executor thread.
     */
    private Handler handler = new Handler();
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private FloatCheckTask checkTask;

    /**
     * Shutting down the executor stops further ticks before the view is removed, so a late tick
     * cannot show it again.
     */
    private void releaseResources() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        checkTask = null;
        FloatViewManager.getInstance().removeFloatView();
    }

    public IBinder onBind(Intent arg0) {
        startCheckTask();
        return new FloatBinder();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onRebind(Intent intent) {
        super.onRebind(intent);
        startCheckTask();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean onUnbind(Intent intent) {
        releaseResources();
        return super.onUnbind(intent);
    }

    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        releaseResources();
    }

    private void startCheckTask() {
        Log.i("FloatService", "绑定服务");
        checkTask = new FloatCheckTask();
        // The first run comes after one second, then every second after that; fixed-rate runs of a
        // single task never overlap.
        executor.scheduleAtFixedRate(checkTask, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * The checks run in order: the master flag, then the login, agreement and ball status, then
     * certification, then whether the activity is still alive.
     */
    private boolean shouldShowFloat() {
        if (!floatEnabled) {
            return false;
        }

        // Because && binds tighter than ||, this rejects when loginStatus is "101" or empty, or
        // when both the privacy-agreement and ball statuses are "101" or empty. For example, login
        // "100", agreement "101" and ball "100" passes this check.
        if ("101".equals(SdkConfig.loginStatus) || TextUtils.isEmpty(SdkConfig.loginStatus) || (SdkConfig.agreementStatusPrivacyPolicyUrl.equals("101") || TextUtils.isEmpty(SdkConfig.agreementStatusPrivacyPolicyUrl)) && (SdkConfig.btSuspendedBallStatus.equals("101") || TextUtils.isEmpty(SdkConfig.btSuspendedBallStatus))) {
            return false;
        }

        // Users whose overseas flag is not "100" also need isCertification set to something other
        // than "0" or empty. For example, flag "0" with certification "1" passes.
        if (!"100".equals(LoginDispatcher.getUserInfo().getOverseaUser()) && ("0".equals(SdkConfig.isCertification) || TextUtils.isEmpty(SdkConfig.isCertification))) {
            return false;
        }

        Activity activity = XJGame.mWeakReference.get();
        // isDestroyed needs API 17, so below that level the whole activity check is skipped.
        if (android.os.Build.VERSION.SDK_INT >= 17 && (activity == null || activity.isDestroyed())) {
            return false;
        }
        return true;
    }

    public static void bindFloatService(Context context) {
        floatEnabled = true;
        context.bindService(new Intent(context.getApplicationContext(), FloatWindowService.class), emptyConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Clearing the flag first makes any show already posted to the handler return without acting.
     */
    public static void unbindFloatService(Activity activity) {
        floatEnabled = false;
        if (emptyConnection != null) {
            try {
                activity.unbindService(emptyConnection);
            } catch (IllegalArgumentException e) {
                // unbindService throws IllegalArgumentException when the connection is not bound
                // through this activity, for example on a second unbind. The exception is logged
                // rather than passed on.
                SdkLogger.getLogger().logException(e);
            }
        }
    }

    class FloatBinder extends Binder {
    }

    class FloatCheckTask implements Runnable {
        @Override
        public void run() {
            if (shouldShowFloat()) {
                // Returns early when the view is already up, so steady-state ticks post nothing to
                // the handler.
                if (FloatViewManager.getInstance().isFloatViewShowing()) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the handler thread, since unbinding or another tick may
                        // have changed state during the 10 ms delay.
                        if (!floatEnabled) {
                            return;
                        }
                        if (FloatViewManager.getInstance().isFloatViewShowing()) {
                            return;
                        }
                        FloatViewManager.getInstance().showFloatView(XJGame.mWeakReference.get());
                    }
                }, 10);
            } else {
                // A removal is posted only while a view is showing, so ticks with nothing to hide
                // post nothing.
                if (!FloatViewManager.getInstance().isFloatViewShowing()) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FloatViewManager.getInstance().removeFloatView();
                    }
                }, 10);
            }
        }
    }

}
