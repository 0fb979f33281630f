/*
 * Reads the OAID once in init through IdReader, keeps it in oaid, registers an observer on the
 * same content URI and hands the value to the callback. getDeviceId only returns that stored
 * field, so it is null before init or after a failed read.
 */
package com.calvira.sdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * vivo device id (OAID): read from vivo's id provider, and read again by a SettingsObserver each
 * time the provider reports a change.
 */
public class VivoIdProvider implements DeviceIdProvider {

    private static final Uri OAID_URI = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");

    IdReader service;
    String oaid;

    @Override
    public void init(Context context, DeviceIdCallback callback) {
        service = new IdReader(context);
        oaid = service.getId();
        try {
            // A failed registration is only logged, so init still delivers the id read above.
            context.getContentResolver().registerContentObserver(OAID_URI, false, new SettingsObserver(this));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (callback != null) {
            callback.onDeviceId(oaid);
        }
    }

    @Override
    public String getDeviceId() {
        return oaid;
    }

    static final class IdReader {
        private final Context context;

        IdReader(Context context) {
            this.context = context;
        }

        String getId() {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(OAID_URI, null, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    // Only the first row is read; getColumnIndex gives -1 when there is no "value"
                    // column, and any exception from the read ends in a null result.
                    return cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }
    }
}
