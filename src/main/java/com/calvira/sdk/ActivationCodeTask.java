/*
 * Runs the activation-code check off the main thread: execute shows the loading dialog, then a
 * RequestAsyncTask calls ApiService.checkGameActivationCode with the shared request, on
 * WorkExecutorPool where executeOnExecutor exists (Honeycomb and later) and with the default
 * execute otherwise. On response the loading dialog is closed and the callback gets the server
 * code and message.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.GameActivationCodeRequest;
import com.calvira.sdk.http.response.GameActivationCodeResponse;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

/**
 * 游戏激活码校验任务：回调得到服务器的 code（"100" 为已激活/激活码有效）和 msg
 */
public class ActivationCodeTask extends BaseTask<GameActivationCodeRequest> {

    public ActivationCodeTask(Context context, GameActivationCodeRequest request, String tag,
                              ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    @Override
    public void execute() {
        prepare();
        requestTask = new RequestAsyncTask(context, new ActivationCodeCallback(), tag);
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }

    private class ActivationCodeCallback implements RequestCallBack<GameActivationCodeResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public GameActivationCodeResponse doInBackground() throws LoginException {
            try {
                return ApiService.checkGameActivationCode(request, context);
            } catch (Exception e) {
                // Any failure, network or parsing, is turned into a LoginException carrying a
                // retry message; the original exception is dropped.
                throw new LoginException("请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String message, GameActivationCodeResponse response) {
            // Closed here, before the callback, so the dialog's own handling runs with no spinner
            // left open.
            DialogManager.getInstance().closeLoadingDialog();
            if (callback != null) {
                callback.onActionResult(code, message);
            }
        }
    }
}
