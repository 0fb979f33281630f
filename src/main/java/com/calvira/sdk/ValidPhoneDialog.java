/*
 * Checks that the user controls a phone number or email by requesting a code and then verifying
 * it, and on success passes the account to a ValidPhoneCallback. readAccount parses the input into
 * the shared fields account, areaCode and loginType. requestVerifyCode and validateCode both call
 * it first, then copy those fields into reusable request objects before running VerifyCodeTask or
 * VerifyCodeCheckTask. The check task's result callback reads the same fields when it fires, so
 * they hold whatever the latest readAccount stored. The back icon and the back key close this
 * dialog and pop the previous one from DialogManager.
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
import android.widget.TextView;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.http.request.ValidVerifyCodeRequest;
import com.calvira.sdk.http.request.VerifyCodeRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.ViewUtil;
import com.calvira.sdk.widget.TimeTextView;

/**
 * 验证手机号（或邮箱）对话框：验证码校验通过后，把账号、区号和账号类型交给回调（找回密码）
 */
public class ValidPhoneDialog extends BaseDialog2 implements View.OnClickListener {

	public interface ValidPhoneCallback {
		/**
		 * @param account   手机号或邮箱
		 * @param areaCode  区号
		 * @param loginType "1" 手机号，"2" 邮箱
		 */
		void onPhoneValidated(String account, String areaCode, String loginType);
	}

	@InjectView("iv_back")
	private ImageView backIcon;
	@InjectView("tv_area_code")
	private TextView areaCodeView;
	@InjectView("et_account")
	private EditText accountInput;
	@InjectView("et_code")
	private EditText codeInput;
	@InjectView("ttv_get_code")
	private TimeTextView getCodeView;
	@InjectView("btn_next")
	private Button nextButton;

	/** 获取验证码的类型 */
	private int type = 1;
	/**
	 * Set by readAccount, and read both when requests are built and when the check result arrives.
	 */
	private String account;
	private String areaCode;
	private String loginType;
	private ValidPhoneCallback callback;

	private VerifyCodeRequest verifyCodeRequest;
	private VerifyCodeTask getCodeTask;
	private ValidVerifyCodeRequest validVerifyCodeRequest;
	private VerifyCodeCheckTask checkCodeTask;

	public ValidPhoneDialog(Context context) {
		super(context);
	}

	public ValidPhoneDialog(Context context, int type) {
		super(context);
		this.type = type;
	}

	public void setValidPhoneCallback(ValidPhoneCallback callback) {
		this.callback = callback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_valid_phone");
		ResourceHelper.getInstance(context).injectViews(rootView, this);
		CheckUtil.inputFilterSpace(accountInput, codeInput);
		ViewUtil.configVerifyCodeBtn(context, getCodeView);
		// The requests and tasks are created once per view and reused for every click.
		initRequests();
		return rootView;
	}

	private void initRequests() {
		verifyCodeRequest = new VerifyCodeRequest();
		getCodeTask = new VerifyCodeTask(context, verifyCodeRequest, "验证码获取中...", getCodeView, new ActionCallBack() {
			@Override
			public void onActionResult(String status, Object obj) {
				// The countdown or the toast is handled inside VerifyCodeTask; here only the
				// loading indicator is cleared.
				hideLoading();
			}
		});

		validVerifyCodeRequest = new ValidVerifyCodeRequest();
		checkCodeTask = new VerifyCodeCheckTask(context, validVerifyCodeRequest, "验证码检验中...", new ActionCallBack() {
			@Override
			public void onActionResult(String status, Object obj) {
				// "100" is the server's success code, and only then does the callback run.
				if ("100".equals(status)) {
					if (callback != null) {
						callback.onPhoneValidated(account, areaCode, loginType);
					}
				} else if (obj instanceof String) {
					showMessage((String) obj);
					hideLoading();
				}
			}
		});
	}

	/**
	 * 读取并校验输入的账号，返回 false 时已提示原因
	 */
	private boolean readAccount() {
		String input = accountInput.getText().toString().trim();
		String area = areaCodeView.getText().toString();
		// The area view holds a prefix character before the digits, and substring(1) drops it, so
		// "+86" becomes "86". An empty view defaults to "86".
		areaCode = TextUtils.isEmpty(area) ? "86" : area.substring(1);
		if (TextUtils.isEmpty(input)) {
			showMessage("请输入手机号或邮箱");
			return false;
		}
		// Email is tested first, so an input that is a valid email is never treated as a phone
		// number.
		if (CheckUtil.checkEmailValid(input)) {
			loginType = "2";
		} else if ("86".equals(areaCode) ? CheckUtil.isPhoneNumberValid(input) : input.matches("\\d+")) {
			loginType = "1";
		} else {
			showMessage("请输入正确的手机号或邮箱");
			return false;
		}
		account = input;
		return true;
	}

	private void requestVerifyCode() {
		if (!readAccount()) {
			return;
		}
		if ("1".equals(loginType)) {
			verifyCodeRequest.setPhone(account);
		} else {
			verifyCodeRequest.setBindEmail(account);
		}
		verifyCodeRequest.setTypeId(type);
		// Only the exact value "100" is passed on; every other config value, including null, sends
		// "101".
		verifyCodeRequest.setSmsCodeStatus("100".equals(SdkConfig.smsCodeStatus) ? "100" : "101");
		verifyCodeRequest.setAreaCode(areaCode);
		getCodeTask.execute();
	}

	private void validateCode() {
		// Reads the account again, so the code is checked against the current input rather than
		// the input used when the code was requested.
		if (!readAccount()) {
			return;
		}
		String code = codeInput.getText().toString().trim();
		// Phone codes go through CheckUtil.checkCodeVaild, whose result is treated as an error
		// text unless it is empty; email codes only need to be non-empty.
		String message = "1".equals(loginType) ? CheckUtil.checkCodeVaild(code) : (TextUtils.isEmpty(code) ? "请输入验证码" : "");
		if (!TextUtils.isEmpty(message)) {
			showMessage(message);
			return;
		}
		if ("1".equals(loginType)) {
			validVerifyCodeRequest.setPhone(account);
		} else {
			validVerifyCodeRequest.setBindEmail(account);
		}
		validVerifyCodeRequest.setKeyCode("");
		validVerifyCodeRequest.setCode(code);
		checkCodeTask.execute();
	}

	/**
	 * 关闭并回到上一个对话框
	 */
	private void closeToPrevious() {
		// Order matters: this dialog is closed before the previous one is popped back from
		// DialogManager's stack.
		DialogManager.getInstance().closeValidPhoneDialog();
		DialogManager.getInstance().popDialog(context);
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backIcon.setOnClickListener(this);
		getCodeView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void unbindListeners() {
		super.unbindListeners();
		backIcon.setOnClickListener(null);
		getCodeView.setOnClickListener(null);
		nextButton.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == backIcon.getId()) {
			closeToPrevious();
		} else if (v.getId() == getCodeView.getId()) {
			requestVerifyCode();
		} else if (v.getId() == nextButton.getId()) {
			validateCode();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				closeToPrevious();
			}
			// Back is always consumed; closing happens only on ACTION_UP, so a single press pops
			// once.
			return true;
		}
		return false;
	}
}
