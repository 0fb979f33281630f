/*
 * Builds and sends the SDK's HTTP calls to the game account server. initUrls picks a base address
 * from SdkConfig.buildType and appends a fixed path for each endpoint. Nearly every public method
 * runs prepareRequest, which copies platform, version, channel and logged-in user fields from
 * SdkConfig, LoginDispatcher and XJGame into the request, and then hands the request to doPost.
 * doPost can refuse the call on a rooted or VPN device. Otherwise it serializes the request,
 * encodes it into a single rBody form field, posts it through HttpClient and converts the reply
 * into the requested response class. The URL fields start out null and are assigned only in
 * initUrls, so it must run before any request method.
 */
package com.calvira.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.constant.ServerUrls;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.ActivationNumRequest;
import com.calvira.sdk.http.request.GameActivationCodeRequest;
import com.calvira.sdk.http.request.UserGameRoleRequest;
import com.calvira.sdk.http.request.ValidVerifyCodeRequest;
import com.calvira.sdk.http.request.VerifyCodeRequest;
import com.calvira.sdk.http.request.login.CheckRegisterLimitRequest;
import com.calvira.sdk.http.request.login.LoginRequest;
import com.calvira.sdk.http.request.login.RegisterRequest;
import com.calvira.sdk.http.request.update.BindPhoneRequest;
import com.calvira.sdk.http.request.update.CertificationRequest;
import com.calvira.sdk.http.request.update.UpdatePwdRequest;
import com.calvira.sdk.http.request.update.UpdateVisitorRequest;
import com.calvira.sdk.http.response.ActivationNumResponse;
import com.calvira.sdk.http.response.AreaCodeResponse;
import com.calvira.sdk.http.response.ConfigResponse;
import com.calvira.sdk.http.response.GameActivationCodeResponse;
import com.calvira.sdk.http.response.UserGameRoleResponse;
import com.calvira.sdk.http.response.ValidVerifyCodeResponse;
import com.calvira.sdk.http.response.VerifyCodeResponse;
import com.calvira.sdk.http.response.WebGameConfigResponse;
import com.calvira.sdk.http.response.login.CheckRegisterLimitResponse;
import com.calvira.sdk.http.response.login.LoginResponse;
import com.calvira.sdk.http.response.login.RegisterResponse;
import com.calvira.sdk.http.response.update.BindPhoneResponse;
import com.calvira.sdk.http.response.update.CertificationResponse;
import com.calvira.sdk.http.response.update.UpdatePwdResponse;
import com.calvira.sdk.http.response.update.UpdateVisitorResponse;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.CheckRoot;
import com.calvira.sdk.util.common.ConvertUtil;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.NetworkUtil;
import com.calvira.sdk.util.common.TelephoneUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 接口服务
 */
public class ApiService {
    private static Logger log = Logger.getLogger(ApiService.class);
    /**
     * 获取接口的ＢＡＳＥ域名
     */
    public static String resolveBaseUrl() {

        // Starts from the dev URL so that an unknown buildType, which falls to the empty default
        // branch, still yields an address. For example, "staging" returns ServerUrls.devUrl. A
        // null buildType makes the String switch throw NullPointerException.
        String serverUrl = ServerUrls.devUrl;
        String buildType = SdkConfig.buildType;

        switch (buildType) {
            case "dev":
                serverUrl = ServerUrls.devUrl;
                break;
            case "test":
                serverUrl = ServerUrls.testUrl;
                break;
            case "release":
                serverUrl = ServerUrls.releaseUrl;
                break;
            default:
                break;
        }
        return serverUrl;
    }

    /**
     * Set by initUrls from resolveBaseUrl, and every endpoint below is this value plus a fixed
     * path.
     */
    public static String baseUrl;

