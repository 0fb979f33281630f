/*
 * Sends the online-time heartbeat request in the background and hands the server's code and
 * response to the action callback. execute cancels any earlier run, wraps a new HeartbeatCallBack
 * in a RequestAsyncTask and starts it. The async task then drives doInBackground and onResponse.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.request.OnlineTimeHeartRequest;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

import org.apache.log4j.Logger;

public class HeartbeatTask extends BaseTask<OnlineTimeHeartRequest> {

    private static Logger LOG = Logger.getLogger(HeartbeatTask.class);
    public HeartbeatTask(Context context,OnlineTimeHeartRequest request,String url,ActionCallBack callBack){
        super(context,request,url,callBack);
    }

    private class HeartbeatCallBack implements RequestCallBack<BaseResponse> {

        @Override
        public BaseResponse doInBackground() throws LoginException {
            try {
                BaseResponse baseResponse = ApiService.getOnlineTimeHeart(context,request);
                LOG.info(SdkConstants.LOG_PREFIX + "  baseResponse：[" + baseResponse + " ]");
                return baseResponse;
            } catch (Exception e) {
                LOG.error(SdkConstants.LOG_PREFIX + "登陆异常，请检查网络是否正常，稍后重试！", e);
                // Any failure, network or parsing, is logged and rethrown as a LoginException
                // carrying a user-facing message.
                throw new LoginException("请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String url, String msg, BaseResponse baseResponse) {
            // A null response produces no callback, so the caller hears nothing for that beat.
            if(baseResponse!=null){
                //回调心跳的结果
                callback.onActionResult(baseResponse.getCode(),baseResponse);
            }
        }

        @Override
        public void onPreExecute() {

        }
    }

    public void execute() {
        //取消之前的心跳任务
        cancel();
        requestTask = new RequestAsyncTask(context, new HeartbeatTask.HeartbeatCallBack(), tag);
        if (TelephoneUtil.hasHoneycomb()) {
            //并发执行任务
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            //串行执行任务
            requestTask.execute();
        }
    }
}
