/*
 * Maps the string result to true only when it equals "100"; any other value, null included, gives
 * false.
 */
package com.calvira.sdk.util.common;

import com.dalrevex.sdk.util.DeviceInfoUtil;

/**
 * The channel SDK's root check: the union layer's su check ("100" = rooted) as a boolean.
 */
public class CheckRoot {

    public static boolean isDeviceRooted() {
        return "100".equals(DeviceInfoUtil.isRooted());
    }
}
