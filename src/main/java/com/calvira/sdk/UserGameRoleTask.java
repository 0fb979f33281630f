/*
 * Submits a user's game role to the server on a background task and handles the reply on the
 * callback. startRequest runs prepare, then starts a RequestAsyncTask whose RoleResponseCallback
 * calls ApiService in doInBackground and handles the outcome in onResponse. Status "100" with data
 * goes to the caller's ActionCallBack. Other statuses show a toast, and status "2000" also resets
 * the SDK to a visitor session.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.http.request.UserGameRoleRequest;
import com.calvira.sdk.http.response.UserGameRoleResponse;
import com.calvira.sdk.manager.ActivityRegistry;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

import org.apache.log4j.Logger;

public class UserGameRoleTask extends BaseTask<UserGameRoleRequest> {
    private Logger logger = Logger.getLogger(UserGameRoleTask.class);


    /**
     * prepare() must run before the task is built, because it may set up the state that the task
     * uses.
     */
    public void startRequest() {
        prepare();
        requestTask = new RequestAsyncTask(context, new RoleResponseCallback(), tag);
        if (TelephoneUtil.hasHoneycomb()) {
            // On Honeycomb and later, the task runs on the SDK's shared WorkExecutorPool; older
            // versions use the default execute().
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }


    private class RoleResponseCallback implements RequestCallBack<UserGameRoleResponse> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public UserGameRoleResponse doInBackground() throws LoginException {
            UserGameRoleResponse accountResponse = null;
            try {
                accountResponse = ApiService.submitUserGameRole(request, context);
                logger.info(LogTags.h + ""+"   ：doInBackground。。。[： " + accountResponse + " ]");
            } catch (Exception e) {
                logger.error(LogTags.h + " 请检查网络是否正常，稍后重试！ ", e);
                throw new LoginException("登陆异常，请检查网络是否正常，稍后重试！");
            }
            return accountResponse;
        }

        @Override
        public void onResponse(String status, String msg, UserGameRoleResponse data) {
            // The loading dialog closes before any branch, so it closes on success and failure
            // alike.
            DialogManager.getInstance().closeLoadingDialog();
            if ("100".equals(status) && data != null) {
                if (UserGameRoleTask.this.callback != null) {
                    UserGameRoleTask.this.callback.onActionResult(status, data);
                }
            } else {
                // With debugEnabled, every failure only shows a toast, so a "2000" status then
                // skips the reset below.
                if (SdkConfig.debugEnabled) {
                    ToastUtil.showToast(msg, context);
                } else if ("2000".equals(status)) {
                    ToastUtil.showToast(msg, context);
                    // Order matters here. User info is cleared and activities, dialogs and float
                    // views are torn down before loginAsVisitor runs. The logout callback's
                    // onSwitch is called last, and only if one is registered.
                    LoginDispatcher.setUserInfo(null);
                    ActivityRegistry.getInstance().finishAll(); //关闭所在的activity
                    DialogManager.getInstance().closeAllDialog();
                    FloatViewManager.getInstance().releaseAllViews();
                    LoginDispatcher.loginAsVisitor(context);
                    if (CallBackManager.getInstance().getLogoutAccountCallBack() != null) {
                        CallBackManager.getInstance().getLogoutAccountCallBack().onSwitch();
                    }
                } else {
                    ToastUtil.showToast(msg, context);
                }
            }
        }
    }


    public UserGameRoleTask(Context context, UserGameRoleRequest request, String tag, ActionCallBack callBack) {
        super(context, request, tag, callBack);
    }
}
