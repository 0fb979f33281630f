/*
 * Shows the privacy policy in a WebView, loading the URL held in SdkConfig. Links open inside the
 * same WebView, and the outer ScrollView is reset to the top for each one. Back either hands off
 * to a DialogReturnCallback or closes the dialog, and it reopens the help dialog when one was
 * given. The parent-care link stores share values in SdkConfig and opens that dialog.
 */
package com.calvira.sdk;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvira.sdk.callback.DialogReturnCallback;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.manager.DialogManager;

public class PrivacyPolicyDialog extends BaseDialog2 implements View.OnClickListener {

	/**
	 * Zero means opened on its own; any other value is the help type to reopen when the user goes
	 * back.
	 */
	private int helpPowerType = 0;
	@ViewInject("iv_back")
	private ImageView btnBack;

	@ViewInject("webView")
	private WebView webView;

	private DialogReturnCallback backCallback;

	@ViewInject("scrollView")
	private ScrollView scrollView;

	@ViewInject("user_agreement_parent_works")
	private TextView tvParent;

	public PrivacyPolicyDialog(Context context) {
		super(context);
	}

	public PrivacyPolicyDialog(Context context, int helpType) {
		super(context);
		this.helpPowerType = helpType;
	}

	private void dismissDialog() {
		DialogManager.getInstance().closePrivacyPolicyDialog();
		DialogManager.getInstance().popDialog(context);
	}

	/**
	 * JavaScript is enabled, pages are fitted to the screen width and caching is off, so each load
	 * fetches the page again.
	 */
	private void setupWebView() {

		webView.loadUrl(SdkConfig.agreementStatusPrivacyPolicyUrl);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		// 设置默认的字体大小
		settings.setDefaultFontSize(20);

		// 设置是否支持缩放
		settings.setSupportZoom(true);

		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// 设置WebViewClient
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// On any certificate error the page is cancelled rather than shown.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// The outer scroll is reset first, so the new page is shown from its top.
				scrollView.scrollTo(0, 0);

				view.loadUrl(url);
				// Returning true means the WebView itself does not handle the URL; the loadUrl
				// call above is the only load.
				return true;
			}
		});
	}

	private void bindViews() {
		ResourceHelper.getInstance(context).injectViews(view, this);
	}

	@Override
	public void addListeners() {
		super.addListeners();

		btnBack.setOnClickListener(this);
		tvParent.setOnClickListener(this);
	}

	@Override
	public void removeListeners() {
		super.removeListeners();
		btnBack.setOnClickListener(null);
		tvParent.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == btnBack.getId()) {
			// A back callback, when one is set, replaces all default back handling.
			if (backCallback != null) {
				backCallback.onBack();
				return;
			}

			if (helpPowerType == 0) {
				dismissDialog();
			} else {
				DialogManager.getInstance().closePrivacyPolicyDialog();
				DialogManager.getInstance().showUserHelpPowerDialog(context, this.helpPowerType);
			}

		} else if (id == tvParent.getId()) {// 打开家长监护工程页面
			// The share fields are set before the dialog opens, so it can read them.
			SdkConfig.shareImage = SdkConfig.shareContent;
			SdkConfig.shareUrlTag = "家长监护工程";

			DialogManager.getInstance().showParentCareProjectDiaLog(context);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are bound before setupWebView, because that method uses the injected webView and
		// scrollView.
		this.view = ResourceHelper.getInstance(context).inflateLayout("dialog_privacy_policy");
		bindViews();
		setupWebView();
		return this.view;
	}
}
