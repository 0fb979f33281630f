package com.baidu.mobads.action;

import android.content.Context;

/**
 * Stand-in for Baidu's OCPC action (ad attribution) SDK, which no registry serves: only the members
 * the project calls. It sends nothing.
 */
public class BaiduAction {

    public static void init(Context context, long appId, String appSecretKey) {
    }

    public static void setActivateInterval(Context context, int seconds) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void setPrintLog(boolean print) {
    }

}
