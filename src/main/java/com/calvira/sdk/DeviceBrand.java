/*
 * Maps a manufacturer string to a brand by case-insensitive comparison, so "Xiaomi" gives XIAOMI.
 * The loop skips UNSUPPORT, and null, empty or unknown names fall through to it.
 */
package com.calvira.sdk;

/**
 * The phone makers whose own device-id service DeviceIdManager knows, matched on Build.MANUFACTURER.
 */
public enum DeviceBrand {
    HUA_WEI("HUAWEI"),
    OPPO("OPPO"),
    XIAOMI("XIAOMI"),
    VIVO("VIVO"),
    UNSUPPORT("");

    private final String manufacturer;

    DeviceBrand(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public static DeviceBrand fromManufacturer(String manufacturer) {
        for (DeviceBrand brand : values()) {
            if (brand != UNSUPPORT && brand.manufacturer.equalsIgnoreCase(manufacturer)) {
                return brand;
            }
        }
        return UNSUPPORT;
    }
}
