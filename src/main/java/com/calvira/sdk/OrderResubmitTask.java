/*
 * Asks the server for one order's pay status on a background task and hands the resulting code and
 * response to the ActionCallBack. RequestAsyncTask drives OrderStatusCallback: doInBackground
 * makes the call, and onResponse forwards the result.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.OrderNoRequest;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

/**
 * 查询订单支付状态任务：回调得到 code（"100" 已支付，"102" 未支付）和响应
 */
public class OrderResubmitTask extends BaseTask<OrderNoRequest> {

    public OrderResubmitTask(Context context, OrderNoRequest request, String tag, ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    @Override
    public void execute() {
        // prepare runs before the request task is built.
        prepare();
        requestTask = new RequestAsyncTask(context, new OrderStatusCallback(), tag);
        // When TelephoneUtil.hasHoneycomb() is true, the task runs on WorkExecutorPool's shared
        // executor; otherwise it uses plain execute.
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }

    private class OrderStatusCallback implements RequestCallBack<BaseResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public BaseResponse doInBackground() throws LoginException {
            try {
                return ApiService.getOrderPayStatus(request, context);
            } catch (Exception e) {
                // Any failure, including a network error, becomes a LoginException carrying a
                // network hint, so callers see one exception type.
                throw new LoginException("请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String message, BaseResponse response) {
            if (callback != null) {
                // The code and response are passed on unchanged. With no callback, the result is
                // dropped.
                callback.onActionResult(code, response);
            }
        }
    }
}
