/*
 * Holds the OAID state in two static fields and builds the base JSON for each tracking event.
 * setOaid records every lookup result in oaid but only successful ones in id, so a failed retry
 * never erases a known id. createEventJson stamps the event with server-corrected time, using the
 * offset stored in the XJ_TRACKING preferences.
 */
package com.calvira.sdk.tracking;

import android.content.Context;

import com.calvira.sdk.tracking.sdk.XJTracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OAID for this process, and the event JSON built from the cached device data.
 */
public class DeviceIdCache {

    /**
     * The OAID once a lookup succeeded; TrackingUtil.getDeviceId falls back to it.
     */
    public static String id;

    /**
     * The last OAID stored, successful or not ("" or "unknown" when there is none).
     */
    public static String oaid;

    public static void setOaid(String value, boolean success) {
        oaid = value;
        if (success) {
            id = value;
        }
    }

    /**
     * { what, who, when (server time, GMT+8), context: { _deviceid, _oaid, _channelid, _gps,
     * _create_timestamp (local ms) } }. setEvent adds its data to context.
     */
    public static JSONObject createEventJson(Context context, String event, String account)
            throws JSONException {
        long now = System.currentTimeMillis();
        // startTimer stores server time minus local time
        long offset = context.getSharedPreferences("XJ_TRACKING", Context.MODE_PRIVATE)
                .getLong(XJTracking.XML_INTERVAL, 0);

        JSONObject eventContext = new JSONObject();
        eventContext.put("_deviceid", TrackingUtil.getDeviceIdCached(context));
        // A blank OAID is sent as STR_UNKNOWN, so the field is always present.
        eventContext.put("_oaid", TrackingUtil.isBlank(oaid) ? XJTracking.STR_UNKNOWN : oaid);
        eventContext.put("_channelid", Config2.channelId);
        eventContext.put("_gps", LocationTracker.instance == null ? XJTracking.STR_UNKNOWN
                : LocationTracker.instance.toString());
        eventContext.put("_create_timestamp", now);

        JSONObject json = new JSONObject();
        json.put("what", event);
        json.put("who", account);
        // The time is shifted by the offset: local 1000 ms with an offset of 500 gives server time
        // 1500, and with no stored offset it stays local time.
        json.put("when", TrackingUtil.formatTime(now + offset));
        json.put("context", eventContext);
        return json;
    }
}
