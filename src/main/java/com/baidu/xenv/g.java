/*
 * Supplies a device id read from the global system setting "pps_oaid", which is null when that
 * setting is absent. init stores the context and passes the id to the callback straight away;
 * getDeviceId must come after init, since it reads through that stored context.
 */
package com.baidu.xenv;

import android.content.Context;
import android.provider.Settings;

import com.calvira.sdk.DeviceIdCallback;
import com.calvira.sdk.DeviceIdProvider;

/**
 * Huawei device id for DeviceIdManager (the name is left as the code calls it): the OAID that
 * Huawei's ad services keep in the global setting "pps_oaid".
 */
public class g implements DeviceIdProvider {

    private Context context;

    @Override
    public void init(Context context, DeviceIdCallback callback) {
        this.context = context;
        if (callback != null) {
            callback.onDeviceId(getDeviceId());
        }
    }

    @Override
    public String getDeviceId() {
        return Settings.Global.getString(context.getContentResolver(), "pps_oaid");
    }
}
