/*
 * Runs a password update through RequestAsyncTask with an UpdatePwdCallback. execute calls
 * BaseTask's prepare first, then starts the task on WorkExecutorPool. The worker calls
 * ApiService.updatePwd and turns any exception into a LoginException with a fixed message, so
 * RequestAsyncTask reports it as "201". Back on the main thread the loading dialog is closed
 * whatever the code.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.update.UpdatePwdRequest;
import com.calvira.sdk.http.response.update.UpdatePwdResponse;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

/**
 * 修改/重置密码任务：关闭加载框；只有成功（"100"）才回调，失败时提示服务器的消息
 */
public class RequestDialogTask extends BaseTask<UpdatePwdRequest> {

    public RequestDialogTask(Context context, UpdatePwdRequest request, String tag, ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    @Override
    public void execute() {
        prepare();
        // Raw type, since RequestAsyncTask is generic in the response type of the callback.
        requestTask = new RequestAsyncTask(context, new UpdatePwdCallback(), tag);
        // executeOnExecutor needs Honeycomb, so older systems fall back to plain execute.
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }

    private class UpdatePwdCallback implements RequestCallBack<UpdatePwdResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public UpdatePwdResponse doInBackground() throws LoginException {
            try {
                return ApiService.updatePwd(request, context);
            } catch (Exception e) {
                throw new LoginException("修改失败，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String message, UpdatePwdResponse response) {
            DialogManager.getInstance().closeLoadingDialog();
            // For any other code the ActionCallBack is not called at all, so its owner hears only
            // of success.
            if ("100".equals(code)) {
                if (callback != null) {
                    callback.onActionResult(code, response);
                }
            } else {
                // The message comes from RequestAsyncTask: the server's msg, the offline text for
                // "202", or the wrapped exception text.
                ToastUtil.showToast(message, context);
            }
        }
    }
}
