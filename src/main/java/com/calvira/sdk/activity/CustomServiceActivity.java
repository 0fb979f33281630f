/*
 * Reuses WebViewActivity with its own layout and a fixed title, and loads the SdkConfig address
 * instead of the intent extras; an empty address loads nothing.
 */
package com.calvira.sdk.activity;

import com.calvira.sdk.constant.SdkConfig;

/**
 * 联系客服：打开服务端下发的客服地址（SdkConfig.customServiceStatusQQUrl）.
 */
public class CustomServiceActivity extends WebViewActivity {

    @Override
    protected String getLayoutName() {
        return "activity_custom_service";
    }

    @Override
    protected void initData() {
        titleView.setText("联系客服");
        loadUrl(SdkConfig.customServiceStatusQQUrl);
    }
}
