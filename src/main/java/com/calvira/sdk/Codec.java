/*
 * Converts protocol bodies to hex cipher text and back. encode encrypts the UTF-8 bytes and prints
 * them as hex; decode parses hex pairs and then decrypts them. Both directions get a fresh Cipher
 * from cipher(mode) on every call. No exception escapes: on any error the stack trace is printed
 * and null is returned, so callers treat null as failure.
 */
package com.calvira.sdk;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The channel protocol's body encoding: the UTF-8 text is encrypted with DESede/CBC/PKCS5Padding
 * and written as lower-case hex. Requests post it as the form field rBody; responses arrive in it.
 * The key and IV are the protocol's own placeholders, as in the union layer.
 */
public class Codec {

    private static final String KEY = "YOUR_DESEDE_KEY_AT_LEAST_24_BYTES";
    private static final String IV = "YOUR_IV_";

    /**
     * Plain text to hex cipher text; null stays null.
     */
    public static String encode(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Each byte becomes exactly two hex digits, so the text is twice the cipher length;
            // for example, 16 cipher bytes give 32 characters.
            StringBuilder sb = new StringBuilder(data.length * 2);
            for (byte b : data) {
                // Masking with 0xff makes a negative byte such as (byte) 0xF0 print as f0, with no
                // sign extension.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hex cipher text to plain text; white space around it is dropped. Text that is not in this
     * encoding gives null.
     */
    public static String decode(String hex) {
        if (hex == null) {
            return null;
        }
        try {
            String s = hex.trim();
            // Integer division drops a trailing character from odd-length input. A non-hex pair
            // throws NumberFormatException, and the catch below then returns null.
            byte[] data = new byte[s.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes text stored in this encoding (the old user data file).
     */
    public static String convert(String hex) {
        return decode(hex);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