    /**
     * The private URLs serve the methods of this class, while the public ones can also be read by
     * other classes.
     */
    private static String loginUrl;
    private static String registerUrl;
    private static String areaCodeUrl;
    public static String validRealNameAuthUrl;
    public static String verifyCodeUrl;
    public static String validVerifyCodeUrl;
    private static String updatePwdUrl;
    private static String updateVisitorUrl;
    public static String certificationUrl;
    private static String gameActivationCodeUrl;
    private static String orderPayStatusUrl;
    public static String newPayViewUrl;
    private static String activationNumUrl;
    private static String onlineTimeUrl;
    private static String checkRegisterLimitUrl;
    public static String userDeviceUrl;
    public static String userCoinUrl;
    public static String serverGameRoleUrl;
    public static String giftListUrl;
    public static String myGiftListUrl;
    public static String receiveGiftUrl;
    private static String serviceSwitchUrl;
    private static String submitUserGameRoleUrl;
    private static String onlineTimeHeartUrl;
    private static String yiDunLoginUrl;
    private static String yiDongLoginUrl;
    private static String webGameConfigUrl;
    public static String bindPhoneUrl;
    private static String isUserUrl;
    public static String userFeedBackLogUrl;


    /**
     * Each endpoint is baseUrl plus a path. For example, a release build gives
     * ServerUrls.releaseUrl + "/web/login.jhtml" for loginUrl. Calling this again after
     * SdkConfig.buildType changes reassigns each of the URL fields from the new base.
     */
    public static void initUrls() {
        baseUrl = resolveBaseUrl();

        loginUrl = baseUrl + "/web/login.jhtml";
        registerUrl = baseUrl + "/web/reg.jhtml";
        verifyCodeUrl = baseUrl + "/web/getVerifyCode.jhtml";
        userDeviceUrl = baseUrl + "/web/getUserDevice.jhtml";
        userCoinUrl = baseUrl + "/web/getUserCoin.jhtml";
        serverGameRoleUrl = baseUrl + "/web/getServerGameRoleInfo.jhtml";
        giftListUrl = baseUrl + "/web/giftList.jhtml";
        myGiftListUrl = baseUrl + "/web/myGiftList.jhtml";
        receiveGiftUrl = baseUrl + "/web/receiveGift.jhtml";
        checkRegisterLimitUrl = baseUrl + "/web/checkRegisterLimit.jhtml";
        validVerifyCodeUrl = baseUrl + "/web/validVerCode.jhtml";
        updatePwdUrl = baseUrl + "/web/updatePwdByName.jhtml";
        submitUserGameRoleUrl = baseUrl + "/web/submitUserGameRole.jhtml";
        certificationUrl = baseUrl + "/web/desIdCardUpdate.jhtml";
        gameActivationCodeUrl = baseUrl + "/public/checkGameActivationCode";
        validRealNameAuthUrl = baseUrl + "/web/validRealNameAuth.jhtml";
        activationNumUrl = baseUrl + "/web/actNum.jhtml";
        updateVisitorUrl = baseUrl + "/web/updateVisitor.jhtml";
        bindPhoneUrl = baseUrl + "/web/bindingPhone.jhtml";
        webGameConfigUrl = baseUrl + "/web/webGameConfig.jhtml";
        serviceSwitchUrl = baseUrl + "/public/serviceSwitch.jhtml";
        onlineTimeUrl = baseUrl + "/public/onlineTimeRequest.jhtml";
        userFeedBackLogUrl = baseUrl + "/public/userFeedBackLog.jhtml";
        onlineTimeHeartUrl = baseUrl + "/public/onlineTimeHeartRequest.jhtml";
        isUserUrl = baseUrl + "/web/isUser.jhtml";
        areaCodeUrl = baseUrl + "/public/getAreaCode.jhtml";
        yiDunLoginUrl = baseUrl + "/web/yiDunLogin.jhtml";
        yiDongLoginUrl = baseUrl + "/web/yiDongLogin.jhtml";
        newPayViewUrl = baseUrl + "/web/newPayView.jhtml";
        orderPayStatusUrl = baseUrl + "/gateway/getOrderPayStatusV2.jhtml";
    }

