/*
 * ResponseCallback for a single sent event, tied to the row id the event was stored under and to
 * its action name.
 */
package com.calvira.sdk.tracking;

import android.content.Context;

import com.calvira.sdk.tracking.sdk.XJTracking;

import org.json.JSONObject;

/**
 * The reply to one event sent at once: on success (code 100) its stored row is removed, and an
 * accepted install is remembered under tracking_install[appId] so later starts send only startup.
 * On failure the row stays for the heartbeat to resend.
 */
public class RecordCallback implements ResponseCallback {
    public static final String TAG = "RecordCallback";

    /**
     * Event name; only install triggers the extra preference write.
     */
    public String action;
    public Context context;
    public long rowId;

    public RecordCallback(String action, Context context, long rowId) {
        this.action = action;
        this.context = context;
        this.rowId = rowId;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        // Deletes the row by id; if it is already gone, the delete changes nothing.
        EventStore.getInstance(context, Config2.ReportType.Tracking).remove(rowId);
        if ("install".equals(action)) {
            // commit writes synchronously and blocks this thread, unlike apply.
            context.getSharedPreferences(XJTracking.XML_INSTALL, Context.MODE_PRIVATE).edit()
                    .putString(Config2.appId, TrackingUtil.formatTime(System.currentTimeMillis()))
                    .commit();
        }
        Logger2.getSink().debug(TAG, action + " sent: " + response);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Logger2.getSink().debug(TAG, action + " kept for resend: " + content);
    }
}
