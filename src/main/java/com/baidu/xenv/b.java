/*
 * Reads the device id from the telephony service and returns it, giving an empty string instead of
 * null and instead of any throwable, such as a missing permission or service.
 */
package com.baidu.xenv;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's IMEI for ChannelInfoLoader's derived settings key (the name is left as the code calls
 * it). Callers ask EnvChecker first; "" when the system does not give it.
 */
public class b {

    public static String a(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Throwable t) {
            return "";
        }
    }
}
