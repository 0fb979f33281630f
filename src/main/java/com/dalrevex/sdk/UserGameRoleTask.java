/*
 * Submits game role information in the background through ApiClient.submitUserGameRole and reports
 * the response to the ActionCallBack held by BaseControl. It starts requests the same way order
 * creation does, but it leaves Constants.payInProgress untouched.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionUserGameRoleResponse;
import com.dalrevex.sdk.util.DeviceInfoUtil;
import com.dalrevex.sdk.util.WorkExecutor;

/**
 * @type: class
 * @description:角色信息提交
 */
public class UserGameRoleTask extends BaseControl<UnionUserGameRoleRequest> {
    public UserGameRoleTask(Context context, UnionUserGameRoleRequest request, ActionCallBack callback) {
        super(context, request, callback);
    }


    public void startRequest() {
        // cancel() runs before task is overwritten, so only the newly built RequestTask is held.
        cancel();
        task = new RequestTask(context, new UserGameRoleCallback());
        // The executor form is used only when isHoneycombOrLater is true; otherwise plain
        // execute() is called.
        if (DeviceInfoUtil.isHoneycombOrLater()) {
            task.executeOnExecutor(WorkExecutor.getInstance());
        } else {
            task.execute();
        }
    }

    private class UserGameRoleCallback implements RequestCallBack<UnionUserGameRoleResponse> {


        @Override
        public void onPreExecute() {

        }

        @Override
        public UnionUserGameRoleResponse doInBackground() throws SdkException {
            //执行提交角色接口
            try {
                return ApiClient.submitUserGameRole(request, context);
            } catch (Exception e) {
                // Every failure from ApiClient is replaced by one SdkException with a fixed
                // network message.
                throw new SdkException("获取角色信息异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String msg, UnionUserGameRoleResponse data) {
            // When this check fails nothing is reported, so the callback never hears about a
            // response with another code or without data.
            if (code == "100" && data != null && callback != null) {
                callback.onActionResult(data.getCode(), data);
            }
        }
    }
}
