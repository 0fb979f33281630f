/*
 * Shows a message with one confirm button, then hands the tap to a caller-supplied listener.
 * onCreateView inflates the layout and binds the message and button text that the constructor
 * stored. registerListeners wires the button and a key listener that keeps the back key from
 * closing the dialog. unregisterListeners removes both.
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

public class AccountTipsDialog extends BaseDialog2 implements android.view.View.OnClickListener {
	/**
	 * Callback for the confirm button. It is called only when a listener has been set.
	 */
	public interface OnConfirmListener{
		void onConfirm();
	}

	@InjectView("tv_message")
	private TextView messageView;
	@InjectView("btn_confirm")
	private Button confirmButton;

	private OnConfirmListener listener;
	private String message;
	private String buttonText;

	/**
	 * Only stores the texts; they reach the views in bindContent, once onCreateView has inflated
	 * rootView.
	 */
	public AccountTipsDialog(Context context,String message,String buttonText){
		super(context);
		this.message = message;
		this.buttonText = buttonText;

	}
	private void bindContent(){
		ResourceHelper resourceHelper= ResourceHelper.getInstance(context);
		// Fills the @InjectView fields from rootView; messageView and confirmButton stay null
		// until this runs.
		resourceHelper.injectViews(rootView,this);
		messageView.setText(message);
		confirmButton.setText(buttonText);
	}


	public void setOnConfirmListener(OnConfirmListener listener) {
		this.listener = listener;
	}
	@Override
	public void registerListeners() {
		super.registerListeners();
		confirmButton.setOnClickListener(this);
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true for KEYCODE_BACK consumes it, so the back key never dismisses the
				// dialog; every other key returns false and passes through.
				return keyCode == KeyEvent.KEYCODE_BACK;
			}
		});
	}
	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		confirmButton.setOnClickListener(null);
		getDialog().setOnKeyListener(null);
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a tap does nothing and the dialog stays open.
		if (listener == null){
			return ;
		}
		if (v.getId() == confirmButton.getId()){
			listener.onConfirm();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ResourceHelper resourceHelper= ResourceHelper.getInstance(context);
		rootView = resourceHelper.inflateLayout("dialog_account_tips");
		bindContent();
		return rootView;
	}
}
