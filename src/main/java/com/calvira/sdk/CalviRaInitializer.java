/*
 * Turns a server config response into static SdkConfig switches, then starts the third-party
 * tracking, login and dialog components those switches enable. applyConfigResponse keeps the
 * response data in a static field, flattens it into a string map and passes it to applyConfigMap,
 * which copies each present key into SdkConfig. init runs afterwards: it reads those SdkConfig
 * fields and, for the trackingcloud tracker, the stored config object. Most switches count as on
 * only when equal to "100". An agreement check built from typeCode and rootAllowed can lower
 * kuaiShouStatus to "101" and end either method early. SdkConfig.sessionToken is shared state: the
 * tracking initializers read it, and OAID callbacks registered during init may fill or clear it.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.kwai.monitor.log.OAIDListener;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.qq.gdt.action.GDTAction;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.Config;
import com.calvira.sdk.http.response.ConfigResponse;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.tracking.sdk.XJTracking;
import com.calvira.sdk.tracking.sdk.CalviRaInitParam;
import com.calvira.sdk.util.common.ConvertUtil;
import com.calvira.sdk.util.common.FileUtil;
import com.calvira.sdk.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class CalviRaInitializer {

    /**
     * Log tag shared by the init-time debug and Log calls in this class.
     */
    private static final String TAG = "w7";
    /**
     * Context kept from construction and used throughout init: the custom dialog, the AppLog start
     * (where it is cast to Activity), the Baidu activate interval and both login session managers.
     * initGdt and initCalviRaTracking use the Application argument instead.
     */
    private Context context;
    /**
     * Static, so the data from the last response that had any is shared by every instance. init
     * dereferences it only when trackingcloudStatus is "100". That needs an earlier
     * applyConfigResponse with non-null data; otherwise config is still null there.
     */
    private static Config config;

    /**
     * The context is stored as given. When the toutiao switch is "100", init casts it to Activity,
     * so callers that enable that switch must pass an Activity.
     */
    public CalviRaInitializer(Context context) {
        this.context = context;
    }

    /**
     * GDT is started only when guangDianTongStatisticsStatus is "100", using the action set ID and
     * secret key copied from the config map.
     */
    private void initGdt(Application application) {
        if ("100".equals(SdkConfig.guangDianTongStatisticsStatus)) {
            GDTAction.init(application, SdkConfig.guangDianTongActionSetId, SdkConfig.guangDianTongAppSecretKey);
        }
    }

    private void checkGismStatus(Application application) {
        "100".equals(SdkConfig.gismStatisticsStatus);
    }

    /**
     * A response without data leaves both the stored config and every SdkConfig field untouched.
     * The stored config is static and is later read by init when trackingcloudStatus is "100".
     */
    public void applyConfigResponse(ConfigResponse configResponse) {
        if (configResponse.getData() == null)
            return;
        config = configResponse.getData();
        // The flattened map is what applyConfigMap reads. init still reads the trackingcloud
        // settings from the object kept in config, not from this map.
        Map<String, String> map = ConvertUtil.convertObjToMap(config);
        applyConfigMap(map);

    }

    /**
     * Copies server values into SdkConfig's static fields. Each key is guarded by containsKey, so
     * a key missing from the map leaves its field at the value set by an earlier call or by its
     * initializer. A present key overwrites its field, even with an empty string. The one
     * exception is yiDunPhoneLoginBusinessID, which also needs a non-empty value. Several keys
     * land in differently named fields, for example licensingAgreementStatus into typeCode and
     * loginHeartStatus into heartbeatSwitch.
     */
    private void applyConfigMap(Map<String, String> map) {

        // typeCode is the value isAgreementRequired compares with "100". It is assigned first, so
        // the kuaiShou check near the end of this method sees the value from this same map.
        if (map.containsKey("licensingAgreementStatus")) {
            SdkConfig.typeCode = map.get("licensingAgreementStatus");
            LogUtil.e("==>licensingAgreementStatus==" + SdkConfig.typeCode);
        }
        if (map.containsKey("licensingAgreementStatusDay")) {
            SdkConfig.pathPrefix = map.get("licensingAgreementStatusDay");
            LogUtil.e("==>licensingAgreementStatusDay==" + SdkConfig.pathPrefix);
        }
        if (map.containsKey("licensingAgreementStatusUrl")) {
            SdkConfig.tagName = map.get("licensingAgreementStatusUrl");
            LogUtil.e("==>licensingAgreementStatusUrl==" + SdkConfig.tagName);
        }
        if (map.containsKey("licensingAgreementStatusUrl_1")) {
            SdkConfig.pathSuffix = map.get("licensingAgreementStatusUrl_1");

            LogUtil.e("==>licensingAgreementStatusUrl_1==" + SdkConfig.pathSuffix);
        }
        if (map.containsKey("licensingAgreementStatusUrl_2")) {
            SdkConfig.cookieName = map.get("licensingAgreementStatusUrl_2");

            LogUtil.e("==>licensingAgreementStatusUrl_2==" + SdkConfig.cookieName);
        }
        if (map.containsKey("licensingAgreementStatusUrl_3")) {
            SdkConfig.cookieValue = map.get("licensingAgreementStatusUrl_3");

            LogUtil.e("==>licensingAgreementStatusUrl_3==" + SdkConfig.cookieValue);
        }
        if (map.containsKey("licensingAgreementStatusUrl_4")) {
            SdkConfig.headerName = map.get("licensingAgreementStatusUrl_4");

            LogUtil.e("==>licensingAgreementStatusUrl_4==" + SdkConfig.headerName);
        }
        if (map.containsKey("licensingAgreementStatusUrl_5")) {
            SdkConfig.headerValue = map.get("licensingAgreementStatusUrl_5");

            LogUtil.e("==>licensingAgreementStatusUrl_5==" + SdkConfig.headerValue);
        }
        if (map.containsKey("mobileFeedbackLogStatus")) {
            SdkConfig.mobileFeedbackLogStatus = map.get("mobileFeedbackLogStatus");
        }
        if (map.containsKey("mobileFeedbackWriteLogStatus")) {
            SdkConfig.mobileFeedbackWriteLogStatus = map.get("mobileFeedbackWriteLogStatus");

        }
        if (map.containsKey("mobileFeedbackLastDayUploadLogStatus")) {
            SdkConfig.mobileFeedbackLastDayUploadLogStatus = map.get("mobileFeedbackLastDayUploadLogStatus");

        }
        if (map.containsKey("mobileFeedbackUploadLogStatus")) {
            SdkConfig.mobileFeedbackUploadLogStatus = map.get("mobileFeedbackUploadLogStatus");

        }
        if (map.containsKey("mobileFeedbackUploadLogDate")) {
            SdkConfig.mobileFeedbackUploadLogDate = map.get("mobileFeedbackUploadLogDate");

        }
        if (map.containsKey("mobileFeedbackUploadLogUserInfo")) {
            SdkConfig.mobileFeedbackUploadLogUserInfo = map.get("mobileFeedbackUploadLogUserInfo");

        }
        if (map.containsKey("mobileFeedbackButtonStatus")) {
            SdkConfig.mobileFeedbackButtonStatus = map.get("mobileFeedbackButtonStatus");

        }
        if (map.containsKey("mobileFeedbackErrorLogStatus")) {
            SdkConfig.mobileFeedbackErrorLogStatus = map.get("mobileFeedbackErrorLogStatus");

        }
        // These debug lines print the current field values. That includes values kept from earlier
        // calls when a key was absent from this map.
        LogUtil.debug("==>mobileFeedbackLogStatus：" + SdkConfig.mobileFeedbackLogStatus);
        LogUtil.debug("==>mobileFeedbackWriteLogStatus：" + SdkConfig.mobileFeedbackWriteLogStatus);
        LogUtil.debug("==>mobileFeedbackLastDayUploadLogStatus：" + SdkConfig.mobileFeedbackLastDayUploadLogStatus);
        LogUtil.debug("==>mobileFeedbackUploadLogStatus：" + SdkConfig.mobileFeedbackUploadLogStatus);
        LogUtil.debug("==>mobileFeedbackUploadLogDate：" + SdkConfig.mobileFeedbackUploadLogDate);
        LogUtil.debug("==>mobileFeedbackUploadLogUserInfo：" + SdkConfig.mobileFeedbackUploadLogUserInfo);
        LogUtil.debug("==>mobileFeedbackButtonStatus：" + SdkConfig.mobileFeedbackButtonStatus);
        LogUtil.debug("==>mobileFeedbackErrorLogStatus：" + SdkConfig.mobileFeedbackErrorLogStatus);
        // init only logs hotCloudStatisticsStatus. The app key copied below is what decides
        // whether Reyun tracking starts.
        if (map.containsKey("hotCloudStatisticsStatus")) {
            SdkConfig.hotCloudStatisticsStatus = map.get("hotCloudStatisticsStatus");
        }
        if (map.containsKey("hotCloudStatisticsStatusAndroidAppKey")) {
            SdkConfig.hotCloudStatisticsStatusAndroidAppKey = map.get("hotCloudStatisticsStatusAndroidAppKey");

        }
        if (map.containsKey("actionCodeStatusCaptchaId")) {
            SdkConfig.actionCodeStatusCaptchaId = map.get("actionCodeStatusCaptchaId");
        }
        if (map.containsKey("actionCodeStatus")) {
            SdkConfig.actionCodeStatus = map.get("actionCodeStatus");
        }
        // init reads the toutiao status, Aid and AppName to build the AppLog InitConfig.
        if (map.containsKey("toutiaoStatisticsStatus")) {
            SdkConfig.toutiaoStatisticsStatus = map.get("toutiaoStatisticsStatus");
        }
        if (map.containsKey("toutiaoStatisticsStatusAppName")) {
            SdkConfig.toutiaoStatisticsStatusAppName = map.get("toutiaoStatisticsStatusAppName");

        }
        if (map.containsKey("toutiaoStatisticsStatusChannel")) {
            SdkConfig.toutiaoStatisticsStatusChannel = map.get("toutiaoStatisticsStatusChannel");

        }
        if (map.containsKey("toutiaoStatisticsStatusAid")) {
            SdkConfig.toutiaoStatisticsStatusAid = map.get("toutiaoStatisticsStatusAid");

        }
        if (map.containsKey("visitorLoginStatus")) {
            SdkConfig.visitorLoginStatus = map.get("visitorLoginStatus");

        }
        if (map.containsKey("sdkVersionUserLoginStatus")) {
            SdkConfig.sdkVersionUserLoginStatus = map.get("sdkVersionUserLoginStatus");
            LogUtil.e("==>sdkVersionUserLoginStatus==" + SdkConfig.sdkVersionUserLoginStatus);
        }
        if (map.containsKey("sdkVersionUserRegisterStatus")) {
            SdkConfig.sdkVersionUserRegisterStatus = map.get("sdkVersionUserRegisterStatus");
            LogUtil.e("==>userRegisterStatus==" + SdkConfig.sdkVersionUserRegisterStatus);
        }
        // sdkVersionUrl and sdkVersionStatus together decide in init whether the custom dialog is
        // shown.
        if (map.containsKey("sdkVersionUrl")) {
            SdkConfig.sdkVersionUrl = map.get("sdkVersionUrl");
        }

        if (map.containsKey("sdkVersionStatus")) {
            SdkConfig.sdkVersionStatus = map.get("sdkVersionStatus");
            LogUtil.e("==>SDK_VERSION_STATUS==" + SdkConfig.sdkVersionStatus);
        }
        if (map.containsKey("platformCoinPayUrl")) {
            SdkConfig.platformCoinPayUrl = map.get("platformCoinPayUrl");

        }
        if (map.containsKey("suspendedBallStatus")) {
            SdkConfig.suspendedBallStatus = map.get("suspendedBallStatus");
        }
        if (map.containsKey("suspendedBallBindingPhoneStatus")) {
            SdkConfig.suspendedBallBindingPhoneStatus = map.get("suspendedBallBindingPhoneStatus");

        }
        if (map.containsKey("suspendedBallPrivacyStatus")) {
            SdkConfig.suspendedBallPrivacyStatus = map.get("suspendedBallPrivacyStatus");

        }
        if (map.containsKey("btSuspendedBallStatus")) {
            SdkConfig.btSuspendedBallStatus = map.get("btSuspendedBallStatus");
        }
        if (map.containsKey("btSuspendedBallStatusUrl")) {
            SdkConfig.btSuspendedBallStatusUrl = map.get("btSuspendedBallStatusUrl");
        }
        if (map.containsKey("redPacketSuspendedBallStatus")) {
            SdkConfig.redPacketSuspendedBallStatus = map.get("redPacketSuspendedBallStatus");
        }
        if (map.containsKey("redPacketSuspendedBallStatusImage")) {
            SdkConfig.redPacketSuspendedBallStatusImage = map.get("redPacketSuspendedBallStatusImage");

        }
        if (map.containsKey("redPacketSuspendedBallStatusUrl")) {
            SdkConfig.redPacketSuspendedBallStatusUrl = map.get("redPacketSuspendedBallStatusUrl");
        }

        if (map.containsKey("redPacketSuspendedBallStatusCustomServiceUrl")) {
            SdkConfig.redPacketSuspendedBallStatusCustomServiceUrl = map.get("redPacketSuspendedBallStatusCustomServiceUrl");
        }
        if (map.containsKey("actCodeStatus")) {
            SdkConfig.actCodeStatus = map.get("actCodeStatus");
        }
        if (map.containsKey("actCodeStatusUrl")) {
            SdkConfig.actCodeStatusUrl = map.get("actCodeStatusUrl");
        }
        if (map.containsKey("actCodeStatusInterfaceType")) {
            SdkConfig.actCodeStatusInterfaceType = map.get("actCodeStatusInterfaceType");
        }
        if (map.containsKey("actCodeStatusInterfaceUrl")) {
            SdkConfig.actCodeStatusInterfaceUrl = map.get("actCodeStatusInterfaceUrl");
        }
        if (map.containsKey("gameSpeedStatus")) {
            SdkConfig.gameSpeedStatus = map.get("gameSpeedStatus");
        }
        if (map.containsKey("gismStatisticsStatus")) {
            SdkConfig.gismStatisticsStatus = map.get("gismStatisticsStatus");
        }

        // gismStatisticsStatus is assigned just above, so this check sees the value from the same
        // map. The three gism fields are only read when it is "100" and
        // otherwise keep their previous values.
        if ("100".equals(SdkConfig.gismStatisticsStatus)) {
            if (map.containsKey("gismStatisticsAId")) {
                SdkConfig.gismStatisticsAId = map.get("gismStatisticsAId");
            }
            if (map.containsKey("gismStatisticsAppName")) {
                SdkConfig.gismStatisticsAppName = map.get("gismStatisticsAppName");
            }
            if (map.containsKey("gismStatisticsChannel")) {
                SdkConfig.gismStatisticsChannel = map.get("gismStatisticsChannel");
            }
        }

        if (map.containsKey("vpnLimitStatus")) {
            SdkConfig.vpnLimitStatus = map.get("vpnLimitStatus");
        }

        if (map.containsKey("vpnLimitStatusMsg")) {
            SdkConfig.vpnLimitStatusMsg = map.get("vpnLimitStatusMsg");
        }

        if (map.containsKey("rootLimitStatus")) {
            SdkConfig.rootLimitStatus = map.get("rootLimitStatus");
        }

        if (map.containsKey("gameActivationCodeStatus")) {
            SdkConfig.gameActivationCodeStatus = map.get("gameActivationCodeStatus");
        }

        if (map.containsKey("phoneRegisterStatus")) {
            SdkConfig.phoneRegisterStatus = map.get("phoneRegisterStatus");
        }

        if (map.containsKey("phoneLoginStatus")) {
            SdkConfig.phoneLoginStatus = map.get("phoneLoginStatus");
        }

        // agreementStatus is not stored itself; it only gates the URL. Example: {agreementStatus:
        // "101", agreementStatusUrl: "x"} leaves agreementStatusUrl unchanged, while "100" with
        // the same URL copies "x".
        if (map.containsKey("agreementStatus")) {
            if ("100".equals(map.get("agreementStatus"))) {
                if (map.containsKey("agreementStatusUrl")) {
                    SdkConfig.agreementStatusUrl = map.get("agreementStatusUrl");
                }
            }
        }
        if (map.containsKey("userCertificationStatus")) {
            SdkConfig.userCertificationStatus = map.get("userCertificationStatus");
        }
        if (map.containsKey("userCertificationStatusUrl")) {
            SdkConfig.userCertificationStatusUrl = map.get("userCertificationStatusUrl");
        }
        if (map.containsKey("loginCertificationStatus")) {
            SdkConfig.loginCertificationStatus = map.get("loginCertificationStatus");
        }
        // One key feeds two fields: supportEmail and shareContent both receive the
        // agreementStatusGuardianshipUrl value.
        if (map.containsKey("agreementStatusGuardianshipUrl")) {
            SdkConfig.supportEmail = map.get("agreementStatusGuardianshipUrl");
            SdkConfig.shareContent = map.get("agreementStatusGuardianshipUrl");
        }

        if (map.containsKey("onlinetimeLimitStatus")) {
            SdkConfig.onlinetimeLimitStatus = map.get("onlinetimeLimitStatus");
        }
        // The step arrives as a string and is parsed to an int, so "60" becomes 60. An empty or
        // non-numeric value throws NumberFormatException, which leaves this method at this point,
        // and none of the later keys are applied on that call.
        if (map.containsKey("onlinetimeLimitStatusStep")) {
            String ss = map.get("onlinetimeLimitStatusStep");
            SdkConfig.onlinetimeLimitStatusStep = Integer.parseInt(ss);
        }
        if (map.containsKey("loginHeartStatus")) {
            SdkConfig.heartbeatSwitch = map.get("loginHeartStatus");
        }
        // Parsed the same way as the online-time step. A non-numeric value also ends the method
        // here, before the kuaiShou, GDT, Baidu stream and trackingcloud keys are copied.
        if (map.containsKey("loginHeartStatusStep")) {
            String ss = map.get("loginHeartStatusStep");
            SdkConfig.loginHeartStatusStep = Integer.parseInt(ss);
        }
        if (map.containsKey("smsCodeStatus")) {
            SdkConfig.smsCodeStatus = map.get("smsCodeStatus");
        }
        if (map.containsKey("agreementStatusPrivacyPolicyUrl")) {
            SdkConfig.agreementStatusPrivacyPolicyUrl = map.get("agreementStatusPrivacyPolicyUrl");
        }

        if (map.containsKey("customServiceStatus")) {
            SdkConfig.customServiceStatus = map.get("customServiceStatus");
        }

        if (map.containsKey("customServiceStatusQQUrl")) {
            SdkConfig.customServiceStatusQQUrl = map.get("customServiceStatusQQUrl");
        }

        if (map.containsKey("cimRedDotStatus")) {
            SdkConfig.cimRedDotStatus = map.get("cimRedDotStatus");
        }
        if (map.containsKey("cimRedDotSuspendedBallStatus")) {
            SdkConfig.cimRedDotSuspendedBallStatus = map.get("cimRedDotSuspendedBallStatus");
        }
        if (map.containsKey("cimRedDotPersonalCenterStatus")) {
            SdkConfig.cimRedDotPersonalCenterStatus = map.get("cimRedDotPersonalCenterStatus");
        }
        if (map.containsKey("cimRedDotUrl")) {
            SdkConfig.cimRedDotUrl = map.get("cimRedDotUrl");
        }
        if (map.containsKey("cimRedDotUrlPort")) {
            SdkConfig.cimRedDotUrlPort = map.get("cimRedDotUrlPort");
        }
        if (map.containsKey("visitorCertificationStatus")) {
            SdkConfig.visitorCertificationStatus = map.get("visitorCertificationStatus");
        }
        if (map.containsKey("noPhoneLoginStatus")) {
            SdkConfig.noPhoneLoginStatus = map.get("noPhoneLoginStatus");
        }

        if (map.containsKey("yiDunPhoneLoginStatus")) {
            SdkConfig.yiDunPhoneLoginStatus = map.get("yiDunPhoneLoginStatus");
        }

        // Unlike the other keys, an empty business ID does not overwrite the field, so a value
        // that is already set survives a response that sends "". init starts the one-tap login
        // session manager whenever this field is non-empty.
        if (map.containsKey("yiDunPhoneLoginBusinessID") &&
                !TextUtils.isEmpty(map.get("yiDunPhoneLoginBusinessID"))) {
            SdkConfig.yiDunPhoneLoginBusinessID = map.get("yiDunPhoneLoginBusinessID");
        }

        if (map.containsKey("chinaMobileLoginStatus")) {
            SdkConfig.chinaMobileLoginStatus = map.get("chinaMobileLoginStatus");
        }
        if (map.containsKey("btBoxAutoLoginStatus")) {
            SdkConfig.btBoxAutoLoginStatus = map.get("btBoxAutoLoginStatus");
        }

        if (map.containsKey("chinaMobileLoginAppID")) {
            SdkConfig.chinaMobileLoginAppID = map.get("chinaMobileLoginAppID");
        }

        if (map.containsKey("chinaMobileLoginAppkey")) {
            SdkConfig.chinaMobileLoginAppkey = map.get("chinaMobileLoginAppkey");
        }

        if (map.containsKey("chinaMobileLoginAppSecret")) {
            SdkConfig.chinaMobileLoginAppSecret = map.get("chinaMobileLoginAppSecret");
        }

        if (map.containsKey("overseaIpStatus")) {
            SdkConfig.overseaIpStatus = map.get("overseaIpStatus");
        }

        if (map.containsKey("noPhoneRegisterStatus")) {
            SdkConfig.noPhoneRegisterStatus = map.get("noPhoneRegisterStatus");
        }

        if (map.containsKey("emailRegisterStatus")) {
            SdkConfig.emailRegisterStatus = map.get("emailRegisterStatus");
        }

        if (map.containsKey("emailRegularExpression")) {
            SdkConfig.emailRegularExpression = map.get("emailRegularExpression");
        }

        // These three values are consumed by initGdt at the end of init. That call is not reached
        // when init returns early in its kuaiShou branch.
        if (map.containsKey("guangDianTongStatisticsStatus")) {
            SdkConfig.guangDianTongStatisticsStatus = map.get("guangDianTongStatisticsStatus");
        }
        if (map.containsKey("guangDianTongActionSetId")) {
            SdkConfig.guangDianTongActionSetId = map.get("guangDianTongActionSetId");
        }
        if (map.containsKey("guangDianTongAppSecretKey")) {
            SdkConfig.guangDianTongAppSecretKey = map.get("guangDianTongAppSecretKey");
        }

        // Copied before the agreement check below. A map carrying "100" resets a status that an
        // earlier call had lowered to "101", so the check runs again on every call.
        if (map.containsKey("kuaiShouStatus")) {
            SdkConfig.kuaiShouStatus = map.get("kuaiShouStatus");
        }

        if (map.containsKey("quickLoginDowngradeDealStatus")) {
            SdkConfig.quickLoginDowngradeDealStatus = map.get("quickLoginDowngradeDealStatus");
        }

        // Kept as a string here. init parses it with Integer.parseInt inside a try block, and only
        // when baiduStreamStatus is "100".
        if (map.containsKey("baiduStreamStatusDefaultInterval")) {
            SdkConfig.baiduStreamStatusDefaultInterval = map.get("baiduStreamStatusDefaultInterval");
        }

        if (map.containsKey("baiduStreamStatus")) {
            SdkConfig.baiduStreamStatus = map.get("baiduStreamStatus");
        }

        // Runs after "kuaiShouStatus" has been copied above. When the agreement check holds,
        // kuaiShouStatus is lowered to "101" and the method returns early, so "trackingcloudStatus"
        // is not applied on that call and keeps its earlier value.
        if ("100".equals(SdkConfig.kuaiShouStatus)) {
            if (isAgreementRequired()) {
                SdkConfig.kuaiShouStatus = "101";
                return;
            } else {
                // The three identifiers are copied only when the status is "100" and no agreement
                // is required. Otherwise they keep their earlier values, and init later passes
                // whatever they hold to TurboAgent.
                if (map.containsKey("kuaiShouAppId")) {
                    SdkConfig.kuaiShouAppId = map.get("kuaiShouAppId");
                }
                if (map.containsKey("kuaiShouAppName")) {
                    SdkConfig.kuaiShouAppName = map.get("kuaiShouAppName");
                }
                if (map.containsKey("kuaiShouAppChannel")) {
                    SdkConfig.kuaiShouAppChannel = map.get("kuaiShouAppChannel");
                }

            }
        }

        // init calls equals on this field directly, so it must already hold a non-null value by
        // then, whether or not this key arrives.
        if (map.containsKey("trackingcloudStatus")) {
            SdkConfig.trackingcloudStatus = map.get("trackingcloudStatus");
        }

    }

    /**
     * Reads the SdkConfig values filled by applyConfigMap and starts each enabled third-party SDK.
     * The order matters for sessionToken: Reyun and CalviRa read it here before the OAID observers
     * registered further down can fill it.
     */
    public void init(final Application application) {

        /**
         *  获取到开关，开始初始化对应的SDK
         */
        SdkLogger.getLogger().debug(TAG, " 开始解析页面服务开关数据");

        /**
         * 热云 Key 字段， 非空值，即认为开关打开
         */

        if (!TextUtils.isEmpty(SdkConfig.hotCloudStatisticsStatusAndroidAppKey)) {
            // Only a non-empty Android app key decides this branch. hotCloudStatisticsStatus is
            // read just for the log line, so a key paired with a status other than "100" still
            // starts Reyun tracking.
            SdkLogger.getLogger().debug("热云：已开---------------");
            String hotCloudStatus = SdkConfig.hotCloudStatisticsStatus;
            String key = SdkConfig.hotCloudStatisticsStatusAndroidAppKey;
            // Reyun always receives this fixed channel, never a server-supplied one.
            final String channelId = "_default_"; // 默认使用_default_字段
            SdkLogger.getLogger(false).debug(TAG, " 热云开关 = " + hotCloudStatus +
                    ", key = " + key + ", introduction = " + SdkConfig.introduction);
            initReyunTracking(application, channelId);

        }
        /**
         * 心迹云 trackingcloudStatus 开关 100 代表已打开
         */
        if (SdkConfig.trackingcloudStatus.equals("100")) {
            SdkLogger.getLogger().debug("心迹云：已开---------------");
            // All four tracker settings come from the stored config object, not from SdkConfig
            // fields. They reflect the last response that carried data.
            String channelId = config.getTrackingcloudStatusChannelId();
            String appId = config.getTrackingcloudStatusAppId();
            String appSecret = config.getTrackingcloudStatusAppSecret();
            String baseUrl = config.getTrackingcloudStatusUrl();
            SdkLogger.getLogger(false).debug(" 心迹云开关 = " + SdkConfig.trackingcloudStatus +
                    ", channelId = " + channelId +
                    ", appId = " + appId +
                    ", appSecret = ***" +
                    ", baseUrl = " + baseUrl +
                    ", introduction = " + SdkConfig.introduction);
            LogUtil.debugM(TAG, " 心迹云开关 = " + SdkConfig.trackingcloudStatus +
                    ", channelId = " + channelId +
                    ", appId = " + appId +
                    ", appSecret = ***" +
                    ", baseUrl = " + baseUrl +
                    ", introduction = " + SdkConfig.introduction);
            initCalviRaTracking(application, appId, channelId, appSecret, baseUrl, SdkConfig.introduction);
        }

        // The custom dialog is shown only when sdkVersionStatus is "100" and sdkVersionUrl is
        // non-empty. The empty check on sdkVersionStatus is already implied by the equals test.
        if (!TextUtils.isEmpty(SdkConfig.sdkVersionStatus) && "100".equals(SdkConfig.sdkVersionStatus)
                && !TextUtils.isEmpty(SdkConfig.sdkVersionUrl)) {
            DialogManager.getInstance().showUserCustomDialog(context);
        }

        if (SdkConfig.toutiaoStatisticsStatus.equals("100")) {
            // The channel joins a fixed prefix, introduction and a fixed suffix. With introduction
            // "abc" it becomes "toutiaoabc_add_activce". equals is called on
            // toutiaoStatisticsStatus above, so that field must be non-null.
            InitConfig config = new InitConfig(SdkConfig.toutiaoStatisticsStatusAid, "toutiao" + SdkConfig.introduction + "_add_activce");
            config.setAppName(SdkConfig.toutiaoStatisticsStatusAppName);
            config.setUriConfig(0);
            config.setEnablePlay(true);
            config.setAutoStart(true);
            config.setLocalTest(true);

            config.setLogEnable(SdkLogger.getLogger(false).isOpen());
            // When isRootBlocked holds, AppLog is told not to collect IMEI, MAC or Android ID;
            // otherwise all three are enabled.
            if(SdkConfig.isRootBlocked()){
                config.setImeiEnable(false);
                config.setMacEnable(false);
                config.setAndroidIdEnabled(false);
            }else {
                config.setImeiEnable(true);
                config.setMacEnable(true);
                config.setAndroidIdEnabled(true);
            }
            AppLog.setEncryptAndCompress(true);
            // context is cast to Activity here, so a context of another type throws
            // ClassCastException whenever this switch is on.
            AppLog.init(context, config, (Activity) context);
            LogUtil.d("头条初始化成功！ appId=" + SdkConfig.toutiaoStatisticsStatusAid);
            SdkLogger.getLogger().debug("头条开关：已开---------------");
            SdkLogger.getLogger(false).debug("头条初始化成功！ INTRODUCTION=toutiao" + SdkConfig.introduction + " appId=" + SdkConfig.toutiaoStatisticsStatusAid);

            // The header map carries only AppName, the same value already set on the InitConfig.
            final HashMap<String, Object> args = new HashMap<>();
            args.put("AppName", SdkConfig.toutiaoStatisticsStatusAppName);
            AppLog.setHeaderInfo(args);

            // 设置oaid
            AppLog.setOaidObserver(new IOaidObserver(){
                @Override
                public void onOaidLoaded(Oaid oaid) {
                    // The AppLog OAID fills sessionToken only while it is still empty, so a token
                    // set earlier, for example by the Kwai listener, is kept. The agreement check
                    // runs afterwards and blanks the token, whatever its source.
                    if(TextUtils.isEmpty(SdkConfig.sessionToken)){
                        SdkConfig.sessionToken = oaid.id; // 设置oaid
                    }

                    if(isAgreementRequired()){
                        SdkConfig.sessionToken = "";
                    }


                }
            });


            // Logs sessionToken as it stands right after the observer is registered. It may still
            // be empty if the callback has not run yet.
            Log.d(TAG, " auto login" + SdkConfig.sessionToken);
        }

        if ("100".equals(SdkConfig.baiduStreamStatus)) {
            try {
                SdkLogger.getLogger().debug("百度服务开关：已开---------------");
                // A non-numeric interval throws here. The catch below then also skips
                // OrderStore.init and setPrivacyStatus, and init carries on with the login steps.
                int second = Integer.parseInt(SdkConfig.baiduStreamStatusDefaultInterval);
                BaiduAction.setActivateInterval(context, second);

                OrderStore.init();
                // 设置隐私授权状态
                BaiduAction.setPrivacyStatus(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogUtil.debug(TAG, "111" + "YD_BUSINESS_ID = " + SdkConfig.yiDunPhoneLoginBusinessID + " YD_LOGIN_STATUS=" + SdkConfig.yiDunPhoneLoginStatus);

        // Only a non-empty business ID starts the login session manager. yiDunPhoneLoginStatus is
        // logged above but not checked.
        if (!TextUtils.isEmpty(SdkConfig.yiDunPhoneLoginBusinessID)) {
            // 初始化易盾
            LoginDispatcher.initSessionManager(context);
            SdkLogger.getLogger().debug("易盾一键登录：已开---------------");
        }

        // Any non-empty app ID starts OfflineSessionManager. chinaMobileLoginStatus is not
        // consulted here.
        if (!TextUtils.isEmpty(SdkConfig.chinaMobileLoginAppID)) {
            OfflineSessionManager.init(context);
            SdkLogger.getLogger().debug("移动一键登录：已开---------------");

        }

        // When the agreement check holds, kuaiShouStatus becomes "101" and init returns here. That
        // means initGdt, checkGismStatus and initBaidu below are not reached on that call.
        if ("100".equals(SdkConfig.kuaiShouStatus)) {
            if (isAgreementRequired()) {
                SdkConfig.kuaiShouStatus = "101";
                return;
            }else{
                SdkLogger.getLogger().debug("快手：已开---------------");
                SdkLogger.getLogger(false).debug("快手：AppId:" + SdkConfig.kuaiShouAppId
                        + "  appName=" + SdkConfig.kuaiShouAppName + "   app_channel=" + SdkConfig.kuaiShouAppChannel);
                // Built from the three identifiers that applyConfigMap copies only when kuaiShou
                // was enabled and no agreement was required. Debug output is switched on
                // unconditionally.
                TurboAgent.init(TurboConfig.TurboConfigBuilder.create(context)
                        .setAppId(SdkConfig.kuaiShouAppId).setAppName(SdkConfig.kuaiShouAppName).setAppChannel(SdkConfig.kuaiShouAppChannel)
                        .setEnableDebug(true).build());

                // Same rule as the AppLog observer: fill sessionToken only if it is empty, then
                // blank it when the agreement check holds. The OAID is logged even when the token
                // was just cleared.
                TurboAgent.registerOAIDListener(context, new OAIDListener() {
                    @Override
                    public void OnOAIDValid(String oaid) {
                        // oaid有效
                        if(TextUtils.isEmpty(SdkConfig.sessionToken)){
                            SdkConfig.sessionToken = oaid; // 设置oaid
                        }

                        if(isAgreementRequired()){
                            SdkConfig.sessionToken = "";
                        }
                        Log.i("OAID", "快手-OAID = " + oaid);
                    }
                });

            }
        }

        initGdt(application);
        checkGismStatus(application);

        /**
         * 百度SDK
         */
        initBaidu(application);
    }



    /**
     * Baidu start-up here depends on two metadata keys read through FileUtil, not on any server
     * switch. Both keys must pass getMetaKeyCheck and then be non-empty. The app key must parse as
     * a long; a non-numeric one throws NumberFormatException out of init, since this call has no
     * try block. guestEnabled is set to true only after BaiduAction.init has run.
     */
    private static void initBaidu(Context application){
        SdkLogger.getLogger().debug(LogTags.prefix + "initBaidu application = " + application);
        SdkLogger.getLogger().debug("baidu init");
        if(!FileUtil.getMetaKeyCheck(application,"baiduAppKey")){
            return;
        }
        if(!FileUtil.getMetaKeyCheck(application,"baiduSecretKey")){
            return;
        }
        String appKey = FileUtil.getMetaByKey(application,"baiduAppKey");
        String appSecretKey =FileUtil.getMetaByKey(application,"baiduSecretKey");
        SdkLogger.getLogger(false).debug("baidu==", "appKey: " + appKey+"   appSecretKey:***");
        if(!TextUtils.isEmpty(appKey)&&!TextUtils.isEmpty(appSecretKey)){
            BaiduAction.setPrintLog(false);
            BaiduAction.init(application, Long.parseLong(appKey), appSecretKey);
            SdkConfig.guestEnabled = true;
        }


    }
    /**
     * True when typeCode, filled from licensingAgreementStatus, is "100" and rootAllowed is false.
     * Example: typeCode "100" with rootAllowed true gives false, so the kuaiShou branch proceeds
     * and OAID values are kept.
     */
    private boolean isAgreementRequired() {
        return "100".equals(SdkConfig.typeCode) && !SdkConfig.rootAllowed;
    }


    /**
     * Builds the tracker parameters from the stored config values and the shared sessionToken,
     * then starts XJTracking. Any exception from building or starting is caught and printed, so
     * init continues even if this tracker fails.
     */
    private static void initCalviRaTracking(Application appContext, String appId, String channelId,
                                          String appSecret, String baseUrl, String introduction) {
        SdkLogger.getLogger().info(LogTags.prefix + "initXJTracking " +
                "appContext = " + appContext +
                ", channelId = " + channelId +
                ", appId = " + appId +
                ", appSecret = ***" +
                ", baseUrl = " + baseUrl +
                ", introduction = " + introduction);
        LogUtil.debugM(TAG, "appContext = " + appContext +
                ", channelId = " + channelId +
                ", appId = " + appId +
                ", appSecret = ***" +
                ", baseUrl = " + baseUrl +
                ", introduction = " + introduction);
        try {
            CalviRaInitParam initParam = new CalviRaInitParam();
            initParam.appKey = appId;
            initParam.appSecret = appSecret;
            initParam.channelId = channelId;
            // 如果获得到了oaid就使用oaid，否则使用自定义oaid
            if (!TextUtils.isEmpty(SdkConfig.sessionToken)) {
                // A non-empty sessionToken is used directly as the OAID. When it is empty, oaid is
                // left unset, and accountRegion and accountServer fill the asset file name and the
                // OAID library string instead.
                initParam.oaid = SdkConfig.sessionToken;
            } else {
                initParam.assetFileName = SdkConfig.accountRegion;
                initParam.oaidLibraryString = SdkConfig.accountServer;
            }
            // introduction reaches the tracker as a separate argument, apart from the fields set
            // on initParam.
            XJTracking.initWithKeyAndChannelId(appContext,
                    baseUrl,
                    initParam,
                    introduction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Debug mode is turned off before the tracker starts. The app key is the same
     * hotCloudStatisticsStatusAndroidAppKey value that init checks for being non-empty before
     * calling this.
     */
    private static void initReyunTracking(Application application, String channelId) {
        Tracking.setDebugMode(false);
        final InitParameters initParameters = new InitParameters();
        // Unlike initCalviRaTracking there is no try block here. An exception from Tracking
        // propagates to init and stops every step after the Reyun branch.
        initParameters.appKey = SdkConfig.hotCloudStatisticsStatusAndroidAppKey;
        initParameters.channelId = channelId;
        // 如果获得到了oaid就使用oaid，否则使用自定义oaid
        if (!TextUtils.isEmpty(SdkConfig.sessionToken)) {
            // Same OAID fallback as initCalviRaTracking: sessionToken when it is non-empty,
            // otherwise accountRegion and accountServer.
            initParameters.oaid = SdkConfig.sessionToken;
        } else {
            initParameters.assetFileName = SdkConfig.accountRegion;
            initParameters.oaidLibraryString = SdkConfig.accountServer;
        }
        Tracking.initWithKeyAndChannelId(application, initParameters);
    }
}