    /**
     * Delegates to sendLogin, which, unlike login, does not set the device model itself. The model
     * then comes only from prepareRequest, and only when the root block is off.
     */
    public static LoginResponse loginWithYiDun(Context context, LoginRequest request) throws Exception {
        return sendLogin(yiDunLoginUrl, context, request);
    }


    /**
     * 获取在线时长
     */
    public static BaseResponse getOnlineTime(DeviceInfo request, Context context) throws Exception {
        // After the common fields are filled, any login name, user number or token that is still
        // empty is taken from SdkConfig.loginUrl, payUrl and logoutUrl respectively. This happens,
        // for example, when LoginDispatcher has no user.
        prepareRequest(request, context);
        if (TextUtils.isEmpty(request.getLoginName())) {
            request.setLoginName(SdkConfig.loginUrl);
        }
        if (TextUtils.isEmpty(request.getUserNo())) {
            request.setUserNo(SdkConfig.payUrl);
        }
        if (TextUtils.isEmpty(request.getToken())) {
            request.setToken(SdkConfig.logoutUrl);
        }
        // Calls doPost directly with isGet false, which is exactly what postRequest does.
        BaseResponse result = doPost(onlineTimeUrl, request, BaseResponse.class, false);
        log.info("   onlineTime1： resul。。。   " + result);
        return result;
    }

    /**
     * Fills the common fields with isClientCall true, so device identifiers are added unless the
     * root block is on. getServiceSwitch is the only method here that skips this and passes false.
     */
    public static void prepareRequest(DeviceInfo request, Context context) {
        fillCommonParams(request, context, true);
    }

    /**
     * 游戏配置
     */
    public static WebGameConfigResponse getWebGameConfig(DeviceInfo request, Context context) throws Exception {
        prepareRequest(request, context);
        return postRequest(webGameConfigUrl, request, WebGameConfigResponse.class);
    }

    /**
     * 根据订单号查询订单状态
     */
    public static BaseResponse getOrderPayStatus(DeviceInfo request, Context context) throws Exception {
        // The caller must already have put the order number on the request, because only the
        // common fields are added here.
        prepareRequest(request, context);
        return doPost(orderPayStatusUrl, request, BaseResponse.class, false);
    }

    /**
     * Overwrites the request's shared fields. When a user is logged in, that user's login name,
     * user number and token replace whatever the caller set. With no user, those three fields keep
     * the caller's values.
     */
    private static void fillCommonParams(DeviceInfo baseRequest, Context context, boolean isClientCall) {
        LogUtil.debugM("HTTP - API", "getOaid ==> Param:" + SdkConfig.sessionToken);


        baseRequest.setPid(SdkConfig.pid);
        baseRequest.setSvnVersion(SdkConfig.getVersionCode(context));
        baseRequest.setIntroduction(SdkConfig.sourceId);

        baseRequest.setPlatform("安卓");
        baseRequest.setVersionCode(TelephoneUtil.getSystemVersion());
        baseRequest.setSdkVersion(XJGame.getSDKVersion());
        baseRequest.setSystemId(SdkConfig.systemId);
        baseRequest.setUnionPid(SdkConfig.unionPid);

        UserInfo userInfo = LoginDispatcher.getUserInfo();
        if (userInfo != null) {
            baseRequest.setLoginName(userInfo.getLoginName());
            baseRequest.setUserNo(userInfo.getUserNo());
            baseRequest.setToken(userInfo.getToken());
        }
        baseRequest.setIsLightsensing(SdkConfig.isLightSensing);
        // The simulator flag depends only on SdkConfig.strictMode: true sends "100" and false
        // sends "101".
        baseRequest.setIsSimulator(SdkConfig.strictMode ? "100" : "101");
        baseRequest.setIsCall(SdkConfig.isCall);
        baseRequest.setIsMessage(SdkConfig.isMessage);

        log.info("   必传参数[  " + SdkConfig.pid + ";" + SdkConfig.sessionToken + ";" + SdkConfig.sourceId + ";" + TelephoneUtil.getSystemVersion() + ";" + XJGame.getSDKVersion() + " ]");
        // Identifiers are added only when SdkConfig.isRootBlocked() is false and isClientCall is
        // true. Otherwise idfa, imei, mac, devicemodel and oaid keep whatever the request already
        // held.
        if (!SdkConfig.isRootBlocked() && isClientCall) {
            baseRequest.setIdfa(SdkConfig.idfa);
            baseRequest.setImei(SdkConfig.imei);
            baseRequest.setMac(SdkConfig.mac);
            baseRequest.setDevicemodel(TelephoneUtil.getDeviceModel());
            baseRequest.setOaid(SdkConfig.sessionToken);
        }
    }

