/*
 * Sends an order-creation request in the background through ApiClient.buildOrder and reports the
 * response to the ActionCallBack held by BaseControl. startRequest wraps the inner callback in a
 * fresh RequestTask, and that callback clears Constants.payInProgress whenever a response arrives.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.constant.Constants;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;
import com.dalrevex.sdk.util.DeviceInfoUtil;
import com.dalrevex.sdk.util.WorkExecutor;

/**
 * @type: class
 * @description:创建订单
 */
public class BuildOrderTask extends BaseControl<UnionBuildOrderRequest> {

    public BuildOrderTask(Context context, UnionBuildOrderRequest request, ActionCallBack callback) {
        super(context, request, callback);
    }

    public void startRequest() {
        // cancel() runs before task is replaced, so the field only ever holds the RequestTask that
        // was just built.
        cancel();
        task = new RequestTask(context, new BuildOrderCallback());
        // executeOnExecutor is used only when isHoneycombOrLater is true; otherwise execute() is
        // called.
        if (DeviceInfoUtil.isHoneycombOrLater()) {
            task.executeOnExecutor(WorkExecutor.getInstance());
        } else {
            task.execute();
        }

    }

    private class BuildOrderCallback implements RequestCallBack<UnionBuildOrderResponse> {


        @Override
        public void onPreExecute() {

        }

        @Override
        public UnionBuildOrderResponse doInBackground() throws SdkException {
            try {
                return ApiClient.buildOrder(context, request);
            } catch (Exception e) {
                throw new SdkException("支付异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String msg, UnionBuildOrderResponse data) {
            // The flag is cleared before the success check, so any response releases it, not just
            // a successful one.
            Constants.payInProgress = false;
            // The callback gets data.getCode() rather than code, together with the whole response
            // object.
            if (code == "100" && data != null && callback != null) {
                callback.onActionResult(data.getCode(), data);
            }

        }
    }

}
