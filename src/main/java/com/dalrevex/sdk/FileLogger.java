/*
 * Logger2 writing to Logcat under the XJ_SDK_LOG_PRIVATE tag, gated by a static flag. init reads
 * the flag from AppPreferences, and toggle flips it and stores it under that same key, so the
 * choice persists across launches.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.util.Log;

class FileLogger implements Logger2 {
	/**
	 * Static, so all instances share it; false until init or toggle runs.
	 */
	public static boolean enabled=false;

	private static String TAG="XJ_SDK_LOG_PRIVATE";

	@Override
	public void init(Context context) {
		enabled= AppPreferences.getInstance(context).getBoolean(TAG,false);

	}

	@Override
	public void toggle(Context context) {
		enabled=!enabled;
		AppPreferences.getInstance(context).putBoolean(TAG,enabled);
		Log.d("XJLog",enabled?"日志开启":"日志关闭！");
	}

	@Override
	public void info(String msg) {
		debug(msg);
	}

	@Override
	public void warn(String msg) {
		// Passes msg as the tag and an empty message, so warn("x") logs [x]: at info level.
		info(msg,"");
	}

	public boolean isEnabled(){
		return enabled;
	}



	@Override
	public void debug(String msg) {
		debug(TAG,msg);
	}

	@Override
	public void debug(String tag, String msg) {
		if(isEnabled()){
			Log.d(TAG+"_UNION","["+tag+"]:"+msg);
		}
	}

	@Override
	public void info(String tag, String msg) {
		if (isEnabled()) {
			Log.i(TAG,"["+tag+"]:"+msg);
		}	}
}
