/*
 * Presenter that posts two requests, the role lookup and the activation-code confirmation, and
 * routes each result to the attached GameRoleView. Both requests read the login name from
 * LoginDispatcher's current user without a null check, so they are meant to run only after login.
 * A server code of 100 goes to the matching view method. Any other code shows the response's msg
 * as a toast, and a transport failure shows the error text instead.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.function.base.BasePresenter;
import com.calvira.sdk.function.base.BaseView;
import com.calvira.sdk.function.http.request.ConfirmActCodeRequest;
import com.calvira.sdk.function.http.request.GetServerGameRoleInfoRequest;
import com.calvira.sdk.function.http.response.ConfirmActCodeResponse;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoResponse;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.ConvertUtil;

public class GameRoleService extends BasePresenter<GameRoleService.GameRoleView>{

    public void queryGameRoleInfo(Context context){

        // The lookup is keyed only by the current user's login name.
        GetServerGameRoleInfoRequest request=new GetServerGameRoleInfoRequest();
        request.setLoginName(LoginDispatcher.getUserInfo().getLoginName());

        requestData(context, ApiService.serverGameRoleUrl, request, new PostRequest.ResponseHandler() {

            @Override
            public void onSuccess(int code,String str) {
                // The body is parsed before the code is checked, so the server's msg can be shown
                // when the call fails.
                GetServerGameRoleInfoResponse baseResponse = (GetServerGameRoleInfoResponse) ConvertUtil.dataSwitch(str,
                        GetServerGameRoleInfoResponse.class);
                if (100 == code) {
                    view.showGameRoleInfo(baseResponse);
                }else{
                    view.showToast(baseResponse.getMsg());
                }
            }
            @Override
            public void onFailure(Throwable throwable, String error_msg) {
                view.showToast(error_msg);
            }
        });
    }

    /**
     * Sends the chosen server number, role id and activation code together with the current user's
     * identity.
     */
    public void confirmActCode(Context context,String serverNum,String gamersRoleId,String actCode){
        ConfirmActCodeRequest request=new ConfirmActCodeRequest();
        request.setLoginName(LoginDispatcher.getUserInfo().getLoginName());
        request.setUserNo(LoginDispatcher.getUserInfo().getUserNo());
        // The status interface URL and type come from SdkConfig.actCodeStatusInterfaceUrl and
        // SdkConfig.actCodeStatusInterfaceType.
        request.setActCodeStatusInterfaceUrl(SdkConfig.actCodeStatusInterfaceUrl);
        request.setActCodeStatusInterfaceType(SdkConfig.actCodeStatusInterfaceType);
        request.setServerNum(serverNum);
        request.setGamersRoleId(gamersRoleId);
        request.setActCode(actCode);

        // The confirmation is posted to SdkConfig.actCodeStatusUrl.
        requestData(context, SdkConfig.actCodeStatusUrl, request, new PostRequest.ResponseHandler() {

            @Override
            public void onSuccess(int code,String str) {
                ConfirmActCodeResponse baseResponse = (ConfirmActCodeResponse) ConvertUtil.dataSwitch(str,
                        ConfirmActCodeResponse.class);
                if (100 == code) {
                    view.showConfirmResult(baseResponse);
                }else{
                    view.showToast(baseResponse.getMsg());
                }
            }
            @Override
            public void onFailure(Throwable throwable, String error_msg) {
                view.showToast(error_msg);
            }
        });
    }

    /**
     * No extra cleanup runs on detach here.
     */
    @Override
    public void detachView() {
    }

    /**
     * Callbacks that the attached view implements for each successful result.
     */
    public interface GameRoleView extends BaseView {
        void showGameRoleInfo(GetServerGameRoleInfoResponse baseResponse);
        void showConfirmResult(ConfirmActCodeResponse baseResponse);
    }
}
