/*
 * Syncs device data from a GameDeviceRequest through ApiClient.gameDevice in a RequestTask.
 * execute stops any unfinished earlier task and starts a new one; onResponse reports 100 with the
 * response on success and 201 with the message otherwise.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.http.request.GameDeviceRequest;
import com.dalrevex.sdk.http.response.GameDeviceResponse;
import com.dalrevex.sdk.util.DeviceInfoUtil;
import com.dalrevex.sdk.util.UnionLog;
import com.dalrevex.sdk.util.WorkExecutor;

/**
 * 同步设备
 */

public class GameDeviceControl extends BaseControl<GameDeviceRequest> {

    public GameDeviceControl(Context context, GameDeviceRequest request, ActionCallBack callback) {
        super(context, request, callback);
    }

    public void execute() {
        // Runs before task is reassigned; afterwards the old task could no longer be reached by
        // cancel.
        cancel();
        task = new RequestTask(context, new GameDeviceCallBack());
        // Uses executeOnExecutor with WorkExecutor's shared instance when isHoneycombOrLater is
        // true, else execute with the default executor.
        if (DeviceInfoUtil.isHoneycombOrLater()) {
            task.executeOnExecutor(WorkExecutor.getInstance(), new Void[]{});
        } else {
            task.execute(new Void[]{});
        }
    }

    private class GameDeviceCallBack implements RequestCallBack<GameDeviceResponse> {

        @Override
        public GameDeviceResponse doInBackground() throws SdkException {

            try {
                return ApiClient.gameDevice(context, request);
            } catch (Exception e) {
                // Any exception, runtime ones included, is replaced by one SdkException message;
                // the original cause is not kept.
                throw new SdkException("异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(String code, String msg, GameDeviceResponse response) {
            UnionLog.debug("GameDevices" + code + "-" + msg);
            // Example: code 100 with a null response, or code 500, both give onActionResult("201",
            // msg); nothing is reported when callback is null.
            if ("100".equals(code) && response != null) {
                if (callback != null) {
                    callback.onActionResult("100", response);
                }
            } else {
                if (callback != null) {
                    callback.onActionResult("201", msg);
                }
            }
        }
    }
}
