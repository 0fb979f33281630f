/*
 * Contract for a component that is set up with a callback and then supplies a device ID.
 */
package com.calvira.sdk;

import android.content.Context;

public interface DeviceIdProvider {

  void init(Context context, DeviceIdCallback callback);

  String getDeviceId();
}
