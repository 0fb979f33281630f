/*
 * Dialog that shows the web page at the given url in a WebView, with disagree, agree, back and
 * confirm controls. onCreateView inflates the layout and reads ChannelPrefs. It then calls
 * initViews, which sets up the WebView, switches to the single confirm button and loads the url.
 * Agree and disagree store an "isFirst" flag; disagree then exits the app, agree opens
 * RequestPermissionsActivity and dismisses, and confirm only dismisses.
 */
package com.calvira.sdk.function.agreen;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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
import com.calvira.sdk.util.common.ScreenUtil;

public class PrivacyPolicyDialog extends BaseDialog2 implements View.OnClickListener {

    private TextView disagreeButton;
    private TextView agreeButton;
    private WebView webView;
    protected ImageView backButton;//返回
    private View sureButton;//确定
    private ScrollView scrollView;
    private View buttonLayout;
    private ChannelPrefs preferences;
    private String url;//url地址

    public PrivacyPolicyDialog(Context context, String url) {
        super(context);
        // initViews later calls setCancelable(false), and that later call decides once the view is
        // created.
        setCancelable(true);
        this.url = url;
    }


    /**
     * Hides the agree and disagree row and shows only the confirm button; initViews calls this
     * before every load.
     */
    private void switchToSureView() {
        buttonLayout.setVisibility(View.GONE);
        sureButton.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        webView = (WebView) ResourceHelper.getInstance(context).findViewByName(contentView, "webView");
        disagreeButton = (TextView) ResourceHelper.getInstance(context).findViewByName(contentView, "first_agreement_no");
        agreeButton = (TextView) ResourceHelper.getInstance(context).findViewByName(contentView, "first_agreement_yes");
        backButton = (ImageView) ResourceHelper.getInstance(context).findViewByName(contentView, "iv_back");
        buttonLayout = ResourceHelper.getInstance(context).findViewByName(contentView, "ll_button");
        sureButton = ResourceHelper.getInstance(context).findViewByName(contentView, "tv_sure");
        scrollView = (ScrollView) ResourceHelper.getInstance(context).findViewByName(contentView, "scrollView");
        setCancelable(false);
        initWebView();
        switchToSureView();
        webView.loadUrl(url);
    }

    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String result) {
                super.onPageFinished(webView, result);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL certificate error cancels the load rather than proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load in the same WebView after the container scrolls to the top; returning
                // true keeps the url from being handed elsewhere.
                scrollView.scrollTo(0, 0);
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public void bindClickListeners() {
        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == disagreeButton.getId()) {
            // Disagree stores isFirst as true before exiting, while agree stores false before
            // opening the permissions screen.
            preferences.putBoolean("isFirst", true);
            ActivityLauncher.exitApp(context);
        } else if (viewId == agreeButton.getId()) {
            preferences.putBoolean("isFirst", false);
            startActivity(RequestPermissionsActivity.createIntent(context));
            dismiss();
        } else if (viewId == sureButton.getId()) {
            dismiss();
        }

        // Back is checked separately after the chain above and steps back through the WebView's
        // history.
        if (v.getId() == backButton.getId()) {
            if (webView != null) {
                webView.goBack();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When ScreenUtil.getCurrentOrientation returns true, a translucent fullscreen theme
        // without a title bar is used.
        if (ScreenUtil.getCurrentOrientation(context)) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = ResourceHelper.getInstance(context).inflateLayout("dialog_xj_privacy");
        // Assigned here before initViews; clicks can only come once the view exists, so onClick
        // always finds it set.
        preferences = ChannelPrefs.getInstance(context);
        initViews();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
