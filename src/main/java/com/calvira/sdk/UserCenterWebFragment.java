/*
 * Shows the user-center page in a WebView and links it to native SDK screens. initView sets up
 * keyboard handling, and initWebView sets up the settings, the URL filter and the file chooser.
 * onStart then posts the encoded user request to SdkConfig.btSuspendedBallStatusUrl on every
 * start. Page JavaScript calls the "launcher" JsBridge to open login, phone binding, password,
 * customer service, logout and real-name screens. File-chooser results come back through
 * onActivityResult with request code 10000 and go to the pending ValueCallback.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.MvpFragment;
import com.calvira.sdk.function.http.request.UserCenterWebRequest;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.AndroidBug5497Workaround;
import com.calvira.sdk.util.common.ConvertUtil;
import com.calvira.sdk.util.common.ScreenUtil;
import com.calvira.sdk.util.common.SoftHideKeyBoardUtil;
import com.calvira.sdk.util.common.ViewUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.util.EncodingUtils;

public class UserCenterWebFragment extends MvpFragment<GameRoleService.GameRoleView,GameRoleService> implements View.OnClickListener{

    @ViewInject("webview")
    private WebView webView;

    @ViewInject("tool_bar")
    private XjToolbarView toolbar;

    /**
     * Holds the last URL-encoded request body; each loadWebPage call rebuilds it.
     */
    private String encodedBody = "";
    private UserInfo userInfo;

    private Activity activity;
    /**
     * Bound to the looper of the thread that creates the fragment; handed to floatSwitchAccount by
     * the logout bridge call.
     */
    private Handler handler = new Handler();

    private void moveToBackground() {
        // JsBridge methods run on a WebView background thread, so the task switch is posted to the
        // UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // PageState.pendingPage is recorded before the task is moved to the background.
                PageState.pendingPage = "custom";
                activity.moveTaskToBack(true);
            }
        });
    }

    private boolean isTrustedHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        if (!TextUtils.isEmpty(SdkConfig.btSuspendedBallStatusUrl) && host.equalsIgnoreCase(Uri.parse(SdkConfig.btSuspendedBallStatusUrl).getHost())) return true;
        return !TextUtils.isEmpty(SdkConfig.customServiceStatusQQUrl) && host.equalsIgnoreCase(Uri.parse(SdkConfig.customServiceStatusQQUrl).getHost());
    }

    private void initWebView() {
        webView.setWebViewClient(webViewClient);
        // Page scripts reach the bridge as window.launcher, and each @JavascriptInterface method
        // of JsBridge can be called from them.
        webView.addJavascriptInterface(new JsBridge(), "launcher");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 启用或禁用启用 JavaScript。
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);

        // LOAD_NO_CACHE skips the cache and loads each page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);//设置为使用地理位置
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Zoom support is switched off after built-in zoom controls were enabled above, so the
        // page is not zoomable.
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from Lollipop on, hence the version check; compatibility
        // mode lets some http content load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A URL containing "?" is skipped here. loadWebPage later replaces whatever is shown with
        // a POST to SdkConfig.btSuspendedBallStatusUrl.
        if(!TextUtils.isEmpty(SdkConfig.customServiceStatusQQUrl)&&!SdkConfig.customServiceStatusQQUrl.contains("?")){
            webView.loadUrl(SdkConfig.customServiceStatusQQUrl);
        }

        // The callback is stored and the chooser opened; returning true means the WebView waits
        // for an answer, which onActivityResult gives with results or null.
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadCallbackArray = filePathCallback;
                UserCenterWebFragment.this.openFileChooser();
                return true;
            }
        });
    }

    private WebViewClient webViewClient = new WebViewClient() {

        // The mqqwpa chat scheme, non-web schemes and web pages on other hosts are handed to
        // other apps. http and https on the user-center hosts, and about:blank, stay inside the WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.startsWith("mqqwpa://im/chat")){
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector keeps the intent implicit, so the
                    // handler is chosen from the URI and the BROWSABLE category alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }catch (Exception e){
                    // A missing handler is only printed to stderr; true is still returned, so the
                    // WebView does not load the scheme itself.
                    System.err.println("无法找到QQActivity");
                }
                return true;
            } else {
                if(url.startsWith("about:blank") || ((url.startsWith("http://") || url.startsWith("https://")) && isTrustedHost(url))){
                    // The default WebViewClient implementation returns false, so the WebView loads
                    // these URLs in place.
                    return super.shouldOverrideUrlLoading(view,url);
                }

                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }catch (Exception e){
                    System.err.println("无法找到QQActivity");
                }
                return true;
            }
        }

        // Every SSL error cancels the load, so a page with a certificate error is not shown.
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError b1) {
            handler.cancel();
        }
    };

    @Override
    public void onClick(View view) {

    }

    /**
     * Its methods are called from page JavaScript off the UI thread; callAndroidAccountLogin and
     * callLoginOutBt post their work to the UI thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void callAndroidAccountLogin() {
            SdkLogger.getInstance().logDebug("callAndroidAccountLogin");
            moveToBackground();
        }

        @JavascriptInterface
        public void callChangePhoneBt() {
            SdkLogger.getInstance().logDebug("callChangePhoneBt");
            ViewUtil.onClickBindPhone(activity);
        }

        @JavascriptInterface
        public void callChangePwdBt() {
            SdkLogger.getInstance().logDebug("callChangePwdBt");
            // pendingPage is set before the find-password screen is launched.
            PageState.pendingPage = "FindPassword";
            ActivityLauncher2.launchFindPassword();
        }

        @JavascriptInterface
        public void callCustomerServiceBt() {
            SdkLogger.getInstance().logDebug("callCustomerServiceBt");
            ActivityLauncher2.launch((Context) activity, 15);
        }

        @JavascriptInterface
        public void callLoginOutBt() {
            SdkLogger.getInstance().logDebug("callLoginOutBt");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewUtil.floatSwitchAccount(handler);
                }
            });
        }

        @JavascriptInterface
        public void callRealNameAuthBt() {
            SdkLogger.getInstance().logDebug("callRealNameAuthBt");
            ActivityLauncher2.launch((Context) activity, 12);
        }
    }

    @Override
    protected void initData() {
        toolbar.setChangeStyle(false);
        toolbar.setTitle("用户中心");
    }

    @Override
    protected String getLayoutName() {
        return "dialog_user_center_main_web";
    }

    @Override
    protected GameRoleService.GameRoleView createView() {
        // Returns null, so this fragment supplies no view of its own; createPresenter does the
        // same for the presenter.
        return null;
    }

    @Override
    protected GameRoleService createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // activity must be set first, because updateToolbarVisibility and initWebView both use it.
        activity = getActivity();
        updateToolbarVisibility();
        AndroidBug5497Workaround.assistActivity(activity);

        webView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the page takes focus the keyboard is shown and the window resized; on
                // losing focus ADJUST_NOTHING keeps the layout fixed.
                if (hasFocus) {
                    activity.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {//没有聚焦
                    activity.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
            }
        });


        initWebView();
    }

    public void loadWebPage(){
        final UserCenterWebRequest request = new UserCenterWebRequest();
        ApiService.prepareRequest(request, activity);
        userInfo = LoginDispatcher.getUserInfo();
        // With no logged-in user nothing is posted, and the WebView keeps whatever initWebView
        // loaded.
        if(userInfo == null){
            return;
        }
        request.setIsCertification(userInfo.getIsCertification());
        // Binding state is sent as "1" or "0"; overseaIpStatus is set only when it is non-empty.
        request.setIsBindMobileNo(userInfo.hasBindMobileNo()?"1":"0");
        if(!TextUtils.isEmpty(SdkConfig.overseaIpStatus)){
            request.setOverseaIpStatus(SdkConfig.overseaIpStatus);
        }
        // The request is turned into a string by ConvertUtil, encoded by Codec, then URL-encoded
        // as UTF-8 for the rBody form field; for example an encoded "a+b=" becomes "a%2Bb%3D".
        encodedBody = Codec.encode(ConvertUtil.objToString(request));
        try {
            encodedBody = URLEncoder.encode(encodedBody, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // postUrl sends these bytes as the POST body and replaces the page currently shown.
        webView.postUrl(SdkConfig.btSuspendedBallStatusUrl, EncodingUtils.getBytes("rBody="+ encodedBody, "BASE64"));
    }

    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackArray;

    /**
     * 10000 is the request code that onActivityResult checks; the chooser accepts any MIME type.
     */
    public void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"),
                10000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for a different request code still answers and clears a pending callback with
        // null, so the WebView is not left waiting.
        if (requestCode != 10000) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            } else if (uploadCallbackArray != null) {
                uploadCallbackArray.onReceiveValue(null);
                uploadCallbackArray = null;
            }
            return;
        }

        // With no callback pending, the result is ignored.
        if (null == uploadCallback && null == uploadCallbackArray) return;

        // result is used only by the single-Uri callback; the array callback reads the intent
        // again in handleFileChooserResult.
        Uri result = (null == data || resultCode != Activity.RESULT_OK) ? null : data.getData();

        if (uploadCallbackArray != null) {
            handleFileChooserResult(requestCode, resultCode, data);
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Toolbar visibility is refreshed before the change is passed to the superclass.
        updateToolbarVisibility();
        super.onConfigurationChanged(newConfig);
    }

    private void updateToolbarVisibility() {
        if(ScreenUtil.getCurrentOrientation(activity)){
            toolbar.setVisibility(View.GONE);
        }else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        SdkLogger.getInstance().logDebug("XJUserCenterMainWebFragment", "XJUserCenterMainWebFragment.onStart");
        toolbar.updateUnbindTip();

        // The page is posted again on every onStart, so returning from a launched screen reloads
        // it with the current user state.
        loadWebPage();

        SoftHideKeyBoardUtil.closeKeyboard(activity);
    }

    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10000 || uploadCallbackArray == null) return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && null != data) {
            final String dataString = data.getDataString();
            final ClipData clipData = data.getClipData();
            // Example: picking three files with clip data and a null data string gives three Uris;
            // if a data string is also present, its single Uri replaces the list.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    final ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // On cancel or a null intent, results stays null, and the WebView gets null as the answer.
        uploadCallbackArray.onReceiveValue(results);
        // Cleared after answering, so this callback is not answered a second time.
        uploadCallbackArray = null;
    }
}
