/*
 * A consent dialog shown before a new account registers. It keeps the account, area code and
 * account type it was built with and hands them to the register dialog when the user agrees. When
 * the user refuses or presses back, it returns to the home dialog. The agreement and policy links
 * push this dialog before opening their document, so it can come back afterwards.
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
import android.widget.TextView;

import com.calvira.sdk.manager.DialogManager;

/**
 * 新账号注册前的《用户协议》与《隐私政策》确认：同意后进入注册页面，不同意回到首页
 */
public class PrivacyPolicyUserAgreementDialog extends BaseDialog2 implements View.OnClickListener {

	@InjectView("tv_user_agreement")
	private TextView userAgreementView;
	@InjectView("tv_privacy_policy")
	private TextView privacyPolicyView;
	@InjectView("btn_cancel")
	private Button cancelButton;
	@InjectView("btn_confirm")
	private Button confirmButton;

	private String account;
	private String areaCode;
	private int accountType;

	/**
	 * @param account     待注册的账号（手机号）
	 * @param areaCode    区号
	 * @param accountType 注册页面的账号类型：1 手机号，2 邮箱
	 */
	public PrivacyPolicyUserAgreementDialog(Context context, String account, String areaCode, int accountType) {
		super(context);
		this.account = account;
		this.areaCode = areaCode;
		this.accountType = accountType;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_privacy_policy_user_agreement");
		// The annotated fields are null until this injection runs.
		ResourceHelper.getInstance(context).injectViews(rootView, this);
		return rootView;
	}

	private void agree() {
		// This dialog is closed first; the register dialog then opens with the values this one
		// kept.
		DialogManager.getInstance().closePrivacyPolicyUserAgreemtDialog();
		// The account type is passed as text, so 2 becomes "2".
		DialogManager.getInstance().showRegisterDialog(context, account, areaCode, String.valueOf(accountType));
	}

	private void refuse() {
		DialogManager.getInstance().closePrivacyPolicyUserAgreemtDialog();
		// Refusing drops the account and returns to the home dialog.
		DialogManager.getInstance().showHomeDialog(context);
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		userAgreementView.setOnClickListener(this);
		privacyPolicyView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void unbindListeners() {
		super.unbindListeners();
		userAgreementView.setOnClickListener(null);
		privacyPolicyView.setOnClickListener(null);
		cancelButton.setOnClickListener(null);
		confirmButton.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == userAgreementView.getId()) {
			// This dialog is pushed before the agreement opens, so closing the agreement can bring
			// it back.
			DialogManager.getInstance().pushDialog(context, this);
			DialogManager.getInstance().showUserAgreementDialog(context);
		} else if (v.getId() == privacyPolicyView.getId()) {
			DialogManager.getInstance().pushDialog(context, this);
			DialogManager.getInstance().showPrivacyPolicyDialog(context);
		} else if (v.getId() == confirmButton.getId()) {
			agree();
		} else if (v.getId() == cancelButton.getId()) {
			refuse();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back acts on key up only, and both phases are consumed, so one press refuses once.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				refuse();
			}
			return true;
		}
		return false;
	}
}
