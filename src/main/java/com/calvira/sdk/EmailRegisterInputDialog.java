/*
 * Checks an email address and hands it to the register dialog through DialogManager. The back icon
 * and the hardware back key both go through closeToPrevious. It returns to the previously stacked
 * dialog, or to the home dialog when popDialog gives null.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.CheckUtil;

/**
 * 邮箱注册：输入邮箱后进入注册页面（账号类型 2 邮箱）
 */
public class EmailRegisterInputDialog extends BaseDialog2 implements View.OnClickListener {

	@InjectView("iv_back")
	private ImageView backIcon;
	@InjectView("et_email")
	private EditText emailInput;
	@InjectView("btn_next")
	private Button nextButton;

	public EmailRegisterInputDialog(Context context) {
		super(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_email_register_input");
		ResourceHelper.getInstance(context).injectViews(rootView, this);
		// Spaces are filtered while the user types, and submitEmail also trims the text, so blanks
		// stay out of the address.
		CheckUtil.inputFilterSpace(emailInput);
		return rootView;
	}

	private void submitEmail() {
		String email = emailInput.getText().toString().trim();
		if (!CheckUtil.checkEmailValid(email)) {
			showMessage("请输入正确的邮箱");
			return;
		}
		DialogManager.getInstance().closeEmailRegisterInputDialog();
		// The email is passed as the account, with an empty second value and account type "2",
		// which is email registration.
		DialogManager.getInstance().showRegisterDialog(context, email, "", "2");
	}

	private void closeToPrevious() {
		DialogManager.getInstance().closeEmailRegisterInputDialog();
		if (DialogManager.getInstance().popDialog(context) == null) {
			DialogManager.getInstance().showHomeDialog(context);
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backIcon.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void unbindListeners() {
		super.unbindListeners();
		backIcon.setOnClickListener(null);
		nextButton.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == backIcon.getId()) {
			closeToPrevious();
		} else if (v.getId() == nextButton.getId()) {
			submitEmail();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog acts only on ACTION_UP, so one press closes it once. Returning true for
			// both down and up keeps the default back handling from also acting on the key.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				closeToPrevious();
			}
			return true;
		}
		return false;
	}
}
