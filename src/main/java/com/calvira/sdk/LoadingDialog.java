/*
 * A modal dialog whose style, layout and message view are all found by resource name through
 * ResourceHelper. Once it is built, the message can be set either as text or as a string resource
 * id.
 */
package com.calvira.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 加载对话框：显示一条加载中的消息
 */
public class LoadingDialog extends Dialog {

	private TextView messageView;

	public LoadingDialog(Context context) {
		super(context, ResourceHelper.getInstance(context).getStyleId("LoadingDialog"));
		View view = ResourceHelper.getInstance(context).inflateLayout("dialog_loading");
		messageView = (TextView) ResourceHelper.getInstance(context).findViewByName(view, "loading_tv_hint");
		setContentView(view);
		// A touch outside the window does not dismiss it.
		setCanceledOnTouchOutside(false);
	}

	public void setMessage(CharSequence message) {
		messageView.setText(message);
	}

	public void setMessageId(int messageId) {
		// messageId is a string resource id, not a view id.
		messageView.setText(messageId);
	}
}
