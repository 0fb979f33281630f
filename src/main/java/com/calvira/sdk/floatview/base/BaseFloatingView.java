/*
 * Abstract RelativeLayout base for views shown as separate windows through the WindowManager. The
 * constructor gets the content from the subclass's createView and adds it. onTouchEvent lets the
 * user drag the window by rewriting its layout params, and reports taps, drag ends and touch ends
 * through clickListener and three hook methods. setParams has to supply the layout params before
 * any move event, because updatePosition writes into them.
 */
package com.calvira.sdk.floatview.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calvira.sdk.constant.SdkConfig;

import java.lang.reflect.Field;

/**
 * 所有浮动View的基类
 */
public abstract class BaseFloatingView extends RelativeLayout {
	/**
	 * 要绘制的内容
	 */
	public abstract View createView(LayoutInflater inflater);

	protected Context context;
	protected WindowManager windowManager;
	protected WindowManager.LayoutParams layoutParams;
	protected float downX;
	protected float downY;
	protected float rawX;
	protected float rawY;
	protected OnClickListener clickListener;
	protected float downRawX;
	protected float downRawY;

	/**
	 * createView is called from here, before any subclass constructor body has run.
	 */
	public BaseFloatingView(Context context) {
		super(context);
		this.context = context;
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater inflater = LayoutInflater.from(this.context);
		
		
		// 创建View内容
		final View view = createView(inflater);
		this.addView(view);
	}

	protected void onTouchDown() {

	}

	public void onTouchEnd() {

	}

	public void onDragEnd() {

	}

	protected static int statusBarHeight;

	/**
	 * 获取状态栏高度
	 */
	private int getStatusBarHeight() {
		// Cached in a static field shared by all instances. Reflection reads the internal
		// dimension resource id, and after a failure the value stays 0 and is tried again on the
		// next call.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(obj);
				statusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	protected float getAdjustedRawY(MotionEvent event) {
		// Raw y is reduced by the status bar height unless SdkConfig.sdkInitialized is set.
		if (SdkConfig.sdkInitialized) {
			return event.getRawY();
		} else {
			return event.getRawY() - getStatusBarHeight();
		}
	}

	/**
	 * 更新位置
	 */
	protected void updatePosition() {
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		// Subtracting the touch offset inside the view keeps the finger over the same point of it.
		// A touch at (20,30) inside the view with the finger at raw (500,830) places the window at
		// (480,800).
		layoutParams.x = (int) (rawX - downX);
		layoutParams.y = (int) (rawY - downY);
		if (getParent() != null) {
			windowManager.updateViewLayout(this, layoutParams);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			downRawX = event.getRawX();
            downRawY = getAdjustedRawY(event);
            rawX = event.getRawX();
            rawY = getAdjustedRawY(event);
            onTouchDown();
			break;
		case MotionEvent.ACTION_MOVE:
			rawX = event.getRawX();
            rawY = getAdjustedRawY(event);
            updatePosition();
			break;
		case MotionEvent.ACTION_UP:
			// Movement under 50 px on both axes from the down point counts as a tap, and anything
			// more as a drag; onTouchEnd follows either way. Returning true consumes every event,
			// so move and up events keep arriving.
			if ((Math.abs(downRawX - rawX) < 50)
					&& (Math.abs(downRawY - rawY) < 50)) {
				if (clickListener != null) {
					clickListener.onClick(this);
				}
			} else {
				onDragEnd();
			}
			onTouchEnd();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 设置窗口管理器参数
	 */
	public void setParams(WindowManager.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}
}
