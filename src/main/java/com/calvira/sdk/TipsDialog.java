/*
 * Shows a message with one or two buttons and reports the user's choice to a TipsDialogCallback.
 * The constructor stores the texts and the force flag, and onCreateView applies them to the
 * inflated layout. bindListeners and unbindListeners attach and detach the click handlers. Button
 * clicks and the back key only call the callback; nothing here dismisses the dialog, so the owner
 * of the callback decides what happens next.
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

/**
 * 提示对话框：左按钮取消，右按钮确认；强制模式下没有左按钮，返回键也不关闭
 */
public class TipsDialog extends BaseDialog2 implements View.OnClickListener {

	/**
	 * Receives the button choice; cancel is also reached from the back key when the dialog is not
	 * forced.
	 */
	public interface TipsDialogCallback {
		void onConfirm();

		void cancel();
	}

	@InjectView("tv_message")
	private TextView messageView;
	@InjectView("btn_cancel")
	private Button cancelButton;
	@InjectView("btn_confirm")
	private Button confirmButton;

	private String message;
	private String leftText;
	private String rightText;
	/**
	 * When true, the cancel button is hidden and the back key is swallowed without calling cancel.
	 */
	private boolean isForce;
	private TipsDialogCallback callback;

	public TipsDialog(Context context, String message, String leftText, String rightText, boolean isForce) {
		super(context);
		this.message = message;
		this.leftText = leftText;
		this.rightText = rightText;
		this.isForce = isForce;
	}

	/**
	 * 只有确认按钮的强制提示
	 */
	public TipsDialog(Context context, String message, String rightText) {
		// Passes null as the left text; the cancel button that would show it is hidden because
		// force is true.
		this(context, message, null, rightText, true);
	}

	public void setCallback(TipsDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_normal");
		ResourceHelper.getInstance(context).injectViews(rootView, this);
		messageView.setText(message);
		cancelButton.setText(leftText);
		confirmButton.setText(rightText);
		cancelButton.setVisibility(isForce ? View.GONE : View.VISIBLE);
		// 只通过按钮或返回键关闭
		setCancelable(false);
		return rootView;
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void unbindListeners() {
		super.unbindListeners();
		cancelButton.setOnClickListener(null);
		confirmButton.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		// With no callback set, clicks are ignored and the dialog stays open.
		if (callback == null) {
			return;
		}
		if (v.getId() == confirmButton.getId()) {
			callback.onConfirm();
		} else if (v.getId() == cancelButton.getId()) {
			callback.cancel();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// 返回键等同左按钮；强制提示时不响应
		if (!isForce && callback != null && event.getAction() == KeyEvent.ACTION_UP) {
			callback.cancel();
		}
		// Back is consumed in every case, so default handling never closes the dialog. Cancel
		// fires only on ACTION_UP, so one press calls it once rather than on both down and up.
		return true;
	}
}
