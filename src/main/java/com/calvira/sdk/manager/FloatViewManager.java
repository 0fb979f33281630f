/*
 * Owns the two overlay views of the float ball for one activity. showFloatView fetches them, sets
 * their window layout and adds them. hideFloatView hides them, removeFloatView detaches them, and
 * releaseAllViews also drops the references. The float view is handed this manager and the hide
 * area so it can reach both while dragged. Showing also registers HomeListenerReceiver once for
 * the system-dialog close broadcast.
 */
package com.calvira.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.calvira.sdk.SdkLogger;
import com.calvira.sdk.function.floatview.CalviRaFloatView;
import com.calvira.sdk.function.floatview.CalviRaHideAreaFloatView;
import com.calvira.sdk.receiver.HomeListenerReceiver;
import com.calvira.sdk.util.common.ScreenUtil;

/**
 * Puts the float ball (CalviRaFloatView) and its corner hide area (CalviRaHideAreaFloatView) into
 * the game activity's window as application windows, and takes them out again.
 */
public class FloatViewManager {
    private static final String TAG = "FloatViewManager";
    private static FloatViewManager instance;

    /**
     * Null before the first show and after releaseAllViews, which makes isFloatViewShowing false.
     */
    private CalviRaFloatView floatView;
    private CalviRaHideAreaFloatView hideAreaView;

    private FloatViewManager() {
    }

    public static synchronized FloatViewManager getInstance() {
        if (instance == null) {
            instance = new FloatViewManager();
        }
        return instance;
    }

    /**
     * Both views are singletons bound to the activity they were first built with, so they are
     * added through that activity's window manager, the one CalviRaFloatView updates them with.
     */
    public void showFloatView(Activity activity) {
        // Skips the work when the ball is already attached, since adding an attached view to a
        // WindowManager again throws.
        if (isFloatViewShowing()) {
            return;
        }
        floatView = CalviRaFloatView.getInstance(activity);
        hideAreaView = CalviRaHideAreaFloatView.getInstance(activity);
        WindowManager windowManager = (WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE);

        // A 150 dp square converted to pixels; FLAG_NOT_TOUCHABLE lets touches on it pass through
        // to the game below.
        int hideAreaSize = ScreenUtil.dip2px(activity, 150);
        WindowManager.LayoutParams hideAreaParams = createParams(hideAreaSize, hideAreaSize,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        hideAreaParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        hideAreaView.setParams(hideAreaParams);
        // The drop target shows only while the ball is dragged.
        hideAreaView.getRlHideArea().setVisibility(View.GONE);

        // FLAG_NOT_TOUCH_MODAL lets touches outside the ball reach the game window behind it.
        WindowManager.LayoutParams floatParams = createParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        floatParams.gravity = Gravity.LEFT | Gravity.TOP;
        floatView.setParams(floatParams);
        floatView.setHideFloatView(hideAreaView);
        floatView.setFloatWindowManager(this);

        // A ball hidden on the hide area comes back the next time it is shown.
        hideAreaView.setVisibility(View.VISIBLE);
        floatView.setVisibility(View.VISIBLE);
        // The hide area is added first, so the ball, added after it, lies above it.
        windowManager.addView(hideAreaView, hideAreaParams);
        windowManager.addView(floatView, floatParams);
        SdkLogger.getLogger().d(TAG, "showFloatView");

        // Registered only while no receiver instance exists, so repeated shows do not stack
        // receivers; the application context ties it to the app rather than to this activity.
        if (HomeListenerReceiver.getInstance() == null) {
            activity.getApplicationContext().registerReceiver(HomeListenerReceiver.obtain(),
                    new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    private WindowManager.LayoutParams createParams(int width, int height, int flags) {
        // TYPE_APPLICATION windows belong to the activity. FLAG_NOT_FOCUSABLE leaves key input and
        // the keyboard to the game, and FLAG_LAYOUT_IN_SCREEN places the window within the whole
        // screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        return params;
    }

    public boolean isFloatViewShowing() {
        return floatView != null && floatView.isAttached();
    }

    public void removeFloatView() {
        removeView(floatView);
        removeView(hideAreaView);
    }

    private void removeView(View view) {
        // A view without a parent is not in a window, so its removal is skipped rather than
        // letting removeView throw.
        if (view != null && view.getParent() != null) {
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
        }
    }

    /**
     * Hides both views and leaves them in the window.
     */
    public void hideFloatView() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
        if (hideAreaView != null) {
            hideAreaView.setVisibility(View.GONE);
        }
    }

    public void releaseAllViews() {
        removeFloatView();
        // Cleared after removal so isFloatViewShowing reports false and the next show calls
        // getInstance again.
        floatView = null;
        hideAreaView = null;
    }
}
