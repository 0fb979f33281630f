/*
 * Dialog where the user types an activation code for an account that is not yet active. On confirm
 * it fills one GameActivationCodeRequest with the account, the check type, SdkConfig.gameNotice as
 * the game id and the trimmed code, then runs an ActivationCodeTask. A "100" result closes this
 * dialog through DialogManager and calls the listener's onRetry so the caller can log in again;
 * any other result shows the server's message. The request and task are built once in onCreateView
 * and reused for every submit. Back, by icon or key, closes the dialog and returns to the previous
 * one or to the home dialog.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.http.request.GameActivationCodeRequest;
import com.calvira.sdk.manager.DialogManager;

/**
 * 游戏激活码对话框：账号未激活时输入激活码，校验通过后继续登录
 */
public class ActivationCodeDialog extends BaseDialog2 implements View.OnClickListener {

	public interface ActivationCodeListener {
		/** 激活码校验通过，重新登录 */
		void onRetry();
	}

	@InjectView("iv_back")
	private ImageView backIcon;
	@InjectView("et_code")
	private EditText codeInput;
	@InjectView("btn_confirm")
	private Button confirmButton;

	private String loginName;
	private String checkType;
	private ActivationCodeListener listener;
	private GameActivationCodeRequest request;
	private ActivationCodeTask task;

	/**
	 * @param loginName 待激活的账号
	 * @param checkType 提交激活码时的校验类型
	 */
	public ActivationCodeDialog(Context context, String loginName, String checkType, ActivationCodeListener listener) {
		super(context);
		this.loginName = loginName;
		this.checkType = checkType;
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_game_activation_code");
		ResourceHelper.getInstance(context).injectViews(rootView, this);
		request = new GameActivationCodeRequest();
		// The task shows "激活中..." as its loading text and closes the loading dialog itself before
		// this callback runs.
		task = new ActivationCodeTask(context, request, "激活中...", new ActionCallBack() {
			@Override
			public void onActionResult(String status, Object obj) {
				// Only "100" means the code was accepted; on failure obj is the server message,
				// shown when it is a String.
				if ("100".equals(status)) {
					DialogManager.getInstance().closeGameActivationCodeDialog();
					if (listener != null) {
						listener.onRetry();
					}
				} else if (obj instanceof String) {
					showMessage((String) obj);
				}
			}
		});
		return rootView;
	}

	private void submitCode() {
		String code = codeInput.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			showMessage("请输入激活码");
			return;
		}
		request.setLoginName(loginName);
		request.setCheckType(checkType);
		request.setGamePid(SdkConfig.gameNotice);
		request.setActivationCode(code);
		task.execute();
	}

	/**
	 * 关闭并回到上一个对话框，没有则回到首页
	 */
	private void closeToPrevious() {
		DialogManager.getInstance().closeGameActivationCodeDialog();
		// When there is no earlier dialog to return to, popDialog gives null and the home dialog
		// is shown instead.
		if (DialogManager.getInstance().popDialog(context) == null) {
			DialogManager.getInstance().showHomeDialog(context);
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backIcon.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void unbindListeners() {
		super.unbindListeners();
		backIcon.setOnClickListener(null);
		confirmButton.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == backIcon.getId()) {
			closeToPrevious();
		} else if (v.getId() == confirmButton.getId()) {
			submitCode();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				closeToPrevious();
			}
			// The back key is consumed on every event so the system never cancels the dialog; the
			// close itself happens once, on release.
			return true;
		}
		return false;
	}
}
