/*
 * Runs the verify-code check request off the main thread and reports the server's code and message
 * to an ActionCallBack. execute builds a new RequestAsyncTask around VerifyCodeCheckCallback. Its
 * doInBackground calls ApiService, and its onResponse passes the result on.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.ValidVerifyCodeRequest;
import com.calvira.sdk.http.response.ValidVerifyCodeResponse;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

/**
 * 校验验证码任务：回调得到 code（"100" 为验证码正确）和服务器的 msg
 */
public class VerifyCodeCheckTask extends BaseTask<ValidVerifyCodeRequest> {

    public VerifyCodeCheckTask(Context context, ValidVerifyCodeRequest request, String tag,
                               ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    @Override
    public void execute() {
        prepare();
        // A new RequestAsyncTask is built on each call because an AsyncTask instance can run only
        // once.
        requestTask = new RequestAsyncTask(context, new VerifyCodeCheckCallback(), tag);
        // From Honeycomb on, executeOnExecutor uses the shared WorkExecutorPool instead of the
        // default serial executor.
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }

    private class VerifyCodeCheckCallback implements RequestCallBack<ValidVerifyCodeResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public ValidVerifyCodeResponse doInBackground() throws LoginException {
            try {
                return ApiService.validVerifyCode(request, context);
            } catch (Exception e) {
                // Any failure, network or otherwise, becomes a LoginException with one fixed
                // network message.
                throw new LoginException("请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String message, ValidVerifyCodeResponse response) {
            if (callback != null) {
                // Only the code and the message are passed on; the response body is dropped.
                callback.onActionResult(code, message);
            }
        }
    }
}
