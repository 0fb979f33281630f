/*
 * Wraps one private SharedPreferences file as a process-wide singleton for reading and writing
 * boolean flags.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    protected SharedPreferences preferences;
    protected SharedPreferences.Editor editor;
    private static AppPreferences instance;
    private Context context;

    private AppPreferences(Context context) {
        this.context = context;
        String prefName = "XJ_Channel_YC";

        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Lazily creates the single instance under a class lock with a second null check; only the
     * first caller's context is used, and its application context is kept so no activity is held.
     */
    public static AppPreferences getInstance(Context context) {

        System.out.println("AppSharedPreferencesLog getInstance");
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes synchronously and blocks until the value is stored; the same editor is
        // reused for every call.
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {

        boolean value = preferences.getBoolean(key, defValue);
        return value;
    }
}
