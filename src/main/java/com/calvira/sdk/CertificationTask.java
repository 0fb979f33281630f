/*
 * Runs a certification request in the background and maps the result code onto cached
 * certification state. doInBackground calls ApiService.certify and wraps any failure in a
 * LoginException. onResponse closes the loading dialog, then updates SdkConfig.isCertification and
 * the user held by LoginDispatcher, and reports to the caller's ActionCallBack. Codes "104" and
 * "105" reach the callback as "100", and "2000" ends the session and logs in as a visitor.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.update.CertificationRequest;
import com.calvira.sdk.manager.ActivityRegistry;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

/**
 * Sends the real-name certification request and updates the cached user and SdkConfig.isCertification
 * from the result code.
 */
public class CertificationTask extends BaseTask<CertificationRequest> {

    public CertificationTask(Context context, CertificationRequest request,
                             String tag, ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    public void execute() {
        prepare();
        requestTask = new RequestAsyncTask(context, new CertificationTaskCallback(), tag);
        // When hasHoneycomb is true the task runs on WorkExecutorPool's executor; otherwise the
        // plain execute path is used.
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance(), new Void[0]);
        } else {
            requestTask.execute(new Void[0]);
        }
    }

    private class CertificationTaskCallback implements RequestCallBack<BaseResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public BaseResponse doInBackground() throws LoginException {
            try {
                return ApiService
                        .certify((CertificationRequest) request, context);
            } catch (Exception e) {
                // Every exception, not only network failures, becomes this one message, and the
                // original cause is dropped.
                throw new LoginException("登陆异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String errorCode, String retMsg,
                               BaseResponse response) {
            DialogManager.getInstance().closeLoadingDialog();
            UserInfo userInfo = LoginDispatcher.getUserInfo();
            // Success needs both "100" and a non-null response; "100" with a null response falls
            // through to the failure branch and sets certification to "0".
            if ("100".equals(errorCode)&&response != null) {
                SdkConfig.isCertification = "1";
                if (userInfo != null) userInfo.setIsCertification("1");
                callback.onActionResult("100", response);
            } else if ("104".equals(errorCode)) {

                // "104" counts as certified even when the response is null, and the callback still
                // receives "100".
                SdkConfig.isCertification = "1";
                if (userInfo != null) userInfo.setIsCertification("1");
                callback.onActionResult("100", response);

            } else if ("105".equals(errorCode)) {

                // "105" does the same as "104" and also starts online-time tracking through XJGame
                // when a user is cached.
                SdkConfig.isCertification = "1";
                if (userInfo != null) userInfo.setIsCertification("1");
                // A null user skips the minor online-time tracking.
                if(userInfo != null){
                    XJGame.startImmaturityOnlineTime(context, userInfo);
                }
                callback.onActionResult("100", response);
            } else {
                // "2000" clears the cached user, finishes registered activities, closes dialogs
                // and float views, then logs in as a visitor, leaving SdkConfig.isCertification
                // unchanged; the local userInfo still refers to the old user.
                if("2000".equals(errorCode)){
                    LoginDispatcher.setUserInfo((UserInfo)null);
                    ActivityRegistry.getInstance().finishAll();
                    DialogManager.getInstance().closeAllDialog();
                    FloatViewManager.getInstance().releaseAllViews();
                    LoginDispatcher.loginAsVisitor(context);
                    if (CallBackManager.getInstance().getLogoutAccountCallBack() != null) {
                        CallBackManager.getInstance().getLogoutAccountCallBack().onSwitch();
                    }
                }else {
                    SdkConfig.isCertification = "0";
                    if (userInfo != null) userInfo.setIsCertification("0");
                }
                // Each failure code, including "2000", notifies the global certification callback
                // before the task's own callback.
                if(CallBackManager.getInstance().getCertificationCallBack() != null){
                    CallBackManager.getInstance().getCertificationCallBack().onCertificationFailed();
                }
                // Unlike the success codes, the callback gets the original error code and the
                // message string instead of the response.
                callback.onActionResult(errorCode, retMsg);
            }


        }

    }
}
