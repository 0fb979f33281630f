/*
 * Extends DeviceInfo with three strings, type, title and content, that have setters but no
 * getters. Whatever writes the body must therefore read the fields directly, for example by
 * reflection.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

/**
 * Body of the feedback log upload (/public/userFeedBackLog.jhtml): what kind of upload it is, a
 * title, and the log text.
 */
public class FeedbackLogRequest extends DeviceInfo {

    private static final long serialVersionUID = 1L;
    private String type;
    private String title;
    private String content;

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
