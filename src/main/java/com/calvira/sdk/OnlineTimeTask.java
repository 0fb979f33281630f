/*
 * Sends an online-time request off the main thread. execute prepares the base task, then starts a
 * RequestAsyncTask whose background step calls ApiService.getOnlineTime. The caller's
 * ActionCallBack receives the response, with the response code as its status. Exceptions from the
 * call are logged and rethrown as LoginException with a network message.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.OnlineTimeRequest;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

import org.apache.log4j.Logger;

public class OnlineTimeTask extends BaseTask<OnlineTimeRequest> {
    private static Logger logger = Logger.getLogger(OnlineTimeTask.class);

    public OnlineTimeTask(Context context, OnlineTimeRequest request, String message, ActionCallBack callback) {
        super(context, request, message, callback);
    }

    public void execute() {
        prepare();

        requestTask = new RequestAsyncTask(this.context,
                new BackgroundRequestCallback(), tag);
        // From Honeycomb on, AsyncTask.execute runs tasks one after another on a single thread.
        // The shared WorkExecutorPool is used there so this request can run alongside others, and
        // older releases fall back to plain execute.
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }

    private class BackgroundRequestCallback implements RequestCallBack<BaseResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(String status, String error, BaseResponse backObj) {
            // A null response produces no callback at all, so callers must not wait for one in
            // that case.
            if (backObj != null)
                OnlineTimeTask.this.callback.onActionResult(backObj.getCode(), backObj);
        }

        @Override
        public BaseResponse doInBackground() throws LoginException {
            BaseResponse baseResponse;

            try {
                baseResponse = ApiService.getOnlineTime((DeviceInfo) request, context);
                logger.info(SdkConstants.LOG_PREFIX + "  baseResponse：[" + baseResponse + " ]");
            } catch (Exception e) {
                logger.error(SdkConstants.LOG_PREFIX + "登陆异常，请检查网络是否正常，稍后重试！", e);
                // The original exception is logged above but not chained into the LoginException,
                // so only the log keeps its cause.
                throw new LoginException("请检查网络是否正常，稍后重试！");
            }
            return baseResponse;
        }
    }
}
