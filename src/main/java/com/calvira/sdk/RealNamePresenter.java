/*
 * Builds a CertificationRequest from the entered name and id plus the logged-in user's number and
 * login name, with check type "1", and posts it through BasePresenter.requestData. On an accepted
 * code it marks both SdkConfig and the cached UserInfo as certified, starts the minor's
 * online-time count for code 105, and toasts the server message or a default. Any other code, or a
 * failure, toasts and reports false to the view.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.BasePresenter;
import com.calvira.sdk.function.base.BaseView;
import com.calvira.sdk.http.request.update.CertificationRequest;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.ConvertUtil;

/**
 * Sends the user-center real-name form (/web/desIdCardUpdate.jhtml, as CertificationDialog does)
 * and reports the server's answer to RealNameView.
 */
public class RealNamePresenter extends BasePresenter<RealNamePresenter.RealNameView> {

    /**
     * Bound to the main looper, so failure callbacks can touch the view safely from the request
     * thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public void submitRealName(final Context context, String realName, String idCard) {
        // The user is read once, when the form is sent; the success callback later updates this
        // same object.
        final UserInfo userInfo = LoginDispatcher.getUserInfo();
        CertificationRequest request = new CertificationRequest();
        request.setRealName(realName);
        request.setIdCode(idCard);
        request.setCheckType("1");
        request.setUserNo(userInfo.getUserNo());
        request.setLoginNames(userInfo.getLoginName());
        request.setLoginName(userInfo.getLoginName());

        requestData(context, ApiService.certificationUrl, request, new PostRequest.ResponseHandler() {
            @Override
            public void onSuccess(int code, String response) {
                // The body is parsed only for its msg; whether the form was accepted rests on the
                // code argument alone.
                BaseResponse baseResponse = (BaseResponse) ConvertUtil.dataSwitch(response, BaseResponse.class);
                // Codes 100, 104 and 105 all mean certified (CertificationTask); 105 is a minor,
                // whose online time is then counted. Other 1xx codes are refusals.
                if (code != 100 && code != 104 && code != 105) {
                    view.showToast(baseResponse.getMsg());
                    view.onResult(false);
                    return;
                }
                // Both flags are set so that later reads, through SdkConfig or through this user
                // object, see the certified state.
                SdkConfig.isCertification = "1";
                userInfo.setIsCertification("1");
                if (code == 105) {
                    XJGame.startImmaturityOnlineTime(context, userInfo);
                }
                view.showToast(TextUtils.isEmpty(baseResponse.getMsg()) ? "认证成功" : baseResponse.getMsg());
                view.onResult(true);
            }

            // Failures arrive on the request thread.
            @Override
            public void onFailure(Throwable error, final String content) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showToast(content);
                        view.onResult(false);
                    }
                });
            }
        });
    }

    /**
     * The view gets showToast from BaseView and one onResult per submit, true only for an accepted
     * code.
     */
    public interface RealNameView extends BaseView {
        void onResult(boolean success);
    }
}
