/*
 * Reuses GameRoleAdapter's list, row layout and row reuse unchanged; only the row text differs, so
 * the inherited roles field here holds the server entries.
 */
package com.calvira.sdk.adapter;

import android.content.Context;

import com.calvira.sdk.function.http.response.GetServerGameRoleInfoDataListResponse;

import java.util.List;

/**
 * The game servers in the activation-code page's server drop-down: the role list's rows, showing
 * the server name.
 */
public class ServerNameAdapter extends GameRoleAdapter {

    public ServerNameAdapter(Context context, List<GetServerGameRoleInfoDataListResponse> servers) {
        super(context, servers);
    }

    @Override
    protected String textOf(GetServerGameRoleInfoDataListResponse entry) {
        return entry.getServerName();
    }
}
