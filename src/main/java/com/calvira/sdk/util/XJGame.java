/*
 * Holds the static entry points a game calls into the SDK: Application and Activity lifecycle
 * hooks, authorization, login, payment, logout and account switching, role submission, and the
 * timers that report online time. The calls must come in order. onCreate stores the Application.
 * authorization remembers the Activity in mWeakReference and starts SdkCore2. onResume or
 * activityResumed sets isResume, and only after all of these does login get past checkInitState
 * and isInited. Static state links the methods: isSwitch and isLogout, set by switchAccount and
 * logoutAccount, decide which dialog the next login opens, and PageState.pendingPage is consumed
 * on each resume. Two Handlers drive Runnables that reschedule themselves, and results reach the
 * game through callbacks kept in CallBackManager.
 */
package com.calvira.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;
import com.calvira.sdk.UserGameRoleTask;
import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.AuthCallBack;
import com.calvira.sdk.callback.ExitCallBack;
import com.calvira.sdk.callback.LoginCallBack;
import com.calvira.sdk.callback.LogoutAccountCallBack;
import com.calvira.sdk.callback.PayH5CallBack;
import com.calvira.sdk.callback.RegisterCallBack;
import com.calvira.sdk.callback.UserPermissionAuthCallBack;
import com.calvira.sdk.VisitorInfoDao;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.constant.ServerConfig;
import com.calvira.sdk.constant.ServerUrls;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.entity.VisitorUserInfo;
import com.calvira.sdk.function.floatview.FloatWindowService;
import com.calvira.sdk.LogTags;
import com.calvira.sdk.ValidPhoneDialog;
import com.calvira.sdk.CrashHandler;
import com.calvira.sdk.http.request.BuildOrderRequest;
import com.calvira.sdk.http.request.OnlineTimeHeartRequest;
import com.calvira.sdk.http.request.OnlineTimeRequest;
import com.calvira.sdk.http.request.UserGameRoleRequest;
import com.calvira.sdk.LoginException;
import com.calvira.sdk.SdkLogger;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LocalBroadcastHelper;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.manager.ActivityRegistry;
import com.calvira.sdk.ApiService;
import com.calvira.sdk.PageState;
import com.calvira.sdk.BaseResponse;
import com.calvira.sdk.OrderStore;
import com.calvira.sdk.ApplicationInitializer;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.ConvertUtil;
import com.calvira.sdk.util.common.DateUtil;
import com.calvira.sdk.util.common.FileUtil;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.SdkCore2;
import com.calvira.sdk.OnlineTimeTask;
import com.calvira.sdk.ExitErrorDialog;
import com.calvira.sdk.HeartbeatTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * SDK的对外API接口
 */
public class XJGame {
    private static Logger logger = Logger.getLogger(XJGame.class);

    private static final String TAG = XJGame.class.getSimpleName();

    /**
     * Set by setContext during authorization and read by MAIN_HANDLER, handlePendingPage, exit,
     * activityPause, activityResumed and submitUserGameRole. The reference is weak, so get()
     * returns null once the activity is collected. Several readers call get() on the field
     * directly, so setContext must have run before them.
     */
    public static WeakReference<Activity> mWeakReference;

    /**
     * Assigned only in onCreate. checkInitState treats null as onCreate not yet called, and
     * authorization passes this value on to SdkCore2.
     */
    private static Application mApplication;

    /**
     * Holds the listener created by enableGravityOrientation so it stays referenced after that
     * call returns; each call keeps only the latest one.
     */
    private static ScreenOrientationListener mOrientationDetector;

    /**
     * Read only by login's third branch, where true picks the visitor login center over the home
     * dialog after a switch; it is reset to false right after use.
     */
    private static boolean isVisitorSwitch = false;

    public static String virtualIMEI;

    /**
     * Overwritten by read with the decoded file contents, so it holds whatever was last read.
     */
    public static String guid = "";

    private static IOaidObserver.Oaid oaids;

    private static LocalBroadcastHelper mLocalBroadcastManager;

    /**
     * Shared by the minor online-time chain and the visitor online-time chain, and exit removes
     * both from it. It is created without a Looper argument, so it binds to the Looper of the
     * thread that initialises this class.
     */
    public static Handler handlerOnlineTime = new Handler();
    public static Runnable runnablevisitorOnlineTime;
    public static Runnable runnableOnlineTime;
    /**
     * Carries only the heartbeat chain, so stopping the heartbeat never touches the online-time
     * timers.
     */
    public static Handler handlerOnlineTimeHeart = new Handler();

    public static Runnable runnableOnlineTimeHeart;

    /**
     * Set in milliseconds on each resume. onPause and activityPause subtract it from the current
     * time to get the foreground duration given to OrderStore. For example, a resume at 10 000 ms
     * and a pause at 70 000 ms give 60 000.
     */
    private static long mStartTime;
    /**
     * Set by switchAccount and cleared by the next login, which then opens the home dialog instead
     * of trying auto-login.
     */
    public static boolean isSwitch = false;
    /**
     * Set by logoutAccount and consumed by login in the same way as isSwitch.
     */
    public static boolean isLogout = false;

    /**
     * Becomes true on the first onResume or activityResumed and stays true in this class;
     * checkInitState requires it before login may proceed.
     */
    private static boolean isResume = false;

    /**
     * Runs on the main Looper, so a sender on any thread can ask for these dialogs. A message with
     * what 4369 opens the bind-phone tips dialog and 4370 opens the certification tips dialog,
     * both on the remembered activity with obj passed as cpClose. Any other what value is ignored.
     */
    public static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // The cast happens before what is checked, so every message sent to this handler must
            // carry a Boolean or null in obj; anything else throws ClassCastException.
            Boolean cpClose = (Boolean) msg.obj;

