/*
 * A static facade the game calls for setup, activity lifecycle, login, logout, account switching,
 * payment, role reporting and exit. onCreate(Application) initializes LogManager and builds the
 * channel presenter iChannelSDK through ChannelFactory. Most other methods log their arguments and
 * forward to that presenter, doing nothing further when it is null, so onCreate(Application) or
 * unionInit must run first. Callbacks are stored in the CallbackManager singleton before
 * forwarding. Payment and role submission first compare the request's user number through
 * UserInfoHolder. They then either go straight to the presenter or run a server task whose result
 * is forwarded.
 */
package com.dalrevex.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrevex.sdk.BasicInfoControl;
import com.dalrevex.sdk.BuildOrderTask;
import com.dalrevex.sdk.CallbackManager;
import com.dalrevex.sdk.ChannelFactory;
import com.dalrevex.sdk.GameDeviceControl;
import com.dalrevex.sdk.LogManager;
import com.dalrevex.sdk.ReflectLogger;
import com.dalrevex.sdk.SdkException;
import com.dalrevex.sdk.SdkPresenter;
import com.dalrevex.sdk.UnionAuthFlow;
import com.dalrevex.sdk.UserGameRoleTask;
import com.dalrevex.sdk.UserInfoHolder;
import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.LoginCallBack;
import com.dalrevex.sdk.callback.LogoutCallBack;
import com.dalrevex.sdk.callback.PayCallBack;
import com.dalrevex.sdk.callback.SwitchAccountCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.callback.UserGameRoleCallBack;
import com.dalrevex.sdk.constant.Constants;
import com.dalrevex.sdk.entity.UnionUserInfo;
import com.dalrevex.sdk.http.request.GameDeviceRequest;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class UnionGame {
    /**
     * 渠道集成对象
     */
    private static SdkPresenter iChannelSDK;
    private static BasicInfoControl mBasicInfoSyncControl;
    private static GameDeviceControl mGameDeviceControl;
    private static GameDeviceRequest mGameDeviceRequest;
    /**
     * Within this class it is set by onCreate(Bundle, Activity) and unionInit. setDebugMode hands
     * it to LogManager.enableLog, so a call made before either of those passes null.
     */
    public static Context mContext;

    private static final String TAG = UnionGame.class.getSimpleName();
    /**
     * Within this class only checkAndInitManifest assigns it, and only unionAuthorization calls
     * that. onCreate(Application) and unionInit read it when building the presenter, so they see
     * whatever it holds at that moment, "" by default.
     */
    public static String channelId = "";
    private static boolean isAuthSuccess = false;
    public static final CountDownLatch mCountDownLatch = new CountDownLatch(1);

    /**
     * 检查manifest文件是否配置好渠道id
     */
    private static void checkAndInitManifest(Context context) throws SdkException {
        ReflectLogger.log(UnionGame.class, "checkAndInitManifest context = " + context);
        // The manifest meta-data value is read first, then replaced by a non-empty
        // Constants.testUnionChannelId, so a test id wins. If both are empty, channelId stays
        // empty and the exception is thrown.
        channelId = FileUtil.getMetaByKey(context, "unionChannelId");
        if (!TextUtils.isEmpty(Constants.testUnionChannelId)) {
            channelId = Constants.testUnionChannelId;
        }
        if (TextUtils.isEmpty(channelId)) {
            throw new SdkException("请检查manifest 文件中是否未配置‘unionChannelId’");
        }
    }

    /**
     * 开启debug日志
     */
    public static void enableDebug(boolean debug) {
        UnionLog.setDebugEnabled(debug);
    }

    /**
     * 是否登录
     *
     * @return 是否登录成功
     */
    public static boolean isLogin() {
        ReflectLogger.log(UnionGame.class, "isLogin");
        // True exactly when UserInfoHolder returns non-null user info; nothing is checked with the
        // server.
        UnionUserInfo unionUserInfo = UserInfoHolder.getUserInfo();
        if (unionUserInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogManager.getDefaultLogger().log("onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        ReflectLogger.log(UnionGame.class, "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        if (null != iChannelSDK) {
            iChannelSDK.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        LogManager.getDefaultLogger().log("onConfigurationChanged newConfig = " + newConfig);
        ReflectLogger.log(UnionGame.class, "onConfigurationChanged newConfig = " + newConfig);
        if (null != iChannelSDK) {
            iChannelSDK.onConfigurationChanged(newConfig);
        }
    }

    public static void onCreate(Bundle onSaveInstance, Activity activity) {
        LogManager.getDefaultLogger().log("onCreate onSaveInstance = " + onSaveInstance + ", activity = " + activity);
        ReflectLogger.log(UnionGame.class, "onCreate onSaveInstance = " + onSaveInstance + ", activity = " + activity);
        // Recording the activity here gives setDebugMode a context to pass to LogManager.
        mContext = activity;
        if (null != iChannelSDK) {
            iChannelSDK.onActivityCreated(onSaveInstance, activity);
        }
    }

    public static void onDestory(Application application) {
        // Application-level teardown forwarded to onDestroyApp, separate from the activity-level
        // onDestroy below.
        ReflectLogger.log(UnionGame.class, "onDestory application = " + application);
        if (null != iChannelSDK) {
            iChannelSDK.onDestroyApp(application);
        }
    }

    public static void onDestroy() {
        LogManager.getDefaultLogger().log("onDestroy");
        ReflectLogger.log(UnionGame.class, "onDestroy ");
        if (null != iChannelSDK) {
            iChannelSDK.onDestroy();
        }
    }


    public static void onNewIntent(Intent intent) {
        ReflectLogger.log(UnionGame.class, "onNewIntent intent = " + intent);

        if (null != iChannelSDK) {
            iChannelSDK.handleIntent(intent);
        }
    }

    public static void onPause() {
        LogManager.getDefaultLogger().log("onPause");
        ReflectLogger.log(UnionGame.class, "onPause ");
        if (null != iChannelSDK) {
            iChannelSDK.onPause();
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ReflectLogger.log(UnionGame.class, "onRequestPermissionsResult requestCode = " + requestCode + ", permissions = " + Arrays.deepToString(permissions) + ", grantResults = " + Arrays.toString(grantResults));
        if (null != iChannelSDK) {
            iChannelSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void onRestart() {
        ReflectLogger.log(UnionGame.class, "onRestart ");
        // The restart hook is forwarded to the presenter's showLoading.
        if (null != iChannelSDK) {
            iChannelSDK.showLoading();
        }
    }

    public static void onResume() {
        LogManager.getDefaultLogger().log("onResume");
        ReflectLogger.log(UnionGame.class, "onResume ");
        if (null != iChannelSDK) {
            iChannelSDK.onResume();
        }
    }

    @Deprecated
    public static void onCreate(Bundle savedInstanceState) {
        // Unlike the two-argument overload, this forwards to the presenter's onCreate and leaves
        // mContext unchanged.
        ReflectLogger.log(UnionGame.class, "onCreate onSaveInstance = " + savedInstanceState);
        if (null != iChannelSDK) {
            iChannelSDK.onCreate(savedInstanceState);
        }
    }

    public static void onSaveInstanceState(Bundle outState) {
        LogManager.getDefaultLogger().log("onSaveInstanceState outState = " + outState);
        ReflectLogger.log(UnionGame.class, "onSaveInstanceState outState = " + outState);
        if (null != iChannelSDK) {
            // The outgoing bundle is passed to the presenter's onRestoreState.
            iChannelSDK.onRestoreState(outState);
        }
    }

    public static void onStart() {
        LogManager.getDefaultLogger().log("onStart");
        ReflectLogger.log(UnionGame.class, "onStart ");
        if (null != iChannelSDK) {
            iChannelSDK.onStart();
        }
    }

    public static void onStop() {

        LogManager.getDefaultLogger().log("onStop");
        ReflectLogger.log(UnionGame.class, "onStop ");
        if (null != iChannelSDK) {
            iChannelSDK.onStop();
        }
    }

    /**
     * 注册登出callback
     */
    public static void registerLogoutCallback(LogoutCallBack logoutCallBack) {
        LogManager.getDefaultLogger().log("registerLogoutCallback logoutCallBack = " + logoutCallBack);
        ReflectLogger.log(UnionGame.class, "registerLogoutCallback logoutCallBack = " + logoutCallBack);
        // Only stores the callback; nothing is forwarded to the presenter, unlike the deprecated
        // unionLogout(LogoutCallBack).
        CallbackManager.getInstance().setLogoutCallBack(logoutCallBack);
    }

    /**
     * 注册切换callback
     */
    public static void registerSwitchCallback(SwitchAccountCallBack switchAccountCallBack) {
        LogManager.getDefaultLogger().log("registerSwitchCallback switchAccountCallBack = " + switchAccountCallBack);
        ReflectLogger.log(UnionGame.class, "registerSwitchCallback switchAccountCallBack = " + switchAccountCallBack);
        CallbackManager.getInstance().setSwitchAccountCallBack(switchAccountCallBack);
    }

    /**
     * 设置调试模式
     */
    public static void setDebugMode(boolean isTest) {
        // Sets the global debug flag, calls LogManager.enableLog with mContext and sets UnionLog
        // debugging to isTest. It asks the presenter to show loading whatever isTest is.
        Constants.debugMode = isTest;
        LogManager.enableLog(mContext);
        UnionLog.setDebugEnabled(isTest);
        if (null != iChannelSDK) {
            iChannelSDK.setShowLoading(true);
        }
    }


    /**
     * 设置自定义的简要
     */
    public static void setTestIntroduction(String bookId) {
        // Like the other setTest methods, this only writes a static field in Constants that other
        // code reads later.
        Constants.testIntroduction = bookId;
    }

    public static void setTestUnionChannelId(String unionChannelId) {
        // Read by checkAndInitManifest, where a non-empty value overrides the manifest channel id,
        // so it must be set before unionAuthorization.
        Constants.testUnionChannelId = unionChannelId;
    }

    public static void setTestUrl(String s) {
        Constants.testUrl = s;
    }

    public static void setTestUrlDown(String url) {
        Constants.testUrlDown = url;
    }

    /**
     * 联盟授权方法
     */
    public static void unionAuthorization(Activity mContext, HashMap<String, String> dataMap, AuthCallBack callBack) {
        LogManager.getDefaultLogger().log("unionAuthorization mContext = " + mContext + ", dataMap = " + dataMap + ", callBack = " + callBack);
        ReflectLogger.log(UnionGame.class, "unionAuthorization mContext = " + mContext + ", dataMap = " + dataMap + ", callBack = " + callBack);

        try {
            // A missing channel id is only printed. The flow still starts with whatever
            // iChannelSDK holds, which is null if onCreate(Application) has not run.
            checkAndInitManifest(mContext);
        } catch (SdkException e) {
            e.printStackTrace();
        }
        new UnionAuthFlow(mContext, dataMap, callBack, iChannelSDK).startAuthorization();
    }

    public static void unionExit(UnionExitCallBack callBack) {
        LogManager.getDefaultLogger().log("unionExit");
        ReflectLogger.log(UnionGame.class, "unionExit callBack = " + callBack);
        CallbackManager.getInstance().setExitCallBack(callBack);
        if (null != iChannelSDK) {
            // Exit stores the callback; the presenter's exit calls it when the exit dialog ends.
            iChannelSDK.exit();
        }
    }

    @Deprecated
    public static void unionInit(Activity mContext) {
        ReflectLogger.log(UnionGame.class, "unionInit mContext = " + mContext);
        UnionLog.debug(TAG + "==> unionInit");
        UnionGame.mContext = mContext;
        // Builds the presenter with the activity and the current channelId, replacing any
        // presenter from onCreate(Application), and does not call onCreateApp.
        iChannelSDK = ChannelFactory.create(mContext, channelId);
    }

    /**
     * SDK登录方法
     *
     * @param mContext 当前登录上下文（此Activity参考接入文档）
     * @param callBack 登录回调（此回调响应游戏方逻辑与用户信息）
     */
    public static void unionLogin(Activity mContext, LoginCallBack callBack) {
        LogManager.getDefaultLogger().info("unionLogin mContext = " + mContext + ", callBack = " + callBack);
        ReflectLogger.log(UnionGame.class, "unionLogin mContext = " + mContext + ", callBack = " + callBack);
        // The callback is stored even when no presenter exists; in that case no login starts.
        CallbackManager.getInstance().setLoginCallBack(callBack);
        if (null != iChannelSDK) {
            // Login stores the callback and then forwards to the presenter's login.
            iChannelSDK.login();
        }
    }

    /**
     * 联盟登出方法
     */
    @Deprecated
    public static void unionLogout(LogoutCallBack logoutCallBack) {
        ReflectLogger.log(UnionGame.class, "unionLogout logoutCallBack = " + logoutCallBack);
        UnionLog.debug(TAG + "==> unionLogout");
        CallbackManager.getInstance().setLogoutCallBack(logoutCallBack);
        if (null != iChannelSDK) {
            iChannelSDK.logout();
        }
    }

    public static void unionLogout() {
        LogManager.getDefaultLogger().log("unionLogout");
        ReflectLogger.log(UnionGame.class, "unionLogout ");
        if (null != iChannelSDK) {
            iChannelSDK.logout();
        }
    }

    /**
     * 游戏唤起支付
     */
    public static void unionPay(Activity mContext, UnionBuildOrderRequest payOrderRequest, PayCallBack callBack) {
        LogManager.getDefaultLogger().log("unionPay");
        LogManager.getLogger(false).log("unionPay mContext = " + mContext + ", request = " + payOrderRequest + ", callBack = " + callBack);
        ReflectLogger.log(UnionGame.class, "unionPay mContext = " + mContext + ", request = " + payOrderRequest + ", callBack = " + callBack);
        // Every request is marked "101" before branching, whatever the caller set.
        payOrderRequest.setIsTestPay("101");
        // The isUserNoMatch result is negated. When it returns false, the request goes straight to
        // the presenter via toResponse, without storing callBack or touching payInProgress. When
        // it returns true, an order is built on the server first.
        boolean isOperatorDiff = !UserInfoHolder.isUserNoMatch(payOrderRequest.getUserNo());
        if (isOperatorDiff) {
            if (null != iChannelSDK) {
                iChannelSDK.payOrder(payOrderRequest.toResponse());
            }
        } else {
            // payInProgress is a global guard that this method sets and never clears. While it
            // stays true, a further pay call in this branch returns silently and its callback is
            // not stored.
            if (Constants.payInProgress) {
                return;
            }
            Constants.payInProgress = true;
            CallbackManager.getInstance().setPayCallBack(callBack);
            new BuildOrderTask(mContext, payOrderRequest, new ActionCallBack() {
                @Override
                public void onActionResult(String method, Object object) {
                    // The task's result is cast without a type check and forwarded only if a
                    // presenter exists.
                    UnionBuildOrderResponse response = (UnionBuildOrderResponse) object;
                    if (null != iChannelSDK) {
                        iChannelSDK.payOrder(response);
                    }
                }
            }).startRequest();
        }
    }

    /**
     * 联盟切换帐号方法
     */
    @Deprecated
    public static void unionSwitch(Activity mContext, SwitchAccountCallBack switchAccountCallBack) {
        ReflectLogger.log(UnionGame.class, "unionSwitch mContext = " + mContext + ", callBack = " + switchAccountCallBack);
        UnionLog.debug(TAG + "==> unionSwitch");
        CallbackManager.getInstance().setSwitchAccountCallBack(switchAccountCallBack);
        if (null != iChannelSDK) {
            // Both unionSwitch overloads forward to switchAccount.
            iChannelSDK.switchAccount();
        }
    }

    @Deprecated
    public static void unionSwitch() {
        ReflectLogger.log(UnionGame.class, "unionSwitch ");
        UnionLog.debug(TAG + "==> unionSwitch");
        if (null != iChannelSDK) {
            iChannelSDK.switchAccount();
        }
    }

    /**
     * 此方法重载角色入参
     */
    public static void unionUserRoleInfo(Activity mContext, UnionUserGameRoleRequest request, UserGameRoleCallBack callBack) {
        LogManager.getDefaultLogger().log("unionUserRoleInfo");
        LogManager.getLogger(false).log("unionUserRoleInfo mContext = " + mContext + ", request = " + request + ", callBack = " + callBack);
        ReflectLogger.log(UnionGame.class, "unionUserRoleInfo mContext = " + mContext + ", request = " + request + ", callBack = " + callBack);
        UnionUserInfo unionUserInfo = UserInfoHolder.getUserInfo();
        // Same split as unionPay. A false isUserNoMatch sends the request to the presenter as
        // given, with no callback stored and no fields filled in.
        boolean isOperatorDiff = !UserInfoHolder.isUserNoMatch(request.getUserNo());
        if (isOperatorDiff) {
            if (null != iChannelSDK) {
                iChannelSDK.submitGameRole(request);
            }
        } else {
            // Before the server request, the game pid and name come from Constants, and the login
            // name comes from the stored user when one exists.
            CallbackManager.getInstance().setUserGameRoleCallBack(callBack);
            //重载请求
            request.setGamePid(Constants.gamePid);
            request.setGameName(Constants.gameName);
            if (null != unionUserInfo) {
                request.setLoginName(unionUserInfo.getLoginName());
            }
            new UserGameRoleTask(mContext, request, new ActionCallBack() {
                @Override
                public void onActionResult(String method, Object object) {
                    if (null != iChannelSDK) {
                        // After the task reports, the filled-in request itself, not the task's
                        // result, goes to the presenter. onSubmitSuccess then fires on the
                        // registered callback whatever the result object was.
                        iChannelSDK.submitGameRole(request);
                    }
                    if (null != CallbackManager.getInstance().getUserGameRoleCallBack()) {
                        CallbackManager.getInstance().getUserGameRoleCallBack().onSubmitSuccess();
                    }
                }
            }).startRequest();
        }
    }

    /**
     * enter in app
     */
    public static void onCreate(Application application) {
        LogManager.getDefaultLogger().log("onCreate application = " + application + " " + getCodeChangeTime());
        ReflectLogger.log(UnionGame.class, "onCreate application = " + application);
        // LogManager is initialized before the presenter is built. The presenter is recreated on
        // every call and then receives onCreateApp.
        LogManager.init(application);
        iChannelSDK = ChannelFactory.create(channelId);
        if (null != iChannelSDK) {
            iChannelSDK.onCreateApp(application);
        }
    }

    private static String getCodeChangeTime() {
        // Fixed marker appended to the onCreate(Application) log line.
        return "534-getCodeChangeTime-17-14-32";
    }
}
