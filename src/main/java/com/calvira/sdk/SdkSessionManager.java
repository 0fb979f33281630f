/*
 * A lazily built singleton owns one MobileSdk and acts as its callback. start asks for a token,
 * and the SDK answers through onSuccess or onFailed. Both answers are reposted to
 * XJGame.MAIN_HANDLER, so the dialogs they open run on the main thread. onSuccess builds a token
 * LoginRequest and runs LoginController; a login status other than "100" falls back to the home
 * dialog, as a failed token request does.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.http.request.login.LoginRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.XJGame;
import com.sdk.callback.IMessageCallback;
import com.sdk.mobilewrap.MobileSdk;

/**
 * One-tap (carrier) login session: asks the carrier SDK for a login token for the SIM's number and
 * logs in with it; when no token comes, the home dialog opens instead.
 */
public class SdkSessionManager implements IMessageCallback<String> {

    /**
     * Created on the first getInstance call, under the class lock.
     */
    private static SdkSessionManager instance;

    private Context context;
    private MobileSdk<String> mobileSdk;

    private SdkSessionManager(Context context) {
        this.context = context;
        // The MobileSdk is built once, with the first context passed in; later getInstance calls
        // replace only the context field.
        this.mobileSdk = new MobileSdk<String>(context, this);
    }

    /**
     * The latest context is kept, since the dialogs it opens need the current activity.
     */
    public static synchronized SdkSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SdkSessionManager(context);
        }
        instance.context = context;
        return instance;
    }

    /**
     * 开始一键登录
     */
    public void start() {
        SdkLogger.getLogger().debug("SdkSessionManager", "start one-tap login");
        mobileSdk.getLoginToken(5000);
    }

    /**
     * 清除一键登录的会话，回到首页
     */
    public void clearSession() {
        // Ends the one-tap flow by showing the home dialog with the latest context.
        DialogManager.getInstance().showHomeDialog(context);
    }

    @Override
    public void onSuccess(final String result) {
        XJGame.MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                loginWithToken(result);
            }
        });
    }

    @Override
    public void onFailed(int code, String message) {
        SdkLogger.getLogger().debug("SdkSessionManager", "one-tap login failed: " + code + " " + message);
        XJGame.MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                DialogManager.getInstance().showHomeDialog(context);
            }
        });
    }

    private void loginWithToken(String token) {
        LoginRequest request = new LoginRequest();
        // The number behind the token is known only to the server.
        request.setLoginId("");
        request.setYdToken(token);
        request.setTypeId("1");
        request.setVisitor("101");
        SdkConfig.listColumns = 1;
        new LoginController(context, request, "登录中...", new ActionCallBack() {
            @Override
            public void onActionResult(String status, Object obj) {
                // Success needs nothing more here; only a failed login reopens the home dialog.
                if (!"100".equals(status)) {
                    DialogManager.getInstance().showHomeDialog(context);
                }
            }
        }).startLogin();
    }
}
