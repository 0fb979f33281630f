/*
 * Shows the user agreement page in a WebView inside a dialog, with a back button and a link to the
 * parental-care page. onCreateView inflates the layout, fills the @ViewInject fields by name, and
 * then configures and loads the WebView. The fields must be bound before setupWebView or the
 * listener methods use them. Where the back button leads depends on whether a DialogReturnCallback
 * is set and on helpPowerType.
 */
package com.calvira.sdk;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvira.sdk.callback.DialogReturnCallback;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.manager.DialogManager;

public class UserAgreementDialog2 extends BaseDialog2 implements View.OnClickListener {

    @ViewInject("iv_back")
    private ImageView ivBack;
    //网页控件
    @ViewInject("webView")
    private WebView webView;
    @ViewInject("scrollView")
    private ScrollView scrollView;
    @ViewInject("user_agreement_parent_works")
    private TextView parentWorksText;

    private DialogReturnCallback callback;
    /**
     * With zero, back returns to the previous dialog. Any other value reopens the help-power
     * dialog with this type.
     */
    private int helpPowerType = 0;
    public UserAgreementDialog2(Context context,int helpPowerType) {
        super(context);
        this.helpPowerType = helpPowerType;
    }

    public UserAgreementDialog2(Context context) {
        super(context);
    }

    /**
     * 关闭用户协议dialog，并且显示上一个
     */
    private void closeAndPop(){
        DialogManager.getInstance().closeUserAgreementDialog();
        DialogManager.getInstance().popDialog(context);
    }

    private void setupWebView() {
        //开启JavaScript支持
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // 自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setDefaultFontSize(20);
        webSetting.setSupportZoom(true); //是否使用缩放功能
        // With caching off, each open fetches the agreement page fresh from the server.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //当网页上有混合内容时，要指定mixed content mode，这里允许加载所有混合内容
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //让webview都在当前 添加WebViewClient对象
        webView.setWebViewClient(new WebViewClient(){
            /*证书错误时取消加载*/
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate fails, so that page is
                // not shown.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load inside this WebView instead of a browser. Scrolling the outer
                // ScrollView to the top first makes the new page start from its beginning.
                // Returning true tells the WebView the app has handled the URL.
                scrollView.scrollTo(0,0);
                view.loadUrl(url);
                return true;
            }
        });
        //加载HTML
        webView.loadUrl(SdkConfig.agreementStatusUrl);
    }

    //绑定视图
    private  void bindViews(){
        ResourceHelper.getInstance(context).injectViews(view,this);
    }

    @Override
    public void bindListeners(){
        super.bindListeners();
        ivBack.setOnClickListener(this);
        parentWorksText.setOnClickListener(this);
    }
    @Override
    public void unbindListeners(){
        super.unbindListeners();
        // Clearing the listeners means the views no longer hold this dialog as their click
        // handler.
        ivBack.setOnClickListener(null);
        parentWorksText.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == ivBack.getId()){
            // A set callback takes priority over both helpPowerType paths.
            if (callback != null){
                callback.onBack();
            }else if (helpPowerType == 0){
                closeAndPop();
            }else{
                DialogManager.getInstance().closeUserAgreementDialog();
                DialogManager.getInstance().showUserHelpPowerDialog(context,helpPowerType);
            }
        }else if (id == parentWorksText.getId()){
            // These static SdkConfig share values are written before the parental-care dialog
            // opens, so they are in place when it shows.
            SdkConfig.shareImage = SdkConfig.shareContent;
            SdkConfig.shareUrlTag = "家长监护工程";
            DialogManager.getInstance().showParentCareProjectDiaLog(context);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        view = ResourceHelper.getInstance(context).inflateLayout("dialog_user_agreement");
        bindViews();
        setupWebView();
        return view;
    }

}
