/*
 * Every call sends its request through BasePresenter.requestData, built from the user that
 * LoginDispatcher.getUserInfo returns. Answers come back to GiftHandler subclasses, which convert
 * the text with ConvertUtil.dataSwitch and hand it to the attached view. Success handlers call the
 * view directly, while failures are first posted to the main thread. Calls assume a logged-in
 * user, because they read the login name and user number from that user at once.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.BasePresenter;
import com.calvira.sdk.function.base.BaseView;
import com.calvira.sdk.function.http.request.GetServerGameRoleInfoRequest;
import com.calvira.sdk.function.http.request.ReceiveGiftRequest;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoDataListResponse;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoResponse;
import com.calvira.sdk.function.http.response.GiftDataResponse;
import com.calvira.sdk.function.http.response.GiftResponse;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.ConvertUtil;

/**
 * Gift center: the gift list for a role (/web/giftList.jhtml), the gifts already received
 * (/web/myGiftList.jhtml), the player's roles (/web/getServerGameRoleInfo.jhtml) and receiving a
 * gift (/web/receiveGift.jhtml).
 */
public class GiftCenterPresenter extends BasePresenter<GiftCenterPresenter.GiftCenterView> {

    /**
     * Bound to the main looper, so failure handling can update views no matter which thread
     * delivered the response.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public void loadGifts(Context context, String gamersRoleId) {
        requestData(context, ApiService.giftListUrl, createRoleRequest(gamersRoleId), new GiftHandler() {
            @Override
            public void onSuccess(int code, String response) {
                // This is not posted, so the view is called on whatever thread requestData
                // delivers success on.
                view.onGiftsLoaded((GiftResponse) ConvertUtil.dataSwitch(response, GiftResponse.class));
            }
        });
    }

    /**
     * 我的礼包
     */
    public void loadGiftList(Context context, String gamersRoleId) {
        requestData(context, ApiService.myGiftListUrl, createRoleRequest(gamersRoleId), new GiftHandler() {
            @Override
            public void onSuccess(int code, String response) {
                view.showGifts((GiftResponse) ConvertUtil.dataSwitch(response, GiftResponse.class));
            }
        });
    }

    public void loadGameRoles(Context context) {
        // The role id is left null here; loadGifts and loadGiftList pass theirs through the same
        // builder.
        requestData(context, ApiService.serverGameRoleUrl, createRoleRequest(null), new GiftHandler() {
            @Override
            public void onSuccess(int code, String response) {
                GetServerGameRoleInfoResponse roles = (GetServerGameRoleInfoResponse) ConvertUtil.dataSwitch(response,
                        GetServerGameRoleInfoResponse.class);
                // Both hooks receive the same object. GiftCenterView gives each an empty default,
                // so a view overrides only the one it needs.
                view.onGameRolesLoaded(roles);
                view.showRoleInfo(roles);
            }
        });
    }

    public void receiveGift(Context context, GetServerGameRoleInfoDataListResponse role, GiftDataResponse gift) {
        // Unlike the request that createRoleRequest builds, this one also carries the game name
        // and the full role and server details.
        UserInfo user = LoginDispatcher.getUserInfo();
        ReceiveGiftRequest request = new ReceiveGiftRequest();
        request.setLoginName(user.getLoginName());
        request.setUserNo(user.getUserNo());
        request.setGameName(user.getGameName());
        request.setGiftId(gift.getGiftId());
        request.setServerId(role.getServerNum());
        request.setServerName(role.getServerName());
        request.setGamersRoleId(role.getGamersRoleId());
        request.setGamersRole(role.getGamersRole());
        requestData(context, ApiService.receiveGiftUrl, request, new GiftHandler() {
            @Override
            public void onSuccess(int code, String response) {
                GiftResponse giftResponse = (GiftResponse) ConvertUtil.dataSwitch(response, GiftResponse.class);
                // The server's message is shown even on success; then the view is told of the
                // receipt and asked to refresh, in that order.
                view.showToast(giftResponse.getMsg());
                view.onGiftReceived(giftResponse);
                view.refreshGifts();
            }
        });
    }

    /**
     * Shared by the three read calls; each call gets its own request object, so concurrent
     * requests never share fields.
     */
    private GetServerGameRoleInfoRequest createRoleRequest(String gamersRoleId) {
        UserInfo user = LoginDispatcher.getUserInfo();
        GetServerGameRoleInfoRequest request = new GetServerGameRoleInfoRequest();
        request.setLoginName(user.getLoginName());
        request.setUserNo(user.getUserNo());
        request.setGamersRoleId(gamersRoleId);
        return request;
    }

    /**
     * Failures arrive on the request thread; the message is shown on the main thread.
     */
    private abstract class GiftHandler implements PostRequest.ResponseHandler {
        /**
         * Only onFailure is supplied here, so each anonymous subclass must still implement
         * onSuccess.
         */
        @Override
        public void onFailure(Throwable error, final String content) {
            // Both view calls are posted together, so showToast always runs before onLoadFailed on
            // the main thread.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.showToast(content);
                    view.onLoadFailed();
                }
            });
        }
    }

    /**
     * GiftCenterFragment (gift list, roles, receiving) and GiftCenterFragment2 (my gifts) each
     * answer the calls they start.
     */
    public interface GiftCenterView extends BaseView {
        void onGiftsLoaded(GiftResponse giftResponse);

        /**
         * The default no-ops let each fragment implement only the callbacks for the requests it
         * starts; only onGiftsLoaded has no default.
         */
        default void refreshGifts() {
        }

        default void showGifts(GiftResponse giftResponse) {
        }

        default void onGameRolesLoaded(GetServerGameRoleInfoResponse gameRoleInfo) {
        }

        default void showRoleInfo(GetServerGameRoleInfoResponse gameRoleInfo) {
        }

        default void onGiftReceived(GiftResponse giftResponse) {
        }

        default void onLoadFailed() {
        }
    }
}
