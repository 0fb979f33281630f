/*
 * Logs through log4j looked up by reflection, so log4j is needed only at run time. It calls
 * Logger.getLogger(target).info with the message prefixed by union-->. If log4j is absent or a
 * call fails, the stack trace is printed and nothing is logged.
 */
package com.dalrevex.sdk;

import java.lang.reflect.Method;

public class ReflectLogger {

	public static void log(Class target,Object message){
		try{
			Class<?> aClass = Class.forName("org.apache.log4j.Logger");
			Method getLogger = aClass.getMethod("getLogger", Class.class);
			Object logger = getLogger.invoke(null, target);
			Method info = aClass.getMethod("info", Class.forName("java.lang.Object"));
			info.invoke(logger,"union-->"+message);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
