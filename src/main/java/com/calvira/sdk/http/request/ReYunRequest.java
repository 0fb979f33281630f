/*
 * Holds an app ID, a "who" string and a free-form context map beside the inherited device fields.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

import java.util.HashMap;

public class ReYunRequest extends DeviceInfo {

    private static final long serialVersionUID = 6571860469013519018L;
    private String appid;
    private HashMap<String, Object> context;
    private String who;

    public String getAppid() {
        return appid;
    }

    /**
     * Returns the stored map itself rather than a copy, so a caller's edits show up in this
     * request.
     */
    public HashMap<String, Object> getContext() {
        return context;
    }

    public String getWho() {
        return who;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map change this request. A null
     * map is accepted.
     */
    public void setContext(HashMap<String, Object> context) {
        this.context = context;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
