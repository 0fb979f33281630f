/*
 * Runs the register-limit check in the background through RequestAsyncTask and reports to the
 * ActionCallBack. The result is the response object when the server code is "100" and a response
 * came back. Otherwise it reports "201" with the message text.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.login.CheckRegisterLimitRequest;
import com.calvira.sdk.http.response.login.CheckRegisterLimitResponse;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

public class CheckRegisterTask extends BaseTask<CheckRegisterLimitRequest> {

  public CheckRegisterTask(Context context, CheckRegisterLimitRequest request, String waitMessage,
                           ActionCallBack callback) {
    super(context, request, waitMessage, callback);
  }

  public void execute() {
    prepare();
    requestTask = new com.calvira.sdk.RequestAsyncTask(context, new CheckRegisterLimitCallback(), tag);
    // When hasHoneycomb is true the task runs on the shared worker pool; otherwise it uses the
    // default execute.
    if (TelephoneUtil.hasHoneycomb()) {
      requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
    } else {
      requestTask.execute();
    }
  }

  private class CheckRegisterLimitCallback implements RequestCallBack<CheckRegisterLimitResponse> {

    @Override
    public void onPreExecute() {
    }

    @Override
    public CheckRegisterLimitResponse doInBackground() throws LoginException {
      try {
        return ApiService.checkRegisterLimit(context, request);
      } catch (Exception e) {
        throw new LoginException("登陆异常，请检查网络是否正常，稍后重试！");
      }
    }

    @Override
    public void onResponse(String code, String message, CheckRegisterLimitResponse response) {
      // Every outcome other than success is reported as "201", so callers see the server's message
      // but not its original code.
      if ("100".equals(code) && response != null) {
        callback.onActionResult(code, response);
      } else {
        if (callback != null) {
          callback.onActionResult("201", message);
        }
      }
    }
  }
}
