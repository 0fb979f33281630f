/*
 * Toolbar that inflates "view_tool_bar" into itself and sets the back text, title and second title
 * according to screen orientation. Every rebuild goes through setChangeStyle: both constructors
 * and onConfigurationChanged call it, and it calls initViews, which finds the child views,
 * attaches the back listener, then runs updateTitleStyle and updateUnbindTip. The title field
 * outlives rebuilds and is applied again each time, while changes made by hideBackText are lost on
 * the next rebuild.
 */
package com.calvira.sdk.function.usercenter.view;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.CalviRaActivity;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.ResourceHelper;

/**
 * 用户中心Toolbar
 * 
 */
public class XjToolbarView extends FrameLayout {
	private View rootView;
	private Context context;

	private TextView backButton;
	private TextView titleView;
	private TextView secondTitleView;
	private View unbindPhoneTipView;

	/**
	 * Only the landscape branch of updateTitleStyle reads this; assigning the field directly
	 * rebuilds nothing, so call setChangeStyle instead.
	 */
	public boolean changeStyle = true;
	private String title;

	/**
	 * 修改是否显示竖屏头样式
	 */
	public void setChangeStyle(boolean changeStyle) {
		// Clearing first keeps exactly one inflated child; it also detaches the old child views,
		// so any reference held from an earlier inflation no longer points at what is on screen.
		this.removeAllViews();
		rootView = ResourceHelper.getInstance(context).inflateLayout("view_tool_bar");
		this.changeStyle = changeStyle;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(rootView, params);
		initViews();

	}

	public XjToolbarView(Context context) {
		super(context);
		this.context = context;
		setChangeStyle(true);
	}

	public XjToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setChangeStyle(true);
	}

	/**
	 * 初始化view，此方法在view显示到界面前调用，可能要多次调用，
	 * 你可以在其中findviewById，设置控件显示和事件监听等
	 */
	private void initViews() {
		backButton = (TextView) ResourceHelper.getInstance(context).findViewByName(rootView, "tv_back");
		titleView = (TextView) ResourceHelper.getInstance(context).findViewByName(rootView, "tv_title");
		secondTitleView = (TextView) ResourceHelper.getInstance(context).findViewByName(rootView, "tv_title_2");
		unbindPhoneTipView = ResourceHelper.getInstance(context).findViewByName(rootView, "ll_unbind_phone_tip");

		// Back only finishes the host if it is an CalviRaActivity; in any other context the tap does
		// nothing.
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context != null && context instanceof CalviRaActivity) {
					((CalviRaActivity) context).finish();
				}
			}
		});
		// Sets the orientation defaults before updateTitleStyle runs, which applies the same
		// portrait values and refines the landscape ones using changeStyle.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			backButton.setText("返回");
			titleView.setVisibility(GONE);
		} else {
			backButton.setText("");
			titleView.setVisibility(VISIBLE);
		}
		updateTitleStyle();
		updateUnbindTip();
	}


	/**
	 * Landscape with changeStyle true: back reads "返回" and only the second title shows; with
	 * changeStyle false and title "Gifts", back reads "Gifts" and both titles are hidden.
	 * Portrait: back is blank, the main title shows, and the second title's visibility is left as
	 * it was.
	 */
	private void updateTitleStyle() {
		if (titleView == null) {
			return;
		}
		//横屏
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (changeStyle) {
				backButton.setText("返回");
				titleView.setVisibility(GONE);
				secondTitleView.setVisibility(VISIBLE);
			} else {
				backButton.setText(title);
				titleView.setVisibility(GONE);
				secondTitleView.setVisibility(GONE);
			}

		} else {
			backButton.setText("");
			titleView.setVisibility(VISIBLE);
		}
		// A null or empty title leaves the text from the layout or from an earlier call in place.
		if (!TextUtils.isEmpty(title)) {
			secondTitleView.setText(title);
			titleView.setText(title);	
		}
	}

	/**
	 * 清空返回文字并隐藏标题
	 */
	public void hideBackText() {
		// Lasts only until the next setTitle or configuration change, because both run
		// updateTitleStyle again.
		backButton.setText("");
		titleView.setVisibility(GONE);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilding makes initViews and updateTitleStyle re-read the orientation from the new
		// configuration while keeping the current style flag.
		setChangeStyle(changeStyle);
	}

	public void setTitle(String title) {
		this.title = title;
		updateTitleStyle();
	}


	/**
	 * 根据是否绑定手机号更新提示
	 */
	public void updateUnbindTip() {
		// Expects LoginDispatcher to return a non-null user, because hasBindMobileNo is called on
		// the result directly.
		UserInfo userInfo = LoginDispatcher.getUserInfo();
		if (userInfo.hasBindMobileNo()) {
			unbindPhoneTipView.setVisibility(GONE);
		} else {
			unbindPhoneTipView.setVisibility(VISIBLE);
		}
	}
}
