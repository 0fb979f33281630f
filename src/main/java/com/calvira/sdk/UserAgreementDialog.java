/*
 * Deprecated dialog that shows the user agreement page in a WebView and offers two actions.
 * Accepting the service policy closes the dialog and logs in as a visitor; the other action opens
 * the parental care project dialog. onCreateView inflates the layout, looks up the three views by
 * resource name and loads the page right away.
 */
package com.calvira.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;

/**
 * 用户协议
 */

@Deprecated
public class UserAgreementDialog extends BaseDialog2 implements View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Looked up by name in initViews; null until onCreateView has run.
	 */
	private WebView webView;
	private ImageView rightServicePolicyIcon;
	private TextView parentWorksView;

	public UserAgreementDialog(Context context) {
		super(context);
	}


	private void showAgreement() {
		loadAgreementPage();
	}

	private void initViews() {
		rightServicePolicyIcon = (ImageView) ResourceHelper.getInstance(context).findViewByName(rootView, "user_agreement_riget_service_policy");
		parentWorksView = (TextView) ResourceHelper.getInstance(context).findViewByName(rootView, "user_agreement_parent_works");

		webView = (WebView) ResourceHelper.getInstance(context).findViewByName(rootView, "webView");
	}

	@Override
	public void bindListeners() {
		rightServicePolicyIcon.setOnClickListener(this);
		parentWorksView.setOnClickListener(this);
		rightServicePolicyIcon.setOnClickListener(this);
	}

	@Override
	public void unbindListeners() {
		rightServicePolicyIcon.setOnClickListener(null);
		parentWorksView.setOnClickListener(null);
		rightServicePolicyIcon.setOnClickListener(null);
	}

	@SuppressLint("SetJavaScriptEnabled")
	void loadAgreementPage() {
		// The page address comes from SdkConfig.agreementStatusUrl.
		String url = SdkConfig.agreementStatusUrl;
		this.webView.loadUrl(url);
		final WebSettings set = this.webView.getSettings();

		// Turns on JavaScript, fits the page to the screen width, allows zoom and skips the cache
		// so the page is fetched fresh on each open.
		set.setJavaScriptEnabled(true);
		set.setUseWideViewPort(true);
		set.setLoadWithOverviewMode(true);
		set.setUseWideViewPort(true);
		set.setLoadWithOverviewMode(true);
		set.setDefaultFontSize(20);
		set.setSupportZoom(true);
		set.setCacheMode(WebSettings.LOAD_NO_CACHE);
		this.webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		// This is the client left installed.
		this.webView.setWebViewClient(new WebViewClient() {
			// Any SSL certificate error cancels the load instead of going on to the page.
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel();
			}
		});

	}


	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == rightServicePolicyIcon.getId()) {
			// Accepting the policy closes this dialog and continues as a visitor login.
			DialogManager.getInstance().closeUserServicePolicyDiaLog();
			LoginDispatcher.loginAsVisitor(context);
		}else if(v.getId() == parentWorksView.getId()){
			// These static SdkConfig values are set before showParentCareProjectDiaLog so they are
			// already in place when that dialog opens.
			SdkConfig.shareImage = SdkConfig.shareContent;
			SdkConfig.shareUrlTag = "家长监护工程";
			DialogManager.getInstance().showParentCareProjectDiaLog(context);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		rootView = ResourceHelper.getInstance(context).inflateLayout(
				"dialog_user_agreement_service_policy");
		// The views must be found before showAgreement runs, because it uses webView.
		initViews();

		// 显示协议
		showAgreement();

		return rootView;
	}


	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

}
