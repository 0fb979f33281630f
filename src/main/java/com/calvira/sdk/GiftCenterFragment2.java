/*
 * Fragment view for the gift center. initData asks GiftCenterPresenter for the gift list by
 * SdkConfig.countryCode, and the presenter's showGifts callback builds a GiftAdapter and shows it
 * in a grid in landscape or in a list in portrait. createPresenter and createView bind this
 * fragment as the presenter's view. The other view callbacks, click handling and initView do
 * nothing.
 */
package com.calvira.sdk;

import android.content.res.Configuration;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.calvira.sdk.adapter.GiftAdapter;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.function.base.MvpFragment;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoResponse;
import com.calvira.sdk.function.http.response.GiftDataResponse;
import com.calvira.sdk.function.http.response.GiftResponse;

import java.util.ArrayList;
import java.util.List;

public class GiftCenterFragment2 extends MvpFragment<GiftCenterPresenter.GiftCenterView, GiftCenterPresenter> implements View.OnClickListener, GiftCenterPresenter.GiftCenterView {

    @InjectView("list_view")
    private ListView listView;

    @InjectView("gridView")
    private GridView gridView;

    private GiftAdapter adapter;

    /**
     * Starts empty and is replaced, not appended to, by each showGifts call.
     */
    private List<GiftDataResponse> gifts = new ArrayList<>();

    @Override
    public void showGifts(GiftResponse response) {
        this.gifts = response.getData();
        adapter = new GiftAdapter(getActivity(), gifts);
        // Only one of the two views is visible at a time; the other is set to GONE so the previous
        // orientation's view does not stay on screen.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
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
    protected void initData() {
        presenter.loadGiftList(getActivity(), SdkConfig.countryCode);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
        initData();
    }

    @Override
    protected GiftCenterPresenter createPresenter() {
        return new GiftCenterPresenter();
    }

    @Override
    public void showRoleInfo(GetServerGameRoleInfoResponse response) {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onGiftsLoaded(GiftResponse giftResponse) {

    }

    @Override
    protected String getLayoutName() {
        return "fragment_user_center_gift_center";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected GiftCenterPresenter.GiftCenterView createView() {
        return this;
    }
}
