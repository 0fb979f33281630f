/*
 * Returns a new 16-byte array on each call. getInstance supplies a fresh MessageDigest every time,
 * so concurrent calls share no digest state.
 */
package com.calvira.sdk;

import java.security.MessageDigest;

/**
 * Digest that AesUtil appends to its cipher text to detect a changed content: the 16-byte MD5 of
 * the plain data (AesUtil.decrypt strips 16 bytes).
 */
public final class EventReceiver {

    public static byte[] computeDigest(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }
}
