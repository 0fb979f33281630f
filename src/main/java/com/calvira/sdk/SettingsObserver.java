/*
 * On each settings change, refreshes the target's cached oaid by asking its service for the id
 * again; with a null target, changes do nothing.
 */
package com.calvira.sdk;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver
{
    private VivoIdProvider target;

    public SettingsObserver(VivoIdProvider target) {
        super(null);
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.target != null) {
            String id = this.target.service.getId();
            this.target.oaid = id;
        }

    }
}
