/*
 * Holds one FileLogger and one ConsoleLogger for the whole process. getLogger(true) and
 * getDefaultLogger return the console one, getLogger(false) the file one. init loads the file
 * logger's saved state, which enableLog then flips.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.constant.Constants;

public class LogManager {
	private static Logger2 fileLogger= new FileLogger();

	private static Logger2 consoleLogger= new ConsoleLogger();

	public static Logger2 getLogger(boolean isPublic){
		if(isPublic){
			return consoleLogger;
		}else {
			return fileLogger;
		}
	}

	public static void enableLog(Context context){
		// toggle flips rather than sets, so a second enableLog turns file logging off again while
		// console logging stays on.
		fileLogger.toggle(context);
		Constants.logEnabled=true;
	}

	public static Logger2 getDefaultLogger(){
		return getLogger(true);
	}

	public static void init(Context context){
		fileLogger.init(context);
		consoleLogger.init(context);
	}
}
