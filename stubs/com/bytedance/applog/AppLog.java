package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for Bytedance's (Toutiao) AppLog ad-attribution SDK, which no registry serves: only the
 * members the project calls. The real SDK reports installs and activity to Bytedance's servers; this
 * one sends nothing and has no OAID to give, so the OAID observer is never called.
 */
public class AppLog {

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config, Activity activity) {
    }

    public static void setHeaderInfo(HashMap<String, Object> header) {
    }

    public static void setOaidObserver(IOaidObserver observer) {
    }

    public static void onActivityPause() {
    }
}
