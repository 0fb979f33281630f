/*
 * Gift-center toolbar that inflates "view_tool_bar_gift_center" and, in addition to the back and
 * title handling, wires two right-side text buttons to the activity's current fragment.
 * setChangeStyle is the single rebuild path, used by both constructors and by
 * onConfigurationChanged. It calls initViews, which reads the current fragment once, attaches the
 * listeners, adjusts the layout for GiftCenterFragment2, then runs updateTitleStyle and
 * updateUnbindTip. The title field survives rebuilds, so a title set for GiftCenterFragment2 is
 * applied again after rotation.
 */
package com.calvira.sdk.function.usercenter.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.CalviRaActivity;
import com.calvira.sdk.function.base.BaseFragment;
import com.calvira.sdk.GiftCenterFragment;
import com.calvira.sdk.GiftCenterFragment2;
import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.manager.LoginDispatcher;

/**
 * 礼包中心Toolbar
 * 
 */
public class XjToolbarViewGiftCenter extends FrameLayout {
	private View rootView;
	private Context context;

	private TextView backButton;
	private TextView titleView;
	private TextView secondTitleView;
	/**
	 * Public and replaced on every rebuild, so code holding these references must fetch them again
	 * after setChangeStyle or a configuration change.
	 */
	public TextView rightSecondTextView;
	public TextView rightFirstTextView;
	private View unbindPhoneTipView;

	public boolean changeStyle = true;
	private String title;

	/**
	 * 修改是否显示竖屏头样式
	 */
	public void setChangeStyle(boolean changeStyle) {
		this.removeAllViews();
		rootView = ResourceHelper.getInstance(context).inflateLayout("view_tool_bar_gift_center");
		this.changeStyle = changeStyle;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(rootView, params);
		initViews();

	}

	public XjToolbarViewGiftCenter(Context context) {
		super(context);
		this.context = context;
		// Construction already reads the current fragment, so the context must be an
		// CalviRaActivity.
		setChangeStyle(true);
	}

	public XjToolbarViewGiftCenter(Context context, AttributeSet attrs) {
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
		rightSecondTextView = (TextView) ResourceHelper.getInstance(context).findViewByName(rootView, "tv_right_second_text");
		rightFirstTextView = (TextView) ResourceHelper.getInstance(context).findViewByName(rootView, "tv_right_first_text");
		unbindPhoneTipView = ResourceHelper.getInstance(context).findViewByName(rootView, "ll_unbind_phone_tip");

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context != null && context instanceof CalviRaActivity) {
					((CalviRaActivity) context).finish();
				}
			}
		});
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			backButton.setText("返回");
			titleView.setVisibility(GONE);
		} else {
			backButton.setText("");
			titleView.setVisibility(VISIBLE);
		}
		// Captured once per rebuild; the listeners keep this instance until the next rebuild, even
		// if the activity later switches fragments. If it is not a GiftCenterFragment, taps on
		// either right button do nothing.
		final BaseFragment fragment = ((CalviRaActivity) context).getCurrentFragment();
		rightFirstTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(fragment instanceof GiftCenterFragment){
					((GiftCenterFragment)fragment).checkRoleAndLaunch();
				}
			}
		});
		rightSecondTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(fragment instanceof GiftCenterFragment){
					((GiftCenterFragment)fragment).showBindRoleDialog();
				}
			}
		});
		// For this fragment both right buttons are hidden, and setTitle stores the title, so
		// updateTitleStyle applies it here and in later rebuilds.
		if(fragment instanceof GiftCenterFragment2){
			rightSecondTextView.setVisibility(View.GONE);
			rightFirstTextView.setVisibility(View.GONE);
			setTitle("我的礼包");
		}
		updateTitleStyle();
		updateUnbindTip();
	}


	/**
	 * In landscape the second title is hidden in both branches; changeStyle only decides whether
	 * back reads "返回" or shows the title. In portrait back is blank and the main title shows.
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
				secondTitleView.setVisibility(GONE);
			} else {
				backButton.setText(title);
				titleView.setVisibility(GONE);
				secondTitleView.setVisibility(GONE);
			}

		} else {
			backButton.setText("");
			titleView.setVisibility(VISIBLE);
		}
		// Only null is skipped; any other string, including an empty one, overwrites both title
		// views.
		if (title == null) {
			return;
		}

		secondTitleView.setText(title);
		titleView.setText(title);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilding also reads the current fragment again, so the right buttons act on whichever
		// fragment is current at that moment.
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
