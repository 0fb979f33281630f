/*
 * Holds a product name, coin and price values, a game PID and a pay mode on top of the inherited
 * device fields. Coin and recharge_price are doubles, so an unset value reads 0.0, and a decimal
 * amount such as 0.1 is held as its nearest binary value.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class RechargeRequest extends DeviceInfo {
    private static final long serialVersionUID = 277092427879952118L;
    private String productName;
    private double coin;
    private double recharge_price;
    private String companyGamePid;
    private String payMode;

    public double getCoin() {
        return coin;
    }

    public String getCompanyGamePid() {
        return companyGamePid;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * The underscore in the accessor name mirrors the field recharge_price.
     */
    public double getRecharge_price() {
        return recharge_price;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setCompanyGamePid(String companyGamePid) {
        this.companyGamePid = companyGamePid;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Accepts any double, including negative values, NaN or infinity, because nothing is checked
     * here.
     */
    public void setRecharge_price(double recharge_price) {
        this.recharge_price = recharge_price;
    }
}
