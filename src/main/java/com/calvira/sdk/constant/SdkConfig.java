/*
 * Holds process-wide static settings that any class can read and overwrite; nothing here loads,
 * saves or synchronizes them, so writes from several threads are not coordinated. Strings start as
 * the empty string rather than null, booleans as false and ints as zero, so a read before anything
 * is filled sees those defaults. Three static methods derive values: the app's version code from
 * the package manager, and two checks that invert rootAllowed and emulatorAllowed.
 */
package com.calvira.sdk.constant;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The channel SDK's settings and session state: filled from the game's data map, the service-switch
 * config (CalviRaInitializer) and the login answer, and read across the SDK.
 */
public class SdkConfig {

    /**
     * Every String field here starts as the empty string, so callers can call length or equals on
     * it without a null check until some writer assigns null.
     */
    public static String accountRegion = "";
    public static String accountServer = "";
    public static String redPacketSuspendedBallStatusImage = "";
    public static String toutiaoStatisticsStatus = "";
    public static String gismStatisticsChannel = "";
    public static String platformCoinPayUrl = "";
    /**
     * Booleans such as this start false, and nothing in this class sets one.
     */
    public static boolean alwaysOn;
    public static String kuaiShouStatus = "";
    public static String guangDianTongAppSecretKey = "";
    public static String guangDianTongActionSetId = "";
    public static String kuaiShouAppName = "";
    public static String actionCodeStatus = "";
    public static boolean autoLogin;
    public static String yiDunPhoneLoginBusinessID = "";
    public static String yiDunPhoneLoginStatus = "";
    public static String gismStatisticsStatus = "";
    public static String gismStatisticsAId = "";
    public static String bindUrl = "";
    public static String kuaiShouAppId = "";
    public static String buildType = "";
    public static String phoneLoginStatus = "";
    public static String actionCodeStatusCaptchaId = "";
    public static String actCodeStatusInterfaceType = "";
    public static String onlinetimeLimitStatus = "";
    public static String isCertification = "";
    public static String guangDianTongStatisticsStatus = "";
    public static String cookieName = "";
    public static String cookieValue = "";
    public static String countryCode = "";
    public static String actCodeStatus = "";
    public static boolean debugEnabled;
    public static boolean debugMode;
    public static String customServiceStatus = "";
    /**
     * CustomServiceActivity loads this address; while it is still empty, WebViewActivity.loadUrl
     * skips it and the page stays blank.
     */
    public static String customServiceStatusQQUrl = "";
    public static String dialogText = "";
    public static String dialogTitle = "";
    public static String redPacketSuspendedBallStatusCustomServiceUrl = "";
    public static String rootLimitStatus = "";
    /**
     * Starts false, so isEmulatorBlocked reports blocked until some code sets this to true.
     */
    public static boolean emulatorAllowed;
    public static String suspendedBallPrivacyStatus = "";
    public static String suspendedBallStatus = "";
    public static String actCodeStatusUrl = "";
    public static String gameDesc = "";
    public static String gameNotice = "";
    public static String gameVersion = "";
    public static String redPacketSuspendedBallStatus = "";
    public static boolean guestEnabled;
    public static String baiduStreamStatusDefaultInterval = "";
    public static String headerName = "";
    public static String headerValue = "";
    public static String heartbeatSwitch = "";
    public static String suspendedBallBindingPhoneStatus = "";
    public static String idfa = "";
    public static String gameSpeedStatus = "";
    public static String imei = "";
    public static String emailRegisterStatus = "";
    public static String emailRegularExpression = "";
    public static String noPhoneRegisterStatus = "";
    public static String introduction = "";
    public static String ip = "";
    public static String isCall = "";
    public static String isLightSensing = "";
    public static String isMessage = "";
    public static boolean isTelecom;
    /**
     * Ints such as this read zero until assigned, so code that divides by one or counts up to it
     * sees zero before it is filled.
     */
    public static int listColumns;
    public static String cimRedDotUrlPort = "";
    public static String noPhoneLoginStatus = "";
    public static String mobileFeedbackErrorLogStatus = "";
    public static boolean loginEnabled;
    public static String hotCloudStatisticsStatus = "";
    public static String loginUrl = "";
    public static String logoutUrl = "";
    public static String mac = "";
    public static int loginHeartStatusStep;
    public static String menuColor = "";
    public static String menuFont = "";
    public static String loginStatus = "";
    public static String visitorCertificationStatus = "";
    public static int onlinetimeLimitStatusStep;
    public static String mobileFeedbackButtonStatus = "";
    public static String mobileFeedbackLastDayUploadLogStatus = "";
    public static String mobileFeedbackLogStatus = "";
    public static String mobileFeedbackUploadLogDate = "";
    public static String mobileFeedbackUploadLogStatus = "";
    public static String mobileFeedbackUploadLogUserInfo = "";
    public static String mobileFeedbackWriteLogStatus = "";
    public static String userCertificationStatusUrl = "";
    public static String sdkVersionUserRegisterStatus = "";
    public static String sdkVersionUserLoginStatus = "";
    public static String overseaIpStatus = "";
    public static String chinaMobileLoginAppkey = "";
    public static boolean pageEnabled;
    public static String chinaMobileLoginAppSecret = "";
    public static String chinaMobileLoginAppID = "";
    public static String userCertificationStatus = "";
    public static String chinaMobileLoginStatus = "";
    public static String btBoxAutoLoginStatus = "";
    public static String partnerId = "";
    public static String pathPrefix = "";
    public static String pathSuffix = "";
    public static boolean payEnabled;
    public static String hotCloudStatisticsStatusAndroidAppKey = "";
    public static String payUrl = "";
    public static String phone = "";
    public static String vpnLimitStatusMsg = "";
    public static String pid = "";
    public static String gameActivationCodeStatus = "";
    public static String agreementStatusPrivacyPolicyUrl = "";
    public static String sdkVersionUrl = "";
    public static String sdkVersionStatus = "";
    public static String btSuspendedBallStatusUrl = "";
    public static String btSuspendedBallStatus = "";
    public static String vpnLimitStatus = "";
    public static String registerUrl = "";
    public static boolean releaseBuild;
    public static boolean releaseFlag;
    public static String loginCertificationStatus = "";
    public static String toutiaoStatisticsStatusAppName = "";
    /**
     * Starts false, so isRootBlocked returns true until some code sets this to true.
     */
    public static boolean rootAllowed;
    public static String rootWarning = "";
    public static boolean sdkInitialized;
    public static String gismStatisticsAppName = "";
    public static String trackingcloudStatus = "";
    public static String toutiaoStatisticsStatusChannel = "";
    public static String serviceQq = "";
    public static String phoneRegisterStatus = "";
    public static String kuaiShouAppChannel = "";
    public static String sessionLoginType = "";
    /**
     * Starts empty, and nothing in this class clears it, so a value stays until it is overwritten.
     */
    public static String sessionToken = "";
    public static String shareContent = "";
    public static String shareImage = "";
    public static String visitorLoginStatus = "";
    public static String redPacketSuspendedBallStatusUrl = "";
    public static String shareUrlTag = "";
    public static String smsCodeStatus = "";
    public static String sourceId = "";
    public static String baiduStreamStatus = "";
    public static String actCodeStatusInterfaceUrl = "";
    public static boolean strictMode;
    public static String supportEmail = "";
    public static String systemId = "";
    public static String cimRedDotPersonalCenterStatus = "";
    public static String cimRedDotUrl = "";
    public static String cimRedDotSuspendedBallStatus = "";
    public static String cimRedDotStatus = "";
    public static String tagName = "";
    public static String quickLoginDowngradeDealStatus = "";
    public static String agreementStatusUrl = "";
    public static String toutiaoStatisticsStatusAid = "";
    public static String typeCode = "";
    public static String unionPid = "";
    public static String updateUrl = "";

    /** The app's versionCode, as the requests send it. */
    public static String getVersionCode(Context context) {
        try {
            // Looks up this app's own package with no extra flags, since only versionCode is
            // needed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The int becomes text, so a versionCode of 42 becomes "42".
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            // A failed lookup yields the empty string rather than null, so callers can append the
            // result directly.
            return "";
        }
    }

    /** Device ids stay out of the requests until the player allows the device-info read. */
    public static boolean isRootBlocked() {
        // With rootAllowed false this gives true, meaning blocked; after rootAllowed is set to
        // true it gives false.
        return !rootAllowed;
    }

    /** Files stay unwritten until the player allows storage. */
    public static boolean isEmulatorBlocked() {
        // Same inversion: emulatorAllowed false gives true, and setting it true makes this return
        // false.
        return !emulatorAllowed;
    }
}
