/*
 * Reports app events to a remote log endpoint through RequestManager, but only after SdkHelper has
 * recorded a successful registration. start() runs requestGlobalId. For an install that is not yet
 * registered, it posts a registration request one second later on the main-thread handler. That
 * request's success callback marks registration, sends the conversion and activation events, and
 * stores any returned global ID. Every public event method goes through onEvent or a sendEvent
 * overload, which repeat the registration check and pass -1, -1.0 or null for the value slots they
 * do not use.
 */
package com.kwai.monitor.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kwai.monitor.device.DeviceIdManager;
import com.kwai.monitor.model.SdkResponse;
import com.kwai.monitor.net.RequestManager;
import com.kwai.monitor.net.ResponseCallback;
import com.kwai.monitor.util.DeviceUtils;
import com.kwai.monitor.util.Logger;

import org.json.JSONObject;

public class EventReporter {

    /**
     * Bound to the main looper, so every delayed registration or event task runs on the main
     * thread whatever thread scheduled it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private EventReporter() {

    }

    /**
     * Assumes SdkHelper.init has already run, since the registration check opens shared
     * preferences through the stored context.
     */
    public static void start() {
        EventReporter.getInstance().requestGlobalId();
    }

    /**
     * The instance is built when the InstanceHolder enum is first initialized, which the JVM does
     * once and thread-safely, so every caller shares one reporter and one handler.
     */
    public static EventReporter getInstance() {
        return EventReporter.InstanceHolder.INSTANCE.get();
    }

