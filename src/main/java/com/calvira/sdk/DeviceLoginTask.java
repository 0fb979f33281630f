/*
 * Builds a device login request and posts it to the user-device endpoint through the presenter's
 * requestData, then reports the result to the attached DeviceInfoCallback view. The request
 * carries the current user's login name, the SDK version, the device identifiers cached in
 * SdkConfig, and model, system version and process values read through TelephoneUtil. A response
 * code of 100 delivers the parsed response to the view. Any other code, or a transport failure,
 * ends in a toast.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.function.base.BasePresenter;
import com.calvira.sdk.function.base.BaseView;
import com.calvira.sdk.function.http.response.GetUserDeviceResponse;
import com.calvira.sdk.http.request.login.LoginRequest;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.ConvertUtil;
import com.calvira.sdk.util.common.TelephoneUtil;

public class DeviceLoginTask extends BasePresenter<DeviceLoginTask.DeviceInfoCallback> {

    /**
     * Nothing extra is released here, because requestLogin registers no listeners of its own.
     */
    @Override
    public void detachView() {

    }

    public void requestLogin(Context context) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginName(LoginDispatcher.getUserInfo().getLoginName());//账户
        loginRequest.setOs("1");//移动端客户端标志
        loginRequest.setSdkVersion(XJGame.getSDKVersion());//sdk版本号
        loginRequest.setIdfa(SdkConfig.idfa);
        loginRequest.setImei(SdkConfig.imei);
        loginRequest.setMac(SdkConfig.mac);
        loginRequest.setDevicemodel(TelephoneUtil.getDeviceModel());//设备型号
        loginRequest.setVersionCode(TelephoneUtil.getSystemVersion());//系统版本
        loginRequest.setProcessId(TelephoneUtil.getProcessId(context));//进程

        requestData(context, ApiService.userDeviceUrl, loginRequest, new PostRequest.ResponseHandler() {
            @Override
            public void onSuccess(int code, String data) {
                // The body is parsed before the code is checked so that both branches can use it:
                // the success branch passes the whole object on, and the error branch uses only
                // its message.
                GetUserDeviceResponse userDeviceResponse = (GetUserDeviceResponse) ConvertUtil.dataSwitch(data, GetUserDeviceResponse.class);
                if (100 == code) {
                    view.onDeviceInfo(userDeviceResponse);
                } else {
                    view.showToast(userDeviceResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {

                view.showToast(msg);
            }
        });
    }

    /**
     * This is the one callback the view must add beyond BaseView, whose showToast both failure
     * paths rely on.
     */
    public interface DeviceInfoCallback extends BaseView {
        void onDeviceInfo(GetUserDeviceResponse userDeviceResponse);
    }
}
