/*
 * Static entry point of an Android event-tracking SDK. Init stores credentials in shared Config2
 * fields and continues only in the app's main process; from there it resolves an OAID, fetches
 * server time, sends install/startup events and starts a heartbeat timer that resends stored
 * records. Public event methods check their arguments, build a parameter map and go through
 * setEvent, which checks keys, merges the map into the "context" object of a JSON built by
 * DeviceIdCache and passes it to TrackingHelper.sendEvent. All state lives in static fields, and
 * setEvent sends nothing while mContext is null, so init must come first. exitSdk undoes the setup
 * after a 500 ms delay.
 */
package com.calvira.sdk.tracking.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.calvira.sdk.tracking.Config2;
import com.calvira.sdk.tracking.CrashReporter;
import com.calvira.sdk.tracking.DelayedTaskThread;
import com.calvira.sdk.tracking.DeviceIdCache;
import com.calvira.sdk.tracking.EventStore;
import com.calvira.sdk.tracking.GetRequest;
import com.calvira.sdk.tracking.HomePressHandler;
import com.calvira.sdk.tracking.LocationTracker;
import com.calvira.sdk.tracking.LooperWorker;
import com.calvira.sdk.tracking.Logger2;
import com.calvira.sdk.tracking.OaidCallback;
import com.calvira.sdk.tracking.ResponseCallback;
import com.calvira.sdk.tracking.ScreenEventHandler;
import com.calvira.sdk.tracking.ScreenStateMonitor;
import com.calvira.sdk.tracking.StringBuilderUtil;
import com.calvira.sdk.tracking.TaskWatcherThread;
import com.calvira.sdk.tracking.TrackingException;
import com.calvira.sdk.tracking.TrackingHelper;
import com.calvira.sdk.tracking.TrackingUploadHandler;
import com.calvira.sdk.tracking.TrackingUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so there is one configuration and one set of timers, watchers and
 * context per process.
 */
public class XJTracking {
    public static final String TAG = "XJTracking";
    public static final String KEY_INTERVAL = "interval";
    public static final String KEY_TIME_TRACK = "time_track";
    public static final String KEY_ACCOUNT = "account";

    public static final String XML_INTERVAL = "tracking_interval";
    public static final String XML_LOGIN = "tracking_login";
    public static final String XML_PKG_INFO = "tracking_pkgInfo";
    public static final String XML_INSTALL = "tracking_install";
    public static final String STR_UNKNOWN = "unknown";

    public static final String VALUE_FROM = "tkio";
    public static boolean SEND_DATA_WITH_HEARTBEAT = false;
    /**
     * Heartbeat period in milliseconds: 30 000 (30 s) when Config2.debug is true at class load,
     * otherwise 300 000 (5 min). Being a static final computed once, it is not changed by a later
     * setDebugMode call.
     */
    public static final int HEART_BEAT_TIME = Config2.debug ? (30 * 1000) : (5 * 60 * 1000);
    /**
     * Set only by sdkListenerHomeBtn, which runs on platform levels below 14; exitSdk unregisters
     * it on that path and clears it.
     */
    public static HomeKeyReceiver my_homeBtnReceiver = null;
    /**
     * Daemon timer, so it does not keep the process alive. startHeartBeat replaces it, while
     * stopHeartBeat and exitSdk cancel it and set it to null, so it can be null between those
     * calls.
     */
    public static Timer m_heartBeatTimer1 = new Timer(true);
    /**
     * Heartbeat task that resends up to 20 stored records per run. A TimerTask cannot be scheduled
     * twice, so stopHeartBeat cancels it and sets it to null, and startHeartBeat then builds a new
     * one.
     */
    public static TimerTask my_timerTask1;
    /**
     * Application context shared by every method. It is null before init and after exitSdk's
     * delayed cleanup, and setEvent uses that null to skip sending.
     */
    public static Context mContext;
    /**
     * Home-press watcher thread, used on platform level 14 and above; exitSdk interrupts it and
     * stops it through its running flag.
     */
    public static TaskWatcherThread m_catchHomeBtnThread = null;

    /**
     * Set to true before the OAID step so that repeated init calls in the main process skip the
     * setup; exitSdk sets it back to false so a later init can run it again.
     */
    public static boolean isSDKInited = false;
    /**
     * Both handlers run on the main looper; mydbhandler receives the record batches that
     * sendFailureRecord queries for resending.
     */
    public static Handler myhandler = new HomePressHandler(Looper.getMainLooper());
    public static Handler mydbhandler = new TrackingUploadHandler(Looper.getMainLooper());

    public static void initWithKeyAndChannelId(Context appContext, String appId, String channelId, String appSecret,
                                               String introduction) {
        // Passes whatever Config2.baseUrl currently holds as the server address, so this overload
        // reuses the URL from the defaults or from an earlier init.
        initWithKeyAndChannelId(appContext, appId, channelId, appSecret, Config2.baseUrl, introduction);
    }

