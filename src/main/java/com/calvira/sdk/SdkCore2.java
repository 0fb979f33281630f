/*
 * init stores the context and application, copies the game's data map into SdkConfig, reads the
 * device facts and starts a RequestAsyncTask. Its worker resolves the package channel, sets up
 * ApiService's URLs and requests the service switch with a new DeviceInfo. onServiceSwitch then
 * runs on the main thread. Any code but "100", or no response, toasts the message and calls
 * onAuthFailed; success applies the config through CalviRaInitializer, starts it with the
 * application, sets authorized and calls onAuthSuccess. requestStoragePermission and initDevice
 * can run again later, once the player has answered the permission screen.
 */
package com.calvira.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.calvira.sdk.callback.AuthCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.http.response.ConfigResponse;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.util.ChannelResolver;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;
import com.dalrevex.sdk.util.DeviceCapability;
import com.dalrevex.sdk.util.DeviceInfoUtil;

import org.apache.log4j.Logger;

import java.util.HashMap;

/**
 * The channel SDK's authorization (XJGame.authorization): the game's data into SdkConfig, then, off
 * the main thread, the channel and the service switch; back on the main thread the switch config is
 * applied, the SDKs it names are started and the AuthCallBack that CallBackManager holds is told.
 */
public class SdkCore2 {

    private static Logger logger = Logger.getLogger(SdkCore2.class);

    private static final int STORAGE_REQUEST_CODE = 1001;

    /**
     * Created eagerly, so every getInstance call returns the same object.
     */
    private static final SdkCore2 instance = new SdkCore2();

    private Context context;
    private Application application;
    /**
     * Volatile because onServiceSwitch writes it on the main thread while isAuthorized may be
     * called from other threads.
     */
    private volatile boolean authorized = false;

    public static SdkCore2 getInstance() {
        return instance;
    }

    /** True once a service switch answered "100" and its SDKs were started. */
    public boolean isAuthorized() {
        return authorized;
    }

