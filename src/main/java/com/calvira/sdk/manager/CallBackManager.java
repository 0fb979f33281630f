/*
 * Keeps one shared set of game callbacks, one slot per kind of event, for the SDK's flows to look
 * up when they finish. The game stores each callback through its setter before starting the
 * matching flow. Later getters return whatever was stored last, or null if nothing was stored or
 * clearAll has run. The instance is created on the first getInstance call and lives for the
 * process.
 */
package com.calvira.sdk.manager;

import com.calvira.sdk.callback.AuthCallBack;
import com.calvira.sdk.callback.CertificationCallBack;
import com.calvira.sdk.callback.ExitCallBack;
import com.calvira.sdk.callback.LoginCallBack;
import com.calvira.sdk.callback.LogoutAccountCallBack;
import com.calvira.sdk.callback.PayH5CallBack;
import com.calvira.sdk.callback.RegisterCallBack;

/**
 * Holds the callbacks through which the channel SDK answers the game.
 */
public class CallBackManager {
    /**
     * Created by the first getInstance call and never reset, so callbacks survive until they are
     * replaced or cleared.
     */
    private static CallBackManager instance;

    private AuthCallBack authCallBack; //认证回调
    private LoginCallBack loginCallBack; //登录回调
    private RegisterCallBack registerCallBack; //注册回调
    private LogoutAccountCallBack logoutAccountCallBack; //登出、切换账号回调
    private ExitCallBack exitCallBack; //退出游戏回调
    private PayH5CallBack payH5CallBack; //支付结果回调
    private CertificationCallBack certificationCallBack; //实名认证失败回调

    private CallBackManager() {
    }

    public static CallBackManager getInstance() {
        if (instance == null) {
            instance = new CallBackManager();
        }
        return instance;
    }

    /**
     * Each getter returns null until its setter has run, and again after clearAll, so callers must
     * check before invoking.
     */
    public AuthCallBack getAuthCallBack() {
        return authCallBack;
    }

    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public RegisterCallBack getRegisterCallBack() {
        return registerCallBack;
    }

    public LogoutAccountCallBack getLogoutAccountCallBack() {
        return logoutAccountCallBack;
    }

    public ExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    public PayH5CallBack getPayH5CallBack() {
        return payH5CallBack;
    }

    public CertificationCallBack getCertificationCallBack() {
        return certificationCallBack;
    }

    /**
     * Each setter replaces the previous callback of its kind; passing null removes it.
     */
    public void setAuthCallBack(AuthCallBack authCallBack) {
        this.authCallBack = authCallBack;
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setRegisterCallBack(RegisterCallBack registerCallBack) {
        this.registerCallBack = registerCallBack;
    }

    public void setLogoutAccountCallBack(LogoutAccountCallBack logoutAccountCallBack) {
        this.logoutAccountCallBack = logoutAccountCallBack;
    }

    public void setExitCallBack(ExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }

    public void setPayH5CallBack(PayH5CallBack payH5CallBack) {
        this.payH5CallBack = payH5CallBack;
    }

    /**
     * 清空所有回调对象
     */
    public void clearAll() {
        // Every slot is reset, certificationCallBack included, so every getter returns null until
        // the game registers callbacks again.
        authCallBack = null;
        loginCallBack = null;
        registerCallBack = null;
        logoutAccountCallBack = null;
        exitCallBack = null;
        payH5CallBack = null;
        certificationCallBack = null;
    }
}
