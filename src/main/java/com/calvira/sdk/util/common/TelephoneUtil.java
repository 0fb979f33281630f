package com.calvira.sdk.util.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Process;

import com.dalrevex.sdk.util.DeviceInfoUtil;

import java.util.List;

/**
 * The channel SDK's name for the union layer's device helper (getDeviceModel, getSystemVersion),
 * with the calls only the channel SDK makes.
 */
public class TelephoneUtil extends DeviceInfoUtil {

    public static boolean hasHoneycomb() {
        return isHoneycombOrLater();
    }

    /**
     * The Activity behind a context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The phone number with its middle four digits masked, as 138****5678; shorter values are
     * returned as they are.
     */
    public static String getPhoneEncrypt(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getProcessId(Context context) {
        return String.valueOf(Process.myPid());
    }

    /**
     * True while a process of the package is running.
     */
    public static boolean isRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
