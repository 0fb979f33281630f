package com.sdk.mobile.config;

/**
 * Stand-in for the China Mobile one-tap login SDK's configuration (com.sdk.mobile.config.MobileConfig).
 */
public class MobileConfig {
}
