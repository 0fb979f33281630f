/*
 * Lifecycle order: onPreExecute on the main thread calls the callback's onPreExecute,
 * doInBackground on a worker fills result and msg and returns the code, and onPostExecute back on
 * the main thread logs and passes all three on. The result and msg fields carry the state from the
 * worker to the main thread between those steps.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.util.common.CheckUtil;

import org.apache.log4j.Logger;

/**
 * Runs RequestCallBack.doInBackground off the main thread and hands the outcome to onResponse:
 * the server's code and msg with the response; "201" and the exception's message when the request
 * throws LoginException; "202" when there is no network. A cancelled task calls nothing.
 */
public class RequestAsyncTask<T> extends AsyncTask<Object, Void, String> {

    private static Logger log = Logger.getLogger(RequestAsyncTask.class);

    private Context context;
    private RequestCallBack<T> callBack;
    private String tag;
    /**
     * Stays null when the network check fails or the request throws, so onResponse then gets a
     * null response.
     */
    private T result;
    private String msg;

    public RequestAsyncTask(Context context, RequestCallBack<T> callBack, String tag) {
        this.context = context;
        this.callBack = callBack;
        this.tag = tag;
    }

    @Override
    protected void onPreExecute() {
        callBack.onPreExecute();
    }

    @Override
    protected String doInBackground(Object... params) {
        // Checked before the request, so no call is made while offline.
        if (!CheckUtil.checkNetworkConnection(context)) {
            msg = "您的网络未连接，请先连接网络";
            return "202";
        }
        try {
            result = callBack.doInBackground();
        } catch (LoginException e) {
            log.error(tag + " " + e.getErrorMessage(), e);
            msg = e.getErrorMessage();
            return "201";
        }
        if (result instanceof BaseResponse) {
            msg = ((BaseResponse) result).getMsg();
            // The server's code string is passed on unchanged; callers in this SDK treat "100" as
            // success.
            return ((BaseResponse) result).getCode();
        }
        // No body: the server gave an empty answer or one that is not JSON.
        msg = "网络加载失败，请稍后重试";
        return "201";
    }

    @Override
    protected void onPostExecute(String code) {
        log.info(tag + " code: " + code + ", msg: " + msg);
        callBack.onResponse(code, msg, result);
    }
}