    /**
     * Shorthand for doPost with isGet false, propagating doPost's LoginException.
     */
    private static <T> T postRequest(String postUrl, DeviceInfo baseRequest, Class<T> targetClass) throws LoginException {
        return doPost(postUrl, baseRequest, targetClass, false);
    }

    /**
     * Two gates run before any network I/O. Each shows a dialog on the activity held by
     * XJGame.mWeakReference and then throws LoginException, so callers get an exception rather
     * than a response when a gate trips.
     */
    private static <T> T doPost(String postUrl, DeviceInfo baseRequest,
                                Class<T> targetClass, boolean isGet) throws LoginException {
        // Applies only when rootLimitStatus equals the string "100" and CheckRoot reports a rooted
        // device. Calling equals on the literal keeps a null status from throwing.
        if ("100".equals(SdkConfig.rootLimitStatus) && CheckRoot.isDeviceRooted()) {

            DialogManager.getInstance().showVpnTipsDialog(XJGame.mWeakReference.get(), SdkConfig.rootWarning, "离开游戏");
            throw new LoginException("您的网络异常，请确认网络环境后再尝试");
        }
        // Same pattern for VPN, using vpnLimitStatus as the switch and vpnLimitStatusMsg as the
        // dialog text.
        if ("100".equals(SdkConfig.vpnLimitStatus) && NetworkUtil.hasStartVpn(XJGame.mWeakReference.get())) {

            DialogManager.getInstance().showVpnTipsDialog(XJGame.mWeakReference.get(), SdkConfig.vpnLimitStatusMsg, "离开游戏");
            throw new LoginException("您的网络异常，请确认网络环境后再尝试");
        }

        // SdkLogger prints this plain serialized form, while the server receives only the
        // Codec-encoded copy made below.
        String data = ConvertUtil.objToString(baseRequest);
        SdkLogger.getInstance(false).d( " => doPost start ", "url:" + postUrl + ", data = " + data);

        // The whole payload travels as one form field, rBody, so the map needs room for a single
        // entry.
        Map<String, String> entries = new HashMap<>(1);
        data = Codec.encode(data);
        entries.put("rBody", data);

        log.info("request(isRetry) url：[" + postUrl + " ] request：[" + data + " ]");
        String strResult = HttpClient.post(postUrl, entries, isGet);
        // The reply is logged in Codec-encoded form but parsed exactly as received.
        log.info("request(isRetry) result：[" + Codec.encode(strResult) + " ]");
        SdkLogger.getInstance(false).d( " => doPost  result ", "url:" + postUrl + " response json:" + strResult);

        // Unchecked cast; ConvertUtil.dataSwitch decides how the raw string becomes targetClass.
        T resultWrapper = (T) ConvertUtil.dataSwitch(strResult, targetClass);
        return resultWrapper;
    }

