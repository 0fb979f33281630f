/*
 * Builds a feedback-log request and posts it from a new thread, so the caller never waits on the
 * network. The outcome is only logged; nothing is returned to the caller.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.http.request.FeedbackLogRequest;
import com.calvira.sdk.util.common.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Sends one log text to the feedback log endpoint, off the calling thread. The body goes out like
 * every channel request: the JSON, encoded with Codec, in the form field "rBody".
 */
public class LogUploader {

    private static Logger logger = Logger.getLogger(LogUploader.class);

    public static void upload(final Context context, String type, String title, String content) {
        final FeedbackLogRequest request = new FeedbackLogRequest();
        request.setType(type);
        request.setTitle(title);
        request.setContent(content);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs on the worker thread before encoding, so whatever prepareRequest fills
                // in is part of the encoded JSON.
                ApiService.prepareRequest(request, context);
                Map<String, String> entries = new HashMap<>(1);
                // The request is serialized to JSON, encoded with Codec, and sent as the single
                // form field rBody.
                entries.put("rBody", Codec.encode(ConvertUtil.objToString(request)));
                try {
                    String result = HttpClient.post(ApiService.userFeedBackLogUrl, entries, false);
                    logger.info(LogTags.e + " feedback log upload result：[" + result + " ]");
                } catch (LoginException e) {
                    // A LoginException from the post is logged and dropped. Nothing is retried and
                    // the caller is not told.
                    logger.info(LogTags.e + " feedback log upload failed：" + e.getMessage());
                }
            }
        }).start();
    }
}
