/*
 * Holds a phone number, system version, time, message and IP address as plain strings on top of
 * the inherited device fields. Each value goes in and out through an unchecked getter and setter
 * pair.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class ActivationNumRequest extends DeviceInfo {


    private String phone;
    private String systemversion;
    private String time;
    private String message;
    private String ip;
    /**
     * Serialization version ID. If instances are serialized, keeping this value lets data written
     * earlier still load after compatible changes.
     */
    private static final long serialVersionUID = 4845865293500471335L;

    public String getIp() {
        return ip;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public String getSystemversion() {
        return systemversion;
    }

    public String getTime() {
        return time;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSystemversion(String systemversion) {
        this.systemversion = systemversion;
    }

    /**
     * Time is kept as a string, so its format is whatever the caller passes. Nothing here parses
     * or checks it.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