    /**
     * Shared login body used for the yiDun endpoint: common fields first, then login-specific
     * ones. The password goes through PasswordCipher.encrypt and then Codec.encode, so getLoginPwd
     * must hold the plain password on entry. Afterwards the request holds the encoded form, so
     * passing the same object again would encode it twice.
     */
    private static LoginResponse sendLogin(String url, Context context, LoginRequest loginRequest) throws LoginException {
        prepareRequest(loginRequest, context);
        loginRequest.setGameVersion(SdkConfig.gameVersion);
        loginRequest.setGuid(XJGame.guid);
        String encode = PasswordCipher.encrypt(loginRequest.getLoginPwd());
        loginRequest.setLoginPwd(Codec.encode(encode));
        // These overwrite the values prepareRequest already set, taking them from the same
        // sources.
        loginRequest.setSdkVersion(XJGame.getSDKVersion());
        loginRequest.setVersionCode(TelephoneUtil.getSystemVersion());
        loginRequest.setProcessId(TelephoneUtil.getProcessId(context));
        // overseaIpStatus is sent only when SdkConfig has a non-empty value; otherwise the request
        // keeps its own.
        if (!TextUtils.isEmpty(SdkConfig.overseaIpStatus)) {
            loginRequest.setOverseaIpStatus(SdkConfig.overseaIpStatus);
        }
        LoginResponse resultWrapper = postRequest(url, loginRequest, LoginResponse.class);
        log.info(LogTag.account + "resultWrapper " + resultWrapper);
        return resultWrapper;
    }


    /**
     * Same steps as sendLogin, but posts to loginUrl. It also sets the device model
     * unconditionally, so the model is sent even when the root block withholds the other
     * identifiers in fillCommonParams.
     */
    public static LoginResponse login(Context context, LoginRequest loginRequest) throws Exception {
        prepareRequest(loginRequest, context);
        loginRequest.setGameVersion(SdkConfig.gameVersion);
        loginRequest.setGuid(XJGame.guid);
        String encode = PasswordCipher.encrypt(loginRequest.getLoginPwd());
        loginRequest.setLoginPwd(Codec.encode(encode));
        loginRequest.setSdkVersion(XJGame.getSDKVersion());
        loginRequest.setDevicemodel(TelephoneUtil.getDeviceModel());
        loginRequest.setVersionCode(TelephoneUtil.getSystemVersion());
        loginRequest.setProcessId(TelephoneUtil.getProcessId(context));

        if (!TextUtils.isEmpty(SdkConfig.overseaIpStatus)) {
            loginRequest.setOverseaIpStatus(SdkConfig.overseaIpStatus);
        }
        LoginResponse resultWrapper = doPost(loginUrl, loginRequest,
                LoginResponse.class, false);
        log.info(LogTag.account + "resultWrapper " + resultWrapper);
        return resultWrapper;
    }

    /**
     * Does the same as sendLogin with yiDongLoginUrl, but declares only LoginException.
     */
    public static LoginResponse loginWithYiDong(Context context, LoginRequest loginRequest) throws LoginException {
        prepareRequest(loginRequest, context);
        loginRequest.setGameVersion(SdkConfig.gameVersion);
        loginRequest.setGuid(XJGame.guid);
        String encode = PasswordCipher.encrypt(loginRequest.getLoginPwd());
        loginRequest.setLoginPwd(Codec.encode(encode));
        loginRequest.setSdkVersion(XJGame.getSDKVersion());
        loginRequest.setVersionCode(TelephoneUtil.getSystemVersion());
        loginRequest.setProcessId(TelephoneUtil.getProcessId(context));

        if (!TextUtils.isEmpty(SdkConfig.overseaIpStatus)) {
            loginRequest.setOverseaIpStatus(SdkConfig.overseaIpStatus);
        }
        LoginResponse resultWrapper = postRequest(yiDongLoginUrl, loginRequest, LoginResponse.class);
        log.info(LogTag.account + "resultWrapper " + resultWrapper);
        return resultWrapper;
    }


    /**
     * 获取区号
     */
    public static AreaCodeResponse getAreaCode(DeviceInfo request, Context context) throws LoginException {
        // pid and introduction are set again from the same SdkConfig fields prepareRequest used,
        // so their values do not change.
        prepareRequest(request, context);
        request.setPid(SdkConfig.pid);
        request.setIntroduction(SdkConfig.sourceId);
        return postRequest(areaCodeUrl, request, AreaCodeResponse.class);
    }


