/*
 * Sends the phone-binding request in the background: execute shows the loading dialog for a
 * non-empty tag, then a RequestAsyncTask calls ApiService.bindPhone, using WorkExecutorPool from
 * Honeycomb on and plain execute before. The callback gets the server code and message; the
 * loading dialog is not closed here, so the caller must hide it, as BindPhoneDialog2 does.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.update.BindPhoneRequest;
import com.calvira.sdk.http.response.update.BindPhoneResponse;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

/**
 * 绑定手机号任务：回调得到 code（"100" 为绑定成功）和服务器的 msg
 */
public class BindPhoneTask extends BaseTask<BindPhoneRequest> {

    public BindPhoneTask(Context context, BindPhoneRequest request, String tag, ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    @Override
    public void execute() {
        prepare();
        requestTask = new RequestAsyncTask(context, new BindPhoneCallback(), tag);
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }

    private class BindPhoneCallback implements RequestCallBack<BindPhoneResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public BindPhoneResponse doInBackground() throws LoginException {
            try {
                return ApiService.bindPhone(request, context);
            } catch (Exception e) {
                // Every exception becomes a LoginException with a bind-failed retry message, and
                // the original cause is dropped.
                throw new LoginException("绑定失败，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String message, BindPhoneResponse response) {
            if (callback != null) {
                callback.onActionResult(code, message);
            }
        }
    }
}
