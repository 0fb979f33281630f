/*
 * Forwards account, order, payment and page-time events to XJTracking. Each call is guarded by
 * xjTrackingOn, which holds only when SdkConfig.trackingcloudStatus is "100"; with any other
 * value, every method here does nothing. The init, role, resume, pause and permission methods have
 * empty bodies. Every amount is reported in CNY, whatever the order itself says.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.BuildOrderRequest;
import com.calvira.sdk.http.request.UserGameRoleRequest;
import com.calvira.sdk.tracking.sdk.XJTracking;

/**
 * Hands the SDK's account, order and page events to the own tracker, XJTracking, when
 * CalviRaInitializer started it from the service switch (sdkType "100"). The outside ad SDKs that
 * would take page, role and permission events are stand-ins in this build, so those stay here.
 */
public class OrderStore {

    private static final String CURRENCY = "CNY";
    // The pay page is the H5 one (XJGame.payH5) when the game names no pay method.
    private static final String PAY_TYPE = "H5";

    /** Baidu action's branch of CalviRaInitializer. */
    public static void init() {
    }

    /** Login. */
    public static void setUserInfo(UserInfo userInfo) {
        if (userInfo != null && xjTrackingOn()) {
            // The user number serves as the account id. A null user is ignored, as in
            // save(UserInfo).
            XJTracking.setLoginSuccessBusiness(userInfo.getUserNo());
        }
    }

    /** Registration. */
    public static void save(UserInfo userInfo) {
        if (userInfo != null && xjTrackingOn()) {
            XJTracking.setRegisterWithAccountID(userInfo.getUserNo());
        }
    }

    /** An order the server reports as paid. */
    public static void save(String orderNo, BuildOrderRequest request, Context context) {
        // An empty or null pay method falls back to "H5"; for example, getPayMethod() returning ""
        // reports "H5".
        String payType = TextUtils.isEmpty(request.getPayMethod()) ? PAY_TYPE : request.getPayMethod();
        if (xjTrackingOn()) {
            XJTracking.setPayment(orderNo, payType, CURRENCY, request.getAmount());
        }
    }

    /** An order the game starts to pay. */
    public static void trackRequest(BuildOrderRequest request) {
        if (xjTrackingOn()) {
            // The game's companyOrderNo is the order id here, while the paid event in save uses
            // the orderNo passed in.
            XJTracking.setOrder(request.getCompanyOrderNo(), CURRENCY, request.getAmount());
        }
    }

    public static void trackRoleRequest(UserGameRoleRequest request) {
    }

    public static void trackResume(Activity activity) {
    }

    public static void trackPause(Activity activity) {
    }

    /** Time in ms the page was in front, from resume to pause. */
    public static void trackPauseDuration(Activity activity, long duration) {
        if (xjTrackingOn()) {
            // The page is identified by the activity's full class name.
            XJTracking.setPageDuration(activity.getClass().getName(), duration);
        }
    }

    public static void trackPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private static boolean xjTrackingOn() {
        // Written as "100".equals, so a null status counts as off.
        return "100".equals(SdkConfig.trackingcloudStatus);
    }
}
