/*
 * Runs an account login off the main thread and turns the server's answer into saved user state
 * and callbacks. startLogin wraps a LoginCallback in a RequestAsyncTask; the callback calls
 * ApiService.login in the background and handles the result in onResponse. Code "100" stores the
 * user in OrderStore and SdkConfig, then branches to visitor, third-party or ordinary-account
 * handling; each saves the account locally, records the last login type and notifies the global
 * login callback, the task's callback and loginLoadingCallBack with "100". Code "12218" does a
 * similar save inline, and any other result shows msg as a toast and reports "201".
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.LoginLoadingCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.constant.ServerConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.entity.VisitorUserInfo;
import com.calvira.sdk.http.request.login.LoginRequest;
import com.calvira.sdk.http.response.login.LoginResponse;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.DateUtil;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

import java.util.Date;

public class LoginController extends BaseTask<LoginRequest> {

    /**
     * Optional second listener that only gets the status string, "100" or "201", never the user
     * data.
     */
    public LoginLoadingCallBack loginLoadingCallBack;

    public LoginController(Context context, LoginRequest request, String tag, ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    public void setLoginLoadingCallBack(LoginLoadingCallBack loginLoadingCallBack) {
        this.loginLoadingCallBack = loginLoadingCallBack;
    }

    public void startLogin() {
        super.prepare();
        this.requestTask = new RequestAsyncTask(context, new LoginCallback(), tag);
        // When TelephoneUtil.hasHoneycomb is true the task runs on WorkExecutorPool's executor,
        // otherwise through plain execute.
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance(), new Void[0]);
        } else {
            requestTask.execute(new Void[0]);
        }
    }

    public class LoginCallback implements RequestCallBack<LoginResponse> {

        @Override
        public LoginResponse doInBackground() throws LoginException {
            // Any failure of the login call becomes a LoginException carrying one fixed message,
            // so the original cause is not passed on.
            try {
                return ApiService.login(context, request);
            } catch (Exception e) {
                throw new LoginException("登陆异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(String responseCode, String msg, LoginResponse response) {
            // The loading dialog is closed before the code is checked, so it closes on success and
            // failure alike.
            DialogManager.getInstance().closeLoginLoadingDialog();
            if ("100".equals(responseCode) && response != null) {
                UserInfo userInfo = response.getData();
                // The login id is compared with both the bound phone and the bound email, so the
                // matching flag becomes "1" and the other stays as received.
                if (request.getLoginId().equals(userInfo.getBindMobileNo())) {
                    userInfo.setIsPhoneLogin("1");
                }
                if (request.getLoginId().equals(userInfo.getBindEmail())) {
                    userInfo.setIsEmailLogin("1");
                }
                SdkConfig.isTelecom = false;
                // An empty certification value keeps the previous SdkConfig.isCertification, which
                // onThirdLoginSuccess later reads to decide its prompt.
                if (!TextUtils.isEmpty(userInfo.getIsCertification())) {
                    SdkConfig.isCertification = userInfo.getIsCertification();
                }
                OrderStore.setUserInfo(userInfo);
                SdkConfig.partnerId = "";
                SdkConfig.loginStatus = "100";
                XJGame.startOnlineTimeHeart(context, userInfo);
                SdkConfig.autoLogin = false;
                SdkConfig.updateUrl = "";
                // Session values go into SdkConfig: loginUrl holds the login name, registerUrl the
                // VIP grade, payUrl the user number and logoutUrl the token; the 12218 branch sets
                // the same four.
                SdkConfig.loginUrl = userInfo.getLoginName();
                SdkConfig.registerUrl = userInfo.getVipGrade();
                SdkConfig.payUrl = userInfo.getUserNo();
                SdkConfig.logoutUrl = userInfo.getToken();

                // Visitor status "100" is checked before the type id, so only non-visitor accounts
                // are split into type 3 or 4 versus others, and only they start the immaturity
                // timer when whetherAdult is "101".
                if ("100".equals(userInfo.getVisitor())) {
                    onVisitorLoginSuccess(userInfo);
                } else {
                    if ("3".equals(userInfo.getTypeId()) || "4".equals(userInfo.getTypeId())) {
                        onThirdLoginSuccess(userInfo);
                    } else {
                        onUserLoginSuccess(userInfo);
                    }
                    if ("101".equals(userInfo.getWhetherAdult())) {
                        XJGame.startImmaturityOnlineTime(context, userInfo);
                    }
                }
            } else if ("12218".equals(responseCode)) {
                // This branch does not update OrderStore, isTelecom, isCertification or partnerId,
                // and starts the immaturity timer without checking whetherAdult. The global login
                // callback gets the raw response data, while the task's callback gets the rebuilt
                // userInfo.
                UserInfo info = response.getData();
                UserInfo userInfo = new UserInfo(info, false);
                SdkConfig.loginStatus = "100";
                XJGame.startOnlineTimeHeart(context, info);
                SdkConfig.autoLogin = false;
                SdkConfig.updateUrl = "";
                SdkConfig.loginUrl = info.getLoginName();
                SdkConfig.registerUrl = info.getVipGrade();
                SdkConfig.payUrl = info.getUserNo();
                SdkConfig.logoutUrl = info.getToken();
                if ("3".equals(info.getTypeId()) || "4".equals(info.getTypeId())) {
                    UserInfoDao userInfoDao = new UserInfoDao(context);
                    // Clearing first leaves the store holding only this third-party account.
                    userInfoDao.clearUsers();
                    userInfo.setThirdpartyNo(request.getThirdpartyNo());
                    userInfo.setNickname(request.getThirdpartyRemark());
                    userInfo.setLastLoginTime(DateUtil.dateToStrLong(new Date()));
                    userInfoDao.saveUser(userInfo);
                    userInfoDao.close();
                    LoginDispatcher.saveLastLoginUserType(context, Integer.parseInt(info.getTypeId()));
                } else {
                    UserInfoDao2 userInfoDao2 = new UserInfoDao2(context);
                    userInfo.setLoginPwd(request.getYmPwd());
                    // An empty game name falls back to SdkConfig.bindUrl.
                    userInfo.setGameName(TextUtils.isEmpty(userInfo.getGameName()) ? SdkConfig.bindUrl : userInfo.getGameName());
                    userInfo.setLastLoginTime(DateUtil.dateToStrLong(new Date()));
                    userInfoDao2.saveUser(userInfo);
                    userInfoDao2.close();
                    // Unlike the third-party case, the saved login type comes from the request's
                    // type id, not the response's.
                    LoginDispatcher.saveLastLoginUserType(context, Integer.parseInt(request.getTypeId()));
                }
                LoginDispatcher.setUserInfo(userInfo);
                if (CallBackManager.getInstance().getLoginCallBack() != null) {
                    CallBackManager.getInstance().getLoginCallBack().onLoginSuccess(info);
                }
                XJGame.startImmaturityOnlineTime(context, info);
                if (callback != null) {
                    callback.onActionResult("100", userInfo);
                }
                if (loginLoadingCallBack != null) {
                    loginLoadingCallBack.onActionResult("100");
                }
            } else {
                // Reached for any code other than "100" and "12218", and also for "100" with a
                // null response; both listeners get "201", and the task's callback also gets the
                // server message.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onActionResult("201", msg);
                }
                if (loginLoadingCallBack != null) {
                    loginLoadingCallBack.onActionResult("201");
                }
            }
        }

        private void onUserLoginSuccess(UserInfo userInfo) {
            LogUtil.debugM("LoginControl", "userLoginSuccess");
            UserInfo userInfo2 = new UserInfo(userInfo, false);
            UserInfoDao2 userDao = new UserInfoDao2(context);
            // The stored record adds the request's password, a game name that falls back to
            // SdkConfig.bindUrl, and the current time as last login.
            userInfo2.setLoginPwd(request.getYmPwd());
            userInfo2.setGameName(TextUtils.isEmpty(userInfo.getGameName()) ? SdkConfig.bindUrl : userInfo.getGameName());
            userInfo2.setLastLoginTime(DateUtil.dateToStrLong(new Date()));
            userDao.saveUser(userInfo2);
            userDao.close();
            // LoginDispatcher gets another UserInfo built from userInfo2, while the listeners
            // below receive userInfo2 itself.
            LoginDispatcher.setUserInfo(new UserInfo(userInfo2, false));
            // A null or non-numeric type id makes Integer.parseInt throw here, after the record
            // has been saved but before any listener is notified.
            LoginDispatcher.saveLastLoginUserType(context, Integer.parseInt(userInfo.getTypeId()));
            if (CallBackManager.getInstance().getLoginCallBack() != null) {
                CallBackManager.getInstance().getLoginCallBack().onLoginSuccess(userInfo2);
            }
            if (callback != null) {
                callback.onActionResult("100", userInfo2);
            }
            if (loginLoadingCallBack != null) {
                loginLoadingCallBack.onActionResult("100");
            }
        }

        private void onVisitorLoginSuccess(UserInfo userInfo) {
            LogUtil.debugM("LoginControl", "visitorLoginSuccess");
            VisitorInfoDao visitorDao = new VisitorInfoDao(context);
            VisitorUserInfo visitorInfo = new VisitorUserInfo(userInfo, false);
            visitorInfo.setLoginPwd(request.getYmPwd());
            visitorInfo.setModifierTime(DateUtil.dateToStrLong(new Date()));

            visitorDao.save(visitorInfo);

            LoginDispatcher.setVisitorUserInfo(new VisitorUserInfo(visitorInfo, false));
            LoginDispatcher.saveLastLoginUserType(context, 2);      // save last login user type
            ChannelPrefs prefs = ChannelPrefs.getInstance(context);
            // The visitor's user number is also kept in ChannelPrefs under "visitor_account".
            prefs.putString("visitor_account", userInfo.getUserNo());
            if (CallBackManager.getInstance().getLoginCallBack() != null) {
                CallBackManager.getInstance().getLoginCallBack().onLoginSuccess(visitorInfo);
            }
            // The heartbeat checked below comes from the record the DAO returns for this user
            // number after the save.
            VisitorUserInfo info = visitorDao.getVisitor(visitorInfo.getUserNo());
            visitorDao.close();
            // 游客倒计时
            if (Integer.parseInt(info.getHeartbeat()) >= ServerConfig.timeoutSeconds) {
                // A heartbeat at or above ServerConfig.timeoutSeconds forces the upgrade dialog
                // and starts no visitor timer. With a timeout of 3600, a heartbeat of 3600 forces
                // the upgrade, while 3599 starts the visitor countdown and shows the tips dialog.
                DialogManager.getInstance().showForceVisitorUpgradeDialog(context);
            } else {
                XJGame.startVisitorOnlineTime(context);
                DialogManager.getInstance().showVisitorAccountUpgradeTipsDialog(context, false);
            }
            // Here the task's callback gets the response's userInfo rather than the saved
            // visitorInfo.
            if (callback != null) {
                callback.onActionResult("100", userInfo);
            }
            if (loginLoadingCallBack != null) {
                loginLoadingCallBack.onActionResult("100");
            }
        }

        private void onThirdLoginSuccess(UserInfo userInfo) {
            LogUtil.debugM("LoginControl", "thirdLoginSuccess");
            UserInfo info = new UserInfo(userInfo, false);
            UserInfoDao userInfoDao = new UserInfoDao(context);
            // Clearing first leaves the store holding only this third-party account.
            userInfoDao.clearUsers();
            info.setThirdpartyNo(request.getThirdpartyNo());
            info.setNickname(request.getThirdpartyRemark());
            info.setLastLoginTime(DateUtil.dateToStrLong(new Date()));
            userInfoDao.saveUser(info);
            userInfoDao.close();
            LoginDispatcher.setUserInfo(info);
            LoginDispatcher.saveLastLoginUserType(context, Integer.parseInt(userInfo.getTypeId()));
            if (CallBackManager.getInstance().getLoginCallBack() != null) {
                CallBackManager.getInstance().getLoginCallBack().onLoginSuccess(info);
            }
            // 判断是否弹出提升
            Message msg = Message.obtain();
            // No phone bound sends 0x1111; otherwise "0" in isCertification sends 0x1112. If neither
            // applies, the message is still sent with what 0, and obj says whether either flag
            // equals "100".
            if (TextUtils.isEmpty(userInfo.getBindMobileNo())) {
                msg.what = 0x1111;
                msg.obj = ("100".equals(SdkConfig.dialogText) || "100".equals(SdkConfig.dialogTitle));
            } else if ("0".equals(SdkConfig.isCertification)) {
                msg.what = 0x1112;
                msg.obj = ("100".equals(SdkConfig.menuColor) || "100".equals(SdkConfig.menuFont));
            }
            XJGame.MAIN_HANDLER.sendMessage(msg);
            // Listeners receive info, the saved record with the third-party number and nickname,
            // rather than the response's userInfo.
            if (callback != null) {
                callback.onActionResult("100", info);
            }
            if (loginLoadingCallBack != null) {
                loginLoadingCallBack.onActionResult("100");
            }
        }

    }

}
