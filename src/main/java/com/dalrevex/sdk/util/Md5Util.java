/*
 * Computes an uppercase hexadecimal MD5 digest of a string's UTF-8 bytes.
 */
package com.dalrevex.sdk.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String string) {
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance("MD5");
            mdInst.reset();
            // Null or empty input adds no bytes, so both give the digest of empty input.
            if (!TextUtils.isEmpty(string)) {
                mdInst.update(string.getBytes("UTF-8"));
            }
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        byte[] md = mdInst.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < md.length; i++) {
            int tmp = md[i] & 0xFF;
            // Pads single-digit values: byte 0x0a gives "a", which is written as "0a". Each of the
            // 16 bytes therefore contributes two characters, giving 32 in total.
            if (Integer.toHexString(tmp).length() == 1) {
                sb.append("0");
                sb.append(Integer.toHexString(tmp));
            } else {
                sb.append(Integer.toHexString(tmp));
            }
  }
        return  sb.toString().toUpperCase();
    }
}
