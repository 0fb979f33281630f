package com.reyun.tracking.sdk;

import android.app.Application;

/**
 * Stand-in for Reyun's TrackingIO ad-attribution SDK, which no registry serves: only the members
 * the project calls. It sends nothing.
 */
public class Tracking {

    public static void setDebugMode(boolean debug) {
    }

    public static void initWithKeyAndChannelId(Application application, InitParameters parameters) {
    }

    public static void setRegisterWithAccountID(String accountId) {
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }

    public static void setOrder(String transactionId, String currencyType, float currencyAmount) {
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
    }

    public static void setPageDuration(String pageId, long duration) {
    }
}
