/*
 * Runs the login request on a RequestAsyncTask. In the background it calls ApiService.isUser and
 * logs the response. Any exception is rewrapped as a LoginException carrying a user-facing network
 * message. onResponse closes the loading dialog and passes only the code and message to the
 * caller's callback.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.login.LoginRequest;
import com.calvira.sdk.http.response.login.LoginResponse;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

import org.apache.log4j.Logger;

/**
 * 登陆任务
 *
 */
public class LoginTask2 extends BaseTask<LoginRequest> {
	private static Logger logger = Logger.getLogger(LoginTask2.class);

	public LoginTask2(Context context, LoginRequest request, String message, ActionCallBack callback) {
		super(context, request, message, callback);
	}

	@Override
	public void execute() {
		// prepare() must run before the async task is built, because the task uses the context and
		// tag fields.
		prepare();
		requestTask = new RequestAsyncTask(context, new LoginCallback(), tag);

		// On Honeycomb and later the task runs on the shared WorkExecutorPool; on older releases
		// execute() is used.
		if (TelephoneUtil.hasHoneycomb()) {
			requestTask.executeOnExecutor(WorkExecutorPool.getInstance(), new Void[] {});
		} else {
			requestTask.execute(new Void[] {});
		}
	}

	public class LoginCallback implements RequestCallBack<LoginResponse> {

		@Override
		public void onPreExecute() {

		}

		@Override
		public LoginResponse doInBackground() throws LoginException {

			try {
				LoginResponse baseResponse = ApiService.isUser((LoginRequest) request, context);
				logger.info(LogTags.PREFIX + "  baseResponse：[" + baseResponse + " ]");
				return baseResponse;
			} catch (Exception e) {
				logger.error(LogTags.PREFIX + "登陆异常，请检查网络是否正常，稍后重试！", e);
				// The original exception is logged but not chained, so callers only see this fixed
				// message.
				throw new LoginException("登陆异常，请检查网络是否正常，稍后重试！");
			}
		}

		@Override
		public void onResponse(String code, String message, LoginResponse response) {
			// 关闭加载框
			DialogManager.getInstance().closeLoadingDialog();

			if (callback != null) {
				// The caller receives the message string as data, not the LoginResponse object.
				callback.onActionResult(code, message);
			}
		}

	}
}
