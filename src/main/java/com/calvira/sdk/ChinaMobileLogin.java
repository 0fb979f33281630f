/*
 * Process-wide singleton that forwards login to the SdkSessionManager for its stored Context.
 * Every getInstance call replaces that Context, so login always uses the Context from the most
 * recent caller.
 */
package com.calvira.sdk;

import android.content.Context;

/**
 * 一键登录入口：登录由 SdkSessionManager 的一键登录会话完成
 */
public class ChinaMobileLogin {

    private static ChinaMobileLogin instance;

    private Context context;

    private ChinaMobileLogin(Context context) {
        this.context = context;
    }

    public static synchronized ChinaMobileLogin getInstance(Context context) {
        if (instance == null) {
            instance = new ChinaMobileLogin(context);
        }
        instance.context = context;
        return instance;
    }

    public void login() {
        SdkSessionManager.getInstance(context).start();
    }
}
