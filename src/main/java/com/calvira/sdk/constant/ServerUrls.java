/*
 * Three mutable base addresses that all start empty, so a URL built from one before it is assigned
 * has no host.
 */
package com.calvira.sdk.constant;

/**
 * Base addresses of the channel backend, chosen by SdkConfig.buildType (ApiService.resolveBaseUrl).
 * The first commit does not give the maker's addresses: a run sets the one it uses through
 * XJGame.setTestUrl, which fills testUrl.
 */
public class ServerUrls {

    public static String devUrl = "";
    public static String testUrl = "";
    public static String releaseUrl = "";
}
