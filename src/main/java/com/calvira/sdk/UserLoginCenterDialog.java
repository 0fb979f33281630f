/*
 * Shows the current login name with actions to bind a phone, switch account or close. Clicks go
 * through DialogManager: binding a phone pushes this dialog onto its stack before opening the
 * bind-phone dialog, switching hands off to XJGame, and closing asks DialogManager to close this
 * dialog.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;

/**
 * 废弃
 * 用户登录中心：当前账号、绑定手机、切换账号
 */
@Deprecated
public class UserLoginCenterDialog extends BaseDialog2 implements View.OnClickListener {

	@InjectView("tv_current_account")
	private TextView currentAccountView;
	@InjectView("tv_bind_phone")
	private TextView bindPhoneView;
	@InjectView("tv_switch_account")
	private TextView switchAccountView;
	@InjectView("iv_close")
	private ImageView closeView;

	public UserLoginCenterDialog(Context context) {
		super(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_user_login_center");
		ResourceHelper.getInstance(context).injectViews(rootView, this);
		UserInfo userInfo = LoginDispatcher.getUserInfo();
		// With no user or an empty name, the layout's default text stays in place.
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getLoginName())) {
			currentAccountView.setText(userInfo.getLoginName());
		}
		return rootView;
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		bindPhoneView.setOnClickListener(this);
		switchAccountView.setOnClickListener(this);
		closeView.setOnClickListener(this);
	}

	@Override
	public void unbindListeners() {
		super.unbindListeners();
		bindPhoneView.setOnClickListener(null);
		switchAccountView.setOnClickListener(null);
		closeView.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		// Views are matched by id, so the three targets must have distinct ids in
		// dialog_user_login_center.
		if (v.getId() == bindPhoneView.getId()) {
			// Pushed before the next dialog opens, so that a later popDialog, as in
			// ValidPhoneDialog.closeToPrevious, can bring this one back.
			DialogManager.getInstance().pushDialog(context, this);
			DialogManager.getInstance().showBindPhoneDialog(context);
		} else if (v.getId() == switchAccountView.getId()) {
			XJGame.switchAccount(context);
		} else if (v.getId() == closeView.getId()) {
			DialogManager.getInstance().closeUserLoginCenterDialog();
		}
	}
}
