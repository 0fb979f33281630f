/*
 * Stores small settings in SharedPreferences under hashed keys: every method passes its key
 * through HashUtil.hash before reading or writing, so values written here are found again only
 * through these methods. The default file is "ssoconfigs", and the From and openEditor variants
 * name another file. init must run first, because every method reads appContext.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SsoConfig{
	private static Context appContext;
	
	public static void init(Context context)
	{
		// Keeps the application context rather than the one passed in, so an Activity passed here
		// is not retained.
		appContext = context.getApplicationContext();
	}
	
	public static int getInt2(String key, int defaultValue) {
		return appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE).getInt(
				HashUtil.hash(key), defaultValue);
	}
	
	public static int getIntFrom(String preferencesName, String key, int defaultValue) {
		return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getInt(
				HashUtil.hash(key), defaultValue);
	}

	public static long getLong2(String key, long defaultValue) {
		return appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE).getLong(
				HashUtil.hash(key), defaultValue);
	}
	
	public static long getLongFrom(String preferencesName, String key, long defaultValue) {
		return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getLong(
				HashUtil.hash(key), defaultValue);
	}

	public static String getString3(String key, String defaultValue) {
		return appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE).getString(
				HashUtil.hash(key), defaultValue);
	}



	public static String getStringFrom(String preferencesName, String key, String defaultValue) {
		return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
				HashUtil.hash(key), defaultValue);
	}

	public static void putString2(String key, String value) {
		SharedPreferences pref = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
		// commit writes to disk synchronously on the calling thread, and its result is ignored.
		pref.edit().putString(HashUtil.hash(key), value).commit();
	}
	public static void remove2(String key) {
		SharedPreferences pref = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
		pref.edit().remove(HashUtil.hash(key)).commit();
	}

	public static void putAll(Map<String, Object> map) {
		// A null or empty map returns without opening the file.
		if(map==null||map.isEmpty()) return;
		SharedPreferences pref = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		Map<String, Object> map_ = map;
		for(String key:map_.keySet()) {
			Object value = map_.get(key);
			// The loop variable is reassigned only after the value has been read with the original
			// key.
			key = HashUtil.hash(key);
			if(value instanceof String) {
				editor.putString(key, (String)value);
			}else if(value instanceof Integer) {
				editor.putInt(key, (Integer)value);
			}else if(value instanceof Long) {
				editor.putLong(key, (Long)value);
			}else if(value instanceof Boolean) {
				// Values of any other type, such as Float or null, are skipped without notice.
				editor.putBoolean(key, (Boolean)value);
			}
		}
		editor.commit();
	}

	public static SsoEditor edit2() {
		SharedPreferences pref = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
		return new SsoEditor(pref.edit());
	}
	
	public static SsoEditor openEditor(String preferencesName) {
		SharedPreferences pref = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		return new SsoEditor(pref.edit());
	}


	
	/**
	 * Batches edits on one Editor; nothing is stored until apply or commit2 is called, and keys
	 * are hashed the same way as in the outer methods.
	 */
	public static class SsoEditor {
		private final SharedPreferences.Editor editor;

		SsoEditor(SharedPreferences.Editor editor) {
			super();
			this.editor = editor;
		}
		
		public void putString3(String key, String value) {
			editor.putString(HashUtil.hash(key), value);
		}
		
		public void putInt(String key, int value) {
			editor.putInt(HashUtil.hash(key), value);
		}
		
		public void clear() {
			// SharedPreferences applies a clear before the other edits of the same commit,
			// whatever the call order.
			editor.clear();
		}
		
		public void remove3(String key) {
			editor.remove(HashUtil.hash(key));
		}
		
		public void putLong(String key, long v) {
			editor.putLong(HashUtil.hash(key), v);
		}

		public void apply() {
			// apply updates memory at once and writes to disk asynchronously, unlike commit2,
			// which blocks.
			editor.apply();
		}
		
		public void commit2() {
			editor.commit();
		}
	}
}
