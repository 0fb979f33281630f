/*
 * Pure delegation, so any change in Md5Util's output format changes every hash built from this.
 */
package com.calvira.sdk;

import com.dalrevex.sdk.util.Md5Util;

/**
 * Hash of a key or body for SsoConfig and SignerBase: the upper-case hex MD5 that the union layer's
 * Md5Util gives.
 */
public final class HashUtil {

    public static String hash(String value) {
        return Md5Util.md5(value);
    }
}
