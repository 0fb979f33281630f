/*
 * Fetches the signed-in user's coin balance and passes the parsed response to the attached
 * UserCoinCallback view. requestUserCoin builds the request from the current user and posts it to
 * the coin URL through the base presenter. On success it converts the response text into a
 * GetUserCoinResponse.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.BasePresenter;
import com.calvira.sdk.function.base.BaseView;
import com.calvira.sdk.function.http.request.GetUserCoinRequest;
import com.calvira.sdk.function.http.response.GetUserCoinResponse;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.ConvertUtil;

public class UserCoinRequester extends BasePresenter<UserCoinRequester.UserCoinCallback> {

    public void requestUserCoin(Context mContext) {
        GetUserCoinRequest getUserCoinRequest = new GetUserCoinRequest();
        UserInfo user = LoginDispatcher.getUserInfo();
        // With no signed-in user the request is still sent, only without a user number or login
        // name.
        if (user != null) {
            getUserCoinRequest.setUserNo(user.getUserNo());
            getUserCoinRequest.setLoginName(user.getLoginName());
        }
        requestData(mContext, ApiService.userCoinUrl, getUserCoinRequest, new PostRequest.ResponseHandler() {
            @Override
            public void onSuccess(int code, String msg) {
                // msg holds the response body text, which dataSwitch parses into the response
                // type.
                GetUserCoinResponse getUserCoinResponse = (GetUserCoinResponse) ConvertUtil.dataSwitch(msg, GetUserCoinResponse.class);
                view.onUserCoinLoaded(getUserCoinResponse);
            }

            @Override
            public void onFailure(Throwable error, String content) {
            }
        });
    }

    @Override
    public void detachView() {
    }

    public interface UserCoinCallback extends BaseView {

        void onUserCoinLoaded(GetUserCoinResponse getUserCoinResponse);

    }

}
