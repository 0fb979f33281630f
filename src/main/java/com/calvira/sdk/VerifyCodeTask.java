/*
 * Requests a verification code in the background and updates the button that asked for it: "100"
 * starts the TimeTextView countdown, and any other code shows the server message as a toast.
 * Execution works the same way as in VerifyCodeCheckTask, with codeView kept from construction for
 * the response step.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.VerifyCodeRequest;
import com.calvira.sdk.http.response.VerifyCodeResponse;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;
import com.calvira.sdk.widget.TimeTextView;

/**
 * 获取验证码任务：发送成功后获取按钮开始倒计时，失败时提示服务器的消息；回调得到 code 和 msg
 */
public class VerifyCodeTask extends BaseTask<VerifyCodeRequest> {

    /**
     * The get-code button, touched only in onResponse.
     */
    private TimeTextView codeView;

    public VerifyCodeTask(Context context, VerifyCodeRequest request, String tag, TimeTextView codeView,
                          ActionCallBack callback) {
        super(context, request, tag, callback);
        this.codeView = codeView;
    }

    @Override
    public void execute() {
        prepare();
        // Created on each call because an AsyncTask can run only once.
        requestTask = new RequestAsyncTask(context, new VerifyCodeCallback(), tag);
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }

    private class VerifyCodeCallback implements RequestCallBack<VerifyCodeResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public VerifyCodeResponse doInBackground() throws LoginException {
            try {
                return ApiService.getVerifyCode(request, context);
            } catch (Exception e) {
                // Every exception collapses into this one message.
                throw new LoginException("验证码获取失败，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String message, VerifyCodeResponse response) {
            if ("100".equals(code)) {
                codeView.startCountdown();
            } else {
                ToastUtil.showToast(message, context);
            }
            // The callback runs after the countdown or the toast, whatever the code.
            if (callback != null) {
                callback.onActionResult(code, message);
            }
        }
    }
}
