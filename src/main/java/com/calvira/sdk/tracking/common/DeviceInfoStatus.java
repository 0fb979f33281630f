/*
 * Integer codes for a device-info consent state: not yet chosen, agreed, or refused.
 */
package com.calvira.sdk.tracking.common;

public class DeviceInfoStatus {

    /**
     * 默认未操作
     */
    public static final int  NOT_OP = 0;

    /**
     * 同意
     */
    public static final int AGREE = 1;

    /**
     * 拒绝
     */
    public static final int DISAGREE = -1;
}
