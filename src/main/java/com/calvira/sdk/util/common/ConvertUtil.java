/*
 * Converts between objects, JSON text, string maps and byte arrays through static, stateless
 * methods that each build what they need per call. Each catches its own exceptions, prints the
 * stack trace and returns a fallback (empty map, raw input, empty string or null) instead of
 * throwing.
 */
package com.calvira.sdk.util.common;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * @description:数据转换工具类
 */
public class ConvertUtil {

    /**
     * 把实体类转换成map
     *
     * @param obj
     */
    public static Map convertObjToMap(Object obj) {

        Map reMap = new HashMap();
        if (obj == null) {
            return reMap;
        }
        // Only fields declared on the runtime class itself are read, not inherited ones.
        Field[] fields = obj.getClass().getDeclaredFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                try {
                    Field f = obj.getClass().getDeclaredField(
                            fields[i].getName());
                    // Without this, private fields would throw IllegalAccessException, which is
                    // printed and the field skipped.
                    f.setAccessible(true);
                    Object o = f.get(obj);
                    // Null values and empty strings are left out; the rest are stored as toString
                    // text, so an int field holding 5 becomes "5".
                    if (o != null && !"".equals(o))
                        reMap.put(fields[i].getName(), o.toString());
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return reMap;
    }

    /**
     * @param data:需要转换类型的字符串
     * @Title dataSwitch
     * @Description 数据转换方法
     */
    public static Object dataSwitch(String data, Class<?> cls) {
        Object mData = null;
        try {
            Gson gson = new Gson();
            // If parsing fails the catch returns the input string itself, so callers may get
            // either a cls instance or a String.
            mData = gson.fromJson(data, cls);
        } catch (Exception e) {
            e.printStackTrace();
            mData = data;
        }
        return mData;
    }

    public static String objToString(Object data) {
        String jsonStr = "";
        try {
            Gson gson = new Gson();
            // On any serialization failure the result stays the empty string.
            jsonStr = gson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return jsonStr;
    }

    /**
     * 数据转换字节
     *
     * @param str
     * @param charsetName (GBK or UTF8)
     * @return byte[]
     */
    public static byte[] toBytes(String str, String charsetName) {
        try {
            return str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the charset name is unsupported, so callers must check for null.
        return null;
    }

    /**
     * 数据转换成字符串
     *
     * @param bro
     * @param charsetName (GBK or UTF8)
     * @return String
     */
    public static String toString(byte[] bro, String charsetName) {
        try {
            return new String(bro, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
