/*
 * Deprecated serializable record of one coin recharge offer: platform, pay mode, coin count,
 * prices and an activity time window. Every value is held as a String, including the counts,
 * prices and times, so callers must parse them, and the class checks no format or range. Each
 * getter returns exactly what its setter stored, or null before that.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;

/**
 * 币历史记录信息
 */
@Deprecated
public class CoinHistory implements Serializable {

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 4971509171178129321L;

    /**
     * 平台，ios,android
     */
    private String platform;

    /**
     * 充值方式
     */
    private String payMode;

    /**
     * 币数量
     */
    private String coin;
    /**
     * 钱
     */
    private String recharge_price;

    /**
     * 原价
     */
    private String currency_no;

    /**
     * 活动开始时间
     */
    private String startTime;

    /**
     * 活动结束时间
     */
    private String endTime;

    public String getCoin() {
        return coin;
    }

    public String getCurrency_no() {
        return currency_no;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * The price comes back as the raw text that was set; no currency handling or rounding happens
     * here.
     */
    public String getRecharge_price() {
        return recharge_price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCurrency_no(String currency_no) {
        this.currency_no = currency_no;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRecharge_price(String recharge_price) {
        this.recharge_price = recharge_price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
