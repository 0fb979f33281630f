/*
 * Abstract request holding common string fields (ids, token, sign, device and network details) on
 * top of SignerBase. Setters turn null into "", so fields set through them are not null, except
 * extra, which setExtra stores as given. Nickname, address and description are URL-encoded when
 * set, so the stored values are already encoded, and passing an encoded value encodes it a second
 * time.
 */
package com.calvira.sdk;

import java.net.URLEncoder;

public abstract class BaseRequest extends SignerBase {

    // base fields
    protected String appId = "";
    protected String sessionId = "";
    protected String token = "";
    protected String remark = "";
    protected String sign = "";
    protected String timestamp = "";
    protected String nickname = "";
    protected String address = "";
    protected String description = "";
    /**
     * status and version start as "0" and "1.0" rather than empty, and keep those values until
     * their setters run.
     */
    protected String status = "0";
    protected String version = "1.0";

    protected String channel = "";

    protected String model = "";

    protected String brand = "";

    protected String osVersion = "";

    protected String language = "";

    protected String region = "";

    protected String network = "";

    protected String carrier = "";

    protected String screenSize = "";

    /**
     * No setter exists here, so protocolVersion keeps "001" unless a subclass assigns it.
     */
    protected String protocolVersion = "001";

    protected String reserved = "";

    protected String extra = "";

    @Override
    public String getKey() {
        return token;
    }

    public void setAppId(String appId) {
        this.appId = nullToEmpty(appId);
    }

    public void setSessionId(String sessionId) {

        this.sessionId = nullToEmpty(sessionId);
    }

    public void setToken(String token) {
        this.token = nullToEmpty(token);
    }

    public void setSign(String sign) {
        this.sign = nullToEmpty(sign);
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = nullToEmpty(timestamp);
    }

    public void setNickname(String nickname) {
        // Uses the URLEncoder overload without a charset, which encodes with the platform default;
        // for example "Tom Lee" is stored as "Tom+Lee".
        this.nickname = URLEncoder.encode(nullToEmpty(nickname));
    }

    public void setAddress(String address) {
        this.address = URLEncoder.encode(nullToEmpty(address));
    }

    public void setDescription(String description) {
        this.description = URLEncoder.encode(nullToEmpty(description));
    }

    public void setStatus(String status) {
        this.status = nullToEmpty(status);
    }

    public void setVersion(String version) {
        this.version = nullToEmpty(version);
    }

    public void setModel(String model) {
        this.model = nullToEmpty(model);
    }

    public void setBrand(String brand) {
        this.brand = nullToEmpty(brand);
    }

    public void setLanguage(String language) {
        this.language = nullToEmpty(language);
    }

    public void setRegion(String region) {
        this.region = nullToEmpty(region);
    }

    public void setNetwork(String network) {
        this.network = nullToEmpty(network);
    }

    public void setCarrier(String carrier) {
        this.carrier = nullToEmpty(carrier);
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = nullToEmpty(screenSize);
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Shared null guard for the setters; final, so subclasses get the same "" substitution.
     */
    protected final String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

}
