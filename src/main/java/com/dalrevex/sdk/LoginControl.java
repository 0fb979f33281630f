/*
 * Runs the login request through ApiClient.login in a RequestTask. On code 100 with a response, it
 * stores the returned login name, token and user number in UserInfoHolder, then passes the
 * response's own code and the response to the callback. Any other outcome reports nothing.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.entity.UnionUserInfo;
import com.dalrevex.sdk.http.request.UnionLoginRequest;
import com.dalrevex.sdk.http.response.UnionLoginResponse;
import com.dalrevex.sdk.util.DeviceInfoUtil;
import com.dalrevex.sdk.util.WorkExecutor;

public class LoginControl extends BaseControl<UnionLoginRequest> {

    public LoginControl(Context context, UnionLoginRequest request, ActionCallBack unionCallBack) {
        super(context, request, unionCallBack);
    }

    public void execute() {
        // Stops an unfinished earlier login task before the field is replaced.
        cancel();
        task = new RequestTask(context, new LoginCallBack2());
        if (DeviceInfoUtil.isHoneycombOrLater()) {
            task.executeOnExecutor(WorkExecutor.getInstance(), new Void[]{});
        } else {
            task.execute(new Void[]{});
        }
    }

    public class LoginCallBack2 implements RequestCallBack<UnionLoginResponse> {


        @Override
        public UnionLoginResponse doInBackground() throws SdkException {
            try {
                return ApiClient.login(context, request);
            } catch (Exception e) {
                // All failures collapse to one message, and the cause is dropped.
                throw new SdkException("登陆异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(String code, String msg, UnionLoginResponse response) {
            if ("100".equals(code) && response != null) {
                UnionUserInfo data = response.getData();
                // Only login name, token and user number are copied; other fields of the returned
                // data stay out of the holder.
                UnionUserInfo data4 = new UnionUserInfo();
                data4.setLoginName(data.getLoginName());
                data4.setToken(data.getToken());
                data4.setUserNo(data.getUserNo());
                // The holder is set before the callback runs, so code in onActionResult can
                // already read the new user.
                UserInfoHolder.setUserInfo(new UnionUserInfo(data4));
                if (callback != null) {
                    callback.onActionResult(response.getCode(), response);
                }

            }
        }
    }

}
