/*
 * Adapts a public, replaceable list of entries to one-text rows and takes each row's text from
 * textOf, so a subclass can show another field of the same entry. Row views are reused when the
 * list view offers one.
 */
package com.calvira.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoDataListResponse;

import java.util.List;

/**
 * The game roles in the activation-code page's role drop-down (pop_act_code_item rows). The caller
 * may swap roles and call notifyDataSetChanged.
 */
public class GameRoleAdapter extends BaseAdapter {

    protected final Context context;
    /**
     * Not final and read on every call, so a replacement takes effect at the next refresh; null
     * counts as zero rows.
     */
    public List<GetServerGameRoleInfoDataListResponse> roles;

    public GameRoleAdapter(Context context, List<GetServerGameRoleInfoDataListResponse> roles) {
        this.context = context;
        this.roles = roles;
    }

    /** The text a row shows for an entry. */
    protected String textOf(GetServerGameRoleInfoDataListResponse entry) {
        return entry.getGamersRole();
    }

    @Override
    public int getCount() {
        return roles == null ? 0 : roles.size();
    }

    @Override
    public Object getItem(int position) {
        return roles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the list is swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResourceHelper helper = ResourceHelper.getInstance(context);
        // A new row is inflated only when the list view offers none to reuse.
        if (convertView == null) {
            convertView = helper.inflateLayout("pop_act_code_item");
        }
        ((TextView) helper.findViewByName(convertView, "item_text")).setText(textOf(roles.get(position)));
        return convertView;
    }
}
