/*
 * Sends the basic-info sync request and reports the result to the ActionCallBack. execute replaces
 * any earlier task with a RequestTask whose callback calls ApiClient.basicInfoSync, and onResponse
 * turns the outcome into code 100 with the response or 201 with the message.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.http.response.BasicInfoSyncResponse;
import com.dalrevex.sdk.util.DeviceInfoUtil;
import com.dalrevex.sdk.util.UnionLog;
import com.dalrevex.sdk.util.WorkExecutor;

public class BasicInfoControl extends BaseControl<BaseRequest> {

    public BasicInfoControl(Context context, BaseRequest request, ActionCallBack callback) {
        super(context, request, callback);
    }

    public void execute() {
        // Stops an unfinished earlier task before the field is overwritten, because cancel can
        // only reach the task held there.
        cancel();
        task = new RequestTask(context, new BasicInfoCallBack());
        // When isHoneycombOrLater holds, the task runs on the shared WorkExecutor; otherwise
        // execute uses the task's default executor.
        if (DeviceInfoUtil.isHoneycombOrLater()) {
            task.executeOnExecutor(WorkExecutor.getInstance(), new Void[]{});
        } else {
            task.execute(new Void[]{});
        }
    }


    private class BasicInfoCallBack implements RequestCallBack<BasicInfoSyncResponse> {

        @Override
        public BasicInfoSyncResponse doInBackground() throws SdkException {
            try {
                return ApiClient.basicInfoSync(context, request);
            } catch (Exception e) {
                throw new SdkException("异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(String code, String msg, BasicInfoSyncResponse response) {
            UnionLog.debug("BasicSync" + code + "-" + msg);
            // A code other than 100 and a 100 with a null response both yield 201 with msg. With
            // no callback set, the result is dropped.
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
