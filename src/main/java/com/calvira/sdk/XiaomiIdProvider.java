/*
 * Resolves the id by reflection on every getDeviceId call and caches nothing; a missing class, a
 * missing method or a failed call returns null. init keeps only the context and passes one result
 * to the callback.
 */
package com.calvira.sdk;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Xiaomi device id (OAID): read through the system's hidden com.android.id.impl.IdProviderImpl.
 */
public class XiaomiIdProvider implements DeviceIdProvider {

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
        try {
            Class<?> clazz = Class.forName("com.android.id.impl.IdProviderImpl");
            Method getOaid = clazz.getMethod("getOAID", Context.class);
            // A fresh instance is made on each call through the class's no-argument constructor.
            return (String) getOaid.invoke(clazz.newInstance(), context);
        } catch (Throwable t) {
            return null;
        }
    }
}
