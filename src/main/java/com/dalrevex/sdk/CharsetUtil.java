/*
 * Converts between byte arrays and strings in a named charset, and returns null instead of
 * throwing when the charset name is not supported.
 */
package com.dalrevex.sdk;

import java.io.UnsupportedEncodingException;

/**
 * @type: class
 * @description:字符集相关辅助类
 */
public class CharsetUtil {
    /**
     * On an unsupported charset the stack trace is printed and null is returned, so callers must
     * handle a null result.
     */
    public static String bytesToString(byte[] bytes,String charsetname){
        try {
            return new String(bytes,charsetname);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] stringToBytes(String str, String charsetname){
        try {
            return str.getBytes(charsetname);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
