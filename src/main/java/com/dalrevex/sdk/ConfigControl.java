/*
 * Fetches configuration through ApiClient.getConfig in a RequestTask labelled with the given tag.
 * On success the callback receives the response with the response's own code; on failure the
 * message is shown as a toast instead.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.http.response.ConfigResponse;
import com.dalrevex.sdk.util.DeviceInfoUtil;
import com.dalrevex.sdk.util.WorkExecutor;

public class ConfigControl extends BaseControl<BaseRequest> {

    public ConfigControl(Context context, BaseRequest request, String tag, ActionCallBack callback) {
        super(context, request, callback);
        // Set after super because BaseControl's constructor does not take a tag; execute passes it
        // on to RequestTask.
        this.tag = tag;
    }

    public void execute() {
        // Stops an earlier unfinished task before its reference is replaced.
        cancel();
        task = new RequestTask(context, new ConfigCallBack(), tag);
        if (DeviceInfoUtil.isHoneycombOrLater()) {
            task.executeOnExecutor(WorkExecutor.getInstance(), new Void[]{});
        } else {
            task.execute(new Void[]{});
        }
    }


    private class ConfigCallBack implements RequestCallBack<ConfigResponse> {

        public ConfigResponse doInBackground() throws SdkException {
            try {
                return ApiClient.getConfig(request, context);
            } catch (Exception e) {
                throw new SdkException("登陆异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(String code, String msg, ConfigResponse response) {
            if ("100".equals(code) && response != null) {

                // Forwards response.getCode() rather than the literal 100, so callers see whatever
                // code the response carries.
                callback.onActionResult(response.getCode(), response);
            } else {
                // The callback is not invoked on this path; callers learn of the failure only
                // through the toast.
                ToastUtil2.showToast(msg, context);
            }
        }

    }


}
