/*
 * Base for presenters that post device information to the server and deliver the result to a view.
 * requestData first refuses to send when the root or VPN limit is on and the device matches,
 * recording the tip page in PageState and closing the purchase page; otherwise it prepares the
 * request, serializes deviceInfo and runs the post on TaskExecutor. The response is parsed as JSON
 * and routed by its code field, and the detached flag set by detachView stops results from
 * reaching a view that is gone.
 */
package com.calvira.sdk.function.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calvira.sdk.ActivityLauncher2;
import com.calvira.sdk.ApiService;
import com.calvira.sdk.DeviceInfo;
import com.calvira.sdk.PageState;
import com.calvira.sdk.PostRequest;
import com.calvira.sdk.SdkLogger;
import com.calvira.sdk.TaskExecutor;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.CheckRoot;
import com.calvira.sdk.util.common.ConvertUtil;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePresenter<V extends BaseView> {
    /**
     * Bound to the main looper, so every Runnable posted through it runs on the UI thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected V view;
    /**
     * Set by detachView and cleared by attachView; responses checked after detachView are dropped.
     */
    protected boolean detached = false;

    public void attachView(V view) {
        detached = false;
        this.view = view;
    }


    public void detachView() {
        detached = true;
    }


    protected void requestData(final Context cxt, final String url, DeviceInfo deviceInfo, final PostRequest.ResponseHandler handler) {
        // The check applies only when rootLimitStatus is exactly "100"; the request is then
        // skipped and the caller's handler receives no callback at all, and the VPN check below
        // behaves the same way.
        if ("100".equals(SdkConfig.rootLimitStatus) && CheckRoot.isDeviceRooted()) {
            LogUtil.debugM("检测到Root");
            PageState.pendingPage = "showRootTipsDialog";
            ActivityLauncher2.closePurchasePage();
            return;
        }
        if ("100".equals(SdkConfig.vpnLimitStatus) && NetworkUtil.hasStartVpn(XJGame.mWeakReference.get())) {
            LogUtil.debugM("检测到vpn");
            PageState.pendingPage = "showVpnTipsDialog";
            ActivityLauncher2.closePurchasePage();
            return;
        }


        // Runs before deviceInfo is serialized, so any change it makes to deviceInfo ends up in
        // the posted body.
        ApiService.prepareRequest(deviceInfo, cxt);

        TaskExecutor.execute(PostRequest.createPostTask(url, ConvertUtil.objToString(deviceInfo), new PostRequest.ResponseHandler() {
            @Override
            public void onSuccess(int statusCode, final String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // A missing code defaults to 1, which falls outside every branch below except
                    // the final failure branch.
                    final int code = jsonObj.optInt("code", 1);
                    if (detached) {


                        view = null;
                        return;
                    }
                    // Codes 100 to 199 count as success; for example code 150 is posted to the
                    // main thread and handed to handler.onSuccess with the raw response text.
                    if (code >= 100 && code < 200) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onSuccess(code, response);
                            }
                        });
                    } else if (code == 2000) {
                        //重新登录
                        final String msg = jsonObj.optString("msg");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.logout();
                                }
                                // The view is logged out before the caller's handler gets the
                                // failure, with the server's msg as content.
                                handler.onFailure(new Exception("异地登录 Code=" + code), msg);
                            }
                        });
                    } else {
                        SdkLogger.getInstance().d(" => doGet", "Request url:" + url + "   请求失败 code=" + code + "  错误信息=" + jsonObj.optString("msg"));
                        // Unlike the two branches above, this failure and the JSON error below
                        // call handler.onFailure directly on the thread that delivered the
                        // response, not through mainHandler.
                        handler.onFailure(new Exception("Request server failed! response Code=" + code), jsonObj.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure(new Exception("json 解析异常"), "json 解析异常");
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                // Transport failures after detach are dropped; otherwise they pass straight
                // through to the caller's handler.
                if (detached) {
                    return;
                }
                handler.onFailure(error, content);
            }
        }));
    }


}
