/*
 * Shows the first-run agreement page in a web view inside a dialog and records the user's choice.
 * onCreateView inflates the layout, fetches the shared preferences and then calls initViews, which
 * binds the child views, configures and loads the web view and reveals the agree/disagree row;
 * bindListeners routes the clicks to onClick. Agreeing stores false under "isFirst", opens the
 * permission request screen and dismisses the dialog, while disagreeing stores true and exits the
 * app. Links other than the start page open in a separate PrivacyPolicyDialog.
 */
package com.calvira.sdk.function.agreen;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvira.sdk.ActivityLauncher;
import com.calvira.sdk.BaseDialog2;
import com.calvira.sdk.ChannelPrefs;
import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.util.common.ScreenUtil;

public class PrivacyDialog extends BaseDialog2 implements View.OnClickListener {

    private WebView webView;
    private TextView disagreeText;
    private TextView agreeText;
    protected ImageView backImage;
    /**
     * Assigned in onCreateView, so onClick relies on the view having been created before any click
     * arrives.
     */
    private ChannelPrefs prefs;
    private View buttonLayout;
    private View sureText;
    /**
     * Start page of the agreement, taken from SdkConfig.tagName when the dialog is built; only
     * navigation to this exact string stays inside this web view.
     */
    private String url;
    private ScrollView scrollView;

    public PrivacyDialog(Context context) {
        super(context);
        // initViews later sets this to false once the view exists, so in the end the back key and
        // outside touches do not close the dialog.
        setCancelable(true);
        url = SdkConfig.tagName;
    }

    /**
     * initViews always calls this, so the single confirm text starts hidden and the agree/disagree
     * row starts shown.
     */
    private void showButtons() {
        buttonLayout.setVisibility(View.VISIBLE);
        sureText.setVisibility(View.GONE);
    }

    /**
     * Needs rootView and prefs, so it runs from onCreateView after the layout is inflated; views
     * are looked up by resource name through ResourceHelper rather than by generated ids.
     */
    private void initViews() {
        webView = (WebView) ResourceHelper.getInstance(context).findViewByName(rootView, "webView");
        disagreeText = (TextView) ResourceHelper.getInstance(context).findViewByName(rootView, "first_agreement_no");
        agreeText = (TextView) ResourceHelper.getInstance(context).findViewByName(rootView, "first_agreement_yes");
        backImage = (ImageView) ResourceHelper.getInstance(context).findViewByName(rootView, "iv_back");
        buttonLayout = ResourceHelper.getInstance(context).findViewByName(rootView, "ll_button");
        sureText = ResourceHelper.getInstance(context).findViewByName(rootView, "tv_sure");
        scrollView = (ScrollView) ResourceHelper.getInstance(context).findViewByName(rootView, "scrollView");
        setCancelable(false);
        initWebView();
        showButtons();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled and caching is turned off below, so every load fetches the
        // agreement page again.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultFontSize(20);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            // Any certificate error cancels the load instead of proceeding, so the page stays
            // blank or partly loaded.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // An exact string match against the start URL; a link to the same page with a
                // different query or fragment is treated as another page.
                if (url.equals(PrivacyDialog.this.url)) {
                    // The outer ScrollView is moved back to the top so the reader sees the start
                    // of the reloaded agreement.
                    scrollView.scrollTo(0, 0);
                    view.loadUrl(url);
                } else {
                    // Every other link opens in its own PrivacyPolicyDialog, leaving this web view
                    // on the agreement.
                    new PrivacyPolicyDialog(context, url).show();
                }
                // Returns false for the start URL so the web view also handles it, and true for
                // every other URL so the web view does not navigate there.
                return url.equals(PrivacyDialog.this.url) ? false : true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void bindListeners() {
        disagreeText.setOnClickListener(this);
        agreeText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so the branches depend on the four views having distinct ids.
        if (v.getId() == disagreeText.getId()) {
            // Disagree records true under "isFirst" in the channel preferences and then exits the
            // whole app through ActivityLauncher.
            prefs.putBoolean("isFirst", true);
            ActivityLauncher.exitApp(context);
        } else if (v.getId() == agreeText.getId()) {
            // Agree records false, starts the intent built by
            // RequestPermissionsActivity.createIntent, and only then closes the dialog.
            prefs.putBoolean("isFirst", false);
            startActivity(RequestPermissionsActivity.createIntent(context));
            dismiss();
        } else if (v.getId() == sureText.getId()) {
            // The confirm text steps the web view back one page and reloads what it lands on.
            webView.goBack();
            webView.reload();
        }
        // Checked outside the chain above, the back image steps the web view back one entry in its
        // history.
        if (v.getId() == backImage.getId()) {
            if (webView != null) {
                webView.goBack();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog and its view are created; the
        // translucent full-screen theme is applied only when ScreenUtil.getCurrentOrientation
        // returns true.
        if (ScreenUtil.getCurrentOrientation(context)) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // prefs is fetched before initViews so that onClick can use it once the listeners are
        // bound.
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_xj_privacy");
        prefs = ChannelPrefs.getInstance(context);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
