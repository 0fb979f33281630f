/*
 * Sends the SDK's server calls: each public method fills a caller-supplied request with device
 * fields and fixed values from Constants, adds the held user's identity where one exists, and
 * serialises it with JsonUtil.toJson2. It then passes that JSON through TripleDesCipher.decrypt,
 * posts the output as the single form field rBody through HttpUtil, and parses the returned text
 * into the matching response type. The endpoint URLs are static state set only by init, so init
 * must run before any request method; until then they are null. Login, order, role and activation
 * posts make a single attempt, while basicInfoSync and getConfig use the retrying overload.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.constant.Constants;
import com.dalrevex.sdk.entity.UnionUserInfo;
import com.dalrevex.sdk.http.request.GameDeviceRequest;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.request.UnionLoginRequest;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.BasicInfoSyncResponse;
import com.dalrevex.sdk.http.response.ConfigResponse;
import com.dalrevex.sdk.http.response.GameDeviceResponse;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;
import com.dalrevex.sdk.http.response.UnionLoginResponse;
import com.dalrevex.sdk.http.response.UnionUserGameRoleResponse;
import com.dalrevex.sdk.util.DeviceInfoUtil;
import com.dalrevex.sdk.util.JsonUtil;
import com.dalrevex.sdk.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {

    /**
     * Root of every endpoint below; init copies it from Constants.testUrl, so all requests go to
     * that host.
     */
    private static String baseUrl;
    private static String gameDeviceUrl;
    private static String submitUserGameRoleUrl;
    private static String loginUrl;
    private static String buildOrderUrl;
    private static String basicInfoSyncUrl;
    private static String roleGradeUrl;
    private static String submitUserInfoUrl;
    private static String serviceSwitchUrl;

    /**
     * Recomputes every endpoint URL from the base; nothing else in this class assigns these
     * fields, so calling it again simply rebuilds the same values.
     */
    public static void init() {
        baseUrl = Constants.testUrl;
        gameDeviceUrl = baseUrl + "/api/gameDevice.jhtml";
        submitUserGameRoleUrl = baseUrl + "/api/submitUserGameRole.jhtml";
        loginUrl = baseUrl + "/api/login.jhtml";
        buildOrderUrl = baseUrl + "/api/buildOrder.jhtml";
        basicInfoSyncUrl = baseUrl + "/api/basicInfoSync.jhtml";
        roleGradeUrl = baseUrl + "/api/getRoleGrade.jhtml";
        submitUserInfoUrl = baseUrl + "/SubmitUserInfo/hwyz.jsp";
        serviceSwitchUrl = baseUrl + "/public/serviceSwitch.jhtml";
    }

    /**
     * Common fields for these calls include the IMEI, which is what sets this path apart from
     * gameDevice's direct fillDeviceInfo call with imei false.
     */
    private static void addCommonParams(BaseRequest request, Context context) {
        fillDeviceInfo(request, context, true);
    }

    public static UnionLoginResponse login(Context context, UnionLoginRequest request) throws Exception {
        // Runs first so the setters below overwrite shared fields; for example fillDeviceInfo sets
        // gamePlatform to a fixed Android label, and this method then replaces it with
        // Constants.gamePlatform.
        addCommonParams(request, context);
        request.setGameName(Constants.gameName);
        request.setChannelId(Constants.channelId);
        request.setGamePid(Constants.gamePid);
        request.setGamePlatform(Constants.gamePlatform);
        request.setDeviceName(DeviceInfoUtil.getDeviceModel());
        request.setPhone(Constants.phone);
        request.setDeviceVersion(String.valueOf(DeviceInfoUtil.getSystemVersion()));
        request.setDeviceSdkVersion("UA.2.0.7");
        request.setDevicemodel(DeviceInfoUtil.getDeviceModel());
        request.setIsRoot(DeviceInfoUtil.isRooted());
        // The GUID is the MD5 of a fixed seed, so it is identical on every call and on every
        // device sharing the same Constants.
        request.setGuid(Md5Util.md5(Constants.guidSeed));
        request.setRemark("登录接口");
        request.setGameVersion(Constants.gameVersion);
        // The time must be set before the flag, because the flag hashes the exact string read back
        // through getTime().
        request.setTime(String.valueOf(System.currentTimeMillis()));
        // Signature is the uppercase MD5 of loginSignKey, login name and time joined in that
        // order; with login name abc and time 123 the hashed text is the key followed by abc123. A
        // null login name is joined as the text null.
        request.setFlag(Md5Util.md5(Constants.loginSignKey + request.getLoginName() + request.getTime()).toUpperCase());
        // The JSON goes through TripleDesCipher.decrypt and that output is what travels as rBody;
        // HttpUtil only logs its own transform of this value.
        String data = TripleDesCipher.decrypt(JsonUtil.toJson2(request));
        Map parmas = new HashMap();
        parmas.put("rBody", data);
        // Passing false means one attempt: any I/O failure becomes an SdkException without retry.
        String result = HttpUtil.post(loginUrl, parmas, false);
        return (UnionLoginResponse) JsonUtil.fromJson2(result, UnionLoginResponse.class);
    }

    /**
     * 订单创建
     */

    public static UnionBuildOrderResponse buildOrder(Context context, UnionBuildOrderRequest request) throws Exception {
        addCommonParams(request, context);
        // With a held session its loginName, userNo and token override whatever the caller set;
        // with no session the caller's values are sent unchanged.
        UnionUserInfo userInfo = UserInfoHolder.getUserInfo();
        if (userInfo != null) {
            request.setLoginName(userInfo.getLoginName());
            request.setUserNo(userInfo.getUserNo());
            request.setToken(userInfo.getToken());
        }
        // The paid amount is always copied from the order amount, so any payMoney the caller set
        // is discarded.
        request.setPayMoney(request.getOrderMoney());
        request.setGameVersion(Constants.gameVersion);
        request.setSuperGameName(Constants.superGameName);
        request.setSuperGameId(Constants.superGameId);
        request.setGamePid(Constants.gamePid);
        request.setChannelId(Constants.channelId);
        request.setGameName(Constants.gameName);
        request.setGamePlatform(Constants.gamePlatform);
        request.setCurrency(Constants.currency);
        String data = TripleDesCipher.decrypt(JsonUtil.toJson2(request));
        Map parmas = new HashMap();
        parmas.put("rBody", data);
        String result = HttpUtil.post(buildOrderUrl, parmas, false);
        return (UnionBuildOrderResponse) JsonUtil.fromJson2(result, UnionBuildOrderResponse.class);
    }

    /**
     * 上报角色
     */
    public static UnionUserGameRoleResponse submitUserGameRole(UnionUserGameRoleRequest request, Context context) throws Exception {
        addCommonParams(request, context);
        // Only userNo and token come from the session; loginName stays as the caller set it and
        // feeds the flag below.
        UnionUserInfo userInfo = UserInfoHolder.getUserInfo();
        if (userInfo != null) {
            request.setUserNo(userInfo.getUserNo());
            request.setToken(userInfo.getToken());
        }
        request.setGameVersion(Constants.gameVersion);
        request.setGamePid(Constants.gamePid);
        request.setGameName(Constants.gameName);
        request.setChannelId(Constants.channelId);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        // Same signing scheme as login but keyed with roleSignKey; the time set one line above
        // must precede it.
        request.setFlag(Md5Util.md5(Constants.roleSignKey + request.getLoginName() + request.getTime()).toUpperCase());
        String data = TripleDesCipher.decrypt(JsonUtil.toJson2(request));
        Map parmas = new HashMap();
        parmas.put("rBody", data);
        String result = HttpUtil.post(submitUserGameRoleUrl, parmas, false);
        return (UnionUserGameRoleResponse) JsonUtil.fromJson2(result, UnionUserGameRoleResponse.class);
    }

    /**
     * 激活
     */

    public static GameDeviceResponse gameDevice(Context context, GameDeviceRequest request) throws Exception {
        // Activation fills the device fields without the IMEI, since imei is false, and uses no
        // session data.
        fillDeviceInfo(request, context, false);
        request.setDeviceName(DeviceInfoUtil.getDeviceModel());
        request.setPhone(Constants.phone);
        request.setDeviceVersion(String.valueOf(DeviceInfoUtil.getSystemVersion()));
        request.setDeviceSdkVersion("UA.2.0.7");
        request.setDevicemodel(DeviceInfoUtil.getDeviceModel());
        request.setIsRoot(DeviceInfoUtil.isRooted());
        request.setGuid(Md5Util.md5(Constants.guidSeed));
        request.setRemark("激活接口");
        request.setGameVersion(Constants.gameVersion);
        request.setGameName(Constants.gameName);
        request.setChannelId(Constants.channelId);
        request.setGamePid(Constants.gamePid);
        String data = TripleDesCipher.decrypt(JsonUtil.toJson2(request));
        Map parmas = new HashMap();
        parmas.put("rBody", data);
        String result = HttpUtil.post(gameDeviceUrl, parmas, false);
        return (GameDeviceResponse) JsonUtil.fromJson2(result, GameDeviceResponse.class);
    }

    /**
     * 上报设备信息
     */
    public static BasicInfoSyncResponse basicInfoSync(Context context, BaseRequest request) throws Exception {
        // Device sync adds only gamePid to the common fields.
        addCommonParams(request, context);
        request.setGamePid(Constants.gamePid);
        String data = TripleDesCipher.decrypt(JsonUtil.toJson2(request));
        Map parmas = new HashMap();
        parmas.put("rBody", data);
        // The two-argument overload retries network failures, up to three attempts in total.
        String result = HttpUtil.post(basicInfoSyncUrl, parmas);
        return (BasicInfoSyncResponse) JsonUtil.fromJson2(result, BasicInfoSyncResponse.class);
    }

    /**
     * Routes through the request helper instead of building the post inline, so it also gets the
     * retrying post.
     */
    @Deprecated
    public static ConfigResponse getConfig(BaseRequest request, Context context) throws Exception {
        addCommonParams(request, context);
        request.setGamePid(Constants.gamePid);
        request.setChannelId(Constants.channelId);
        request.setDeviceSdkVersion("UA.2.0.7");
        return request(serviceSwitchUrl, request, ConfigResponse.class);
    }

    /**
     * Shared encode, post and parse steps; the cast to T is unchecked and relies on
     * JsonUtil.fromJson2 returning an instance of clzz.
     */
    private static <T> T request(String url, BaseRequest request, Class<T> clzz) throws SdkException {
        String data = TripleDesCipher.decrypt(JsonUtil.toJson2(request));
        Map<String, String> parmas = new HashMap<>();
        parmas.put("rBody", data);
        String result = HttpUtil.post(url, parmas);
        return (T) JsonUtil.fromJson2(result, clzz);
    }

    /**
     * Writes the device fields shared by every call; when imei is false the IMEI field is left as
     * the caller had it.
     */
    private static void fillDeviceInfo(BaseRequest request, Context context,
                                       boolean imei) {
        request.setGamePlatform("安卓");
        request.setDeviceVersion(DeviceInfoUtil.getSystemVersion());
        request.setDeviceSdkVersion("UA.2.0.7");
        request.setIdfa(Constants.idfa);
        request.setMac(Constants.mac);
        request.setOaid(Constants.OAID);
        request.setIsLightsensing(Constants.isLightsensing);
        request.setIsCall(Constants.isCall);
        request.setIsMessage(Constants.isMessage);
        // Emulator state is sent as the code 100 when Constants.IS_EMULATOR is true and 101
        // otherwise.
        request.setIsSimulator(Constants.IS_EMULATOR ? "100" : "101");

        if (imei) {
            request.setImei(Constants.IMEI);
        }

        request.setDevicemodel(DeviceInfoUtil.getDeviceModel());
    }
}
