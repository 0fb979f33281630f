/*
 * Runs the visitor-upgrade request off the main thread. execute calls prepare, wraps an
 * UpdateVisitorCallback in a RequestAsyncTask and starts it. doInBackground calls
 * ApiService.updateVisitor and turns any failure into a LoginException with a message for the
 * user. onResponse closes the loading dialog; only for result "100" does it stop the visitor
 * online-time runnable and report to the action callback.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.update.UpdateVisitorRequest;
import com.calvira.sdk.http.response.update.UpdateVisitorResponse;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

/**
 * 游客升级成为正式用户任务
 */
public class UpdateVisitorTask extends BaseTask<UpdateVisitorRequest> {

    public UpdateVisitorTask(Context context, UpdateVisitorRequest request,
                             String requestUrl, ActionCallBack callback) {
        super(context, request, requestUrl, callback);
    }

    @Override
    public void execute() {
        prepare();
        requestTask = new RequestAsyncTask(context, new UpdateVisitorCallback(), tag);

        // executeOnExecutor exists from API 11, so older devices fall back to plain execute().
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }

    }

    public class UpdateVisitorCallback implements RequestCallBack<UpdateVisitorResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public UpdateVisitorResponse doInBackground() throws LoginException {
            try {
                return ApiService.updateVisitor((UpdateVisitorRequest) request, context);
            } catch (Exception e) {
                throw new LoginException("升级失败，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String result, String message, UpdateVisitorResponse data) {
            DialogManager.getInstance().closeLoadingDialog();
            // A null result throws here, and any code other than "100" closes the dialog without
            // calling the callback.
            if (result.equals("100")) {
                if (XJGame.runnablevisitorOnlineTime != null) {
                    XJGame.handlerOnlineTime.removeCallbacks(XJGame.runnablevisitorOnlineTime);
                }
                callback.onActionResult(result, message);
            }

        }

    }
}