    /**
     * 注册限制
     */
    public static CheckRegisterLimitResponse checkRegisterLimit(Context context, CheckRegisterLimitRequest request) throws Exception {
        // The caller must fill ywPwd: its encrypted, Codec-encoded form is written into loginPwd,
        // which is what the password step here produces.
        prepareRequest(request, context);
        request.setGameVersion(SdkConfig.gameVersion);
        request.setGuid(XJGame.guid);
        request.setSourceid(SdkConfig.sourceId);
        request.setSdkVersion(XJGame.getSDKVersion());
        request.setProcessID(TelephoneUtil.getProcessId(context));
        String encode = PasswordCipher.encrypt(request.getYwPwd());
        request.setLoginPwd(Codec.encode(encode));
        // Platform is set again to the same value fillCommonParams wrote.
        request.setPlatform("安卓");
        request.setDevicemodel(TelephoneUtil.getDeviceModel());
        if (!TextUtils.isEmpty(SdkConfig.overseaIpStatus)) {
            request.setOverseaIpStatus(SdkConfig.overseaIpStatus);
        }
        return doPost(checkRegisterLimitUrl, request, CheckRegisterLimitResponse.class, false);
    }

    //注册
    public static RegisterResponse register(Context context, RegisterRequest registerRequest) throws Exception {
        // Fills the same fields as checkRegisterLimit before posting to registerUrl, so a limit
        // check and the registration that follows carry matching device and password data.
        prepareRequest(registerRequest, context);
        registerRequest.setGameVersion(SdkConfig.gameVersion);
        registerRequest.setGuid(XJGame.guid);
        registerRequest.setSourceid(SdkConfig.sourceId);
        registerRequest.setSdkVersion(XJGame.getSDKVersion());
        registerRequest.setProcessID(TelephoneUtil.getProcessId(context));
        String encode = PasswordCipher.encrypt(registerRequest.getYwPwd());
        registerRequest.setLoginPwd(Codec.encode(encode));
        registerRequest.setPlatform("安卓");
        registerRequest.setDevicemodel(TelephoneUtil.getDeviceModel());
        if (!TextUtils.isEmpty(SdkConfig.overseaIpStatus)) {
            registerRequest.setOverseaIpStatus(SdkConfig.overseaIpStatus);
        }
        RegisterResponse resultWrapper = doPost(registerUrl, registerRequest,
                RegisterResponse.class, false);
        log.info(LogTag.account + "resultWrapper " + resultWrapper);
        return resultWrapper;
    }


    /**
     * 获取手机验证码
     */
    public static VerifyCodeResponse getVerifyCode(VerifyCodeRequest verifyCodeRequest, Context context) throws Exception {
        prepareRequest(verifyCodeRequest, context);
        LoginDispatcher.getUserInfo();
        return postRequest(verifyCodeUrl, verifyCodeRequest, VerifyCodeResponse.class);
    }


    /**
     * 验证短信验证码
     */
    public static ValidVerifyCodeResponse validVerifyCode(ValidVerifyCodeRequest request, Context context) throws Exception {
        prepareRequest(request, context);
        return doPost(validVerifyCodeUrl, request, ValidVerifyCodeResponse.class, false);
    }


    /**
     * 修改密码
     */
    public static UpdatePwdResponse updatePwd(UpdatePwdRequest request, Context context) throws Exception {
        // Unlike the login and register paths, passwords here get PasswordCipher.encrypt only,
        // with no Codec.encode step.
        prepareRequest(request, context);

        // The current password is optional and is left untouched when empty or null. The new
        // password below is encrypted in every case.
        if (!TextUtils.isEmpty(request.getLoginPwd())) {
            String loginPwd = PasswordCipher.encrypt(request.getLoginPwd());
            request.setLoginPwd(loginPwd);
        }

        String newPwd = PasswordCipher.encrypt(request.getNewLoginPwd());
        request.setNewLoginPwd(newPwd);

        return doPost(updatePwdUrl, request, UpdatePwdResponse.class, false);
    }

