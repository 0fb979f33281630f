/*
 * Runs a registration request in the background and routes its result. start prepares the task
 * through BaseTask, then runs a RequestAsyncTask whose RegisterCallback calls ApiService.register
 * in doInBackground and handles the outcome in onResponse. A success with mark "100" fills global
 * SdkConfig fields, starts the online-time heartbeat, saves the user through OrderStore and takes
 * either the visitor path or the normal account path. Each path stores the account locally,
 * records the last login type and notifies the register and action callbacks. Any other result
 * reports "201" with the server message.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.entity.VisitorUserInfo;
import com.calvira.sdk.http.request.login.RegisterRequest;
import com.calvira.sdk.http.response.login.RegisterResponse;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LocalBroadcastHelper;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.DateUtil;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

import java.util.Date;

/**
 * 类描述：注册处理
 *
 */
public class RegisterControl extends BaseTask<RegisterRequest> {

    /**
     *
     * @param context 上下文
     * @param request 注册请求参数
     * @param tag  标记
     * @param callback 回调
     */
    public RegisterControl(Context context, RegisterRequest request,final String tag, ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    public void start() {
        super.prepare();
        this.requestTask = new RequestAsyncTask<RegisterResponse>(context, new RegisterCallback(), tag);
        // From Honeycomb on, the task runs on the shared WorkExecutorPool instead of the plain
        // execute path.
        if (TelephoneUtil.hasHoneycomb())
            this.requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        else
            this.requestTask.execute();
    }

    private class RegisterCallback implements RequestCallBack<RegisterResponse> {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(String mark, String msg, RegisterResponse result) {
            // The loading dialog is closed and the "isRegister" local broadcast is sent before the
            // mark is checked, so both happen on success and on failure.
            DialogManager.getInstance().closeLoadingDialog();
            Intent intent = new Intent("isRegister");
            LocalBroadcastHelper.getInstance(context).sendBroadcast(intent);
            if ("100".equals(mark) && result != null) {
                UserInfo userInfo = result.getData();
                // Checks whether the registered login name is the bound mobile number or the bound
                // email, so the account is flagged as a phone or an email login.
                if (request.getLoginName().equals(userInfo.getBindMobileNo())) {
                    userInfo.setIsPhoneLogin("1");
                }
                if (request.getLoginName().equals(userInfo.getBindEmail())) {
                    userInfo.setIsEmailLogin("1");
                }
                // isCertification is always "0" here and loginEnabled false; the remaining
                // SdkConfig fields take values from userInfo or from fixed strings.
                String isCertification = "0";
                boolean loginEnabled = false;
                String loginUrl = userInfo.getLoginName();
                String registerUrl = userInfo.getVipGrade();
                String plugin = "100";
                String updateUrl = "";
                String payUrl = userInfo.getUserNo();
                String logoutUrl = userInfo.getToken();
                //设置全局变量
                SdkConfig.isCertification = isCertification;
                SdkConfig.loginEnabled = loginEnabled;
                SdkConfig.loginUrl = loginUrl;
                SdkConfig.registerUrl = registerUrl;
                SdkConfig.loginStatus = plugin;
                XJGame.startOnlineTimeHeart(context, userInfo);
                SdkConfig.autoLogin = false;
                SdkConfig.updateUrl = updateUrl;
                SdkConfig.payUrl = payUrl;
                SdkConfig.logoutUrl = logoutUrl;
                OrderStore.save( userInfo);
                // The register callback is notified only when one is set; the rest of the
                // dispatch runs either way.
                //判断是否是游客注册
                if (!TextUtils.isEmpty(userInfo.getVisitor())
                        && "100".equals(userInfo.getVisitor())) {
                    onVisitorRegistered(userInfo);
                } else {
                    onUserRegistered(request, userInfo);
                }
            } else {
                onRegisterFailed(msg);
            }
        }

        /**
         * 游客注册回调触发处理
         */
        private void onVisitorRegistered(UserInfo userInfo) {
            LogUtil.debugM("RegisterControl","visitorRegisterSuccess");
            VisitorUserInfo info = new VisitorUserInfo(userInfo, false);
            info.setLoginPwd(request.getYwPwd());
            info.setHeartbeat("0");
            info.setCreateRegTime(DateUtil.dateToStrLong(new java.util.Date()));
            info.setModifierTime(DateUtil.dateToStrLong(new java.util.Date()));
            // The visitor record is written and its DAO closed before typeId is set on info.
            VisitorInfoDao visitorDao = new VisitorInfoDao(context);
            visitorDao.save(info);
            visitorDao.close();
            info.setTypeId(String.valueOf(request.getTypeId()));
            LoginDispatcher.setVisitorUserInfo(info);
            // Last login type 2 marks a visitor; the account number is also stored under
            // "visitor_account" in ChannelPrefs.
            LoginDispatcher.saveLastLoginUserType(context, 2);
            ChannelPrefs.getInstance(context).putString("visitor_account", userInfo.getUserNo());
            XJGame.startVisitorOnlineTime(context);
            if (CallBackManager.getInstance().getRegisterCallBack() != null) {
                CallBackManager.getInstance().getRegisterCallBack()
                        .onRegisterSuccess(new VisitorUserInfo(info, false));
            }
            // Result code "100" for visitors.
            if (callback != null) {
                callback.onActionResult("100", userInfo);
            }
        }

        /**
         * 普通用户注册回调触发处理
         *
         * @param request
         *            注册请求参数
         * @param userInfo
         *            用户信息。
         */
        private void onUserRegistered(RegisterRequest request, UserInfo userInfo) {
            LogUtil.debugM("RegisterControl","userRegisterSuccess");
            UserInfoDao2 infoDao = new UserInfoDao2(context);
            UserInfo info = new UserInfo(userInfo, false);
            info.setLoginPwd(request.getYwPwd());
            // Falls back to SdkConfig.bindUrl when the server returns no game name.
            info.setGameName(TextUtils.isEmpty(userInfo.getGameName()) ? SdkConfig.bindUrl
                    : userInfo.getGameName());
                    LoginDispatcher.setUserInfo(info);
                    info.setLastLoginTime(DateUtil.dateToStrLong(new java.util.Date()));
                    infoDao.saveUser(info);
                    infoDao.close();
                    // Type 1 is written first and replaced by 10 when the login name matches the
                    // bound email.
                    LoginDispatcher.saveLastLoginUserType(context, 1);
                    if (request.getLoginName().equals(userInfo.getBindEmail()))
                        LoginDispatcher.saveLastLoginUserType(context,
                                10);

                    if (CallBackManager.getInstance().getRegisterCallBack() != null) {
                        CallBackManager.getInstance().getRegisterCallBack()
                                .onRegisterSuccess(new UserInfo(info, false));
                    }
                    if (callback != null) {
                        callback.onActionResult("101", userInfo);
                    }
                    // When overseaIpStatus is "100", the certification tips dialog is skipped. Otherwise
                    // it is shown only when isCertification is "0".
                    if ("100".equals(SdkConfig.overseaIpStatus))
                        return;
                    else if ("0".equals(SdkConfig.isCertification)) {
                        DialogManager
                                .getInstance()
                                .showCertificationTipsDialog(
                                        context,
                                        "100"
                                                .equals(SdkConfig.userCertificationStatus));
                    }
        }

        /**
         * 注册失败回调处理
         * @param msg 消息
         */
        private void onRegisterFailed(String msg) {
            // The failure message reaches the action callback with code "201"; the register
            // callback is not notified.
            LogUtil.debugM("RegisterControl","registerFailure" + msg);
            if (callback != null) {
                callback.onActionResult("201", msg);
            }
        }

        @Override
        public RegisterResponse doInBackground() throws LoginException {
            RegisterResponse response = null;
            // Any exception from the request, including network errors, becomes a LoginException
            // with a fixed retry message; a null response is returned as is.
            try {
                response = ApiService.register(context, request);
            } catch (Exception e) {
                throw new LoginException("登陆异常，请检查网络是否正常，稍后重试！");
            }
            return response;
        }
    }
}
