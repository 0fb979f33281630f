/*
 * Thin Gson wrappers that create a new Gson per call and swallow parse and serialize exceptions.
 */
package com.dalrevex.sdk.util;

import com.google.gson.Gson;

public class JsonUtil {

    public static Object fromJson2(String js, Class<?> clazz) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(js, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the raw input string is returned instead of a clazz instance, so callers
            // must check the result type before casting.
            return js;
        }
    }

    public static String toJson2(Object object) {
        String js = "";
        try {
            Gson gson = new Gson();
            js = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays "" when serialization throws.
        return js;
    }
}
