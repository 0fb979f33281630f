/*
 * Hosts one WebView. initView finds the title, page and back views by resource name and sets the
 * page's client; initData needs those fields and fills the title and loads the URL from the intent
 * extras. Subclasses swap the layout name and initData.
 */
package com.calvira.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.function.base.BaseActivity;

/**
 * Shows one web page: the extra "url", titled by the extra "title". ActivityRegistry keeps each
 * open instance under its own key, so several can be open at once.
 */
public class WebViewActivity extends BaseActivity {

    protected TextView titleView;
    protected WebView webView;

    @Override
    protected String getLayoutName() {
        return "web_view";
    }

    @Override
    protected void initView() {
        // Looked up here rather than injected, since injection sees only the subclass's own fields.
        ResourceHelper resources = ResourceHelper.getInstance(this);
        // A subclass layout must also define tv_title, webView and tv_back, or these lookups
        // return null and the calls below fail.
        titleView = (TextView) findViewById(resources.getViewId("tv_title"));
        webView = (WebView) findViewById(resources.getViewId("webView"));
        findViewById(resources.getViewId("tv_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back label closes the screen at once and skips the page history that
                // onBackPressed walks.
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Web pages stay here; other schemes (a QQ chat link, say) go to the app that handles
            // them.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https itself; a link such as
                // "tel:123" goes to an intent instead.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // With no app for the scheme, startActivity throws; the error is printed and true
                // is still returned, so the WebView never tries the link itself.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    System.err.println("no activity for " + url);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        titleView.setText(getIntent().getStringExtra("title"));
        loadUrl(getIntent().getStringExtra("url"));
    }

    protected void loadUrl(String url) {
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
