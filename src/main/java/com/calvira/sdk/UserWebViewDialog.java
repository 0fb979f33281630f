/*
 * Shows the page at SdkConfig.agreementStatusUrl in a WebView, which a back icon closes.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.calvira.sdk.constant.SdkConfig;

/**
 * 废弃
 * 用户协议网页对话框
 */
@Deprecated
public class UserWebViewDialog extends BaseDialog3 implements View.OnClickListener {

	@InjectView("iv_back")
	private ImageView backIcon;
	@InjectView("webView")
	private WebView webView;

	public UserWebViewDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = ResourceHelper.getInstance(context).inflateLayout("dialog_agreement");
		ResourceHelper.getInstance(context).injectViews(contentView, this);
		setContentView(contentView);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		// 用户协议地址
		webView.loadUrl(SdkConfig.agreementStatusUrl);
		backIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == backIcon.getId()) {
			// Only the back icon closes the dialog here.
			dismiss();
		}
	}
}