    /**
     * 游客升级成正式用户
     */

    public static UpdateVisitorResponse updateVisitor(UpdateVisitorRequest request, Context context) throws Exception {
        prepareRequest(request, context);
        return postRequest(updateVisitorUrl, request, UpdateVisitorResponse.class);
    }


    /**
     * 实名制认证
     */
    public static CertificationResponse certify(CertificationRequest request, Context context) throws Exception {
        prepareRequest(request, context);
        return doPost(certificationUrl, request, CertificationResponse.class, false);
    }

    /**
     * 验证激活码是否有效
     */
    public static GameActivationCodeResponse checkGameActivationCode(GameActivationCodeRequest request, Context context) throws Exception {
        prepareRequest(request, context);
        return doPost(gameActivationCodeUrl, request, GameActivationCodeResponse.class, false);
    }

    /**
     * 获取激活次数
     */
    public static ActivationNumResponse getActivationNum(Context context, ActivationNumRequest request) throws Exception {
        // Device model, phone, system version and IP are added on top of the common fields.
        prepareRequest(request, context);
        request.setDevicemodel(TelephoneUtil.getDeviceModel());
        request.setPhone(SdkConfig.phone);
        // Sends a string copy of the same system version that versionCode already carries.
        request.setSystemversion(String.valueOf(TelephoneUtil.getSystemVersion()));
        request.setIp(SdkConfig.ip);
        return doPost(activationNumUrl, request, ActivationNumResponse.class, false);
    }

    /**
     * 获取开关接口
     */
    public static ConfigResponse getServiceSwitch(DeviceInfo request, Context context) throws Exception {
        // Passes isClientCall false, so IMEI, MAC, OAID and the other identifiers are not added,
        // whatever the root block says.
        fillCommonParams(request, context, false);
        return postRequest(serviceSwitchUrl, request, ConfigResponse.class);
    }

    /**
     * 上报游戏角色数据
     */
    public static UserGameRoleResponse submitUserGameRole(UserGameRoleRequest request, Context context) throws Exception {
        prepareRequest(request, context);
        UserGameRoleResponse resultWrapper = doPost(submitUserGameRoleUrl, request, UserGameRoleResponse.class, false);
        log.info(LogTag.gameRole + ":resultWrapper " + resultWrapper);
        return resultWrapper;
    }

    /**
     * 在线时长心跳包
     */
    public static BaseResponse getOnlineTimeHeart(Context context, DeviceInfo request) throws Exception {
        // Uses the same empty-field fallbacks as getOnlineTime, but posts through postRequest.
        prepareRequest(request, context);
        if (TextUtils.isEmpty(request.getLoginName())) {
            request.setLoginName(SdkConfig.loginUrl);
        }
        if (TextUtils.isEmpty(request.getUserNo())) {
            request.setUserNo(SdkConfig.payUrl);
        }
        if (TextUtils.isEmpty(request.getToken())) {
            request.setToken(SdkConfig.logoutUrl);
        }
        BaseResponse result = postRequest(onlineTimeHeartUrl, request, BaseResponse.class);
        log.info("   onlineTimeHeart： resul。。。   " + result);

        return result;
    }

    /**
     * 绑定新手机号
     */
    public static BindPhoneResponse bindPhone(BindPhoneRequest request, Context context) throws Exception {
        prepareRequest(request, context);
        BindPhoneResponse resultWrapper = doPost(bindPhoneUrl, request, BindPhoneResponse.class, false);
        log.info(LogTag.bindPhone + ":resultWrapper " + resultWrapper);
        return resultWrapper;
    }

    /**
     * 判断用户是否正常登录
     */
    public static LoginResponse isUser(LoginRequest request, Context context) throws LoginException {
        // Only the common fields are added and no password encryption runs here, unlike in the
        // login methods.
        prepareRequest(request, context);
        return postRequest(isUserUrl, request, LoginResponse.class);
    }

}