    public void init(Context context, Application application, HashMap<String, String> dataMap) {
        this.context = context;
        this.application = application;
        logger.info(LogTags.AUTH + " SdkCore2 init dataMap = " + dataMap);
        // Copied before the task starts, so the request sees the game's values; resolveChannel may
        // overwrite the introduction afterwards.
        copyDataMap(context, dataMap);
        // Uses the context set just above; initDevice returns early when the context is null.
        initDevice();

        RequestAsyncTask<ConfigResponse> task = new RequestAsyncTask<>(context, new RequestCallBack<ConfigResponse>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public ConfigResponse doInBackground() throws LoginException {
                resolveChannel();
                ApiService.initUrls();
                try {
                    return ApiService.getServiceSwitch(new DeviceInfo(), SdkCore2.this.context);
                } catch (LoginException e) {
                    throw e;
                } catch (Exception e) {
                    throw new LoginException(e.getMessage());
                }
            }

            @Override
            public void onResponse(String code, String message, ConfigResponse response) {
                onServiceSwitch(code, message, response);
            }
        }, LogTags.AUTH);
        // Started on WorkExecutorPool directly, with no branch for older systems as in
        // RequestDialogTask.
        task.executeOnExecutor(WorkExecutorPool.getInstance());
    }

    private void onServiceSwitch(String code, String message, ConfigResponse response) {
        AuthCallBack authCallBack = CallBackManager.getInstance().getAuthCallBack();
        // A "100" without a body also counts as failure; e.g. code "202" with the offline text
        // fails here and shows that text.
        if (!"100".equals(code) || response == null) {
            logger.info(LogTags.AUTH + " 获取开关失败，授权失败 code = " + code + ", msg = " + message);
            SdkLogger.getInstance().log("授权失败：" + code + " " + message);
            // An empty message toasts nothing, but the callback is still told.
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(message, context);
            }
            // The callback is looked up when the answer arrives, so one registered after init but
            // before the answer is still called; if none is set, nobody is told.
            if (authCallBack != null) {
                authCallBack.onAuthFailed();
            }
            return;
        }
        // The config is applied before init, so the initializer starts the SDKs the switch names;
        // authorized is set only after both.
        CalviRaInitializer initializer = new CalviRaInitializer(context);
        initializer.applyConfigResponse(response);
        initializer.init(application);
        authorized = true;
        logger.info(LogTags.AUTH + " 授权成功");
        SdkLogger.getInstance().log("授权成功");
        if (authCallBack != null) {
            authCallBack.onAuthSuccess();
        }
    }

    /**
     * The keys CalviraChannelSdk puts in the map; an absent one leaves "" (the oaid leaves the one
     * already known). screentype has no reader in this SDK.
     */
    private static void copyDataMap(Context context, HashMap<String, String> dataMap) {
        SdkConfig.introduction = valueOf(dataMap, "introduction");
        // sourceId always mirrors introduction, both here and in resolveChannel.
        SdkConfig.sourceId = SdkConfig.introduction;
        SdkConfig.pid = valueOf(dataMap, "pid");
        // The activation-code request sends it as the game's pid.
        SdkConfig.gameNotice = SdkConfig.pid;
        SdkConfig.systemId = valueOf(dataMap, "gameid");
        // The btbox content provider keeps its users per game id.
        SdkConfig.gameDesc = SdkConfig.systemId;
        // Users whose answer has no game name get this one.
        SdkConfig.bindUrl = valueOf(dataMap, "gameName");
        SdkConfig.unionPid = valueOf(dataMap, "unionPid");
        // Read by the SDK's activities and float ball as "the game runs full screen".
        SdkConfig.sdkInitialized = "true".equals(dataMap.get("fullScreen"));
        SdkConfig.accountRegion = valueOf(dataMap, "assetFileName");
        SdkConfig.accountServer = valueOf(dataMap, "oaidLibraryString");
        // An empty oaid counts as absent.
        if (!TextUtils.isEmpty(dataMap.get("oaid"))) {
            SdkConfig.sessionToken = dataMap.get("oaid");
        }
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName is stored as an empty string; a failed lookup is logged and keeps
            // the earlier gameVersion.
            SdkConfig.gameVersion = versionName == null ? "" : versionName;
        } catch (Exception e) {
            SdkLogger.getInstance().logException(e);
        }
    }

    /**
     * A missing key and a key mapped to null both give an empty string, so the fields set through
     * valueOf never get null from the map.
     */
    private static String valueOf(HashMap<String, String> dataMap, String key) {
        String value = dataMap.get(key);
        return value == null ? "" : value;
    }

    /**
     * The package's channel becomes the requests' introduction. Without the manifest's encrypted
     * "introduction" ChannelResolver throws; the channel from the game's data then stays.
     */
    private void resolveChannel() {
        try {
            // Runs on the worker thread; on success both introduction and sourceId take the
            // channel, replacing what copyDataMap set.
            String channel = ChannelResolver.getPackageChannel(context);
            SdkConfig.introduction = channel;
            SdkConfig.sourceId = channel;
        } catch (LoginException e) {
            logger.info(LogTags.AUTH + " 渠道获取失败：" + e.getErrorMessage());
            SdkLogger.getInstance().logException(e);
        }
    }

    /**
     * After the permission screen's agree: storage is asked for when the player allowed it, then the
     * device is read; finish closes the asking activity.
     */
    public void requestStoragePermission(Activity activity, boolean finish) {
        // Asks only when SdkConfig.emulatorAllowed is set, the system is 23 or later and write
        // access is not yet granted; read and write access are asked together under
        // STORAGE_REQUEST_CODE.
        if (SdkConfig.emulatorAllowed && Build.VERSION.SDK_INT >= 23
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
        }
        // The device is read right away, without waiting for the permission answer.
        initDevice();
        if (finish) {
            activity.finish();
        }
    }

    /**
     * The device facts every request sends; the device ids only while the player allows the
     * device-info read.
     */
    public void initDevice() {
        // Before init there is no context, so nothing is read.
        if (context == null) {
            return;
        }
        SdkConfig.isCall = DeviceCapability.checkDialSupport(context);
        SdkConfig.isMessage = DeviceCapability.checkSmsSupport(context);
        SdkConfig.isLightSensing = DeviceCapability.checkSensorSupport(context);
        // When isRootBlocked is true, the ids keep whatever values SdkConfig already held.
        if (!SdkConfig.isRootBlocked()) {
            SdkConfig.imei = DeviceInfoUtil.getImei(context);
            SdkConfig.idfa = DeviceInfoUtil.getAndroidId(context);
            SdkConfig.mac = DeviceInfoUtil.getMacAddress2(context);
        }
    }
}
