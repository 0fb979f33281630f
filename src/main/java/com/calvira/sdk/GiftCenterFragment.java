/*
 * Shows the user's gifts and lets them claim one through GiftCenterPresenter, with this fragment
 * acting as the presenter's view. initData asks the presenter for gifts and game roles.
 * onGameRolesLoaded caches the role list, and onGiftsLoaded builds a GiftAdapter, showing a grid
 * in landscape and a list otherwise. A gift click opens the bind-role dialog while
 * SdkConfig.countryCode is empty, and otherwise claims the gift for each cached role whose id
 * equals countryCode. The fragment is also the dialog's callback, so onRoleBound reloads the
 * gifts.
 */
package com.calvira.sdk;

import android.content.res.Configuration;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.calvira.sdk.adapter.GiftAdapter;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.function.base.MvpFragment;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoDataListResponse;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoResponse;
import com.calvira.sdk.function.http.response.GiftDataResponse;
import com.calvira.sdk.function.http.response.GiftResponse;
import com.calvira.sdk.function.usercenter.view.XjToolbarViewGiftCenter;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftCenterFragment extends MvpFragment<GiftCenterPresenter.GiftCenterView, GiftCenterPresenter> implements View.OnClickListener,
        GiftCenterPresenter.GiftCenterView, DialogActions.GiftBindRoleCallback {

    @Override
    protected void initView() {

    }

    @ViewInject("tool_bar")
    private XjToolbarViewGiftCenter toolBar;

    @ViewInject("list_view")
    private ListView listView;

    @ViewInject("gridView")
    private GridView gridView;

    private GiftAdapter adapter;
    /**
     * Replaced wholesale by the response list on every onGiftsLoaded.
     */
    private List<GiftDataResponse> gifts = new ArrayList<>();
    /**
     * Stays null until a load returns a non-empty role list; a null or empty result keeps the
     * previous value, and the dialogs receive whatever is held.
     */
    private List<GetServerGameRoleInfoDataListResponse> gameRoles;

    @Override
    protected String getLayoutName() {
        return "fragment_user_center_gift_center";
    }

    @Override
    public void refreshGifts() {
        presenter.loadGifts(getActivity(), SdkConfig.countryCode);
    }

    @Override
    public void onRoleBound() {
        presenter.loadGifts(getActivity(), SdkConfig.countryCode);
    }

    @Override
    protected GiftCenterPresenter createPresenter() {
        return new GiftCenterPresenter();
    }

    @Override
    protected GiftCenterPresenter.GiftCenterView createView() {
        return this;
    }

    @Override
    protected void initData() {
        toolBar.setTitle("");
        presenter.loadGifts(getActivity(), SdkConfig.countryCode);
        presenter.loadGameRoles(getActivity());
    }

    @Override
    public void onClick(View v) {
    }

    public void showBindRoleDialog() {
        DialogManager.getInstance().showUserCenterGiftBindRoleDialog(getActivity(), gameRoles, this);
    }

    public void checkRoleAndLaunch() {
        // An empty SdkConfig.countryCode is treated as no bound role, so the user goes to the bind
        // dialog before anything is launched.
        if (StringUtils.isNull(SdkConfig.countryCode)) {
            DialogManager.getInstance().showUserCenterGiftBindRoleDialog(getActivity(), gameRoles, this);
        } else {
            ActivityLauncher2.launch(getActivity(), 20);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rerunning initData reloads gifts, so onGiftsLoaded picks the grid or list again for the
        // new orientation.
        initView();
        initData();
    }

    @Override
    public void onGameRolesLoaded(GetServerGameRoleInfoResponse gameRoleInfo) {
        if (gameRoleInfo == null) {
            return;
        }
        // Each level is checked before use, so a response without data or with an empty list
        // changes nothing.
        if (gameRoleInfo.getData() != null && gameRoleInfo.getData().getList() != null && gameRoleInfo.getData().getList().size() > 0) {
            gameRoles = gameRoleInfo.getData().getList();
        }
    }

    @Override
    public void onGiftsLoaded(GiftResponse giftResponse) {
        gifts = giftResponse.getData();
        // A new adapter and click listener are created on each load, replacing the ones from the
        // previous load.
        adapter = new GiftAdapter(getActivity(), gifts);
        adapter.setOnGiftClickListener(new GiftAdapter.OnGiftClickListener() {
            @Override
            public void onGiftClick(GiftDataResponse data) {
                if (StringUtils.isNull(SdkConfig.countryCode)) {
                    DialogManager.getInstance().showUserCenterGiftBindRoleDialog(getActivity(), gameRoles, GiftCenterFragment.this);
                } else {
                    if (gameRoles != null && gameRoles.size() > 0) {
                        // The loop does not stop at the first match, so every role with the
                        // matching id triggers receiveGift; with no match or no roles the click
                        // does nothing.
                        for (int i = 0; i < gameRoles.size(); i++) {
                            GetServerGameRoleInfoDataListResponse role = gameRoles.get(i);
                            if (SdkConfig.countryCode.equals(role.getGamersRoleId())) {
                                presenter.receiveGift(getActivity(), role, data);
                            }
                        }
                    }
                }
            }
        });

        // Only one of the two views is visible at a time, and the same adapter backs whichever one
        // is shown.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            listView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onGiftReceived(GiftResponse giftResponse) {
    }
}
