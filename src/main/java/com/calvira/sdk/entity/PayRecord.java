/*
 * Serializable recharge record holding game, account, order number, end time, amounts, payment
 * method and status as Strings. Every getter returns the stored value except getOrderEndTime. That
 * getter reparses the stored time and reformats it for display on each read, leaving the field
 * itself unchanged.
 */
package com.calvira.sdk.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 充值记录
 */
public class PayRecord implements Serializable {
    // 游戏名称
    private String gameName;
    // 账号
    private String loginName;
    // 订单No
    private String orderNo;
    // 订单时间
    private String orderEndTime;
    // 充值金额
    private String rechargePrice;
    // 实际到账
    private String realMoney;
    // 付款方式
    private String paymentMethod;
    // 状态
    private String acceptStatus;

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public String getGameName() {
        return gameName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getOrderEndTime() {
        // TextUtils.isEmpty covers both null and "", so those pass straight to the final return
        // without parsing.
        if(!TextUtils.isEmpty(orderEndTime)){
             SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
             // Date.parse reads the legacy date text form and throws IllegalArgumentException when
             // the string cannot be parsed, which then escapes this getter.
             long timeStamp = Date.parse(orderEndTime);
            // The epoch milliseconds are formatted as year-month-day hour:minute:second in the
            // device's default time zone; a new formatter is built on each call.
            return sdf.format(timeStamp);
        }
        return orderEndTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public String getRechargePrice() {
        return rechargePrice;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public void setRechargePrice(String rechargePrice) {
        this.rechargePrice = rechargePrice;
    }

}
