package com.dalrevex.sdk;

import android.content.Context;

/**
 * Shared logging interface with a console and a file implementation.
 */
public interface Logger2 {

	void info(String msg);

	void debug(String msg);

	void warn(String msg);

	void debug(String tag, String msg);

	void info(String tag, String msg);

	/**
	 * Loads any saved logging state for this implementation.
	 */
	void init(Context context);

	void toggle(Context context);

}
