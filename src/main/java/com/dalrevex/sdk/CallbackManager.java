/*
 * Process-wide registry that holds one listener for each SDK event kind: authentication, login,
 * payment, role submission, logout, account switch and exit. Code that starts an action stores its
 * listener through a setter, and code that later learns the outcome reads it back through the
 * matching getter. Each setter replaces any earlier listener of the same kind, and each getter
 * returns null until its setter has been called.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.LoginCallBack;
import com.dalrevex.sdk.callback.LogoutCallBack;
import com.dalrevex.sdk.callback.PayCallBack;
import com.dalrevex.sdk.callback.SwitchAccountCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.callback.UserGameRoleCallBack;

public class CallbackManager {
    private static CallbackManager instance;

    private AuthCallBack authCallBack; //渠道认证回调
    private LoginCallBack loginCallBack; //渠道登录回调
    private PayCallBack payCallBack; //渠道支付回调
    private UserGameRoleCallBack userGameRoleCallBack; //渠道角色信息提交回调
    private LogoutCallBack logoutCallBack; //渠道登出回调
    private SwitchAccountCallBack switchAccountCallBack; //渠道切换账号回调
    private UnionExitCallBack exitCallBack; //渠道游戏退出回调

    private CallbackManager() {
    }

    public static CallbackManager getInstance() {
        // The instance is created on the first call, and the same one is returned on every later
        // call; the private constructor stops other code from making a second one.
        if (instance == null) {
            instance = new CallbackManager();
        }
        return instance;
    }

    /**
     * Callers must check for null, because nothing installs a default listener.
     */
    public AuthCallBack getAuthCallBack() {
        return authCallBack;
    }

    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public LogoutCallBack getLogoutCallBack() {
        return logoutCallBack;
    }

    public PayCallBack getPayCallBack() {
        return payCallBack;
    }

    public SwitchAccountCallBack getSwitchAccountCallBack() {
        return switchAccountCallBack;
    }

    public UnionExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    public UserGameRoleCallBack getUserGameRoleCallBack() {
        return userGameRoleCallBack;
    }

    /**
     * Passing null clears the stored listener of that kind.
     */
    public void setAuthCallBack(AuthCallBack authCallBack) {
        this.authCallBack = authCallBack;
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void setUserGameRoleCallBack(UserGameRoleCallBack userGameRoleCallBack) {
        this.userGameRoleCallBack = userGameRoleCallBack;
    }

    public void setLogoutCallBack(LogoutCallBack logoutCallBack) {
        this.logoutCallBack = logoutCallBack;
    }

    public void setSwitchAccountCallBack(SwitchAccountCallBack switchAccountCallBack) {
        this.switchAccountCallBack = switchAccountCallBack;
    }

    public void setExitCallBack(UnionExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }
}
