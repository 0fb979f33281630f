/*
 * Turns sensor degree readings into one of four orientation buckets. When the bucket changes while
 * system auto-rotate is on, it clears the activity's requested orientation and sends message 4097
 * on XJGame.MAIN_HANDLER.
 */
package com.calvira.sdk.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.calvira.sdk.util.common.ScreenUtil;

public class ScreenOrientationListener extends OrientationEventListener {

    /**
     * -1 means no bucket yet, so the first reading that falls in a bucket counts as a change.
     */
    private int lastOrientation = -1;
    private Activity activity;

    public ScreenOrientationListener(Activity context) {
        super(context);
        this.activity = context;
        ScreenUtil.getCurrentOrientation(activity);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        int oldOrientation = lastOrientation;

        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            lastOrientation = -1;
            return;
        }

        // Each window covers under 10 degrees either side of 0, 90, 180 or 270. Readings between
        // windows, such as 45, keep the previous bucket, while 355 gives 0 and 85 gives 90.
        if (orientation > 350 || orientation < 10) {
            lastOrientation = 0;
        } else if (orientation > 80 && orientation < 100) {
            lastOrientation = 90;
        } else if (orientation > 170 && orientation < 190) {
            lastOrientation = 180;
        } else if (orientation > 260 && orientation < 280) {
            lastOrientation = 270;
        }

        try {
            // The bucket is updated before this check, so with auto-rotate off, changes are
            // tracked but not acted on. A missing setting is treated as on.
            if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0){
                return;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (oldOrientation != lastOrientation) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            XJGame.MAIN_HANDLER.sendEmptyMessage(4097);
        }
    }
}
