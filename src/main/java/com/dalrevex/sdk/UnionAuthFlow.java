/*
 * Runs the SDK's startup authorization as a chain of callbacks, with each step starting the next.
 * startAuthorization seeds values from the caller's map and checks the network. initInfo syncs
 * basic game info from the server, and fetchConfig then loads config flags. handleVersionStatus
 * either shows a dialog or asks the channel handler to authorize. On channel success, device
 * identifiers are collected, and a delayed step builds and reports the device GUID before
 * signalling success. Every stage writes its results into static Constants fields, which later
 * stages and other code read. Failures go to the callback registered with CallbackManager.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.constant.Constants;
import com.dalrevex.sdk.http.request.GameDeviceRequest;
import com.dalrevex.sdk.http.response.BasicInfoSyncResponse;
import com.dalrevex.sdk.http.response.ConfigResponse;
import com.dalrevex.sdk.util.DeviceCapability;
import com.dalrevex.sdk.util.DeviceInfoUtil;
import com.dalrevex.sdk.util.FileUtil;
import com.dalrevex.sdk.util.GuidProvider;
import com.dalrevex.sdk.util.UnionGame;
import com.dalrevex.sdk.util.UnionLog;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.ConvertUtil;
import com.calvira.sdk.util.common.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A new instance is needed per run, and startAuthorization is its only public entry point.
 */
public class UnionAuthFlow {

    private static final String logTag = "a";
    private Activity activity;
    /**
     * The caller's settings are read by key: pid, gamePid, gameid, gameName, oaid, assetFileName
     * and oaidLibraryString. A missing key yields null.
     */
    private HashMap<String, String> dataMap;
    private AuthCallBack authCallBack;
    /**
     * When this is null, setupAuthorization skips registering it and checkChannelAuth does
     * nothing. The chain then stops after the version check and reports neither success nor
     * failure.
     */
    private SdkPresenter channelHandler;

    public UnionAuthFlow(Activity activity, HashMap<String, String> data, AuthCallBack callBack, SdkPresenter presenter) {
        this.activity = activity;
        dataMap = data;
        authCallBack = callBack;
        channelHandler = presenter;
    }


    /**
     * 同步游戏基础信息，成功后拉取配置
     */
    private void initInfo() {
        // String.valueOf turns a null map or callback into the text "null" rather than throwing.
        String dataStr = String.valueOf(dataMap);
        String callbackStr = String.valueOf(authCallBack);
        ReflectLogger.log(UnionGame.class,
                "initInfo dataMap = " + dataStr + ", callBack = " + callbackStr);
        UnionLog.debug(logTag + "==> initInfo = [ " + dataMap + "]");
        BaseRequest request = new BaseRequest();
        request.setChannelId(UnionGame.channelId);
        BasicInfoControl control = new BasicInfoControl(activity, request,
                new ActionCallBack() {
                    @Override
                    public void onActionResult(String actionCode, Object obj) {
                        // Only "201" counts as failure: obj is shown as a toast and the globally
                        // registered callback gets onAuthFailed. Every other code is treated as
                        // success, and obj is cast to BasicInfoSyncResponse.
                        if ("201".equals(actionCode)) {
                            Toast.makeText(activity, String.valueOf(obj), Toast.LENGTH_SHORT).show();
                            CallbackManager.getInstance().getAuthCallBack().onAuthFailed();
                        } else {
                            // All values come from element 0 of the response data list; any later
                            // elements are ignored.
                            BasicInfoSyncResponse syncResponse = (BasicInfoSyncResponse) obj;
                            Constants.gameName = syncResponse.getData().get(0).getGamePream().getGameName();
                            Constants.gamePid = syncResponse.getData().get(0).getGamePream().getGamePid();
                            Constants.currency = syncResponse.getData().get(0).getGamePream().getCurrency();
                            Constants.superGameId = syncResponse.getData().get(0).getGamePream().getSuperGameId();
                            Constants.superGameName = syncResponse.getData().get(0).getGamePream().getSuperGameName();
                            Constants.gamePlatform = syncResponse.getData().get(0).getGamePream().getGamePlatform();
                            Constants.KEY_CODE = syncResponse.getData().get(0).getGamePream().getKeyCode();
                            Constants.COMPANY_GAME_KEY_CODE = syncResponse.getData().get(0).getGamePream().getCompanyGamekeyCode();
                            // Constants.channelId is overwritten here, but fetchConfig below is
                            // given UnionGame.channelId instead.
                            Constants.channelId = syncResponse.getData().get(0).getGamePream().getChannleId();
                            Constants.CHL_GAME_PID = syncResponse.getData().get(0).getGamePream().getChlParams().getGamePid();
                            Constants.CHL_GAME_ID = syncResponse.getData().get(0).getGamePream().getChlParams().getGameId();
                            Constants.gameTitle = syncResponse.getData().get(0).getGamePream().getChlParams().getGameName();

                            String sSDKkey = syncResponse.getData().get(0).getGamePream().getChlParams().getGameSDKKey();
                            // When a key is present, its transformed form must contain at least
                            // two underscore-separated parts. Part 0 and part 1 replace the
                            // channel pid and id set just above, so "a_b" yields pid "a" and id
                            // "b".
                            if (!TextUtils.isEmpty(sSDKkey)) {
                                String decrypt = TripleDesCipher.encrypt(sSDKkey);
                                String[] split = decrypt.split("_");

                                Constants.CHL_GAME_PID = split[0];
                                Constants.CHL_GAME_ID = split[1];
                            }

                            LogManager.getLogger(false).log(new Gson().toJson(syncResponse));
                            // This runs only after the server values are stored, so the config
                            // request carries the server's gamePid.
                            fetchConfig(activity, UnionGame.channelId, Constants.gamePid, dataMap);
                        }
                    }
                });
        control.execute();
    }

