/*
 * Fetches the area-code list in the background: start shows the loading dialog when the tag is
 * non-empty, then runs ApiService.getAreaCode through a RequestAsyncTask on WorkExecutorPool, or
 * with plain execute before Honeycomb. The callback gets the server code and the response's data,
 * or null when there is no response.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.RequestCallBack;
import com.calvira.sdk.http.response.AreaCodeResponse;
import com.calvira.sdk.util.common.TelephoneUtil;
import com.calvira.sdk.util.common.WorkExecutorPool;

/**
 * 获取多国区号任务：回调得到 code 和区号列表（List&lt;DictArea&gt;，请求失败时为 null）
 */
public class AreaListTask extends BaseTask<DeviceInfo> {

    public AreaListTask(Context context, DeviceInfo request, String tag, ActionCallBack callback) {
        super(context, request, tag, callback);
    }

    /**
     * Named start rather than execute, so BaseTask.execute stays a no-op for this task; callers
     * must call start.
     */
    public void start() {
        prepare();
        requestTask = new RequestAsyncTask(context, new AreaListCallback(), tag);
        if (TelephoneUtil.hasHoneycomb()) {
            requestTask.executeOnExecutor(WorkExecutorPool.getInstance());
        } else {
            requestTask.execute();
        }
    }

    private class AreaListCallback implements RequestCallBack<AreaCodeResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public AreaCodeResponse doInBackground() throws LoginException {
            try {
                return ApiService.getAreaCode(request, context);
            } catch (Exception e) {
                throw new LoginException("请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String message, AreaCodeResponse response) {
            if (callback != null) {
                callback.onActionResult(code, response == null ? null : response.getData());
            }
        }
    }
}
