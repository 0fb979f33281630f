package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

/**
 * description：请求在线时长
 */
public class OnlineTimeRequest extends DeviceInfo {
}
