package com.kwai.monitor.log;

/**
 * Stand-in for Kuaishou Turbo's OAID proxy, through which the app can give the SDK an OAID
 * (read by com.kwai.monitor.core.SdkHelper).
 */
public interface OAIDProxy {

    String getOAID();
}
