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

	default void log(String msg) {
		debug(msg);
	}

	default void log(String tag, String msg) {
		debug(tag, msg);
	}

	/**
	 * A step of the authorization flow worth noting; written at info level.
	 */
	default void event(String msg) {
		info(msg);
	}

	/**
	 * Loads any saved logging state for this implementation.
	 */
	void init(Context context);

	void toggle(Context context);

}
