/*
 * Keeps every link the page opens inside the same WebView, and abandons any load whose certificate
 * check fails. The pay page and the guardian page both use it.
 */
package com.calvira.sdk;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's web dialogs: links load in the same WebView, and a certificate error stops the load.
 */
class InAppWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops this load instead of going on after the certificate error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loading marks the URL as handled, so the system never hands it to
        // an outside browser.
        return true;
    }
}
