/*
 * Holds a contact, an order number and a time as plain strings on top of the inherited device
 * fields, each with an unchecked accessor pair.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class OrderFeedbackRequest extends DeviceInfo {

    private static final long serialVersionUID = 2854020254045260634L;
    private String contact;
    private String orderNo;
    private String time;

    public String getContact() {
        return contact;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTime() {
        return time;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Time is a free-form string; no format is parsed or enforced here.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
