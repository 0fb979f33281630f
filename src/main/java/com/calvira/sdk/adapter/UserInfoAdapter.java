/*
 * Adapts the caller's list of saved accounts to rows with a label and a delete icon. A delete
 * removes the entry from the same list object the caller passed and deletes it through a
 * short-lived UserInfoDao2. It then refreshes the rows and only after that tells the optional
 * listener.
 */
package com.calvira.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.UserInfoDao2;
import com.calvira.sdk.entity.UserInfo;

import java.util.List;

/**
 * The remembered accounts in the login dialogs' drop-down (pop_option_item rows). Each row shows
 * the account (only the bound phone number when phoneOnly) and a delete icon that forgets the
 * account, here and in UserInfoDao2, then tells the delete listener.
 */
public class UserInfoAdapter extends BaseAdapter {

    public interface OnUserDeleteListener {
        void onUserDeleted(UserInfo info);
    }

    private final Context context;
    private final List<UserInfo> users;
    /**
     * Fixed per adapter; the two-argument constructor sets it false.
     */
    private final boolean phoneOnly;
    private OnUserDeleteListener deleteListener;

    public UserInfoAdapter(Context context, List<UserInfo> users) {
        this(context, users, false);
    }

    public UserInfoAdapter(Context context, List<UserInfo> users, boolean phoneOnly) {
        this.context = context;
        this.users = users;
        this.phoneOnly = phoneOnly;
    }

    public void setDeleteListener(OnUserDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResourceHelper helper = ResourceHelper.getInstance(context);
        if (convertView == null) {
            convertView = helper.inflateLayout("pop_option_item");
        }
        final UserInfo user = users.get(position);
        String account = user.getBindMobileNo();
        if (!phoneOnly && TextUtils.isEmpty(account)) {
            account = TextUtils.isEmpty(user.getBindEmail()) ? user.getLoginName() : user.getBindEmail();
        }
        ((TextView) helper.findViewByName(convertView, "item_text")).setText(account);
        // Set anew on each getView, so a recycled row deletes the account now at its position.
        helper.findViewByName(convertView, "delImage").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first entry equal to user; a duplicate stays in the
                // list.
                users.remove(user);
                // A fresh dao is opened and closed for each delete.
                UserInfoDao2 dao = new UserInfoDao2(context);
                dao.deleteUser(user);
                dao.close();
                notifyDataSetChanged();
                if (deleteListener != null) {
                    deleteListener.onUserDeleted(user);
                }
            }
        });
        return convertView;
    }
}
