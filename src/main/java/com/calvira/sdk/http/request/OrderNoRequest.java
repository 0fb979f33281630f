/*
 * Adds a public, mutable companyOrderNo field to DeviceInfo, which callers assign directly.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

/**
 * Asks for the pay status of one order (/gateway/getOrderPayStatusV2.jhtml).
 */
public class OrderNoRequest extends DeviceInfo {

    public String companyOrderNo;
}
