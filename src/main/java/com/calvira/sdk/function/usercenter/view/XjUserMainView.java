/*
 * Fills this LinearLayout with the inflated "view_user_center_main" layout and exposes its child
 * views as public fields for other code to fill in and wire up. Each initViews call discards the
 * previous layout and assigns new views to those fields.
 */
package com.calvira.sdk.function.usercenter.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.widget.CircleImageView;
import com.calvira.sdk.widget.plugin.XJImageView;

public class XjUserMainView extends LinearLayout {
	private View rootView;
	private Context context;

	public CircleImageView avatarView;
	public TextView userNameView;
	public TextView platformCoinView;//平台币数量
	public XJImageView showPasswordView;
	public Button platformCoinButton;

	public Button closeFloatBallButton;

	public GridView gridView;


	public XjUserMainView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public XjUserMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * This does not override onConfigurationChanged, so the host must call it; afterwards the
	 * public fields point to new views, and data and listeners must be set on them again.
	 */
	public void applyConfiguration(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		initViews();
	}

	private void initViews() {
		// Clearing first keeps exactly one inflated layout as this view's child.
		this.removeAllViews();
		rootView = ResourceHelper.getInstance(context).inflateLayout("view_user_center_main");
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.addView(rootView, params);
		avatarView = findView("iv_avatar");
		userNameView = findView("tv_user_name");
		platformCoinView = findView("tv_platform_coin");
		showPasswordView = findView("iv_show_password");
		platformCoinButton = findView("btn_platform_coin");
		closeFloatBallButton = findView("btn_close_floatball");
		findView("ll_unbind_phone_tip");
		gridView = findView("gridView");
	}

	/**
	 * The cast is unchecked, so a view whose type does not match the field fails with
	 * ClassCastException at the assignment in initViews, not here.
	 */
	private <T extends View> T findView(String name) {
		return (T) ResourceHelper.getInstance(context).findViewByName(rootView, name);
	}

}