    public void startAuthorization() {
        // setupAuthorization returns false only after it has already reported onAuthFailed for a
        // missing network, so no further request is made.
        if (setupAuthorization()) {
            initInfo();
        }
    }

    /**
     * 设备识别码
     */
    private void loadDeviceGuid() {
        // The GUID is first passed through TripleDesCipher.encrypt. If that throws, a comma-joined
        // fallback of gamePid, current millis and IMEI is used instead, and its decrypted form is
        // written to <gamePid>.txt in the external path.
        String guidStr = "";
        Constants.DEVICE_GUID = GuidProvider.getGuid(activity);
        try {
            guidStr = TripleDesCipher.encrypt(Constants.DEVICE_GUID);
        } catch (Exception e) {
            guidStr = Constants.gamePid + "," + System.currentTimeMillis()
                    + "," + DeviceInfoUtil.getImei(activity);//gamePid+当前时间戳+imei拼装的字符串
            FileUtil.writeString(FileUtil.getExternalPath(activity) + File.separator +
                    Constants.gamePid + ".txt", TripleDesCipher.decrypt(guidStr));
        } finally {
            // The finally block runs on both paths. Commas are stripped before decrypting, so the
            // fallback "30658,123,abc" becomes "30658123abc".
            Constants.DEVICE_GUID = TripleDesCipher.decrypt(guidStr.replaceAll(",", ""));
        }
        reportDevice(guidStr);
        // Success is signalled to the constructor's callback right after the report request is
        // started, without waiting for its result.
        if (authCallBack != null) {
            authCallBack.onAuthSuccess();
        }
    }

