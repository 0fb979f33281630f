/*
 * Unlike the BaseDialog2 dialogs, this one builds its views itself in onCreate and looks them up
 * by resource name instead of by injection.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.calvira.sdk.constant.SdkConfig;

/**
 * 客服：在 WebView 中打开服务端下发的客服地址（SdkConfig.customServiceStatusQQUrl）；
 * 关闭图标或返回键关闭
 */
public class CustomServiceDialog extends BaseDialog3 implements View.OnClickListener {

    private Button closeButton;

    public CustomServiceDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResourceHelper resources = ResourceHelper.getInstance(context);
        View rootView = resources.inflateLayout("dialog_customservice");
        setContentView(rootView);
        // This call comes after setContentView and stretches the dialog window to the full screen,
        // instead of wrapping the content's size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        closeButton = (Button) resources.findViewByName(rootView, "btn_close");
        WebView webView = (WebView) resources.findViewByName(rootView, "webView");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new InAppWebViewClient());
        // The URL is read once, when the dialog is created, so a later change to SdkConfig only
        // shows in a newly created dialog.
        webView.loadUrl(SdkConfig.customServiceStatusQQUrl);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == closeButton.getId()) {
            dismiss();
        }
    }
}
