/*
 * Logs at debug level that operator one-tap login is configured, with the app id from SdkConfig
 * and the given context. It keeps no state and makes no network call.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.constant.SdkConfig;

/**
 * China Mobile one-tap login, started when the service switch gives its app id
 * (SdkConfig.chinaMobileLoginAppID). The operator's SDK that would pre-fetch the
 * phone number is not in this build, so starting it only records that the path is configured.
 */
public class OfflineSessionManager {

    public static void init(Context context) {
        SdkLogger.getLogger().debug("OfflineSessionManager", "China Mobile one-tap login configured, appId = "
                + SdkConfig.chinaMobileLoginAppID + ", context = " + context);
    }
}
