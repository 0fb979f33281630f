/*
 * Runs background Runnables on one lazily built, process-wide fixed-size pool; the first
 * successful getInstance call fixes the pool size from the context it receives, and later contexts
 * are ignored.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {
	private volatile static BackgroundExecutor instance;
	private ThreadPoolExecutor executor = null;

	private BackgroundExecutor(Context context) {

		// A size of 7 is used when context is null or no stored value is found.
		int defaultThreadPoolSize = 7;
		if (context != null) {
			com.baidu.xenv.i sp = new com.baidu.xenv.i(context);
			defaultThreadPoolSize = sp.a.getInt("s_t_p_c_s", 7);
		}
		// Core and maximum size are equal and the queue is unbounded, so extra tasks wait in the
		// queue rather than adding threads.
		executor = new ThreadPoolExecutor(defaultThreadPoolSize,
				defaultThreadPoolSize, 10, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
		if (Build.VERSION.SDK_INT >= 9) {
			// Lets idle core threads end after 10 seconds, so an unused pool holds no threads.
			executor.allowCoreThreadTimeOut(true);
		}
	}

	public static BackgroundExecutor getInstance(Context context) {
		if (instance == null) {
			try {
				synchronized (BackgroundExecutor.class) {
					if (instance == null) {
						instance = new BackgroundExecutor(context);
					}
				}
			} catch (Throwable e) {
				// If construction throws, instance stays null and this call returns null.
				HexUtil.onError();
			}
		}
		return instance;
	}

	public final void execute(Runnable command) {
		try {
			executor.execute(command);
		} catch (Throwable e) {
			HexUtil.onError();
		}
	}

}
