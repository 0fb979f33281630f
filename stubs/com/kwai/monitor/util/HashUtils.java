package com.kwai.monitor.util;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Stand-in for Kuaishou Turbo's hash helper: the lowercase hex MD5 of a value, "" for an empty one.
 */
public class HashUtils {

    public static String hash(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
