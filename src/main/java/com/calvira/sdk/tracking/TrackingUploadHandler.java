/*
 * Turns each message carrying an EventStore.EventBatch into one upload. The batch data is wrapped
 * in a JSON object with from, appid and _introduction, and each record is passed through
 * EventParams.attach. The request is then posted to the Tracking LooperWorker. A reply with code
 * 100 removes every record of the batch from the Tracking EventStore; any other reply or a failure
 * is only logged.
 */
package com.calvira.sdk.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calvira.sdk.tracking.sdk.XJTracking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingUploadHandler extends Handler{
    public static final String TAG = "m";

    public TrackingUploadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

        // msg.obj must be an EventBatch; any other object makes this cast throw.
        final EventStore.EventBatch batch = (EventStore.EventBatch) msg.obj;
        JSONObject postObj = new JSONObject();
        try {
            postObj.put("from", "tkio");
            postObj.put("appid", Config2.appId);
            postObj.put("_introduction", Config2.introduction);
            // If an earlier put throws, postObj lacks data and the attach loop below is skipped.
            JSONArray array = new JSONArray(batch.data);
            postObj.put("data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseCallback myResponseCb = new ResponseCallback() {
            @Override
            public void onFailure(Throwable error, String content) {
                Logger2.getSink().debug(TAG, content);
            }
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    // An absent or null code, or any value but 100, leaves the records stored. For
                    // example, {"code":100} removes all of batch.records, while {"code":200} only
                    // logs.
                    if (!response.isNull("code") && response.optInt("code") == 100) {
                        EventStore store = EventStore.getInstance(XJTracking.mContext, Config2.ReportType.Tracking);
                        int size = batch.records.size();
                        for (int j = 0; j < size; j++) {
                            store.remove(batch.records.get(j));
                        }
                        Logger2.getSink().debug(TAG, "==============sendFailureRecord  SUCCESS =========="+response.toString());
                    }else {
                        Logger2.getSink().debug(TAG, "Request Failed:"+ response.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Context context = XJTracking.mContext;
        String url = Config2.baseUrl + "/app/appUntreatedReceive.jhtml";
        Config2.ReportType reportType = Config2.ReportType.Tracking;
        // Reads back the array stored in postObj, so any changes attach makes to these objects
        // reach postObj.toString() below.
        JSONArray records = postObj.optJSONArray("data");
        if (records != null) {
            try {
                for (int i = 0; i < records.length(); i++) {
                    EventParams.attach((JSONObject) records.get(i), context);
                }
            } catch (JSONException e) {
                // ignored: the batch is sent as it is
            }
        }
        // The request is built as a Runnable and runs on the Tracking worker, not on this
        // handler's looper.
        Runnable task = TrackingHelper.buildPostRequest(url, postObj.toString(), myResponseCb);
        LooperWorker.getInstance(reportType).post(task);
    }
}
