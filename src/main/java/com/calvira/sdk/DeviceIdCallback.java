/*
 * Has a single method, so callers can pass a lambda.
 */
package com.calvira.sdk;

/**
 * Told the device id once a DeviceIdProvider has read it.
 */
public interface DeviceIdCallback {

    void onDeviceId(String deviceId);
}
