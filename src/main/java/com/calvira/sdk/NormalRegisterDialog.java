/*
 * Registers an account with a name and password. It first checks the agreement box and the inputs
 * locally, then fills a RegisterRequest and runs RegisterControl, which reports back by status
 * code. The request and the task are created in onCreateView and reused on every submit, so
 * onCreateView must run before the register button can act. Back, whether by icon or by key,
 * returns to the dialog pushed earlier, or to the home dialog when none is stacked. The agreement
 * links push this dialog first, so it can come back afterwards.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.http.request.login.RegisterRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.CheckUtil;

/**
 * 普通账号注册（海外用户）：账号 + 密码注册
 */
public class NormalRegisterDialog extends BaseDialog2 implements View.OnClickListener {

	@InjectView("iv_back")
	private ImageView backIcon;
	@InjectView("et_account")
	private EditText accountInput;
	@InjectView("et_password")
	private EditText passwordInput;
	@InjectView("et_re_password")
	private EditText rePasswordInput;
	@InjectView("cb_select_agreement")
	private CheckBox agreementCheck;
	@InjectView("tv_user_agreement")
	private TextView userAgreementView;
	@InjectView("tv_privacy_policy")
	private TextView privacyPolicyView;
	@InjectView("btn_register")
	private Button registerButton;

	/**
	 * Prefilled into the account field; nameEditable decides whether the user may change it.
	 */
	private String loginName;
	private boolean nameEditable;
	/**
	 * One request object for every attempt; each submit overwrites its fields before starting the
	 * task.
	 */
	private RegisterRequest registerRequest;
	private RegisterControl registerTask;

	/**
	 * @param loginName    预先生成的账号
	 * @param nameEditable 账号是否可以修改
	 */
	public NormalRegisterDialog(Context context, String loginName, boolean nameEditable) {
		super(context);
		this.loginName = loginName;
		this.nameEditable = nameEditable;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_register_normal");
		// Injection must come before any annotated field is used below; until then those fields
		// are null.
		ResourceHelper.getInstance(context).injectViews(rootView, this);
		accountInput.setText(loginName);
		accountInput.setEnabled(nameEditable);
		// Blocks spaces in all three fields.
		CheckUtil.inputFilterSpace(accountInput, passwordInput, rePasswordInput);
		// Focus starts on the password field because the account is usually prefilled.
		passwordInput.requestFocus();

		registerRequest = new RegisterRequest();
		registerTask = new RegisterControl(context, registerRequest, "注册中...", new ActionCallBack() {
			@Override
			public void onActionResult(String status, Object obj) {
				// Status "101" closes the dialog. "201" with a String shows that message and
				// leaves the dialog open for another try. Any other status changes nothing here.
				if ("101".equals(status)) {
					DialogManager.getInstance().closeNormalRegisterDialog();
				} else if ("201".equals(status) && obj instanceof String) {
					showMessage((String) obj);
				}
			}
		});
		return rootView;
	}

	private void submitRegister() {
		// The agreement comes first, so no input message appears until the box is ticked.
		if (!agreementCheck.isChecked()) {
			showMessage("请勾选《用户协议和隐私协议》即可进入游戏");
			return;
		}
		// Inputs are trimmed before checking, so surrounding whitespace never reaches the request.
		String name = accountInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String rePassword = rePasswordInput.getText().toString().trim();
		// Checks run in order and stop at the first message: account, then password, then the
		// repeat. For example, a valid name with password "abc123" and repeat "abc124" ends with
		// "两次密码输入不一致". An empty message means every check passed.
		String message = CheckUtil.checkAccountVaild(name);
		if (TextUtils.isEmpty(message)) {
			message = CheckUtil.checkPasswdVaild(password);
		}
		if (TextUtils.isEmpty(message) && !password.equals(rePassword)) {
			message = "两次密码输入不一致";
		}
		if (!TextUtils.isEmpty(message)) {
			showMessage(message);
			return;
		}
		registerRequest.setLoginName(name);
		registerRequest.setLoginPwd(password);
		// The same plain password goes into both the login and Yw password fields.
		registerRequest.setYwPwd(password);
		// Fixed codes sent with every registration from this dialog.
		registerRequest.setVisitor("101");
		registerRequest.setTypeId(1);
		// The current session is cleared before the new account is registered.
		LoginDispatcher.clearSession();
		registerTask.start();
	}

	private void closeToPrevious() {
		DialogManager.getInstance().closeNormalRegisterDialog();
		// popDialog returns null when nothing was pushed earlier; the home dialog is shown in that
		// case.
		if (DialogManager.getInstance().popDialog(context) == null) {
			DialogManager.getInstance().showHomeDialog(context);
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backIcon.setOnClickListener(this);
		userAgreementView.setOnClickListener(this);
		privacyPolicyView.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	@Override
	public void unbindListeners() {
		super.unbindListeners();
		backIcon.setOnClickListener(null);
		userAgreementView.setOnClickListener(null);
		privacyPolicyView.setOnClickListener(null);
		registerButton.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == backIcon.getId()) {
			closeToPrevious();
		} else if (v.getId() == userAgreementView.getId()) {
			// This dialog is pushed before the agreement opens, so closing the agreement can bring
			// it back.
			DialogManager.getInstance().pushDialog(context, this);
			DialogManager.getInstance().showUserAgreementDialog(context);
		} else if (v.getId() == privacyPolicyView.getId()) {
			DialogManager.getInstance().pushDialog(context, this);
			DialogManager.getInstance().showPrivacyPolicyDialog(context);
		} else if (v.getId() == registerButton.getId()) {
			submitRegister();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Both the down and up events of back are consumed, but only the up event acts, so one
		// press closes the dialog once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				closeToPrevious();
			}
			return true;
		}
		return false;
	}
}
