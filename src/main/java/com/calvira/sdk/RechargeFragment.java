/*
 * Shows the platform coin balance above the recharge page given by the server. initView sets the
 * title and lets the WebView run JavaScript with DOM storage; initData asks UserCoinRequester for
 * the balance and loads SdkConfig.platformCoinPayUrl when it is set. The requester answers through
 * onUserCoinLoaded, because createView hands it this fragment as its callback.
 */
package com.calvira.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.function.base.MvpFragment;
import com.calvira.sdk.function.http.response.GetUserCoinResponse;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;

/**
 * 平台币充值：余额，以及服务端下发的平台币充值页（SdkConfig.platformCoinPayUrl）.
 */
public class RechargeFragment extends MvpFragment<UserCoinRequester.UserCoinCallback, UserCoinRequester>
        implements UserCoinRequester.UserCoinCallback {

    @InjectView("tool_bar")
    private XjToolbarView toolbar;
    @InjectView("tv_platform_coin")
    private TextView coinView;
    @InjectView("webView")
    private WebView webView;

    public static RechargeFragment newInstance(int toPageType) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle bundle = new Bundle();
        // The argument is stored under "to_page_type"; nothing in this class reads it back.
        bundle.putInt("to_page_type", toPageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("平台币充值");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, the page's links load inside this WebView instead of being
        // handed to the system browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        presenter.requestUserCoin(getActivity());
        // A null or empty URL leaves the WebView blank, while the balance still loads.
        if (!TextUtils.isEmpty(SdkConfig.platformCoinPayUrl)) {
            webView.loadUrl(SdkConfig.platformCoinPayUrl);
        }
    }

    @Override
    public void onUserCoinLoaded(GetUserCoinResponse response) {
        // The response's data is shown as it comes, with no formatting.
        coinView.setText("平台币余额：" + response.getData());
    }

    @Override
    protected String getLayoutName() {
        return "fragment_xj_recharge";
    }

    @Override
    protected UserCoinRequester createPresenter() {
        return new UserCoinRequester();
    }

    @Override
    protected UserCoinRequester.UserCoinCallback createView() {
        return this;
    }
}
