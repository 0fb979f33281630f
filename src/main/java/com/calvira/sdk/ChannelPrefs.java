/*
 * Keeps one process-wide wrapper around a private SharedPreferences store. Reads go straight to
 * the store. Every put method writes through the single shared editor and commits at once, so the
 * value is saved before the call returns.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装
 */
public class ChannelPrefs {

	private static ChannelPrefs instance;

	protected SharedPreferences preferences;

	protected SharedPreferences.Editor editor;

	private Context context;

	private ChannelPrefs(Context context) {
		super();
		this.context = context;
		this.preferences = context.getSharedPreferences("XJ_Channel_YC",
				Context.MODE_PRIVATE);
		this.editor = preferences.edit();
	}

	/**
	 * Creation is double-checked under the class lock. The first caller's context is reduced to
	 * its application context, so later calls ignore their own context argument and the singleton
	 * never holds an Activity.
	 */
	public static ChannelPrefs getInstance(Context context) {

		if (instance == null) {
			synchronized (ChannelPrefs.class) {
				if (instance == null) {
					instance = new ChannelPrefs(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public void putString(String key, String val) {
		editor.putString(key, val);
		// commit() writes synchronously and blocks the calling thread until the store is saved, so
		// calling the put methods on the main thread stalls it for the write.
		editor.commit();
	}

	public void putBoolean(String key, boolean val) {
		editor.putBoolean(key, val);
		editor.commit();
	}

	public void putInt(String key, int val) {
		editor.putInt(key, val);
		editor.commit();
	}

	public boolean contains(String key) {
		return preferences.contains(key);
	}

	public String getString(String key, String defaultVal) {
		return preferences.getString(key, defaultVal);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}
}
