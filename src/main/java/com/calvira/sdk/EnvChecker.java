/*
 * checkCallingOrSelfPermission tests this app's own grant at the moment of the call. The grant can
 * be revoked at runtime, so callers should check again before each read.
 */
package com.calvira.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether ChannelInfoLoader may read the phone's IMEI (com.baidu.xenv.b): the app holds
 * READ_PHONE_STATE.
 */
public final class EnvChecker {

    public static boolean isSupported(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
