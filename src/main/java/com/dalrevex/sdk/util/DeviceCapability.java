/*
 * Probes the device for dialing, SMS and light-sensor support, and reports network connectivity,
 * using intent resolution and system services. The three check methods share one code convention.
 * They return "100" when the probe finds nothing, meaning no activity resolves or there is no
 * default light sensor, and "101" when it finds something. isNetworkConnected alone returns a
 * boolean.
 */
package com.dalrevex.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

public class DeviceCapability {
    public static String checkDialSupport(Context context) {
        Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
        mIntent.setAction(Intent.ACTION_DIAL);
        // resolveActivity returns null when no installed activity handles ACTION_DIAL for a tel:
        // URI, and that null case is what yields "100".
        boolean isSupport = mIntent.resolveActivity(context.getPackageManager()) == null;
        if (isSupport) {
            return "100";
        } else {
            return "101";
        }
    }

    public static String checkSmsSupport(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:10000000000"));
        sendIntent.putExtra("sms_body", "你好");
        // Same convention as checkDialSupport: "100" only when nothing can handle ACTION_SENDTO
        // for the smsto: URI.
        boolean isSupport = sendIntent.resolveActivity(context.getPackageManager()) == null;
        if (isSupport) {
            return "100";
        } else {
            return "101";
        }
    }

    /**
     * Fixed marker appended to the isNetworkConnected log line; it is not derived from anything.
     */
    private static String getTagSuffix() {
        return "-getCodeChangeTime-11-19-19";
    }

    public static boolean isNetworkConnected(Context context) {
        Log.d("UnionBase", "checkNetworkConnection " + getTagSuffix());
        ConnectivityManager connectivityMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, and that case gives false before
        // isAvailable is reached.
        return networkInfo != null && networkInfo.isAvailable();
    }

    public static String checkSensorSupport(Context context) {
        SensorManager mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        boolean isSupport = sensor == null;
        if (isSupport) {
            return "100";
        } else {
            return "101";
        }
    }
}
