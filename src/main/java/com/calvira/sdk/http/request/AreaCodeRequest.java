/*
 * Adds a single area code string to the inherited device fields.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class AreaCodeRequest extends DeviceInfo {

    private String areaCode;
}