    private void requestGlobalId() {
        if (!SdkHelper.isRegisterSuccess()) {
            //尚未注册成功，延迟1秒请求接口进行注册
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RequestManager.getInstance().requestGlobalId("https://api.turbo-sdk.example/rest/config/client/v1/open/globalId", new ResponseCallback() {

                        @Override
                        public void onResponse(SdkResponse response) {
                            // A null response, missing data or a false success flag all count as
                            // failure. Registration stays unmarked, so the next start() goes
                            // through this delayed request again.
                            if (response == null || response.data == null
                                    || !response.data.success) {
                                Logger.info("TurboLog",
                                        "register sdk fail :" + (response != null ? response.message : null));
                                return;
                            }
                            Logger.info("TurboLog", "register sdk success");
                            // Must come before the two reports below: onEvent drops every event
                            // while isRegisterSuccess is false, so reversing the order would lose
                            // the conversion and activation events.
                            SdkHelper.markRegisterSuccess();
                            reportConversion();
                            onAppActive();
                            // An empty global ID is not stored, leaving shouldRequestGlobalId to
                            // schedule later re-fetches.
                            if (!TextUtils.isEmpty(response.data.globalId)) {
                                SdkHelper.saveGlobalId(response.data.globalId);
                            }
                        }
                    });
                }
            }, 1000);
        } else {
            //已注册，globalId为空时定期重新拉取
            if (SdkHelper.shouldRequestGlobalId()) {
                // Unlike the registration path, this request is sent at once, without the
                // one-second delay.
                RequestManager.getInstance().requestGlobalId("https://api.turbo-sdk.example/rest/config/client/v1/open/globalId", new ResponseCallback() {
                    @Override
                    public void onResponse(SdkResponse response) {
                        // Logged on every callback, including a null response; only a non-empty
                        // global ID is saved.
                        Logger.debug("TurboLog","request global success");
                        if (response != null && response.data != null && !TextUtils.isEmpty(response.data.globalId)) {
                            SdkHelper.saveGlobalId(response.data.globalId);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the conversion event at once if either the OAID or the IMEI is non-empty. Otherwise it
     * waits five seconds and sends it anyway, whether or not an identifier has appeared by then.
     */
    private void reportConversion() {
        if (!TextUtils.isEmpty(DeviceIdManager.getOAID())) {
            onEvent("EVENT_CONVERSION");
            return;
        } else if (!TextUtils.isEmpty(DeviceUtils.getImei(SdkHelper.getContext()))) {
            onEvent("EVENT_CONVERSION");
            return;
        }
        Logger.info("TurboLog", "onAppConversion oaid and imei is null");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onEvent("EVENT_CONVERSION");
            }
        }, 5000);
    }

    /**
     * 用户次日留存
     */
    public void onNextDayStay() {
        onEvent("EVENT_NEXTDAY_STAY");
    }

    /**
     * 用户7日留存
     */
    public void onWeekStay() {
        onEvent("EVENT_WEEK_STAY");
    }

    /**
     * 添加到购物车
     */
    public void onAddShoppingCart(double amount) {
        sendEvent("EVENT_ADD_SHOPPINGCART", amount, null);
    }

    /**
     * 成单行为
     */
    public void onAffairFinish() {
        onEvent("EVENT_JINJIAN");
    }

    /**
     * 用户激活：OAID与IMEI都为空时延迟500毫秒上报
     */
    public void onAppActive() {
        // The delayed send below does not re-check the identifiers, so the activation event can go
        // out with both still empty.
        if (!TextUtils.isEmpty(DeviceIdManager.getOAID())) {
            onEvent("EVENT_ACTIVE");
            return;
        } else if (!TextUtils.isEmpty(DeviceUtils.getImei(SdkHelper.getContext()))) {
            onEvent("EVENT_ACTIVE");
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onEvent("EVENT_ACTIVE");
            }
        }, 500);
    }

    /**
     * 发放授信
     */
    public void onCreditGrant() {
        onEvent("EVENT_CREDIT_GRANT");
    }

    /**
     * 通用事件:不带参事件
     */
    public void onEvent(String event) {
        if (!SdkHelper.isRegisterSuccess()){
            Logger.info("TurboLog", "onEvent sdk is not init, please init first");
            return;
        }
        // Unused value slots carry their markers: -1.0 for the float, -1L for the long, null for
        // the string and -1 for the hidden int.
        RequestManager.getInstance().reportEvent("https://ad.partner.turbo-sdk.example/api/v2/sdk/log?token=YOUR_TOKEN", event, -1.0, -1L, null, -1, null);
    }

    /**
     * 通用事件:带参事件
     */
    public void onEvent(String cate, JSONObject value) {
        if (!SdkHelper.isRegisterSuccess()){
            Logger.info("TurboLog", "onEvent sdk is not init, please init first");
            return;
        }
        RequestManager.getInstance().reportEvent("https://ad.partner.turbo-sdk.example/api/v2/sdk/log?token=YOUR_TOKEN", cate, -1.0, -1L, null, -1, value);
    }

    /**
     * 填写表单提交
     */
    public void onFormSubmit() {
        onEvent("EVENT_FORM_SUBMIT");
    }

    /**
     * 应用内充值
     */
    public void onPay(double amount) {
        sendEvent("EVENT_PAY", amount, null);
    }

    /**
     * 游戏角色升级
     */
    public void onGameUpgradeRole(int toLevel) {
        // toLevel is an int, so overload resolution picks sendEvent(String, int, JSONObject) and
        // the level travels in the sixth reportEvent argument, not the long one.
        sendEvent("EVENT_GAME_UPGRADE_ROLE", toLevel, null);
    }

    /**
     * 游戏角色创建
     */
    public void onGameCreateRole(String gameRoleId) {
        sendEvent("EVENT_GAME_CREATE_ROLE", gameRoleId, null);
    }

    /**
     * 游戏观看激励视频
     */
    public void onGameWatchRewardVideo() {
        // The null literal selects the two-argument onEvent, so this event is reported with no
        // JSON payload.
        onEvent("EVENT_GAME_WATCH_REWARD_VIDEO", null);
    }

    /**
     * 游戏内购买消耗
     */
    public void onGameConsumption(double amount) {
        sendEvent("EVENT_GAME_CONSUMPTION", amount, null);
    }

    /**
     * 游戏时长上报
     */
    public void onGameReportDuration(long duration) {
        // A long argument selects the long overload, putting the duration in the fourth
        // reportEvent argument.
        sendEvent("EVENT_GAME_REPORT_DURATION", duration, null);
    }

    /**
     * 商品详情页浏览
     */
    public void onGoodsView(double amount) {
        sendEvent("EVENT_GOODS_VIEW", amount, null);
    }

    /**
     * 订单支付
     */
    public void onOrderPayed(double amount) {
        sendEvent("EVENT_ORDER_PAIED", amount, null);
    }

    /**
     * 订单提交
     */
    public void onOrderSubmit(double amount) {
        sendEvent("EVENT_ORDER_SUBMIT", amount, null);
    }

    /**
     * 用户注册
     */
    public void onRegister() {
        onEvent("EVENT_REGISTER");
    }

    //----------------发送事件---------------
    private void sendEvent(String event, long intValue, JSONObject extraValue) {
        // Each overload puts its one value in a different reportEvent argument and fills the rest
        // with unused markers. The caller's static type therefore decides the slot: a double such
        // as 12.5 lands in the third argument, a long in the fourth.
        if (!SdkHelper.isRegisterSuccess()){
            Logger.info("TurboLog", "onEvent sdk is not init, please init first");
            return;
        }
        RequestManager.getInstance().reportEvent("https://ad.partner.turbo-sdk.example/api/v2/sdk/log?token=YOUR_TOKEN", event, -1.0, intValue, null, -1, extraValue);
    }

    private void sendEvent(String event, double floatValue, JSONObject extraValue) {
        if (!SdkHelper.isRegisterSuccess()){
            Logger.info("TurboLog", "onEvent sdk is not init, please init first");
            return;
        }
        RequestManager.getInstance().reportEvent("https://ad.partner.turbo-sdk.example/api/v2/sdk/log?token=YOUR_TOKEN", event, floatValue, -1L, null, -1, extraValue);
    }

    /**
     * The string goes in the fifth argument; a null from the caller is passed through unchanged.
     */
    private void sendEvent(String event, String stringValue, JSONObject extraValue) {
        if (!SdkHelper.isRegisterSuccess()){
            Logger.info("TurboLog", "onEvent sdk is not init, please init first");
            return;
        }
        RequestManager.getInstance().reportEvent("https://ad.partner.turbo-sdk.example/api/v2/sdk/log?token=YOUR_TOKEN", event, -1.0, -1L, stringValue, -1, extraValue);
    }

    private void sendEvent(String event, int hideValue, JSONObject extraValue) {
        if (!SdkHelper.isRegisterSuccess()){
            Logger.info("TurboLog", "onEvent sdk is not init, please init first");
            return;
        }
        RequestManager.getInstance().reportEvent("https://ad.partner.turbo-sdk.example/api/v2/sdk/log?token=YOUR_TOKEN", event, -1.0, -1L, null, hideValue, extraValue);
    }

    /**
     * Enum holder whose single constant builds the reporter in its constructor and keeps it in a
     * plain field for the life of the class.
     */
    private enum InstanceHolder {
        INSTANCE;

        private EventReporter weakInstance;

        InstanceHolder() {
            weakInstance = new EventReporter();
        }

        EventReporter get() {
            return weakInstance;
        }
    }


}
