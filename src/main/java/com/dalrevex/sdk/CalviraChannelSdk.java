/*
 * Bridges the game-facing union SDK calls to the XJGame channel SDK. Each override builds XJGame
 * request objects or parameter maps from union data and Constants, calls XJGame with the inherited
 * activity, and maps XJGame callbacks back onto the union callbacks held in CallbackManager.
 * UserInfoHolder holds the logged-in user: it is filled after a successful union login and cleared
 * on logout, account switch and exit. Lifecycle overrides mostly log, and some also forward to
 * XJGame. onResume, onPause and onConfigurationChanged skip XJGame while activity is null, but
 * init, login, exit and payOrder pass it on unchecked.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.LogoutCallBack;
import com.dalrevex.sdk.callback.PayCallBack;
import com.dalrevex.sdk.callback.SwitchAccountCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.constant.Constants;
import com.dalrevex.sdk.entity.LoginData;
import com.dalrevex.sdk.http.request.UnionLoginRequest;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;
import com.dalrevex.sdk.http.response.UnionLoginResponse;
import com.dalrevex.sdk.util.UnionLog;
import com.calvira.sdk.callback.ExitCallBack;
import com.calvira.sdk.callback.LoginCallBack;
import com.calvira.sdk.callback.LogoutAccountCallBack;
import com.calvira.sdk.callback.PayH5CallBack;
import com.calvira.sdk.callback.RegisterCallBack;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.BuildOrderRequest;
import com.calvira.sdk.http.request.UserGameRoleRequest;
import com.calvira.sdk.util.XJGame;

import java.util.HashMap;
import java.util.Map;

public class CalviraChannelSdk extends BasePresenter {

    /**
     * Prefix joined to every debug and channel log message written by this class.
     */
    private static final String TAG = "d";

    public CalviraChannelSdk() {
    }

    public CalviraChannelSdk(Context context) {
        super(context);
    }

    @Override
    public void setShowLoading(boolean show) {
        // The flag only switches XJGame's debug mode; no loading indicator is shown here.
        XJGame.setDebugMode(show);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes that arrive before an activity is set are dropped rather than
        // forwarded.
        if (activity != null) {
            XJGame.onConfigurationChanged(activity, newConfig);
        }
    }

    @Override
    public void init(Map<String, String> map, final AuthCallBack callback) {
        // The map must not be null. Keys the caller left out are stored as null values, because
        // HashMap accepts null values.
        UnionLog.debug(TAG + "==>authorization");
        System.out.println("XJ_SDK_LOG==>authorization11");
        // The channel test URL is overridden only when Constants.testUrl is non-empty; otherwise
        // XJGame keeps its own default.
        if (!TextUtils.isEmpty(Constants.testUrl)) {
            XJGame.setTestUrl(Constants.testUrl);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("screentype",map.get("screentype"));
        params.put("fullScreen",map.get("fullScreen"));
        params.put("introduction",map.get("introduction"));
        params.put("pid",Constants.CHL_GAME_PID);
        params.put("gameid",Constants.CHL_GAME_ID);
        params.put("gameName",Constants.gameName);
        params.put("unionPid",Constants.unionPid);
        params.put("assetFileName",map.get("assetFileName"));
        params.put("oaidLibraryString",map.get("oaidLibraryString"));
        params.put("oaid",map.get("oaid"));
        // Each channel authorization outcome is passed one-to-one to the union callback, which may
        // be null.
        XJGame.authorization(activity, params, new com.calvira.sdk.callback.AuthCallBack() {
            @Override
            public void onAuthFailed() {
                LogManager.getDefaultLogger().log(TAG, "渠道授权失败");
                if (callback != null) {
                    callback.onAuthFailed();
                }
            }

            @Override
            public void onAuthSuccess() {
                LogManager.getDefaultLogger().log(TAG, "渠道授权成功");
                if (callback != null) {
                    callback.onAuthSuccess();
                }
            }
        });
    }

    @Override
    public void setAuthCallback(AuthCallBack callback) {
        UnionLog.debug(TAG + "==>init1");
        // Registers the channel-side listener for logouts and account switches started inside
        // XJGame. Both branches clear UserInfoHolder before notifying, so game code running in the
        // callback already sees no current user.
        XJGame.registerLogoutCallBack(new LogoutAccountCallBack() {
            @Override
            public void onLogout() {
                UnionLog.debug(TAG + " :onLogout");
                LogoutCallBack logoutCallBack = CallbackManager.getInstance().getLogoutCallBack();
                UserInfoHolder.setUserInfo(null);
                if (logoutCallBack != null) {
                    logoutCallBack.onLogoutSuccess();
                }
            }

            @Override
            public void onSwitch() {
                UnionLog.debug(TAG + " :onSwitch");
                SwitchAccountCallBack switchAccountCallBack = CallbackManager.getInstance().getSwitchAccountCallBack();
                UserInfoHolder.setUserInfo(null);
                if (switchAccountCallBack != null) {
                    switchAccountCallBack.onSwitchAccountSuccess();
                }
            }
        });
    }

    @Override
    public void login() {
        UnionLog.debug(TAG + "==>login");
        // Both the login and the register listeners are registered in this one call. Each success
        // path builds a UnionLoginRequest from the channel UserInfo and sends it through
        // loginWithRequest.
        XJGame.login(activity, new LoginCallBack() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                UnionLoginRequest loginRequest = new UnionLoginRequest();
                loginRequest.setLoginName(userInfo.getLoginName());
                loginRequest.setChannelUserNo(userInfo.getUserNo());
                loginRequest.setBindMobileNo(userInfo.getBindMobileNo());
                // The request is sent when both check constants are empty, or when they are not
                // both "100". For example, A="100" with B empty fails the empty test and then
                // fails the "100" test, so the inner else still calls loginWithRequest.
                if (TextUtils.isEmpty(Constants.loginCheckA) && TextUtils.isEmpty(Constants.loginCheckB)) {
                    //渠道未提供，则直接通行
                    loginWithRequest(loginRequest);
                } else {
                    if ("100".equals(Constants.loginCheckA) && "100".equals(Constants.loginCheckB)) {
                        //todo交由渠道执行
                    } else {
                        loginWithRequest(loginRequest);
                    }
                }
            }

            @Override
            public void onLoginFail() {
                com.dalrevex.sdk.callback.LoginCallBack callBack = CallbackManager.getInstance().getLoginCallBack();
                if (callBack != null) {
                    callBack.onLoginFail();
                }
            }

            @Override
            public void onLoginCancel() {
                com.dalrevex.sdk.callback.LoginCallBack callBack = CallbackManager.getInstance().getLoginCallBack();
                if (callBack != null) {
                    callBack.onLoginCancel();
                }
            }
        });
        XJGame.register(activity, new RegisterCallBack() {
            @Override
            public void onRegisterSuccess(UserInfo userInfo) {
                UnionLoginRequest loginRequest = new UnionLoginRequest();
                loginRequest.setLoginName(userInfo.getLoginName());
                // Unlike the login path, a fresh registration also copies the bind mobile number
                // into the phone field.
                loginRequest.setPhone(userInfo.getBindMobileNo());
                loginRequest.setChannelUserNo(userInfo.getUserNo());
                loginRequest.setBindMobileNo(userInfo.getBindMobileNo());
                if (TextUtils.isEmpty(Constants.loginCheckA) && TextUtils.isEmpty(Constants.loginCheckB)) {
                    //渠道未提供，则直接通行
                    loginWithRequest(loginRequest);
                } else {
                    if ("100".equals(Constants.loginCheckA) && "100".equals(Constants.loginCheckB)) {
                        //todo交由渠道执行
                    } else {
                        loginWithRequest(loginRequest);
                    }
                }
            }

            @Override
            public void onRegisterFail() {
                // A failed registration is reported to the game as a login failure, because no
                // separate register callback exists on the union side.
                if (CallbackManager.getInstance().getLoginCallBack() != null) {
                    CallbackManager.getInstance().getLoginCallBack().onLoginFail();
                }
            }
        });
    }

    @Override
    public void logout() {
        UnionLog.debug(TAG + "==>logout");
        // When XJGame reports no active session, nothing happens and UserInfoHolder is left as it
        // is.
        if (XJGame.isLogin()) {
            UserInfoHolder.setUserInfo(null);
            XJGame.logoutAccount();
        }
    }

    @Override
    public void switchAccount() {
        // The game learns of the result through the onSwitch listener registered in
        // setAuthCallback, not from this call.
        UserInfoHolder.setUserInfo(null);
        UnionLog.debug(TAG + "==>switchAccount");
        XJGame.switchAccount(activity);
    }

    @Override
    public void exit() {
        // The user is cleared before the channel exit flow starts, so it stays cleared even if the
        // exit listener never fires.
        UserInfoHolder.setUserInfo(null);
        UnionLog.debug(TAG + "==>exit");
        XJGame.exit(activity, new ExitCallBack() {
            @Override
            public void onExit() {
                UnionExitCallBack exitCallBack = CallbackManager.getInstance().getExitCallBack();
                if (exitCallBack != null) {
                    exitCallBack.onExit();
                }
            }
        });
    }

    public void loginWithRequest(UnionLoginRequest loginRequest) {
        // LoginControl runs the union login request. Its result is cast to UnionLoginResponse, so
        // the action must deliver that type with non-null data.
        LoginControl control = new LoginControl(activity, loginRequest, new ActionCallBack() {

            @Override
            public void onActionResult(String action, Object data) {
                UnionLoginResponse bean = (UnionLoginResponse) data;
                LoginData loginData = new LoginData();
                // Only user number, login name and token go to the game in LoginData, while
                // UserInfoHolder keeps the whole response data.
                loginData.setUserNo(bean.getData().getUserNo());
                loginData.setLoginName(bean.getData().getLoginName());
                loginData.setToken(bean.getData().getToken());
                UserInfoHolder.setUserInfo(bean.getData());
                if (CallbackManager.getInstance().getLoginCallBack() != null) {
                    CallbackManager.getInstance().getLoginCallBack().onLoginSuccess(loginData);
                }
            }
        });
        control.execute();
    }

    @Override
    public void payOrder(UnionBuildOrderResponse buildOrderBean) {
        UnionLog.debug(TAG + "==>pay");
        System.out.println("XJChannelSDK 调用支付时间 ： " + System.currentTimeMillis());
        BuildOrderRequest orderRequest = new BuildOrderRequest();
        // Order money must be a whole-number string. A value such as "6.00", or null, makes
        // Long.parseLong throw NumberFormatException before the channel is called.
        orderRequest.setAmount(Long.parseLong(buildOrderBean.getData().getOrderMoney()));
        orderRequest.setGamersRole(buildOrderBean.getData().getGamersRole());
        orderRequest.setGamersRoleId(buildOrderBean.getData().getGamersRoleId());
        orderRequest.setGamersGrade(buildOrderBean.getData().getGamersGrade());
        orderRequest.setProductName(buildOrderBean.getData().getProductName());
        // The game server name fills both serverName and companyServerName. The remark travels as
        // extra, and the union order number becomes the company order number.
        orderRequest.setServerName(buildOrderBean.getData().getGameServerName());
        orderRequest.setServerNum(buildOrderBean.getData().getGameServerId());
        orderRequest.setCompanyServerName(buildOrderBean.getData().getGameServerName());
        orderRequest.setExtra(buildOrderBean.getData().getRemark());
        orderRequest.setCompanyOrderNo(buildOrderBean.getData().getOrderNo());
        orderRequest.setUserNo(buildOrderBean.getData().getUserNo());
        orderRequest.setLoginName(buildOrderBean.getData().getLoginName());

        XJGame.payH5(activity, orderRequest, new PayH5CallBack() {
            @Override
            public void onPaySuccess() {
                // The payInProgress flag is cleared on both outcomes so another payment can start.
                Constants.payInProgress = false;
                PayCallBack payCallBack = CallbackManager.getInstance().getPayCallBack();
                if (payCallBack != null) {
                    payCallBack.onPaySuccess();
                }
            }

            @Override
            public void onPayFailed() {
                // Cleared here too, so a failed payment does not block the next one.
                Constants.payInProgress = false;
                PayCallBack payCallBack = CallbackManager.getInstance().getPayCallBack();
                if (payCallBack != null) {
                    payCallBack.onPayFailed();
                }
            }
        });
    }

    @Override
    public void submitGameRole(UnionUserGameRoleRequest userRoleInfo) {
        UnionLog.debug(TAG + "==>userRoleInfo = [" + userRoleInfo + "]");
        // Copies role fields from the union request into the channel request. The server id maps
        // to serverNum.
        UserGameRoleRequest roleInfo = new UserGameRoleRequest();
        roleInfo.setGamersGrade(userRoleInfo.getGamersGrade());
        roleInfo.setGamersRole(userRoleInfo.getGamersRole());
        roleInfo.setGamersRoleId(userRoleInfo.getGamersRoleId());
        roleInfo.setServerNum(userRoleInfo.getGameServerId());
        roleInfo.setServerName(userRoleInfo.getGameServerName());
        roleInfo.setLoginName(userRoleInfo.getLoginName());
        roleInfo.setUserNo(userRoleInfo.getUserNo());
        //demo 可根据厂商要求自行添加其它参数
        roleInfo.setPid(Constants.CHL_GAME_PID);
        roleInfo.setGameId(Constants.CHL_GAME_ID);
        roleInfo.setGameName(Constants.gameTitle);
        UnionLog.debug(TAG + "==> userRoleInfo [modify params] [" + userRoleInfo + "]");
        XJGame.submitUserGameRole(activity, roleInfo);
    }

    @Override
    public void onResume() {
        UnionLog.debug(TAG + "==>onResume");
        if (activity != null) {
            // Forwarded to XJGame only when an activity is present.
            XJGame.onResume(activity);
        }
    }

    @Override
    public void onStop() {
        UnionLog.debug(TAG + "==>onStop");

    }

    @Override
    public void onStart() {
        UnionLog.debug(TAG + "==>onStart");
    }

    @Override
    public void onPause() {
        UnionLog.debug(TAG + "==>onPause");
        if (activity != null) {
            XJGame.onPause(activity);
        }
    }

    @Override
    public void onDestroy() {
        UnionLog.debug(TAG + "==>onDestroy");
    }

    @Override
    public void showLoading() {

    }

    @Override
    @Deprecated
    public void onCreate(Bundle savedInstanceState) {
        UnionLog.debug(TAG + "==>onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState, Activity activity) {
        UnionLog.debug(TAG + "==>onCreate");
        // XJGame gets the activity before the superclass handles onActivityCreated.
        XJGame.setContext(activity);
        super.onActivityCreated(savedInstanceState, activity);
    }

    @Override
    public void onCreateApp(Application application) {
        // XJGame is initialised with the Application here, separately from the per-activity
        // setContext call.
        XJGame.onCreate(application);
        UnionLog.debug(TAG + "==>onCreate APP");
    }


    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        //渠道未做适配
    }

    @Override
    public void onDestroyApp(Application application) {
        UnionLog.debug(TAG + "==>onDestroy");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        UnionLog.debug(TAG + "==>onResume");
        // Permission results are forwarded as they are, without checking the request code, so
        // XJGame filters its own requests.
        XJGame.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnionLog.debug(TAG + "==>onActivityResult");
        // Activity results are likewise forwarded unfiltered.
        XJGame.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleIntent(Intent intent) {
        //渠道未做适配
    }
}
