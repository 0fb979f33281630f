package com.kwai.monitor.device;

/**
 * Stand-in for Kuaishou Turbo's own OAID reader (called by com.kwai.monitor.core): no OAID source
 * is here, so it has none and callers fall back to their OAIDProxy or IMEI.
 */
public class DeviceIdManager {

    public static String getOAID() {
        return null;
    }
}
