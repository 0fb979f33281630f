/*
 * Runs within the BaseDialog2 lifecycle. onCreateView turns roles into display rows, and
 * bindListeners hooks up the list and the close button. An item click writes the chosen role into
 * shared SdkConfig state and then closes through DialogManager. List rows and roles share indices,
 * so the order of roles must not change between onCreateView and a click.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoDataListResponse;
import com.calvira.sdk.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包中心绑定角色：列出玩家的角色（区服 - 角色名），选中的角色 id 存入 SdkConfig.countryCode，
 * 礼包中心以它领取礼包；选中后关闭并回调 onRoleBound
 */
public class DialogActions extends BaseDialog2 implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface GiftBindRoleCallback {
        void onRoleBound();
    }

    @InjectView("listView")
    private ListView listView;
    @InjectView("tv_empty")
    private TextView emptyView;
    @InjectView("btn_close")
    private Button closeButton;

    /**
     * Never null after construction; an empty list shows emptyView instead of rows.
     */
    private List<GetServerGameRoleInfoDataListResponse> roles;
    private GiftBindRoleCallback callback;

    public DialogActions(Context context, List<GetServerGameRoleInfoDataListResponse> roles, GiftBindRoleCallback callback) {
        super(context);
        // The gift center passes null until its role list has loaded.
        this.roles = roles != null ? roles : new ArrayList<GetServerGameRoleInfoDataListResponse>();
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_gift_bind_role");
        ResourceHelper.getInstance(context).injectViews(rootView, this);
        List<String> names = new ArrayList<>();
        for (GetServerGameRoleInfoDataListResponse role : roles) {
            // A role with a null server name shows as "null - name", because string concatenation
            // prints null that way.
            names.add(role.getServerName() + " - " + role.getGamersRole());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // Once an empty view is set, the ListView hides itself and shows emptyView whenever the
        // adapter has no rows.
        listView.setEmptyView(emptyView);
        return rootView;
    }

    @Override
    public void bindListeners() {
        listView.setOnItemClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        listView.setOnItemClickListener(null);
        closeButton.setOnClickListener(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes roles directly, because names was built from roles in the same order.
        SdkConfig.countryCode = roles.get(position).getGamersRoleId();
        // Closing comes before the callback, so onRoleBound runs with SdkConfig.countryCode
        // already set and the close of this dialog already requested.
        DialogManager.getInstance().closeUserCenterGiftBindRoleDialog();
        if (callback != null) {
            callback.onRoleBound();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == closeButton.getId()) {
            DialogManager.getInstance().closeUserCenterGiftBindRoleDialog();
        }
    }
}
