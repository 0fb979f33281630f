package com.dalrevex.sdk.constant;

/**
 * The union layer's settings and state: the test setters of UnionGame, the game and channel values
 * that authorization fills from the game's map and the basic-info answer, the device values it
 * collects, and the pay guard.
 */
public class Constants {

    /**
     * Base address of the union backend, set through UnionGame.setTestUrl (also handed to the
     * channel SDK's test URL); empty until set, so requests fail before it is.
     */
    public static String testUrl = "";
    public static String testUrlDown = "";
    public static String testUnionChannelId = "";
    public static String testIntroduction = "";
    public static boolean debugMode;
    public static boolean logEnabled;

    // Request signing and device id seeds; no values are known, so they stay empty.
    public static String loginSignKey = "";
    public static String roleSignKey = "";
    public static String guidSeed = "";
    public static String guidPrefix = "";
    public static String gameVersion = "";
    public static String idfa = "";
    public static String customImei = "";
    public static String unionPid = "";
    /**
     * Both empty: the union login runs straight after the channel login.
     */
    public static String loginCheckA = "";
    public static String loginCheckB = "";

    // From the game's map and the basic-info answer
    public static String PID;
    public static String PACKAGE_NAME;
    public static String gamePid;
    public static String gameName;
    public static String currency;
    public static String superGameId;
    public static String superGameName;
    public static String gamePlatform;
    public static String KEY_CODE;
    public static String COMPANY_GAME_KEY_CODE;
    public static String channelId;
    public static String CHL_GAME_PID;
    public static String CHL_GAME_ID;
    public static String gameTitle;

    // From the service switch
    public static String USER_LOGIN_STATUS;
    public static String USER_REGISTER_STATUS;
    public static String SDK_VERSION_URL;
    public static String SDK_VERSION_STATUS;

    // Device
    public static String DEVICE_GUID;
    public static String IMEI;
    public static String ANDROID_ID;
    public static String DEVICE_ANDROID_ID;
    public static String mac;
    public static String phone;
    public static boolean IS_EMULATOR;
    public static String isCall;
    public static String isLightsensing;
    public static String isMessage;
    public static String OAID;

    /**
     * Set when a pay starts building its order; cleared when the order answer or the pay result
     * comes back.
     */
    public static boolean payInProgress;
}
