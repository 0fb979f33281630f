/*
 * A fragment that shows the red-packet activity page in a WebView under a toolbar, loading the URL
 * from SdkConfig if one is set.
 */
package com.calvira.sdk;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.function.base.BaseFragment;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;

/**
 * 红包活动页：红包悬浮球打开的页面（SdkConfig.redPacketSuspendedBallStatusUrl）.
 */
public class MarketFragment extends BaseFragment {

    @InjectView("tool_bar")
    private XjToolbarView toolbar;
    @InjectView("webView")
    private WebView webView;

    @Override
    protected void initView() {
        toolbar.setTitle("福利活动");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // When no URL is configured, the page stays blank.
        if (!TextUtils.isEmpty(SdkConfig.redPacketSuspendedBallStatusUrl)) {
            webView.loadUrl(SdkConfig.redPacketSuspendedBallStatusUrl);
        }
    }

    @Override
    protected String getLayoutName() {
        // The layout is resolved by name and must hold views named tool_bar and webView for the
        // annotated fields.
        return "fragment_xj_market";
    }
}
