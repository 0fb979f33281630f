/*
 * Picks a device-ID provider once per process from the phone's manufacturer and forwards ID
 * requests to it. getInstance hands out one shared object. init must run before getDeviceId
 * returns anything, because the delegate stays null until then, and init acts only on its first
 * call. Any failure inside a provider is printed and turned into a null result rather than thrown.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Build;

/**
 * 统一设备信息获取封装
 * 针对华为/VIVO/OPPO/小米 设备号获取进行隔离封装
 * 匹配相应机型并初始化对应的设备信息组件
 */
public class DeviceIdManager implements DeviceIdProvider{
    /**
     * Provider chosen in init for this device's brand; stays null before init and for unsupported
     * brands.
     */
    private DeviceIdProvider delegate = null;

    private boolean initialized = false;

    private static DeviceIdManager instance;

    public static DeviceIdManager getInstance() {
        // Checked again inside the lock so that two threads that both saw null still create only
        // one instance.
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }

        return instance;
    }

    private DeviceIdManager() {}

    @Override
    public final String getDeviceId() {
        // Returns null before init, on unsupported brands, and whenever the provider throws.
        if (delegate == null) {
            return null;
        }
        try {
            return delegate.getDeviceId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @Override
    public final void init(Context context, DeviceIdCallback callback) {
        try {
            if (initialized) {
                return;
            }
            // Set before the provider is built, so a later call returns at once even if
            // construction or the provider's own init threw.
            initialized = true;
            String manufacturer = Build.MANUFACTURER;
            DeviceBrand deviceBrand = DeviceBrand.fromManufacturer(manufacturer);
            switch (deviceBrand) {
                case HUA_WEI:
                    delegate = new com.baidu.xenv.g();
                    break;
                case OPPO:
                    delegate = new OppoIdProvider();
                    break;
                case XIAOMI:
                    delegate = new XiaomiIdProvider();
                    break;
                case VIVO:
                    delegate = new VivoIdProvider();
                    break;
                case UNSUPPORT:
                default:
                    delegate = null;
                    break;
            }
            if (delegate != null) {
                delegate.init(context, callback);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