            if (what == 4369) {
                // When the activity has been collected, the dialog is skipped and the message is
                // dropped.
                if (mWeakReference.get() != null) {
                    DialogManager.getInstance().showThirdBindPhoneTipsDialog(mWeakReference.get(), cpClose);
                }
            } else if (what == 4370) {
                if (mWeakReference.get() != null) {
                    DialogManager.getInstance().showThirdCertificationTipsDialog(mWeakReference.get(), cpClose);
                }
            }
        }
    };

    /**
     * Logs each received intent together with its "type" int extra, which defaults to 0.
     */
    private static BroadcastReceiver mOrientationChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i("context = " + context + ", intent = " + intent + ", type = " + intent.getIntExtra("type", 0));
            intent.getIntExtra("type", 0);
        }
    };

    /**
     * Appends a fixed suffix to the "xjSdkVersionCode" manifest meta value; onCreate uses the
     * result only in its log line.
     */
    private static String buildVersionTag(Context context) {
        return FileUtil.getMetaByKey(context, "xjSdkVersionCode") + "XJ_==>14-18-11 ==>";
    }

    /**
     * 设置是否是debug模式
     *
     * @param mode 设置是否是debug
     */
    public static void setDebugMode(boolean mode) {
        // Stores the flag in SdkConfig, where the rest of the SDK reads it.
        SdkConfig.debugMode = mode;
    }

    /**
     * Both assignments happen together, so the test URL always comes with buildType "test";
     * nothing in this class switches back.
     */
    public static void setTestUrl(String url) {
        ServerUrls.testUrl = url;
        SdkConfig.buildType = "test";
    }

    /**
     * Must run from Application.onCreate before any other entry point, because it sets
     * mApplication, which checkInitState and authorization depend on. SdkLogger.init has to come
     * before the getInstance().log call that follows it. mApplication is assigned before
     * ApplicationInitializer and ImageLoader are set up.
     */
    public static void onCreate(Application application) {
        logger.info(LogTags.API + "onCreate application = " + application);

        // 初始化日志收集器
        initCrashHandle(application);
        // 初始化日志框架
        SdkLogger.init(application);
        SdkLogger.getInstance().log("Application onCreate xy" + buildVersionTag(application));
        mApplication = application;

        ApplicationInitializer.init(application);
        // 初始化ImageLoader
        initImageLoader(application.getApplicationContext());

    }

    /**
     * Installs CrashHandler only when SdkConfig.releaseFlag is true; otherwise the call only logs.
     */
    private static void initCrashHandle(Context context) {
        logger.info(LogTags.API + "initCrashHandle mContext = " + context);
        //收集崩溃日志
        if (SdkConfig.releaseFlag) {
            CrashHandler.getInstance().init(context);
        }
    }


    /**
     * 游戏完成调用的方法，用于完成游戏SDK初始化
     *
     * @param mContext           上下文环境
     * @param dataMap            sdk授权所用到的参数
     * @param mAuthorizCallback2 SDK授权的回调接口
     */
    public static void authorization(Context mContext, HashMap<String,
            String> dataMap, final AuthCallBack mAuthorizCallback2) {
        SdkLogger.getInstance().log("authorization ==> Param:" + dataMap.toString());
        logger.info(LogTags.AUTH + LogTags.API + " authorization " + "mContext = " + mContext +
                ", dataMap = " + dataMap.toString() + ", mAuthCallBack = " + mAuthorizCallback2);
        // Stores the callback first, so the failure branch below can read it back from
        // CallBackManager.
        CallBackManager.getInstance().setAuthCallBack(mAuthorizCallback2);

        // Without a network or a map, authorization fails at once: a toast, two log lines and
        // onAuthFailed, and SdkCore2 is never started.
        if (!CheckUtil.checkNetworkConnection(mContext) || null == dataMap) {
            ToastUtil.showToast("网络错误", mContext);
            logger.info(LogTags.AUTH + " 网络错误，授权失败");
            SdkLogger.getInstance().log("网络错误，授权失败");
            //授权失败
            CallBackManager.getInstance().getAuthCallBack().onAuthFailed();
            return;
        }
        //扫描Context寻找到真正的Activity
        Activity activity = TelephoneUtil.scanForActivity(mContext);
        setContext(activity);
        //实现真正的授权
        SdkCore2.getInstance().init(mContext, mApplication, dataMap);
    }


    /**
     * Each call replaces the reference, and the previously remembered activity is dropped.
     */
    public static void setContext(Activity context) {
        mWeakReference = new WeakReference<>(context);
    }

    /**
     * Order of checks: checkInitState, then isInited, then the sdkVersionUser status pair. There
     * are three cases: both statuses empty, both equal to "100", and any other mix. For example,
     * login status "100" with an empty register status takes the third branch.
     */
    public static void login(Activity mContext, LoginCallBack mLoginCallBack) {
        SdkLogger.getInstance().log(" loginmActivity = " + mContext + ", mLoginCallBack = " + mLoginCallBack);
        logger.info(LogTags.LOGIN + LogTags.API + " loginmActivity = " + mContext + ", mLoginCallBack = " + mLoginCallBack + LogTags.END);
        try {
            // A failure here only shows the exception message as a toast; no login callback is
            // stored or called.
            checkInitState();
        } catch (LoginException e) {
            e.printStackTrace();
            SdkLogger.getInstance().logException(e);
            ToastUtil.showToast(e.getMessage(), mContext);
            return;
        }

        //初始化
        if (XJGame.isInited()) {
            // Both sdkVersionUser switches empty is the normal path. A pending switch or logout
            // opens the home dialog, otherwise an auto-login is attempted.
            if (TextUtils.isEmpty(SdkConfig.sdkVersionUserLoginStatus) && TextUtils.isEmpty(SdkConfig.sdkVersionUserRegisterStatus)) {
                // Stored before the network check so that onLoginFail can be delivered through
                // CallBackManager on the offline path.
                CallBackManager.getInstance().setLoginCallBack(mLoginCallBack);
                if (!CheckUtil.checkNetworkConnection(mContext)) {
                    ToastUtil.showToast("网络错误", mContext);
                    logger.info(LogTags.LOGIN + "  网络错误，登录失败...");
                    DialogManager.getInstance();
                    CallBackManager.getInstance().getLoginCallBack().onLoginFail();
                    return;
                }

                //账号切换或退出账号之后，重新走登录流程
                if (isSwitch || isLogout) {
                    isSwitch = false;
                    isLogout = false;
                    LogUtil.debug(TAG, "logout or switch ==> login");
                    logger.info(LogTags.LOGIN + "  登录方式...");
                    LoginDispatcher.showHomeOrDefault(mContext);
                } else {
                    //自动登陆
                    LoginDispatcher.tryAutoLogin(mContext);
                }
            } else if ("100".equals(SdkConfig.sdkVersionUserLoginStatus) && "100".equals(SdkConfig.sdkVersionUserRegisterStatus)) {
                // With both statuses at "100" the stored account is used directly: there is no
                // network check here, and isSwitch and isLogout stay as they are.
                CallBackManager.getInstance().setLoginCallBack(mLoginCallBack);
                LoginDispatcher.loginByStoredAccount(mContext);
            } else {
                CallBackManager.getInstance().setLoginCallBack(mLoginCallBack);
                if (!CheckUtil.checkNetworkConnection(mContext)) {
                    ToastUtil.showToast("网络错误", mContext);
                    logger.info(LogTags.LOGIN + " 网络错误，登录失败");
                    DialogManager.getInstance();
                    CallBackManager.getInstance().getLoginCallBack().onLoginFail();
                    return;
                }
                // Same consumption of the switch and logout flags as in the first branch, with an
                // extra choice between the visitor login center and the home dialog.
                if (isSwitch || isLogout) {
                    logger.info(LogTags.LOGIN + " 账号切换后的调用。。。");
                    LogUtil.debug(TAG, "属于账号切换后的调用");
                    isSwitch = false;
                    isLogout = false;
                    if (isVisitorSwitch) {
                        logger.info(LogTags.LOGIN + "  游客登陆。。。");
                        DialogManager.getInstance().showVisitorLoginCenterDialog(mContext);
                        // Cleared only here, after the visitor dialog is shown, so it affects one
                        // login at most.
                        isVisitorSwitch = false;
                    } else {
                        logger.info(LogTags.LOGIN + "  一键登陆...");
                        LoginDispatcher.showHomeOrDefault(mContext);
                    }
                } else {
                    logger.info(LogTags.LOGIN + " 自动登录...");
                    LogUtil.debug(TAG, "调用自动登录");
                    LoginDispatcher.tryAutoLogin(mContext);
                }
            }
        } else {
            //若游戏未授权，取消调用登录
            logger.info(LogTags.LOGIN + "  登录失败，请授权之后再登录...");
            ToastUtil.showToast("请授权之后再登录", mContext);
            return;
        }
    }

    /**
     * 游戏完成调用的方法，重载login
     *
     * @param mainactivity            上下文环境
     * @param mLoginCallBack          登陆之后的回调
     * @param mRegisterCallBackRemark 注册之后的回调
     */
    @Deprecated
    public static void login(Activity mainactivity, final LoginCallBack
            mLoginCallBack, RegisterCallBack mRegisterCallBackRemark) {
        // Deprecated variant. It ignores the sdkVersionUser statuses and the switch and logout
        // flags: once authorized and online it always goes to auto-login, and it also stores a
        // register callback.
        LogUtil.debugM(TAG, "login");

        try {
            checkInitState();
        } catch (LoginException e) {
            e.printStackTrace();
            SdkLogger.getInstance().logException(e);
            ToastUtil.showToast(e.getMessage(), mainactivity);
            return;
        }

        logger.info(LogTags.LOGIN + LogTags.API + " login" + "mActivity = " + mainactivity + ", mLoginCallBack = " + mLoginCallBack
                + ", mRegisterCallBack = " + mRegisterCallBackRemark + LogTags.END);
        //初始化
        if (XJGame.isInited()) {
            // Both callbacks are stored before the network check; the offline path then fails only
            // the login callback.
            CallBackManager.getInstance().setLoginCallBack(mLoginCallBack);
            CallBackManager.getInstance().setRegisterCallBack(mRegisterCallBackRemark);
            if (!CheckUtil.checkNetworkConnection(mainactivity)) {
                ToastUtil.showToast("网络错误", mainactivity);
                logger.info(LogTags.LOGIN + " 网络错误，登陆失败 ...");
                CallBackManager.getInstance().getLoginCallBack().onLoginFail();
                return;
            } else {
                Log.d(TAG, " auto login");
                LoginDispatcher.tryAutoLogin(mainactivity);
                return;
            }
        } else {
            // Before authorization this variant neither stores nor calls either callback.
            logger.info(LogTags.LOGIN + " 请联系客服 ...");
            ToastUtil.showToast("请联系客服：YLSY has not auth", mainactivity);
            return;
        }
    }

    /**
     * Checks onCreate first and resume second, so when both are missing the message concerns
     * onCreate; login shows that message as a toast.
     */
    private static void checkInitState() throws LoginException {
        if (getApplication() == null) {
            throw new LoginException("请检查application是否调用UnionGame.onCreate(Application application)");
        }
        if (!isResume) {
            throw new LoginException("请检查activity是否调用UnionGame.onResume()");
        }
    }

    private static Application getApplication() {
        return mApplication;
    }

    /**
     * 注册回调
     *
     * @param registerCallBack 注册结果的回调
     */
    public static void register(Activity mainactivity, final RegisterCallBack registerCallBack) {
        // Stores the callback in CallBackManager for later registration results. Offline, it calls
        // onRegisterFail at once; before authorization, only a toast is shown.
        logger.info(LogTags.LOGIN + LogTags.API + " register" + "mActivity = " + mainactivity + ", mRegisterCallBack = "
                + registerCallBack + LogTags.END);
        LogUtil.debugM(TAG, "register");
        if (XJGame.isInited()) {
            CallBackManager.getInstance().setRegisterCallBack(registerCallBack);
            if (!CheckUtil.checkNetworkConnection(mainactivity)) {
                ToastUtil.showToast("网络错误", mainactivity);
                logger.info(LogTags.LOGIN + " 网络错误，注册失败...");
                CallBackManager.getInstance().getRegisterCallBack().onRegisterFail();
                return;
            }
        } else {
            logger.info(LogTags.LOGIN + "  注册失败，请先授权...");
            ToastUtil.showToast("请授权之后再登录", mainactivity);
            return;
        }
    }

    /**
     * 游戏HTML5支付的调用
     *
     * @param mainactivity    上下文环境
     * @param request         支付相关参数
     * @param mPayH5CallBack2 支付结果的回调函数
     */
    public static void payH5(Activity mainactivity, BuildOrderRequest request, final PayH5CallBack mPayH5CallBack2) {
        // Order of checks: account match, login, visitor status, then defaulting, tracking,
        // stamping user fields and validation. The pay dialog opens only after all of them pass.
        SdkLogger.getInstance().log("payH5");
        SdkLogger.getInstance(false).log("下游开始提交" + request.toString());
        logger.info(LogTags.PAY + LogTags.API + " payH5 " + " request：[" + request + " ]" + LogTags.END);
        //判断是否在同一个账号登录
        if (!LoginDispatcher.isAccountMatch(request.getLoginName())) {
            Activity activity = mainactivity;
            ExitErrorDialog.create(activity);
            return;
        }
        //判断有没有登录
        if (!isLogin()) {
            ToastUtil.showToast("请先登录", mainactivity);
            logger.info(LogTags.PAY + " 请先登录 ...");
            return;
        }
        // A visitor record whose visitor field is "100" gets the recharge tips dialog and an
        // immediate onPayFailed.
        if (LoginDispatcher.getVisitorUserInfo() != null && "100".equals(LoginDispatcher.getVisitorUserInfo().getVisitor())) {
            logger.info(LogTags.PAY + " 您当前是游客 ...");
            DialogManager.getInstance().showVisitorRechargeTipsDialog(mainactivity);
            mPayH5CallBack2.onPayFailed();
            return;
        }

        // Example: serverName "S1" with an empty companyServerName makes companyServerName "S1"; a
        // non-empty value is kept.
        if (TextUtils.isEmpty(request.getCompanyServerName())) {
            //未传companyServerName时使用serverName
            request.setCompanyServerName(request.getServerName());
        }
        // OrderStore sees the request after the server-name default but before userNo and
        // loginName are overwritten.
        OrderStore.trackRequest(request);
        // Replaces whatever userNo and loginName the game passed with those of the current normal
        // account.
        request.setUserNo(LoginDispatcher.getUserInfo().getUserNo());
        request.setLoginName(LoginDispatcher.getUserInfo().getLoginName());

        // An empty or null result means the request passed. Any other text is shown as a toast and
        // the payment fails through the callback.
        String msg = OrderValidator.validate(request);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg, mainactivity);
            mPayH5CallBack2.onPayFailed();
            return;
        }

        // The callback is registered only once every check has passed. Earlier exits either call
        // mPayH5CallBack2 directly or skip it.
        CallBackManager.getInstance().setPayH5CallBack(mPayH5CallBack2);
        logger.info(LogTags.PAY + " 跳转至支付页面 ...");

        DialogManager.getInstance().showPayDialog(mainactivity, request, ApiService.newPayViewUrl);
    }

    /**
     * 判断用户是否已经登录
     *
     * @return 如果用户已经登录，返回true，否则返回false
     */
    public static boolean isLogin() {
        // Either a normal account or a visitor session counts as logged in; the logged value and
        // the return value use the same expression.
        logger.info(LogTags.API + " isLogin " + (LoginDispatcher.getUserInfo() != null ||
                LoginDispatcher.getVisitorUserInfo() != null) + LogTags.END);
        return LoginDispatcher.getUserInfo() != null || LoginDispatcher.getVisitorUserInfo() != null;
    }

    /**
     * 判断SDK是否初始化
     *
     * @return 如果SDK已经初始化，返回ture，否则返回false
     */
    public static boolean isInited() {
        // Authorization state lives in SdkCore2, so this simply reports what authorization
        // produced.
        return SdkCore2.getInstance().isAuthorized();
    }

    /**
     * 退出方法实现
     *
     * @param context      上下文环境
     * @param exitCallBack 退出接口实现回调
     */
    public static void exit(Context context, final ExitCallBack exitCallBack) {
        // Wraps the game's callback before storing it. When the exit dialog triggers onExit, the
        // wrapper first removes all three timer chains, releases floating views and unbinds the
        // float service from the remembered activity, and only then calls the game's onExit.
        SdkLogger.getInstance().log(" exit mContext = " + context + ", mExitCallBack = " + exitCallBack);
        logger.info(LogTags.API + " exit mContext = " + context + ", mExitCallBack = " + exitCallBack + LogTags.DIVIDER);
        CallBackManager.getInstance().setExitCallBack(new ExitCallBack() {
            @Override
            public void onExit() {
                handlerOnlineTime.removeCallbacks(runnableOnlineTime);
                handlerOnlineTime.removeCallbacks(runnablevisitorOnlineTime);
                handlerOnlineTimeHeart.removeCallbacks(runnableOnlineTimeHeart);
                FloatViewManager.getInstance().releaseAllViews();
                // The float window is unbound only while an activity is still remembered; the
                // timers and views are released either way.
                if (!(mWeakReference == null) && !(mWeakReference.get() == null)) {
                    closeSdkFloatWindow(mWeakReference.get());
                }
                exitCallBack.onExit();
            }
        });
        DialogManager.getInstance().showExitGameDialog(context);
    }

    public static void logoutAccount() {
        SdkLogger.getInstance().log(" logoutAccount");
        logger.info(LogTags.LOGOUT + LogTags.API + " logoutAccount" + LogTags.END);
        // Set before the session is cleared, so the next login opens the home dialog instead of
        // trying auto-login.
        isLogout = true;
        //清空账号信息
        LoginDispatcher.clearSession();
        //关闭所有的activity
        ActivityRegistry.getInstance().finishAll();
        //关闭所有的Dialog
        DialogManager.getInstance().closeAllDialog();
        FloatViewManager.getInstance().releaseAllViews();
        LogUtil.debug(TAG, "logoutAccount 游客调用");
        logger.info(LogTags.LOGOUT + " 退出账号接口：游客调用 ");
        // A game that never called registerLogoutCallBack receives no notification.
        if (CallBackManager.getInstance().getLogoutAccountCallBack() != null) {
            logger.info(LogTags.LOGOUT + LogTags.DIVIDER);
            CallBackManager.getInstance().getLogoutAccountCallBack().onLogout();
        }
    }

    /**
     * A visitor session is not switched: it gets the visitor login center dialog, the session
     * stays intact and isSwitch is left unchanged.
     */
    public static void switchAccount(Context context) {
        SdkLogger.getInstance().log(" switchAccount , isSwitch=" + isSwitch);
        logger.info(LogTags.SWITCH + LogTags.API + " switchAccount" + LogTags.END);
        if (LoginDispatcher.getVisitorUserInfo() != null) {
            logger.info(LogTags.SWITCH + LogTags.DIVIDER);
            LogUtil.debug(TAG, "switchAccount 游客调用");
            DialogManager.getInstance().showVisitorLoginCenterDialog(context);
            return;
        }
        // Tear-down matches logoutAccount, but the flag is isSwitch, and onSwitch is called
        // instead of onLogout on the same callback object.
        isSwitch = true;
        //清空账号信息
        LoginDispatcher.clearSession();
        //关闭所有的activity
        ActivityRegistry.getInstance().finishAll();
        //关闭所有的Dialog
        DialogManager.getInstance().closeAllDialog();
        FloatViewManager.getInstance().releaseAllViews();
        if (CallBackManager.getInstance().getLogoutAccountCallBack() != null) {
            logger.info(LogTags.SWITCH + LogTags.DIVIDER);
            CallBackManager.getInstance().getLogoutAccountCallBack().onSwitch();
        }
    }


    /**
     * Binds the float service to the given activity; onResume and activityResumed call it on every
     * resume.
     */
    @Deprecated
    public static void showSdkFloatWindow(Activity activity) {
        logger.info(LogTags.API + " showSdkFloatWindow" + "activity = " + activity + LogTags.DIVIDER);
        LogUtil.debugM(TAG, "showSdkFloatWindow");
        FloatWindowService.bindFloatService(activity);
    }

    /**
     * Unbinding counterpart, called from onPause, activityPause and the exit wrapper.
     */
    @Deprecated
    public static void closeSdkFloatWindow(Activity activity) {
        logger.info(LogTags.API + " closeSdkFloatWindow" + "activity = " + activity + LogTags.DIVIDER);
        LogUtil.debugM(TAG, "closeSdkFloatWindow");
        FloatWindowService.unbindFloatService(activity);
    }


    @Deprecated
    public static String getCustomerService() {
        // Returns SdkConfig.serviceQq in string form.
        return String.valueOf(SdkConfig.serviceQq);
    }

    /**
     * 获取SDK的版本号信息
     *
     * @return 返回SDK的版本号
     */
    public static String getSDKVersion() {
        // The returned version is a fixed string and does not come from the manifest meta value
        // that buildVersionTag reads.
        return "LA." + "2.2.5";
    }

    /**
     * 获取游戏的注册用户名，如果用户没有登录，返回空字符串
     *
     * @return 游戏的注册用户名
     */
    public static String getUserName() {
        // Uses the normal account's login name first. It falls back to the visitor's when that
        // name is null or empty, and returns "" when neither exists. Example: no normal account
        // and visitor "v1" gives "v1".
        UserInfo info = LoginDispatcher.getUserInfo();
        String loginName = info == null ? "" : info.getLoginName();
        if (TextUtils.isEmpty(loginName)) {
            UserInfo visitorInfo = LoginDispatcher.getVisitorUserInfo();
            loginName = visitorInfo == null ? "" : visitorInfo.getLoginName();
        }
        logger.info(LogTags.LOGIN + LogTags.API + "  getUserName ：[ " + loginName + " ]");

        return loginName;
    }

    public static void onResume(Activity activity) {
        SdkLogger.getInstance().log("onResume context = " + activity);
        logger.info(LogTags.API + "onResume context = " + activity);
        // Set before anything else here, so a login called after this resume passes
        // checkInitState.
        isResume = true;

        OrderStore.trackResume(activity);
        showSdkFloatWindow(activity);
        // Stamped on every resume; onPause measures the foreground time from this value.
        mStartTime = System.currentTimeMillis();

        // Runs after the float window is shown, so any pending page opens over the current
        // activity.
        handlePendingPage();
    }

    public static void onPause(Activity activity) {
        SdkLogger.getInstance().log("onPause context = " + activity);
        logger.info(LogTags.API + "onPause context = " + activity);

        OrderStore.trackPause(activity);
        closeSdkFloatWindow(activity);

        // Foreground time since the last resume. For example, a resume at 5 000 ms and a pause at
        // 65 000 ms pass 60 000 to OrderStore.
        long duration = System.currentTimeMillis() - mStartTime;
        OrderStore.trackPauseDuration(activity, duration);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        // hasFocus is only logged; the flags are applied on both gaining and losing focus.
        logger.info(LogTags.API + "onWindowFocusChanged activity = " + activity + ", hasFocus = " + hasFocus);

        // 沉浸式全屏：隐藏状态栏与虚拟导航键，滑出后会自动再次隐藏
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Adds the window-level fullscreen flag on top of the view flags set above.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Deprecated
    public static void activityPause() {
        // Deprecated pause variant that works on the remembered activity instead of a parameter,
        // and also reports the pause to AppLog.
        logger.info(LogTags.API + "activityPause ");
        LogUtil.debugM(TAG, "activityPause");
        AppLog.onActivityPause();
        // Without a remembered activity, AppLog is still notified but nothing is unbound or
        // tracked.
        if (!(mWeakReference == null) && !(mWeakReference.get() == null)) {
            closeSdkFloatWindow(mWeakReference.get());
            OrderStore.trackPauseDuration(mWeakReference.get(), System.currentTimeMillis() - mStartTime);
        }
    }

    /**
     * 活动窗口状态
     *
     * @param cls  类
     * @param hash 对象地址
     */
    @Deprecated
    public static void activityResumed(String cls, int hash) {
        // cls and hash are only logged. Unlike onResume, the pending page is handled before the
        // float window is shown and before the start time is stamped.
        logger.info(LogTags.API + "activityResumed " + "activityName = " + cls + ", hasCode = " + hash);
        LogUtil.debugM(TAG, "activityResumed " + "activityName = " + cls + ",hashCode = " + hash);
        isResume = true;

        handlePendingPage();
        if (!(mWeakReference == null) && !(mWeakReference.get() == null)) {
            showSdkFloatWindow(mWeakReference.get());
            OrderStore.trackResume(mWeakReference.get());
        }

        mStartTime = System.currentTimeMillis();
    }

    /**
     * Shows at most one page chosen by PageState.pendingPage, then resets it to "" so each request
     * is served once; an empty or unknown value only resets. Example: "speed" opens the
     * speed-control dialog and then clears the state.
     */
    private static void handlePendingPage() {
        if ("FindPassword".equals(PageState.pendingPage)) {
            //登陆页面显示找回密码
            showFindPasswordDialog();
        } else if ("showRootTipsDialog".equals(PageState.pendingPage)) {
            DialogManager.getInstance().showVpnTipsDialog(mWeakReference.get(), SdkConfig.rootWarning, "离开游戏");
        } else if ("showVpnTipsDialog".equals(PageState.pendingPage)) {
            DialogManager.getInstance().showVpnTipsDialog(mWeakReference.get(), SdkConfig.vpnLimitStatusMsg, "离开游戏");
        } else if ("speed".equals(PageState.pendingPage)) {
            DialogManager.getInstance().showControlSpeedDialog(mWeakReference.get());
        } else if ("custom".equals(PageState.pendingPage)) {
            DialogManager.getInstance().closeAllDialog();
            // Closes every dialog first, then shows the home dialog 500 ms later; the weak
            // reference is read when the delay ends, not now.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginDispatcher.showHomeOrDefault(mWeakReference.get());
                }
            }, 500);
        } else if ("privacyPolicy".equals(PageState.pendingPage)) {
            DialogManager.getInstance().showUserHelpPowerDialog(mWeakReference.get(), 4);
        }
        // Cleared after whichever branch ran, including when no branch matched.
        PageState.pendingPage = "";
    }

    /**
     * Closes the home dialog and opens the phone-validation dialog. Once the phone is validated,
     * that dialog is handed to pushDialog and the update-password dialog opens with the number,
     * message and captcha code.
     */
    private static void showFindPasswordDialog() {
        logger.info(LogTags.API + "toFindPassword ");
        DialogManager.getInstance().closeHomeDialog();
        final ValidPhoneDialog dialog = DialogManager.getInstance().showValidPhoneDialog(mWeakReference.get(), 1);
        dialog.setValidPhoneCallback(new ValidPhoneDialog.ValidPhoneCallback() {
            @Override
            public void onPhoneValidated(String number, String message, String captchaCode) {
                DialogManager.getInstance().pushDialog(mWeakReference.get(), dialog);
                DialogManager.getInstance().showUpdatePasswordDialog(mWeakReference.get(), number, message, captchaCode);
            }
        });
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result; nothing is forwarded from here.
        SdkLogger.getInstance().log(" onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        logger.info(LogTags.API + " onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        logger.info(LogTags.LOGIN + LogTags.API + " onRequestPermissionsResult" + LogTags.DIVIDER);
        // Passes the permission result straight to OrderStore, which also receives the pause and
        // resume events.
        OrderStore.trackPermissionResult(requestCode, permissions, grantResults);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        SdkLogger.getInstance().log("onConfigurationChanged activity = " + activity + ", newConfig = " + newConfig);
        logger.info(LogTags.API + "onConfigurationChanged activity = " + activity + ", newConfig = " + newConfig);
        // Broadcasts "calvira.orientation_change" through LocalBroadcastHelper, with isOrientation
        // true for portrait and false for any other orientation.
        Intent intent = new Intent("calvira.orientation_change");
        intent.putExtra("isOrientation", newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        LocalBroadcastHelper.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * 读取内容，通过文件流的方式
     */
    @Deprecated
    public static String read(String namePath) {
        // Reads the whole file into a buffer sized to its length and decodes it as UTF-8. Example:
        // a missing file has length 0, so the buffer is empty, FileNotFoundException is printed,
        // and both guid and the return value become "".
        logger.info(LogTags.API + " read fileName = " + namePath);
        File file = new File(namePath);
        byte[] buffer = new byte[Long.valueOf(file.length()).intValue()];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(buffer);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Decodes twice, once into guid and once for the return value, so the two strings are
            // equal.
            guid = new String(buffer, "UTF-8");

            return new String(buffer, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this null return is not reached in
            // practice.
            System.err.println("The OS does not support " + "UTF-8");
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public static void save(String namePath, String content) {
        // Overwrites the file with content encoded in the platform default charset, which is UTF-8
        // on Android and so matches what read decodes. I/O errors are only printed.
        logger.info(LogTags.API + " save namePath = " + namePath + ", message = " + content);
        try {
            FileOutputStream fos = new FileOutputStream(namePath);
            byte[] bytes = content.getBytes();
            fos.write(bytes);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示用户权限授权弹窗
     *
     * @param callBack 权限授权的回调
     */
    public static void showRequestPermission2Set(Activity mainactivity, UserPermissionAuthCallBack callBack) {
        // Hands both the activity and the callback straight to DialogManager.
        DialogManager.getInstance().showUserPermissionsForCpDialog(mainactivity, callBack);
    }

    public static void enableGravityOrientation(Activity activity) {
        logger.info(LogTags.API + "enableGravityOrientation " + "activity = " + activity);
        // Each call builds and enables a new listener, and the field keeps only the latest one.
        mOrientationDetector = new ScreenOrientationListener(activity); // 开启重力感应监听器
        mOrientationDetector.enable();
    }

    public static void registerLogoutCallBack(LogoutAccountCallBack logoutAccountCallBack) {
        SdkLogger.getInstance().log("registerLogoutCallBack mLogoutAccountCallBack = " + logoutAccountCallBack);
        logger.info(LogTags.API + "registerLogoutCallBack mLogoutAccountCallBack = " + logoutAccountCallBack + LogTags.DIVIDER);
        // logoutAccount and switchAccount notify this callback. Both check for null, so passing
        // null silences them.
        CallBackManager.getInstance().setLogoutAccountCallBack(logoutAccountCallBack);
    }

    private static void initImageLoader(Context context) {
        logger.info(LogTags.AUTH + "  初始化ImageLoader ");
        // Returns early when ImageLoader is already initialised, so an existing configuration is
        // not replaced.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
        ImageLoader.getInstance().init(config);
        // ImageLoader logging is enabled when SdkConfig.releaseBuild is true and disabled
        // otherwise.
        if (SdkConfig.releaseBuild) {
            L.enableLogging();
        } else {
            L.disableLogging();
        }
    }

    public static void submitUserGameRole(final Context context, UserGameRoleRequest request) {
        SdkLogger.getInstance().log("submitUserGameRole");
        SdkLogger.getInstance(false).log("下游开始提交角色：" + request.toString());
        // Order: account match, login, a login-name comparison, then tracking, attaching the
        // mobile number, storing JSON and starting the task. Any failed check returns without
        // submitting.
        logger.info(LogTags.ROLE + LogTags.API + " submitUserGameRole " + " request：[" + ConvertUtil.objToString(request) + " ]" + LogTags.DIVIDER);
        if (!LoginDispatcher.isAccountMatch(request.getLoginName())) {
            // Calls get() on the field directly, so setContext must already have run.
            if (!(mWeakReference.get() == null)) {
                ExitErrorDialog.create(mWeakReference.get());
            }

            return;
        }

        if (!isLogin()) {
            ToastUtil.showToast("请先登录", context);
            logger.info(LogTags.PAY + " 请先登录 ...");
            return;
        }
        //提交的LoginName与当前登录的账号不一致时不提交
        if (!TextUtils.isEmpty(request.getLoginName()) && !TextUtils.isEmpty(SdkConfig.loginUrl)) {
            if (!request.getLoginName().equals(SdkConfig.loginUrl)) {
                logger.error(LogTags.ROLE + LogTags.DIVIDER + "---------游戏提交的用户和当前登录的用户信息不一致，当前用户ID：" + SdkConfig.payUrl + "游戏提交的用户ID：" + request.getUserNo());
                return;
            }
        }

        OrderStore.trackRoleRequest(request);
        if (LoginDispatcher.getUserInfo() != null) {
            // Only a normal account adds an encrypted bound mobile number; a visitor-only session
            // submits without one being set here.
            request.setBindMobileNo(TelephoneUtil.getPhoneEncrypt(LoginDispatcher.getUserInfo().getBindMobileNo()));
        }
        // Serialised after the mobile number is attached, so the JSON stored in
        // SdkConfig.updateUrl contains it.
        SdkConfig.updateUrl = new Gson().toJson(request);
        // An empty string and a null callback are passed, so this method does not observe the
        // task's result.
        UserGameRoleTask task = new UserGameRoleTask(context, request, "", null);
        task.startRequest();
    }

    /**
     * Runs only when heartbeatSwitch is "100" and loginHeartStatusStep is at least 1. The interval
     * is loginHeartStatusStep minutes.
     */
    public static void startOnlineTimeHeart(Context context, UserInfo user) {
        logger.info(LogTags.API + "startOnlineTimeHeart " + "context = " + context + ", userInfo = " + user);
        LogUtil.debug(TAG, "startOnlineTimeHeart : " + user);
        if (!"100".equals(SdkConfig.heartbeatSwitch)) {
            return;
        }
        if (SdkConfig.loginHeartStatusStep < 1) {
            return;
        }

        // A restart cancels any queued tick first, so only the new chain stays queued on this
        // handler.
        if (runnableOnlineTimeHeart != null) {
            handlerOnlineTimeHeart.removeCallbacks(runnableOnlineTimeHeart);
            runnableOnlineTimeHeart = null;
        }
        // Login name, user number and token are copied from user once; later changes are picked up
        // only by calling this again.
        OnlineTimeHeartRequest req = new OnlineTimeHeartRequest();
        req.setLoginName(user.getLoginName());
        req.setUserNo(user.getUserNo());
        req.setToken(user.getToken());
        logger.info(LogTags.ONLINE_HEART + " 参数：[" + user.getLoginName() + ";" + user.getLoginName() + ";" + user.getUserNo() + " ]");
        // One HeartbeatTask instance is reused by every tick, and its empty result callback means
        // responses never change the chain.
        final HeartbeatTask heartbeatTask = new HeartbeatTask(context, req, "",
                new ActionCallBack() {

                    @Override
                    public void onActionResult(String code, Object datas) {

                    }
                });
        //一秒后首次执行，之后按配置的分钟数间隔执行
        runnableOnlineTimeHeart = new Runnable() {
            public void run() {
                // When loginStatus is not "100" at a tick, nothing is posted and the chain ends,
                // while the field keeps the runnable until stop or restart.
                if ("100".equals(SdkConfig.loginStatus)) {
                    if ("100".equals(SdkConfig.heartbeatSwitch)) {
                        heartbeatTask.execute();
                    }
                    // The interval is in minutes. For example, loginHeartStatusStep 5 gives
                    // 5 * 60 * 1000 = 300 000 ms. The chain reschedules itself only while
                    // loginStatus is "100". Once that changes, it stops after the current tick. The
                    // request itself is sent only while heartbeatSwitch is still "100".
                    handlerOnlineTimeHeart.postDelayed(runnableOnlineTimeHeart, SdkConfig.loginHeartStatusStep * 60 * 1000);
                }
            }
        };

        handlerOnlineTimeHeart.postDelayed(runnableOnlineTimeHeart, 1000);
    }

    public static void stopOnlineTimeHeart() {
        logger.info(LogTags.API + "stopOnlineTimeHeart ");
        LogUtil.debugM(TAG, "stopOnlineTimeHeart ");
        // Removes any queued tick and nulls the field so the next start builds a fresh chain; with
        // nothing running this does nothing.
        if (runnableOnlineTimeHeart != null) {
            handlerOnlineTimeHeart.removeCallbacks(runnableOnlineTimeHeart);
            runnableOnlineTimeHeart = null;
        }
    }

    /**
     * Runs only when onlinetimeLimitStatus is "100" and onlinetimeLimitStatusStep is at least 1.
     * The first run is after 1 s, then every onlinetimeLimitStatusStep minutes.
     */
    public static void startImmaturityOnlineTime(final Context context, UserInfo user) {
        logger.info(LogTags.API + "startImmaturityOnlineTime " + "context = " + context + ", userInfo = " + user);
        LogUtil.debug(TAG, "startImmaturityOnlineTime : " + user);
        if (!"100".equals(SdkConfig.onlinetimeLimitStatus)) {
            return;
        }
        if (SdkConfig.onlinetimeLimitStatusStep < 1) {
            return;
        }
        // A restart cancels the previous chain, as in startOnlineTimeHeart.
        if (runnableOnlineTime != null) {
            handlerOnlineTime.removeCallbacks(runnableOnlineTime);
            runnableOnlineTime = null;
        }
        OnlineTimeRequest onlineTimeRequest = new OnlineTimeRequest();
        onlineTimeRequest.setLoginName(user.getLoginName());
        onlineTimeRequest.setUserNo(user.getUserNo());
        onlineTimeRequest.setToken(user.getToken());
        logger.info(LogTags.ONLINE_TIME + " 参数：[" + user.getLoginName() + ";" + user.getLoginName() + ";" + user.getUserNo() + " ]");
        // One OnlineTimeTask instance is reused by every tick. Its callback reacts only to code
        // "102"; other codes leave the chain running.
        final OnlineTimeTask task = new OnlineTimeTask(context, onlineTimeRequest, "",
                new ActionCallBack() {

                    @Override
                    public void onActionResult(String code, Object datas) {
                        if ("102".equals(code)) {
                            // For code "102" datas is cast to BaseResponse, and its message
                            // becomes the text of the immaturity dialog.
                            BaseResponse baseResponse = (BaseResponse) datas;
                            // Removes any queued tick but leaves runnableOnlineTime set, so
                            // stopImmaturityOnlineTime can still clear it later.
                            handlerOnlineTime.removeCallbacks(runnableOnlineTime);
                            DialogManager.getInstance().closeThirdBindPhoneTipsDialog();
                            DialogManager.getInstance().showImmaturityTipsDialog(context, baseResponse.getMsg(), "离开游戏");
                        }
                    }
                });
        //一秒后首次执行，之后按配置的分钟数间隔执行
        runnableOnlineTime = new Runnable() {
            public void run() {
                if ("100".equals(SdkConfig.loginStatus)) {
                    task.execute();

                    // The interval is in minutes. For example, a step of 3 gives 3 * 60 * 1000 =
                    // 180 000 ms. Unlike the heartbeat, the request goes out on every tick while
                    // loginStatus is "100", and onlinetimeLimitStatus is not checked again.
                    handlerOnlineTime.postDelayed(runnableOnlineTime, SdkConfig.onlinetimeLimitStatusStep * 60 * 1000);
                }
            }
        };

        handlerOnlineTime.postDelayed(runnableOnlineTime, 1000);
    }

    public static void stopImmaturityOnlineTime() {
        logger.info(LogTags.API + "stopImmaturityOnlineTime ");
        LogUtil.debugM(TAG, "stopImmaturityOnlineTime ");
        // Same stop pattern as stopOnlineTimeHeart, applied to the minor online-time chain.
        if (runnableOnlineTime != null) {
            handlerOnlineTime.removeCallbacks(runnableOnlineTime);
            runnableOnlineTime = null;
        }
    }

    /**
     * Counts visitor play time once per minute in the stored visitor record and forces the upgrade
     * dialog once the count reaches ServerConfig.timeoutSeconds. An existing runnable is reused,
     * so the context captured by the first call stays in use until stopVisitorOnlineTime clears
     * the field.
     */
    public static void startVisitorOnlineTime(final Context context) {
        logger.info(LogTags.API + "startVisitorOnlineTime " + "context = " + context);
        LogUtil.debugM(TAG, "startVisitorOnlineTime ");
        if (handlerOnlineTime == null) {
            return;
        }
        // Only a visitor session starts this chain.
        if (LoginDispatcher.getVisitorUserInfo() == null) {
            return;
        }
        if (runnablevisitorOnlineTime == null) {
            runnablevisitorOnlineTime = new Runnable() {
                public void run() {
                    // Each tick opens a VisitorInfoDao and looks up the visitor record keyed by
                    // SdkConfig.payUrl; with no record the chain stops without rescheduling.
                    VisitorInfoDao visitorInfoDao = new VisitorInfoDao(context);
                    VisitorUserInfo visitorUser = visitorInfoDao.getVisitor(SdkConfig.payUrl);
                    if (visitorUser == null) {
                        handlerOnlineTime.removeCallbacks(runnablevisitorOnlineTime);
                        return;
                    }
                    // The heartbeat is a decimal string counting ticks. Example: with
                    // timeoutSeconds 30, a stored "30" stops the chain and shows the forced
                    // upgrade dialog before anything is updated.
                    if (Integer.parseInt(visitorUser.getHeartbeat()) >= ServerConfig.timeoutSeconds) {
                        //停
                        handlerOnlineTime.removeCallbacks(runnablevisitorOnlineTime);
                        DialogManager.getInstance().closeAllDialog();
                        DialogManager.getInstance().showForceVisitorUpgradeDialog(context);
                        return;
                    }

                    // Only the record whose login name equals SdkConfig.loginUrl is updated; its
                    // modifier time is refreshed on every such tick.
                    if (SdkConfig.loginUrl.equals(visitorUser.getLoginName())) {
                        visitorUser.setModifierTime(DateUtil.dateToStrLong(new Date()));
                        // The count grows only when the stored token already equals
                        // SdkConfig.logoutUrl, which the assignment below writes, so a tick that
                        // only writes the token adds nothing. Example: timeoutSeconds 5 and
                        // heartbeat "4" becomes 5, which is not above 5 and is saved, and the next
                        // tick stops at the check above.
                        if (SdkConfig.logoutUrl.equals(visitorUser.getToken())) {
                            int num = Integer.parseInt(visitorUser.getHeartbeat()) + 1;
                            visitorUser.setHeartbeat(String.valueOf(num));
                            if (num > ServerConfig.timeoutSeconds) {
                                handlerOnlineTime.removeCallbacks(runnablevisitorOnlineTime);
                                DialogManager.getInstance().closeAllDialog();
                                DialogManager.getInstance().showForceVisitorUpgradeDialog(context);
                                return;
                            }
                        }
                        // Writing the token marks the record, so later ticks in this session
                        // increment the count; the record is saved here.
                        visitorUser.setToken(SdkConfig.logoutUrl);
                        visitorInfoDao.save(visitorUser);
                    }
                    visitorInfoDao.close();
                    // The record is closed and the next tick is scheduled 60 000 ms later; the
                    // early returns above skip this and do not reschedule.
                    handlerOnlineTime.postDelayed(runnablevisitorOnlineTime, 1 * 60 * 1000);
                }
            };
        }

        // The first tick runs after 1 s, whether the runnable was just created or reused.
        handlerOnlineTime.postDelayed(runnablevisitorOnlineTime, 1000);
    }

    public static void stopVisitorOnlineTime() {
        logger.info(LogTags.API + "stopVisitorOnlineTime ");
        LogUtil.debugM(TAG, "stopVisitorOnlineTime ");
        // Nulling the field makes the next start build a new runnable with the context passed at
        // that time.
        if (runnablevisitorOnlineTime != null) {
            handlerOnlineTime.removeCallbacks(runnablevisitorOnlineTime);
            runnablevisitorOnlineTime = null;
        }
    }

}