    private void collectDeviceInfo() {
        // When the environment check refuses, no identifiers are read, but the GUID step below is
        // still scheduled.
        if (EnvironmentChecker.getInstance(activity).isAllowed()) {
            Constants.IMEI = DeviceInfoUtil.getImei(activity);
            Constants.ANDROID_ID = DeviceInfoUtil.getAndroidId(activity);
            Constants.DEVICE_ANDROID_ID = DeviceInfoUtil.getAndroidId(activity);
            Constants.mac = DeviceInfoUtil.getMacAddress2(activity);
            Constants.phone = DeviceInfoUtil.getPhoneNumber(activity);
            Constants.IS_EMULATOR = EmulatorChecker.isEmulator(activity);
            Constants.isCall = DeviceCapability.checkDialSupport(activity);
            Constants.isLightsensing = DeviceCapability.checkSensorSupport(activity);
            Constants.isMessage = DeviceCapability.checkSmsSupport(activity);

            LogManager.getDefaultLogger().log(Constants.IS_EMULATOR ? "当前设备是模拟器" : "当前设备不是模拟器");

            // The lookup is skipped when an OAID was already supplied, for example by loadOaid
            // from the caller's map.
            if (TextUtils.isEmpty(Constants.OAID)) {
                String assetFileName = dataMap.get("assetFileName");
                String oaidLibraryString = dataMap.get("oaidLibraryString");
                OaidFetcher oaidFetcher = new OaidFetcher(assetFileName, oaidLibraryString);
                oaidFetcher.fetch(activity, new OaidCallback() {
                    @Override
                    public void onResult(String oaid, boolean successful) {
                        // The result is stored and IMEI re-read whatever the successful flag says.
                        Constants.OAID = oaid;
                        LogManager.getDefaultLogger().info("获取OAID成功：" + oaid);
                        Constants.IMEI = DeviceInfoUtil.getImei(activity);
                    }
                });
            }
        }
        // new Handler() binds to the current thread's Looper. loadDeviceGuid then runs 200 ms
        // later on that thread, whether or not the OAID callback has fired by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDeviceGuid();
            }
        }, 200);

    }

    /**
     * 渠道授权
     */
    private void checkChannelAuth() {
        if (channelHandler != null) {
            channelHandler.init(dataMap, new AuthCallBack() {
                @Override
                public void onAuthSuccess() {
                    // Channel success continues into device collection, which ends in
                    // onAuthSuccess from loadDeviceGuid.
                    collectDeviceInfo();
                    LogManager.getDefaultLogger().event("渠道授权成功");
                }

                @Override
                public void onAuthFailed() {
                    // Failure is read back from CallbackManager, which setupAuthorization filled,
                    // and is null-checked before use.
                    AuthCallBack authCallBack = CallbackManager.getInstance().getAuthCallBack();
                    if (authCallBack != null) {
                        authCallBack.onAuthFailed();
                    }
                    LogManager.getDefaultLogger().event("渠道授权失败");
                }

                // Switch and exit events from the channel handler are ignored during
                // authorization.
                @Override
                public void onUserSwitchSuccess() {

                }

                @Override
                public void onUserSwitchFail() {

                }

                @Override
                public void onExitGameSuccess() {

                }
            });
        }
    }

    private boolean setupAuthorization() {
        UnionLog.debug(logTag + "==> unionAuthorization");
        // ApiClient is initialised and any caller-supplied OAID is recorded before the network
        // check, so both happen even when authorization fails early.
        ApiClient.init();
        loadOaid(dataMap);
        // Registering here lets later stages that hold no reference (the 201 branch and channel
        // failure) reach the same callback.
        CallbackManager.getInstance().setAuthCallBack(authCallBack);
        if (channelHandler != null) {
            channelHandler.setAuthCallback(authCallBack);
        }

        // An existing UnionGame.mContext is kept; the activity is only used when none is set yet.
        if (UnionGame.mContext == null) {
            UnionGame.mContext = activity;
        }
        if (!DeviceCapability.isNetworkConnected(activity)) {
            UnionLog.debug(logTag + ": unionAuthorization -> checkNetWork failure");
            CallbackManager.getInstance().getAuthCallBack().onAuthFailed();
            return false;
        }
        // Both PID and CHL_GAME_PID come from the "pid" key. initInfo later overwrites several of
        // these values with server data.
        Constants.PID = dataMap.get("pid");
        Constants.gamePid = dataMap.get("gamePid");
        Constants.CHL_GAME_PID = dataMap.get("pid");
        Constants.CHL_GAME_ID = dataMap.get("gameid");
        Constants.gameName = dataMap.get("gameName");
        Constants.PACKAGE_NAME = activity.getPackageName();
        return true;
    }

    /**
     * A null or empty "oaid" entry leaves any existing Constants.OAID untouched.
     */
    private void loadOaid(HashMap<String, String> dataMap) {
        String oaid = dataMap.get("oaid");
        if (!TextUtils.isEmpty(oaid)) {
            Constants.OAID = oaid;
            LogManager.getDefaultLogger().info("获取OAID成功，获取到外部传入的oaid：" + oaid);
        }
    }

    /**
     * This expects the comma form: field 1 becomes the time, and field 2 becomes the IMEI only
     * when at least three fields exist. The request's result callback is empty, and exceptions
     * from execute are only logged.
     */
    private void reportDevice(String guidStr) {
        GameDeviceRequest request = new GameDeviceRequest();
        UnionLog.debug(logTag + "==> guidStr = " + guidStr);
        request.setTime(guidStr.split(",")[1]);
        String[] guidList = guidStr.split(",");
        if (guidList != null && guidList.length >= 3) {
            request.setImei(guidList[2]);
        }
        request.setMessage(Constants.DEVICE_GUID);
        GameDeviceControl gameDeviceControl = new GameDeviceControl(activity, request,
                new ActionCallBack() {
                    @Override
                    public void onActionResult(String actionCode, Object obj) {
                    }
                });
        try {
            gameDeviceControl.execute();
        } catch (Exception e) {
            LogUtil.debugM("mGameDeviceControl.onPost() Exception");
            e.printStackTrace();
        }
    }

    private void handleVersionStatus() {
        // Status "100" shows the custom dialog and ends the chain here. Any other value, including
        // empty, proceeds to channel authorization.
        if (!TextUtils.isEmpty(Constants.SDK_VERSION_STATUS) && "100".equals(Constants.SDK_VERSION_STATUS)) {
            DialogManager.getInstance().showUserCustomDialog(activity);
        } else {
            checkChannelAuth();
        }
    }

    /**
     * The introduction parameter is sent as the request's channel id.
     */
    private void fetchConfig(final Context mContext,
                               final String introduction,
                               final String pid,
                               final Map<String, String> dataMap) {
        String contextStr = String.valueOf(mContext);
        String dataStr = String.valueOf(dataMap);
        ReflectLogger.log(UnionGame.class,
                "getConfig mContext = " + contextStr
                        + ", introduction = " + introduction + ", pid = " + pid
                        + ", dataMap = " + dataStr);
        BaseRequest request = new BaseRequest();
        request.setChannelId(introduction);
        request.setGamePid(pid);
        ConfigControl aControl = new ConfigControl(mContext, request, "",
                new ActionCallBack() {
                    @Override
                    public void onActionResult(String actionCode, Object obj) {
                        // Only code "100" continues the chain; any other code ends it without
                        // calling any auth callback.
                        if ("100".equals(actionCode)) {
                            UnionLog.error("==>actionCode===" + actionCode);
                            ConfigResponse configResponse = (ConfigResponse) obj;
                            UnionLog.error("==>configResponse--" + configResponse.toString());
                            // The map starts empty, so a response without a "data" key leaves
                            // every Constants field at its previous value, and the version check
                            // still runs.
                            Map map = new HashMap<>(40);
                            if (ConvertUtil.convertObjToMap(obj).containsKey("data")) {
                                map = ConvertUtil.convertObjToMap(configResponse.getData());
                            }
                            if (map.containsKey("userLoginStatus")) {
                                Constants.USER_LOGIN_STATUS = (String) map.get("userLoginStatus");
                                UnionLog.error("==>userLoginStatus==" + Constants.USER_LOGIN_STATUS);
                            }
                            if (map.containsKey("userRegisterStatus")) {
                                Constants.USER_REGISTER_STATUS = (String) map.get("userRegisterStatus");
                                UnionLog.error("==>userRegisterStatus==" + Constants.USER_REGISTER_STATUS);
                            }
                            if (map.containsKey("sdkVersionUrl")) {
                                Constants.SDK_VERSION_URL = (String) map.get("sdkVersionUrl");
                            }
                            if (map.containsKey("sdkVersionStatus")) {
                                Constants.SDK_VERSION_STATUS = (String) map.get("sdkVersionStatus");
                                UnionLog.error("==>SDK_VERSION_STATUS==" + Constants.SDK_VERSION_STATUS);
                            }
                            // This reads SDK_VERSION_STATUS, which keeps any earlier value when
                            // the response omits it.
                            handleVersionStatus();
                        }
                    }
                });
        aControl.execute();
    }


}