    /**
     * 初始化Tracking
     *
     * @param appContext   activity
     * @param appId        appID，在后台注册的
     * @param appSecret    appSecret，在后台注册的
     * @param channelId    渠道id
     * @param baseUrl      baseUrl
     * @param introduction 用户信息
     */
    public static void initWithKeyAndChannelId(Context appContext, String appId, String channelId, String appSecret,
                                               String baseUrl, String introduction) {

        //如果未设置introduction参数，用"unknown"填充
        if (TextUtils.isEmpty(introduction)) {
            introduction = STR_UNKNOWN;
        }

        // Both log sinks are initialized before the first getSink call below, because every later
        // log line goes through them.
        Logger2.mainSink.init(appContext);
        Logger2.altSink.init(appContext);
        Logger2.getSink().info("调用initWithKeyAndChannelId");
        StringBuilder sb;

        sb = new StringBuilder();
        // The secret is masked with *** so it never reaches the debug log; the other values are
        // logged as given.
        sb.append("appContext = ").append(appContext)
                .append(", channelId = ").append(channelId)
                .append(", appId = ").append(appId)
                .append(", appSecret = ***")
                .append(", baseUrl = ").append(baseUrl)
                .append(", introduction = ").append(introduction);
        Logger2.getInstance(false).debug(TAG, sb.toString());

        // The credentials are written to Config2 before validation, so even a call that
        // checkParamKeyVisible rejects still overwrites the previous values.
        Config2.appId = appId;
        Config2.appSecret = appSecret;
        Config2.baseUrl = baseUrl;
        Config2.channelId = channelId;
        // Only the application context is kept, so a passed Activity is not retained by this
        // static field for the life of the process.
        mContext = appContext.getApplicationContext();

        // Config2.introduction is filled only while empty, so the first init call's value (or
        // "unknown") stays in place across later init calls.
        if (TextUtils.isEmpty(Config2.introduction)) {
            Config2.introduction = introduction;
        }

        // Throws TrackingException for the first missing value. It must run after the assignments
        // above because it reads mContext and Config2.
        checkParamKeyVisible();

        String processPkgName = TrackingUtil.getPackageName(mContext);
        //uid 即 pid
        int uid = android.os.Process.myPid();
        String processName = TrackingUtil.getProcessName(mContext, uid);

        // The checks run in order. A null process name or an unknown package aborts. Init
        // continues only when the process name equals the package name (the main process); a
        // secondary process such as "pkg:remote" just logs.
        if (processName == null) {
            Logger2.getSink().debug(TAG, "processName is null! init FAILED!");
        } else if (processPkgName.equals("unknown")) {
            Logger2.getSink().debug(TAG, "pkgName is unknown! init FAILED!");
        } else if (processPkgName.equals(processName)) {
            Logger2.getSink().debug(TAG, "Initial sdk successful!");
            if (!isSDKInited) {
                isSDKInited = true;
                try {
                    long startInitInMillis = System.currentTimeMillis();

                    // The OAID callback may arrive later, possibly on a worker thread. It stores
                    // the OAID as successful and then runs afterInit itself.
                    int initResult = TrackingHelper.initMiitSdk(mContext, new OaidCallback() {
                        @Override
                        public void onOaid(String oaid) {
                            DeviceIdCache.setOaid(oaid, true);
                            Logger2.getSink().info("Tracking", "Get OAID suc=" + oaid);
                            afterInit();
                        }
                    });
                    // This measures only the synchronous part of the OAID init call; an
                    // asynchronous result arrives after this point.
                    long usedTime = System.currentTimeMillis() - startInitInMillis;

                    // The error codes are read by reflection from the library's ErrorCode class.
                    // If that class or a field is missing, the catch below marks the OAID unknown
                    // and still runs afterInit.
                    Class errorCodeClass = Class.forName("com.bun.miitmdid.core.ErrorCode");
                    // Each failure code stores "unknown" as the OAID with success false and then
                    // calls afterInit, so setup goes ahead without an OAID.
                    if (initResult == (int) errorCodeClass.getField("INIT_ERROR_DEVICE_NOSUPPORT").get(null)) {
                        Logger2.getSink().info(TAG, "不支持的设备");
                        DeviceIdCache.setOaid(STR_UNKNOWN, false);
                        afterInit();
                    } else if (initResult == (int) errorCodeClass.getField("INIT_ERROR_LOAD_CONFIGFILE").get(null)) {
                        Logger2.getSink().info(TAG, "加载配置文件出错");
                        DeviceIdCache.setOaid(STR_UNKNOWN, false);
                        afterInit();
                    } else if (initResult == (int) errorCodeClass.getField("INIT_ERROR_MANUFACTURER_NOSUPPORT").get(null)) {
                        Logger2.getSink().info(TAG, "不支持的设备厂商");
                        DeviceIdCache.setOaid(STR_UNKNOWN, false);
                        afterInit();
                    } else if (initResult == (int) errorCodeClass.getField("INIT_ERROR_RESULT_DELAY").get(null)) {
                        Logger2.getSink().info(TAG, "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
                        //表示结果会通过异步回调返回，不能从方法返回值中获取，监听的回调可能在某一个工作线程中,
                    } else if (initResult == (int) errorCodeClass.getField("INIT_HELPER_CALL_ERROR").get(null)) {
                        Logger2.getSink().info(TAG, "反射调用出错");
                        DeviceIdCache.setOaid(STR_UNKNOWN, false);
                        afterInit();
                    } else {
                        afterInit();
                    }

                    Logger2.getSink().debug(TAG, "consume time:" + usedTime + "ms");
                    Logger2.getSink().debug(TAG, "return value: " + initResult);
                } catch (Exception e) {
                    DeviceIdCache.setOaid("unknown", false);
                    afterInit();
                }
            }
        } else {
            Logger2.getSink().info(TAG, "Only main process can init sdk");
        }
    }

    /**
     * 拉取启动信息接口
     */
    public static void afterInit() {
        // Asynchronous. Its response callback calls startTimer, which sends install/startup events
        // and starts the heartbeat, so those happen after this method returns.
        getServerTime();

        // 设置异常收集
        CrashReporter.CrashCallback crashCallback = new CrashReporter.CrashCallback() {
            @Override
            public void onCrash(Map<String, Object> data) {
                Logger2.getSink().info(TAG, "Tracking.onUncaughtException");
                setEvent("exception", data);
            }
        };
        // The reporter singleton is created lazily and its callback is replaced on each call, so
        // only the latest callback receives crashes.
        if (CrashReporter.instance == null) {
            CrashReporter.instance = new CrashReporter();
        }
        CrashReporter.instance.callback = crashCallback;
        // 请求 当前位置
        TrackingUtil.logDebug(XJTracking.class.getSimpleName(), "@@@@@@@@@@@@@@@@requestUpdateLocationOnce");
        // The location tracker is created once with the application context and then asked for a
        // single location request on each afterInit.
        if (LocationTracker.instance == null) {
            LocationTracker.instance = new LocationTracker(mContext);
        }
        LocationTracker.instance.requestLocation();
    }

    /**
     * appId检测
     */
    public static void checkParamKeyVisible() {
        //参数校验
        if (mContext == null) {
            // The checks run in order and stop at the first missing value, so only one problem is
            // reported per call.
            Logger2.getSink().debug(TAG, "appContext can not be null!");
            throw new TrackingException("追踪 context不能为空");
        }
        if (TextUtils.isEmpty(Config2.appSecret)) {
            Logger2.getSink().debug(TAG, "Your appKey is incorrect! init failed!");
            throw new TrackingException("追踪 app key 不能为空");
        }
        if (TextUtils.isEmpty(Config2.appId)) {
            Logger2.getSink().debug(TAG, "Your appId is incorrect! init failed!");
            throw new TrackingException("追踪  appSecret 不能为空");
        }
        if (TextUtils.isEmpty(Config2.baseUrl)) {
            Logger2.getSink().debug(TAG, "Your url is incorrect! init failed!");
            throw new TrackingException("追踪  url 不能为空");
        }
        if (TextUtils.isEmpty(Config2.introduction)) {
            Logger2.getSink().debug(TAG, "Your _introduction is incorrect! init failed!");
            throw new TrackingException("追踪  _introduction 不能为空");
        }
    }

    /**
     * 单发订单
     *
     * @param orderId        订单ID
     * @param currencyType   货币类型
     * @param currencyAmount 货币金额
     */
    public static void setOrder(String orderId, String currencyType, float currencyAmount) {
        String method = "setOrder Error: ";
        // Blank or null input becomes "unknown" and is rejected; an order id that is literally
        // "unknown" is rejected the same way.
        String orderId1 = TrackingUtil.defaultIfBlankWithWarning(orderId, "unknown", "调用 setOrder时 transactionId 为空");
        if ("unknown".equals(orderId1)) {
            Logger2.getSink().debug(TAG, method + "param transactionId cannot be NULL");
            return;
        }
        String currencyType1 = TrackingUtil.defaultIfBlankWithWarning(currencyType, "unknown", "调用 setPayment时 paymentType 为空");
        if ("unknown".equals(currencyType1)) {
            Logger2.getSink().debug(TAG, method + "param currencyType cannot be NULL");
            return;
        }
        // Zero and negative amounts are rejected. Float NaN compares false here, so it passes this
        // check.
        if (currencyAmount <= 0) {
            Logger2.getSink().debug(TAG, method + "param currencyAmount cannot <= 0");
            return;
        }
        // These keys must match setEvent's identifier pattern. Values are stored later as strings,
        // so 9.9f arrives as "9.9".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("_transactionid", orderId1);
        map.put("_currencytype", currencyType1);
        map.put("_currencyamount", currencyAmount);
        // "order" is one of the exempt names in setEvent, so it is sent without the default-event
        // flag.
        setEvent("order", map);
    }

    /**
     * 支付开始
     *
     * @param transactionId  交易ID
     * @param currencyType   货币类型
     * @param currencyAmount 货币金额
     */
    public static void setPaymentStart(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        String method = "setPaymentStart Error: ";

        // Unlike setOrder, this checks mContext up front and logs the reason, instead of relying
        // on setEvent's silent null check.
        if (mContext == null) {
            Logger2.getSink().debug(TAG, method + "Null context! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        String transactionId1 = TrackingUtil.defaultIfBlankWithWarning(transactionId, "unknown", "调用 setPaymentStart时 transactionId 为空");
        if ("unknown".equals(transactionId1)) {
            Logger2.getSink().debug(TAG, method + "param transactionId cannot be NULL");
            return;
        }
        String paymentType1 = TrackingUtil.defaultIfBlankWithWarning(paymentType, "unknown", "调用 setPaymentStart时 paymentType 为空");
        if ("unknown".equals(paymentType1)) {
            Logger2.getSink().debug(TAG, method + "param paymentType cannot be NULL");
            return;
        }
        String currencyType1 = TrackingUtil.defaultIfBlankWithWarning(currencyType, "unknown", "调用 setPaymentStart时 currencyType 为空");
        if ("unknown".equals(currencyType1)) {
            Logger2.getSink().debug(TAG, method + "param currencyType cannot be NULL");
            return;
        }
        if (currencyAmount <= 0) {
            Logger2.getSink().debug(TAG, method + "param currencyamount cannot <= 0");
            return;
        }

        // These keys are mixed-case, unlike setPayment's lowercase keys, and they reach the
        // context object exactly as written.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("_transactionId", transactionId1);
        map.put("_paymentType", paymentType1);
        map.put("_currencytype", currencyType1);
        map.put("_currencyAmount", currencyAmount);
        setEvent("paymentStart", map);
    }

    /**
     * 单发商品支付金额
     *
     * @param transactionId  交易ID
     * @param paymentType    支付渠道
     * @param currencyType   货币类型
     * @param currencyAmount 货币金额
     */
    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        String method = "setPayment Error: ";

        if (mContext == null) {
            Logger2.getSink().debug(TAG, method + "Null context! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        String transactionId1 = TrackingUtil.defaultIfBlankWithWarning(transactionId, "unknown", "调用 setPayment时 transactionId 为空");
        if ("unknown".equals(transactionId1)) {
            Logger2.getSink().debug(TAG, method + "param transactionId cannot be NULL");
            return;
        }
        String paymentType1 = TrackingUtil.defaultIfBlankWithWarning(paymentType, "unknown", "调用 setPayment时 paymentType 为空");
        if ("unknown".equals(paymentType1)) {
            Logger2.getSink().debug(TAG, method + "param paymentType cannot be NULL");
            return;
        }
        String currencyType1 = TrackingUtil.defaultIfBlankWithWarning(currencyType, "unknown", "调用 setPayment时 currencyType 为空");
        if ("unknown".equals(currencyType1)) {
            Logger2.getSink().debug(TAG, "setPayment Error:param  currencyType cannot be NULL");
            return;
        }
        if (currencyAmount <= 0) {
            Logger2.getSink().debug(TAG, method + "param currencyAmount cannot <= 0");
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("_transactionid", transactionId1);
        map.put("_paymenttype", paymentType1);
        map.put("_currencytype", currencyType1);
        // The amount is turned into a string here: "" + 12.5f gives "12.5". That is the same text
        // setEvent's toString would produce.
        map.put("_currencyamount", "" + currencyAmount);
        // The virtual coin amount is always sent as "0" for this event.
        map.put("_virtualcoinamount", "0");
        // "payment" is not in setEvent's exemption list, so the default-event flag is added to
        // this map.
        setEvent("payment", map);
    }

    /**
     * 单发商品收入
     *
     * @param transactionId  交易ID
     * @param paymentType    支付渠道
     * @param currencyType   货币类型
     * @param currencyAmount 货币金额
     */
    public static void setPayRevenue(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        String method = "setPayment Error: ";

        if (mContext == null) {
            Logger2.getSink().debug(TAG, method + "Null context! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        String transactionId1 = TrackingUtil.defaultIfBlankWithWarning(transactionId, "unknown", "调用 setPayment时 transactionId 为空");
        if ("unknown".equals(transactionId1)) {
            Logger2.getSink().debug(TAG, method + "param transactionId cannot be NULL");
            return;
        }
        String paymentType1 = TrackingUtil.defaultIfBlankWithWarning(paymentType, "unknown", "调用 setPayment时 paymentType 为空");
        if ("unknown".equals(paymentType1)) {
            Logger2.getSink().debug(TAG, method + "param paymentType cannot be NULL");
            return;
        }
        String currencyType1 = TrackingUtil.defaultIfBlankWithWarning(currencyType, "unknown", "调用 setPayment时 currencyType 为空");
        if ("unknown".equals(currencyType1)) {
            Logger2.getSink().debug(TAG, "setPayment Error:param  currencyType cannot be NULL");
            return;
        }
        if (currencyAmount <= 0) {
            Logger2.getSink().debug(TAG, method + "param currencyAmount cannot <= 0");
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("_transactionid", transactionId1);
        map.put("_paymenttype", paymentType1);
        map.put("_currencytype", currencyType1);
        map.put("_currencyamount", "" + currencyAmount);
        map.put("_virtualcoinamount", "0");
        // Same checks and payload as setPayment; only the event name differs, and this event also
        // receives the default-event flag.
        setEvent("payRevenue", map);
    }

    /**
     * 注册账号的设置
     *
     * @param userID 账号AccountID
     */
    public static void setRegisterWithAccountID(String userID) {
        Logger2.getSink().info("调用setRegisterWithAccountID");
        String method = "setRegisterWithAccountID ";

        if (mContext == null) {
            Logger2.getSink().debug(TAG, method + "Error: Null context! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        // Config2.appId must be non-blank; if init was never called or failed validation, nothing
        // is saved or sent.
        if (!TrackingUtil.isNotBlank(Config2.appId)) {
            Logger2.getSink().debug(TAG, method + "Error: Invalid appKey! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }

        // Blank input becomes "unknown" and the call stops, so an empty account is neither saved
        // nor registered.
        userID = TrackingUtil.defaultIfBlankWithWarning(userID, "unknown", method + "Warning: param account is NULL");
        if ("unknown".equals(userID)) {
            Logger2.getSink().debug(TAG, method + "Error: param account cannot be NULL! Upload register data failed");
            return;
        }

        JSONObject defaultEventData = null;

        String registerData = userID;

        // The account is saved before the event is built so that later setEvent calls read it
        // through getConfig(KEY_ACCOUNT).
        TrackingHelper.saveDefault(mContext, KEY_ACCOUNT, userID);
        try {
            // If building the event JSON throws, defaultEventData stays null and nothing is sent,
            // but the account saved above remains.
            defaultEventData = DeviceIdCache.createEventJson(mContext, "register", registerData);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (defaultEventData != null) {
            // Sent directly through TrackingHelper.sendEvent, skipping setEvent's key check and
            // the default-event flag.
            TrackingHelper.sendEvent(mContext, "register", defaultEventData, true);
        }
    }

    /**
     * 登录账号的设置
     *
     * @param userID 账号AccountID
     */
    public static void setLoginSuccessBusiness(String userID) {

        Logger2.getSink().info("调用setLoginSuccessBusiness");
        String method = "setLoginSuccessBusiness";

        if (mContext == null) {
            Logger2.getSink().debug(TAG, method + " Error: Null context! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        if (!TrackingUtil.isNotBlank(Config2.appId)) {
            Logger2.getSink().debug(TAG, method + " Error: Invalid appKey! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }

        // Unlike register, a blank id is not rejected here: "unknown" is saved as the account and
        // sent with the login.
        userID = TrackingUtil.defaultIfBlankWithWarning(userID, "unknown", "setRegisterWithAccountID Warning: param account is NULL");

        JSONObject loginData = null;
        String registerData = userID;

        TrackingHelper.saveDefault(mContext, KEY_ACCOUNT, userID);
        try {
            loginData = DeviceIdCache.createEventJson(mContext, "loggedin", registerData);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (loginData != null) {
            TrackingHelper.sendEvent(mContext, "loggedin", loginData, true);
        }

        // 手机home键监听
        if (Build.VERSION.SDK_INT >= 14) {
            m_catchHomeBtnThread = new TaskWatcherThread(myhandler);
            m_catchHomeBtnThread.setDaemon(true);
            m_catchHomeBtnThread.start();
        } else {
            sdkListenerHomeBtn();
        }

        // 屏幕事件监听
        ScreenStateMonitor screenMonitor = ScreenStateMonitor.getInstance(Config2.ReportType.Tracking);
        Context context = mContext;
        screenMonitor.listener = new ScreenEventHandler();
        if (context != null) {
            try {
                if (screenMonitor.receiver == null) {
                    screenMonitor.receiver = screenMonitor.new ScreenReceiver();
                    context.registerReceiver(screenMonitor.receiver, screenMonitor.intentFilter);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * 退出SDK（清理掉当前所有信息）
     */
    public static void exitSdk() {
        // Cleared first so a later init can run its setup again, even before the delayed teardown
        // below has finished.
        isSDKInited = false;

        //添加自定义事件数据(电量)
        Map<String, Object> dataMap = new HashMap<>();
        // Reports the battery window from TrackingUtil.lastTime to now, formatted with the
        // device's default locale and time zone.
        dataMap.put("electricityStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(TrackingUtil.lastTime)));
        dataMap.put("electricityEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        dataMap.put("electricityData", TrackingUtil.eventArray);
        // Sent before teardown while mContext is still set, because setEvent returns without
        // sending once mContext is null.
        setEvent("electricityDataEvent", dataMap);

        LooperWorker dum = LooperWorker.getInstance(Config2.ReportType.Tracking);
        // The teardown runs after a 500 ms delay, which leaves time for the event queued above to
        // be handled first.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                LooperWorker dum = LooperWorker.getInstance(Config2.ReportType.Tracking);
                if (null != dum.handler) {
                    // Pending messages and callbacks are dropped before the looper quits, so
                    // queued requests do not run after exit.
                    dum.handler.removeCallbacksAndMessages(null);
                    try {
                        // 从实例表中移除当前worker后退出其Looper
                        if (LooperWorker.instances != null) {
                            Enumeration<Config2.ReportType> keys = LooperWorker.instances.keys();
                            while (keys.hasMoreElements()) {
                                Config2.ReportType key = keys.nextElement();
                                if (LooperWorker.instances.get(key) == dum) {
                                    LooperWorker.instances.remove(key);
                                    break;
                                }
                            }
                        }
                        dum.handler.getLooper().quit();
                    } catch (Exception e) {
                    }
                }

                ScreenStateMonitor.getInstance(Config2.ReportType.Tracking).unregister(mContext);

                // The receiver is unregistered only on levels below 14 where one exists; every
                // other case takes the watcher-thread branch.
                if (Build.VERSION.SDK_INT < 14 && my_homeBtnReceiver != null) {
                    mContext.unregisterReceiver(my_homeBtnReceiver);
                    my_homeBtnReceiver = null;
                } else {
                    if (m_catchHomeBtnThread != null) {
                        m_catchHomeBtnThread.interrupt();
                        // Interrupting alone may not stop the thread, so its running flag and
                        // Config2.homeWatchStopped are also cleared to end its loop.
                        m_catchHomeBtnThread.running = false;
                        Config2.homeWatchStopped = true;
                        m_catchHomeBtnThread = null;
                    }
                }

                // The cancelled timer is set to null so that startHeartBeat builds a new one,
                // since a cancelled Timer cannot schedule tasks.
                if (m_heartBeatTimer1 != null) {
                    m_heartBeatTimer1.cancel();
                    m_heartBeatTimer1 = null;
                }

                my_homeBtnReceiver = null;
                // Cleared last because the steps above still need the context to unregister
                // receivers.
                mContext = null;
            }
        };
        // If the worker has no handler yet, a DelayedTaskThread receives the worker, the 500 ms
        // delay and the task; otherwise the handler posts the task with the same delay.
        if (null == dum.handler) {
            DelayedTaskThread thread = new DelayedTaskThread(dum, 500, task);
            thread.start();
        } else {
            dum.handler.postDelayed(task, 500);
        }
    }

    /**
     * 单发事件
     *
     * @param eventName 事件名称
     */
    public static void setEvent(String eventName) {
        // sendNow is true, and unlike the two-argument overload this does not log the call.
        setEvent(eventName, null, true);
    }

    /**
     * 单发事件（同时用于SDK中固定事件的处理）
     *
     * @param eventName 事件名称
     * @param data      事件数据
     */
    public static void setEvent(String eventName, Map<String, Object> data) {
        Logger2.getSink().info("调用 " + eventName + "   事件");
        setEvent(eventName, data, true);
    }

    /**
     * 单发事件
     *
     * @param eventName 事件名称
     * @param data      事件数据
     */
    public static void setEvent(String eventName, Map<String, Object> data, boolean sendNow) {
        // Returns silently before init or after exitSdk, so events sent then are lost and no error
        // is logged.
        if (mContext == null) {
            return;
        }

        String eventName1 = "";

        if (!TrackingUtil.isNotBlank(Config2.appId)) {
            Logger2.getSink().error(TAG, "setEvent Error: Invalid appKey! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }

        // Each key must start with a letter or underscore and contain only letters, digits and
        // underscores: "amount_1" passes, while "1st", "pay-type" or a null key rejects the whole
        // event.
        String invalidKey = null;
        if (data != null) {
            for (String eachStrKey : data.keySet()) {
                if (null == eachStrKey) {
                    invalidKey = "null";
                    break;
                }
                boolean result = eachStrKey.matches("^[A-Za-z_][a-zA-Z0-9_]*$");
                if (!result) {
                    invalidKey = eachStrKey;
                    break;
                }
            }
        }
        if (invalidKey != null) {
            Logger2.getSink().error(TAG, "setEvent Error: Invalid key of map " + invalidKey);
            return;
        }

        eventName1 = TrackingUtil.defaultIfBlankWithWarning(eventName, "unknown", "调用setEvent时 eventName 为空");
        if ("unknown".equals(eventName1)) {
            Logger2.getSink().error(TAG, "setEvent Error: param eventName cannot be NULL");
            return;
        }

        // Five names are exempt. Every other event gets "_isReyunDefaultEvent" = "1", and a map is
        // created when none was given. The flag is put into the caller's own map, which keeps it
        // afterwards.
        if (!("electricityDataEvent".equals(eventName1)
                || "gyroDataEvent".equals(eventName1)
                || "paymentStart".equals(eventName1)
                || "exception".equals(eventName1)
                || "order".equals(eventName1))) {
            if (data == null) {
                data = new HashMap<String, Object>();
            }
            data.put("_isReyunDefaultEvent", "1");
        }

        JSONObject dataJson = null;
        try {
            // The account saved by register or login is used, falling back to "unknown".
            String account = TrackingHelper.getConfig(mContext, KEY_ACCOUNT, STR_UNKNOWN);
            dataJson = DeviceIdCache.createEventJson(mContext, eventName1, account);

            if (data != null) {
                try {
                    String key;
                    Object value;
                    // Each entry is copied into "context" as a string; entries whose key or value
                    // is null are skipped. A key equal to one already set by createEventJson
                    // overwrites it.
                    JSONObject contextObj = dataJson.getJSONObject("context");
                    if (contextObj != null) {
                        for (Map.Entry<String, Object> entry : data.entrySet()) {
                            key = entry.getKey();
                            value = entry.getValue();
                            if (key != null && value != null) {
                                contextObj.put(key, value.toString());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            // sendNow is passed through unchanged; every caller in this class except
            // setAppDuration passes true.
            TrackingHelper.sendEvent(mContext, eventName, dataJson, sendNow);
        } catch (Exception e1) {
        }
    }

    /**
     * 设置游戏名称
     *
     * @param gamename
     */
    public static void setGameName(String gamename) {
        Config2.gameName = gamename;
    }

    public static String getDeviceId() {
        if (mContext == null) {
            return STR_UNKNOWN;
        }

        // Returns "unknown" before init or after exitSdk; otherwise TrackingUtil reads the id from
        // the context.
        return TrackingUtil.getDeviceId(mContext);
    }

    public static String getAppId() {
        String appId = Config2.appId;
        // A null or empty app id both give "unknown".
        return appId == null || "".equals(appId) ? STR_UNKNOWN : Config2.appId;
    }

    public static void setPageDuration(String pageId, long pageDur) {
        try {
            //计算sessionid
            if (pageId.length() > 64) {
                pageId = pageId.substring(pageId.length() - 64);
            }
            String account = TrackingHelper.getConfig(mContext, KEY_ACCOUNT);
            // This event JSON is built only to read the device id and creation time for the
            // session id; it is not sent itself.
            JSONObject data = DeviceIdCache.createEventJson(mContext, "pageduration", account);
            JSONObject contextData = data.getJSONObject("context");
            String deviceId = contextData.optString("_deviceid", STR_UNKNOWN);
            long createTimestamp = contextData.optLong("_create_timestamp", System.currentTimeMillis());

            StringBuilder sb = new StringBuilder();
            sb.append(deviceId).append(createTimestamp);
            // The session id is the MD5 of the device id followed by the timestamp digits, e.g.
            // "abc" + 1700 hashes "abc1700".
            String sessionId = TrackingUtil.md5(sb.toString());

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("_sessionid", sessionId);
            map.put("_pageid", pageId);
            // Milliseconds are converted to whole seconds by integer division, so 2500 becomes 2
            // and 999 becomes 0.
            map.put("_pageduration", pageDur / 1000l);
            setEvent("pageduration", map);

        } catch (Exception ex) {

        }

    }

    public static void setAppDuration(long pageDur) {
        // The one-argument form always sends immediately.
        setAppDuration(pageDur, true);
    }

    /**
     * 设置应用时长
     *
     * @param pageDur  应用时长
     * @param realSend
     */
    public static void setAppDuration(long pageDur, final boolean realSend) {
        try {
            String account = TrackingHelper.getConfig(mContext, KEY_ACCOUNT, STR_UNKNOWN);

            JSONObject data = DeviceIdCache.createEventJson(mContext, "appduration", account);
            JSONObject contextData = data.getJSONObject("context");
            String deviceId = contextData.optString("_deviceid", STR_UNKNOWN);
            long createTimestamp = contextData.optLong("_create_timestamp", System.currentTimeMillis());

            // Session id built the same way as in setPageDuration: MD5 of the device id followed
            // by the creation timestamp.
            String sessionId = TrackingUtil.md5(deviceId + createTimestamp);

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("_appduration", pageDur / 1000l);
            map.put("_sessionid", sessionId);
            // realSend becomes setEvent's sendNow, so false lets TrackingHelper hold the event
            // instead of sending it at once.
            setEvent("appduration", map, realSend);
        } catch (Exception ex) {

        }
    }

    public static void startHeartBeat(Context cx) {
        // mContext is overwritten with the argument; a null argument clears it and the method
        // returns without starting anything.
        mContext = cx;
        if (mContext == null) {
            return;
        }
        // After stopHeartBeat both fields are null, so a new Timer and TimerTask are always built
        // below; neither a cancelled Timer nor a cancelled TimerTask can be scheduled again.
        stopHeartBeat();
        if (m_heartBeatTimer1 == null) {
            m_heartBeatTimer1 = new Timer(true);
        } else {
            m_heartBeatTimer1.cancel();
            m_heartBeatTimer1 = new Timer(true);
        }
        if (my_timerTask1 == null) {
            my_timerTask1 = new TimerTask() {
                @Override
                public void run() {
                    // Each run resends a batch of at most 20 stored records.
                    sendFailureRecord(20);
                }
            };
        }
        if (m_heartBeatTimer1 != null && my_timerTask1 != null) {
            try {
                // The first run comes 1 s after scheduling, then one every HEART_BEAT_TIME ms: in
                // release mode at 1 s, 301 s, 601 s and so on.
                m_heartBeatTimer1.schedule(my_timerTask1, 1 * 1000, HEART_BEAT_TIME);
            } catch (Exception e) {
            }
        }
    }

    public static void stopHeartBeat() {
        TrackingUtil.logDebug(TAG, "=============停下来了===========");

        if (m_heartBeatTimer1 != null) {
            m_heartBeatTimer1.cancel();
            m_heartBeatTimer1 = null;
        }

        if (my_timerTask1 != null) {
            my_timerTask1.cancel();
            my_timerTask1 = null;
        }

    }

    // 手机home键监听
    public static void sdkListenerHomeBtn() {
        // Fallback for levels below 14: a receiver for the close-system-dialogs broadcast, whose
        // "reason" extra is read in HomeKeyReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);// 系统关闭提示框
        my_homeBtnReceiver = new HomeKeyReceiver();
        mContext.registerReceiver(my_homeBtnReceiver, filter);
    }

    public static void sendFailureRecord(int count) {
        Logger2.getSink().debug(TAG, "发送失败的数据");
        try {
            EventStore.EventBatch batch = null;
            try {
                // A query failure counts as having no data, and the method returns after logging.
                batch = EventStore.getInstance(mContext, Config2.ReportType.Tracking).queryBatch(count);
            } catch (Exception e) {
            }
            if (batch == null || batch.records == null || batch.records.size() == 0) {
                Logger2.getSink().debug(TAG, "There is no more data need to resend.");
                return;
            }
            // The batch travels as the message object and the count as arg1; the upload itself is
            // done by TrackingUploadHandler on the main looper.
            Message msg = mydbhandler.obtainMessage(1, count, 0, batch);
            mydbhandler.sendMessage(msg);
        } catch (Exception e) {
            TrackingUtil.logDebug(TAG, StringBuilderUtil.createBuilder("sendFailureRecord!").append(e.getMessage()).toString());
        }
    }

    public static class HomeKeyReceiver extends BroadcastReceiver {
        public String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(lastAction)) {
                // Acts only while the app is in the foreground: "homekey" stops the heartbeat,
                // "recentapps" only logs, and other reasons are ignored.
                if (TrackingUtil.isAppOnForeground(mContext)) {
                    String reason = intent.getStringExtra("reason");
                    if (reason != null) {
                        if (reason.equals("homekey")) {
                            TrackingUtil.logDebug(TAG, "=========== pressed home button ===========");
                            XJTracking.stopHeartBeat();
                        } else if (reason.equals("recentapps")) {
                            TrackingUtil.logDebug(TAG, "=========== long pressed home button ===========");
                        }
                    }
                }
            }
        }
    }

    public static void getServerTime() {
        ResponseCallback rsp = new ResponseCallback() {
            @Override
            public void onFailure(Throwable throwable, String message) {
                // On failure the offset is 0, so nothing is stored, but install/startup events and
                // the heartbeat still start.
                startTimer(0);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                String strTime = "";
                try {
                    strTime = response.getString("time");
                } catch (JSONException e) {
                }
                // The offset is server milliseconds minus device milliseconds: a server value of 1
                // 000 500 read at device time 1 000 000 gives 500. A missing "time" gives 0.
                long time = TextUtils.isEmpty(strTime) ? 0 : (Long.parseLong(strTime) - System.currentTimeMillis());
                startTimer(time);
            }
        };
        // The path is appended directly to baseUrl, so a baseUrl ending in "/" produces a double
        // slash.
        String url = Config2.baseUrl + "/app/appGetSystemTime.jhtml";
        Config2.ReportType type = Config2.ReportType.Tracking;
        Logger2.getInstance(false).debug(" => doGet", "========== GET Request Begin =====================================================================================");
        GetRequest req = new GetRequest(url, rsp);
        // The request runs on the tracking LooperWorker rather than the caller's thread, and its
        // callback drives startTimer.
        LooperWorker.getInstance(type).post(req);
    }

    public static void startTimer(long time){
        // Only a positive offset is stored.
        if(time > 0) {
            // A zero or negative offset leaves any previously stored interval unchanged.
            SharedPreferences sp = mContext.getSharedPreferences("XJ_TRACKING", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();
            ed.putLong(XML_INTERVAL, time);
            ed.commit();
        }

        SharedPreferences sp = mContext.getSharedPreferences(XML_INSTALL, Context.MODE_PRIVATE);
        // The install record is keyed by appId. Without an entry the SDK sends "install" followed
        // by "startup" with empty province and city; otherwise it sends only "startup".
        String value = sp.getString(Config2.appId, "_default_");
        if(value.equals("_default_")){
            Map<String,Object> data = new HashMap<String,Object>();
            data.put("_province", "");
            data.put("_city", "");
            setEvent("install", data);//调用setEvent函数
            setEvent("startup", data);
        }else{
            Map<String,Object> data = new HashMap<String,Object>();
            setEvent("startup", data);//调用setEvent函数
        }
        // The heartbeat starts only after the startup events have been queued, so the first resend
        // comes about 1 s later.
        startHeartBeat(mContext);
    }

    public static void setAdClick(String adplatform, String adid) {
        String method = "setAdClick Error: ";
        if (mContext == null) {
            Logger2.getSink().warn(TAG, method + "Null context! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        if (!TrackingUtil.isNotBlank(Config2.appId)) {
            Logger2.getSink().warn(TAG, method + "Invalid appKey! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        // Empty or null platform and id values are rejected with a warning, so no partial click
        // event is sent.
        if (TextUtils.isEmpty(adplatform)) {
            Logger2.getSink().warn(TAG, method + "adPlatform cannot be NULL");
            return;
        }
        if (TextUtils.isEmpty(adid)) {
            Logger2.getSink().warn(TAG, method + "adId cannot be NULL");
            return;
        }
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("_adPlatform", adplatform);
            map.put("_adId", adid);
            setEvent("adclick", map);
        } catch (Exception e) {
        }
    }

    public static void setAdShow(final String adPlatform, final String adId, String fill) {
        String method = "setAdShow Error: ";
        if (mContext == null) {
            Logger2.getSink().warn(TAG, method + "Null context! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        if (!TrackingUtil.isNotBlank(Config2.appId)) {
            Logger2.getSink().warn(TAG, method + "Invalid appKey! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        if (TextUtils.isEmpty(adPlatform)) {
            Logger2.getSink().warn(TAG, method + "adPlatform cannot be NULL");
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            Logger2.getSink().warn(TAG, method + "adId cannot be NULL");
            return;
        }
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("_adPlatform", adPlatform);
            map.put("_adId", adId);
            // fill may be null; setEvent skips null values, so the event is then sent without a
            // "_fill" field.
            map.put("_fill", fill);
            setEvent("adshow", map);
        } catch (Exception e) {
        }
    }

    public static void setPrivacyState(int state) {
        // Stored only; this method itself does not act on the value.
        Config2.privacyState = state;
    }

    public static void setDebugMode(boolean bEnable) {
        // Affects later reads of Config2.debug, but not HEART_BEAT_TIME, which was fixed when the
        // class loaded.
        Config2.debug = bEnable;
    }

    /**
     * A shallow copy of the top-level keys: nested objects stay as JSON values, and setEvent later
     * turns them into their JSON text with toString.
     */
    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> iterator = json.keys();
        try {
            while(iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    public static void setEventJsonString(String eventName, String jsonOfData) {
        try {
            // Invalid JSON text is logged and nothing is sent; valid text then goes through the
            // same checks as any map.
            setEvent(eventName, jsonToMap(new JSONObject(jsonOfData)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other init, this takes the OAID from params and calls afterInit without waiting
     * for an OAID result.
     */
    public static void initWithKeyAndChannelId(Application appContext, String url, CalviRaInitParam params, String introduction) {
        //如果未设置introduction参数，用"unknown"填充
        if (TextUtils.isEmpty(introduction)) {
            introduction = STR_UNKNOWN;
        }

        Logger2.mainSink.init(appContext);
        Logger2.altSink.init(appContext);
        Logger2.getSink().info("调用initWithKeyAndChannelId");

        Config2.appId = params.appKey;
        Config2.appSecret = params.appSecret;
        Config2.baseUrl = url;
        Config2.channelId = params.channelId;

        //手动设置oaid
        String oaid = params.oaid;
        // The OAID counts as successful only when one was supplied; null or empty is stored with
        // success false.
        DeviceIdCache.setOaid(oaid, !TextUtils.isEmpty(oaid));

        StringBuilder sb = new StringBuilder();
        sb.append("appContext = ").append(appContext)
                .append(", channelId = ").append(params.channelId)
                .append(", appId = ").append(params.appKey)
                .append(", appSecret = ***")
                .append(", baseUrl = ").append(url)
                .append(", introduction = ").append(introduction);
        Logger2.getInstance(false).debug(TAG, sb.toString());

        mContext = appContext.getApplicationContext();

        if (TextUtils.isEmpty(Config2.introduction)) {
            Config2.introduction = introduction;
        }

        // Validation comes after all fields are written, so a rejected call still leaves the new
        // credentials in Config2.
        checkParamKeyVisible();

        // Runs before the process check, so the OAID lookup happens in every process that calls
        // init, not only the main one.
        getOAID(appContext, params);

        String processPkgName = TrackingUtil.getPackageName(mContext);
        //uid 即 pid
        int uid = android.os.Process.myPid();
        String processName = TrackingUtil.getProcessName(mContext, uid);

        if (processName == null) {
            Logger2.getSink().debug(TAG, "processName is null! init FAILED!");
        } else if (processPkgName.equals("unknown")) {
            Logger2.getSink().debug(TAG, "pkgName is unknown! init FAILED!");
        } else if (processPkgName.equals(processName)) {
            Logger2.getSink().debug(TAG, "Initial sdk successful!");
            // afterInit runs right away; the OAID from getOAID may arrive later and update
            // DeviceIdCache afterwards.
            if (!isSDKInited) {
                isSDKInited = true;
                afterInit();
            }
        }
    }

    public static void getOAID(Context appContext, CalviRaInitParam config) {
        // The lookup is skipped when the cache already holds a non-empty OAID, such as one passed
        // in through params.
        if(TextUtils.isEmpty(DeviceIdCache.oaid)) {
            GetOAIDHelperNew helper = new GetOAIDHelperNew(config.assetFileName, config.oaidLibraryString);
            helper.getOAID(appContext, new OnGetOAIResultListener() {
                @Override
                public void onGetODIDResult(String oaid, boolean success) {
                    // Stores the result together with its success flag; unlike the other init's
                    // callback, this does not run afterInit.
                    DeviceIdCache.setOaid(oaid, success);
                    Logger2.getSink().info("Tracking", "Get OAID suc=" + oaid);
                }
            });
        }
    }
}
