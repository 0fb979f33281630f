/*
 * Stores and reads one string in a private SharedPreferences file; DevicesIDHelper uses it to
 * cache the identifier in a file named from the package name plus "oaid". Errors are logged and
 * swallowed, so a failed write is dropped and a failed or missing read returns an empty string.
 */
package com.reyun.tracking.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * SP 存储箱
 */
public class SaveUtil {

    private static String TAG = "OAIDInfo";

    /**
     * 保存设备ID
     *
     * @param name  SP文件名
     * @param key   键
     * @param value 值
     */
    public static void writeDateToShared(Context context, String name, String key, String value) {
        try {
            SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(key, value);
                // apply updates the in-memory map at once and writes to disk in the background, so
                // a read right after sees the new value.
                editor.apply();
            }
        } catch (Throwable ex) {
            Log.d(TAG, "writeShared error: " + ex.toString());
        }
    }

    /**
     * 读取设备ID
     *
     * @param name SP文件名
     * @param key  键
     * @return 值
     */
    public static String readDateFromShared(Context context, String name, String key) {
        String value = "";
        try {
            SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            if (sp != null) {
                value = sp.getString(key, "");
            }
        } catch (Throwable ex) {
            Log.d(TAG, "readShared error: " + ex.toString());
        }
        return value;
    }
}
