/*
 * Gets a device id from a vendor open-id service. init binds the service named in the intent, with
 * a SignatureHelper supplying the connection. getDeviceId then asks that helper to sign "OUID".
 * init must run first, because helper is null until it does.
 */
package com.calvira.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * OPPO device id: binds OPPO's open-id service and asks it for the "OUID" of this app's package and
 * signature. Until the service is connected the id is "".
 */
public class OppoIdProvider implements DeviceIdProvider {

    private SignatureHelper helper;

    @Override
    public void init(Context context, DeviceIdCallback callback) {
        helper = new SignatureHelper(context, callback);
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
        // arrives later on the main thread, so a getDeviceId call made right after init can come
        // before the connection.
        context.bindService(intent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public String getDeviceId() {
        return helper.sign("OUID");
    }
}
