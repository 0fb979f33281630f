/*
 * Maps a password to its MD5 digest written as 32 upper-case hex characters.
 */
package com.calvira.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Turns a password into what the server stores and compares: the upper-case hex MD5 of its UTF-8
 * bytes. The server never sees the password itself.
 */
public class PasswordCipher {

    /**
     * Null (no password, as on a token login) stays null.
     */
    public static String encrypt(String password) {
        if (password == null) {
            return null;
        }
        try {
            // MD5 always yields 16 bytes, so the result is always 32 hex characters.
            byte[] md = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(md.length * 2);
            for (byte b : md) {
                // b & 0xff turns the byte into an int from 0 to 255, so -1 becomes 255 and prints
                // "FF". %02X pads, so 10 prints "0A".
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // The Java platform must provide MD5, so this path is not expected. If it is reached,
            // it surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
