/*
 * Stamps an outgoing event with the source, app id and introduction at top level, and with the
 * game name inside its context.
 */
package com.calvira.sdk.tracking;

import android.content.Context;

import com.calvira.sdk.tracking.sdk.XJTracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields every uploaded event carries, added when it is sent rather than when it is stored.
 */
public class EventParams {

    public static void attach(JSONObject event, Context context) {
        try {
            event.put("from", XJTracking.VALUE_FROM);
            event.put("appid", Config2.appId);
            event.put("_introduction", Config2.introduction);
            JSONObject eventContext = event.optJSONObject("context");
            // The game name is added only when the event has a context object and a non-blank name
            // is set.
            if (eventContext != null && !TrackingUtil.isBlank(Config2.gameName)) {
                eventContext.put("_gamename", Config2.gameName);
            }
        } catch (JSONException e) {
            // the event is sent as it is
        }
    }
}
