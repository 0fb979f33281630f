/*
 * Runs the login request off the main thread and reports the server's answer to the caller's
 * ActionCallBack. login shows the loading state via prepare, then starts a RequestAsyncTask. The
 * task's LoginCallback fetches the web game config in the background, and on completion either
 * forwards the response or shows the error text as a toast.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.response.WebGameConfigResponse;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

import org.apache.log4j.Logger;

/**
 * 登录任务控制器
 */
public class LoginTask extends BaseTask<DeviceInfo> {

	private static Logger LOGGER = Logger.getLogger(LoginTask.class);

	public LoginTask(Context context, DeviceInfo deviceInfo, String message,
                     ActionCallBack callback) {
		super(context, deviceInfo, message, callback);
	}

	/**
	 * 登录操作
	 */
	public void login() {
		// 打开加载对话框
		prepare();
		requestTask = new RequestAsyncTask(context, new LoginCallback(), tag);

		// When TelephoneUtil.hasHoneycomb is true the task runs on the shared WorkExecutorPool;
		// otherwise it falls back to plain execute.
		if (TelephoneUtil.hasHoneycomb()) {
			requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
		} else {
			requestTask.execute();
		}
	}

	private class LoginCallback implements RequestCallBack<WebGameConfigResponse> {

		@Override
		public void onPreExecute() {
		}

		@Override
		public void onResponse(String statusCode, String errorMessage, WebGameConfigResponse baseResponse) {
			// Success needs both status "100" and a non-null body, and the body's own code goes to
			// the callback. Any other status shows errorMessage as a toast, which reads "null"
			// when errorMessage is null.
			if (statusCode.equals("100") && baseResponse != null) {
				callback.onActionResult(baseResponse.getCode(), baseResponse);
			} else {
				ToastUtil.showToast("" + errorMessage, context);
			}
		}

		@Override
		public WebGameConfigResponse doInBackground() throws LoginException {
			WebGameConfigResponse baseResponse;
			try {
				baseResponse = ApiService.getWebGameConfig(request, context);
				LOGGER.info(LogTags.TAG+"  baseResponse："+"[" + baseResponse +" ]");
			} catch (Exception e) {
				LOGGER.error(LogTags.TAG + "登陆异常，请检查网络是否正常，稍后重试！", e);
				// Network or parsing failures are logged with their cause and rethrown as
				// LoginException carrying a message for the user.
				throw new LoginException("登陆异常，请检查网络是否正常，稍后重试！");
			}

			return baseResponse;
		}

	}
}
