package com.calvira.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.BuildOrderRequest;
import com.calvira.sdk.http.request.UserGameRoleRequest;
import com.calvira.sdk.tracking.sdk.XJTracking;
import com.kwai.monitor.log.TurboAgent;
import com.reyun.tracking.sdk.Tracking;

/**
 * Hands the SDK's account, order, role, page and permission events to the trackers that
 * CalviRaInitializer started from the service switch: the own XJTracking (sdkType "100"), Reyun
 * (payType set), Kuaishou Turbo (appCode "100") and Baidu action (init, from its branch). A tracker
 * that was not started gets nothing.
 */
public class OrderStore {

    private static final String CURRENCY = "CNY";
    // The pay page is the H5 one (XJGame.payH5) when the game names no pay method.
    private static final String PAY_TYPE = "H5";

    private static boolean baiduStarted = false;

    public static void init() {
        baiduStarted = true;
    }

    /** Login. */
    public static void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (xjTrackingOn()) {
            XJTracking.setLoginSuccessBusiness(userInfo.getUserNo());
        }
        if (reyunOn()) {
            Tracking.setLoginSuccessBusiness(userInfo.getUserNo());
        }
    }

    /** Registration. */
    public static void save(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (xjTrackingOn()) {
            XJTracking.setRegisterWithAccountID(userInfo.getUserNo());
        }
        if (reyunOn()) {
            Tracking.setRegisterWithAccountID(userInfo.getUserNo());
        }
        if (turboOn()) {
            TurboAgent.onRegister();
        }
    }

    /** An order the server reports as paid. */
    public static void save(String orderNo, BuildOrderRequest request, Context context) {
        String payType = TextUtils.isEmpty(request.getPayMethod()) ? PAY_TYPE : request.getPayMethod();
        if (xjTrackingOn()) {
            XJTracking.setPayment(orderNo, payType, CURRENCY, request.getAmount());
        }
        if (reyunOn()) {
            Tracking.setPayment(orderNo, payType, CURRENCY, request.getAmount());
        }
        if (turboOn()) {
            TurboAgent.onPay(request.getAmount());
        }
    }

    /** An order the game starts to pay. */
    public static void trackRequest(BuildOrderRequest request) {
        if (xjTrackingOn()) {
            XJTracking.setOrder(request.getCompanyOrderNo(), CURRENCY, request.getAmount());
        }
        if (reyunOn()) {
            Tracking.setOrder(request.getCompanyOrderNo(), CURRENCY, request.getAmount());
        }
    }

    /** The role the game reports. */
    public static void trackRoleRequest(UserGameRoleRequest request) {
        if (turboOn()) {
            TurboAgent.onGameCreateRole(request.getGamersRole());
        }
    }

    public static void trackResume(Activity activity) {
        if (turboOn()) {
            TurboAgent.onPageResume(activity);
        }
    }

    public static void trackPause(Activity activity) {
        if (turboOn()) {
            TurboAgent.onPagePause(activity);
        }
    }

    /** Time in ms the page was in front, from resume to pause. */
    public static void trackPauseDuration(Activity activity, long duration) {
        String pageId = activity.getClass().getName();
        if (xjTrackingOn()) {
            XJTracking.setPageDuration(pageId, duration);
        }
        if (reyunOn()) {
            Tracking.setPageDuration(pageId, duration);
        }
    }

    public static void trackPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (baiduStarted) {
            BaiduAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private static boolean xjTrackingOn() {
        return "100".equals(SdkConfig.sdkType);
    }

    private static boolean reyunOn() {
        return !TextUtils.isEmpty(SdkConfig.payType);
    }

    private static boolean turboOn() {
        return "100".equals(SdkConfig.appCode);
    }
}
