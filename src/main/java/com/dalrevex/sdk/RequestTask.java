/*
 * Runs a caller's RequestCallBack work off the main thread and reports a status back on it.
 * doInBackground reduces the outcome to 100 for success, 201 for an SdkException or a response
 * code other than 100, and 202 for no network or prior cancellation. onPostExecute maps that to
 * the code, message and result passed to onResponse.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.util.DeviceCapability;

public class RequestTask extends AsyncTask<Void, Void, String> {

    private Context context;
    private String msg;
    private String code;
    private Object result;
    private String extra;
    /**
     * Set by stopRequest or the cancel callbacks and checked only before the work starts, so it
     * cannot stop a call already running.
     */
    private boolean cancelled = false;

    private RequestCallBack callBack;

    public RequestTask(final Context context, RequestCallBack callBack) {
        this.callBack = callBack;
        this.context = context;
    }

    public RequestTask(final Context context, RequestCallBack callBack,
                       String extra) {
        this.callBack = callBack;
        this.context = context;
        this.extra = extra;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            if (cancelled) {
                return "202";
            }
            if (!DeviceCapability.isNetworkConnected(context)) {
                return "202";
            }
            if (callBack != null) {
                result = callBack.doInBackground();
                if (result instanceof BaseResponse) {
                    // A response whose code is not 100 counts as failure, and onPostExecute then
                    // forwards that response's own code and message.
                    if (!((BaseResponse) result).getCode().equals("100")) {
                        return "201";
                    }
                }
            }
            // Also reached when there is no callback or the result is not a BaseResponse.
            return "100";
        } catch (SdkException e) {
            Log.e("UNION_SDK_LOG", e.getErrorMessage());
            return "201";
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // Identity comparison matches because doInBackground returns these same literals, which
        // Java interns.
        if (s == "100") {
            code = "100";
        } else if (s == "201") {
            code = "201";
            msg = "网络加载失败，请稍后重试";
            if (result != null) {
                if (result instanceof BaseResponse) {
                    msg = ((BaseResponse) result).getMsg();
                    code = ((BaseResponse) result).getCode();
                }
            }
        } else if (s == "202") {
            code = "202";
            msg = "您的网络未连接，请先连接网络";
        }

        if (callBack != null) {
            callBack.onResponse(code, msg, result);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callBack != null) {
            callBack.onPreExecute();
        }
    }

    @Override
    protected void onCancelled() {
        this.cancelled = true;
        super.onCancelled();
    }

    @Override
    protected void onCancelled(String result) {
        this.cancelled = true;
        super.onCancelled(result);
    }

    public void stopRequest() {
        this.cancelled = true;
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so onResponse is not
        // delivered.
        this.cancel(true);
    }
}
