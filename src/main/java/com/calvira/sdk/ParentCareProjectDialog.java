/*
 * A full-screen dialog that shows the guardian page in a WebView. The title comes from
 * SdkConfig.shareUrlTag and the URL from SdkConfig.shareImage. Both are read once in onCreate, so
 * they must be set before the dialog is shown. InAppWebViewClient keeps links in the view and
 * stops a load whose certificate fails.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.calvira.sdk.constant.SdkConfig;

/**
 * 家长监护工程：在 WebView 中打开 SdkConfig.shareImage（打开前由协议页从 shareContent 复制），
 * 标题为 SdkConfig.shareUrlTag；返回键或返回图标关闭
 */
public class ParentCareProjectDialog extends BaseDialog3 implements View.OnClickListener {

    private Button backButton;

    public ParentCareProjectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResourceHelper resources = ResourceHelper.getInstance(context);
        View rootView = resources.inflateLayout("dialog_useguard");
        setContentView(rootView);
        // Called after setContentView, so the window fills the screen instead of wrapping its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Views are found by resource name, so the layout must hold btn_back, tv_title and
        // webView.
        backButton = (Button) resources.findViewByName(rootView, "btn_back");
        TextView titleView = (TextView) resources.findViewByName(rootView, "tv_title");
        WebView webView = (WebView) resources.findViewByName(rootView, "webView");
        titleView.setText(SdkConfig.shareUrlTag);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InAppWebViewClient());
        webView.loadUrl(SdkConfig.shareImage);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            // Only the back button is wired here; it dismisses the dialog.
            dismiss();
        }
    }
}
