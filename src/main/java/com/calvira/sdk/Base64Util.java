/*
 * Decodes Base64 text with Android's DEFAULT flags; malformed input throws
 * IllegalArgumentException.
 */
package com.calvira.sdk;

import android.util.Base64;

/**
 * Base64 text to bytes, as RsaPublicKeyDecryptor reads its key and content.
 */
public class Base64Util {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
